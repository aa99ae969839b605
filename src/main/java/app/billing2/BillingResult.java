/*
 * Holds a billing response code and debug message; the builder it hands out starts with an empty
 * debug message rather than null.
 */
package app.billing2;

import results.ResultBuilder;

import com.google.android.gms.internal.play_billing.zze;

public final class BillingResult {
    public int responseCode;
    public String debugMessage;

    public static ResultBuilder newBuilder() {
        ResultBuilder builder = new ResultBuilder();
        builder.debugMessage = "";
        return builder;
    }

    @Override
    public final String toString() {
        // The response code is passed through zze.zzi before printing, while the debug message is
        // printed as stored.
        return "Response Code: " + zze.zzi(this.responseCode) + ", Debug Message: " + this.debugMessage;
    }
}
