// Stands in for Play Billing's internal helper zze: response-code names, reading a result from an
// Intent, logging.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import app.billing2.BillingResult;

public final class zze {
    private zze() {}

    /** The name of a billing response code. */
    public static String zzi(int code) {
        switch (code) {
            case -3: return "SERVICE_TIMEOUT";
            case -2: return "FEATURE_NOT_SUPPORTED";
            case -1: return "SERVICE_DISCONNECTED";
            case 0: return "OK";
            case 1: return "USER_CANCELED";
            case 2: return "SERVICE_UNAVAILABLE";
            case 3: return "BILLING_UNAVAILABLE";
            case 4: return "ITEM_UNAVAILABLE";
            case 5: return "DEVELOPER_ERROR";
            case 6: return "ERROR";
            case 7: return "ITEM_ALREADY_OWNED";
            case 8: return "ITEM_NOT_OWNED";
            case 12: return "NETWORK_ERROR";
            default: return "RESULT_UNKNOWN";
        }
    }

    /** The billing result carried by an activity result Intent ("RESPONSE_CODE", "DEBUG_MESSAGE"). */
    public static BillingResult zzf(Intent intent, String tag) {
        BillingResult result = new BillingResult();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            result.responseCode = 6;
            result.debugMessage = "An internal error occurred.";
            Log.w(tag, "Got null intent!");
        } else {
            result.responseCode = extras.getInt("RESPONSE_CODE", 6);
            result.debugMessage = extras.getString("DEBUG_MESSAGE", "");
        }
        return result;
    }

    public static void zzl(String tag, String message) {
        Log.w(tag, message);
    }
}
