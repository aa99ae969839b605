// Stands in for Play Billing's BillingResult.Builder.
package results;

import app.billing2.BillingResult;

public final class ResultBuilder {
    public int responseCode;
    public String debugMessage;

    public ResultBuilder setResponseCode(int code) {
        responseCode = code;
        return this;
    }

    public ResultBuilder setDebugMessage(String message) {
        debugMessage = message;
        return this;
    }

    public BillingResult build() {
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        return result;
    }
}
