/*
 * Reads one pricing phase from a JSON object: billing period, currency code, display price and the
 * amount in micros. The opt getters return an empty string or 0 for absent keys instead of
 * throwing, so a partial object still constructs.
 */
package app.billing2;

import org.json.JSONObject;

public final class PriceDetails {
    public final String billingPeriod;
    public final String priceCurrencyCode;
    public final String formattedPrice;
    public final long priceAmountMicros;

    public PriceDetails(JSONObject json) {
        this.billingPeriod = json.optString("billingPeriod");
        this.priceCurrencyCode = json.optString("priceCurrencyCode");
        this.formattedPrice = json.optString("formattedPrice");
        // Micros are millionths of the currency unit, so a value of 1990000 stands for 1.99 in
        // priceCurrencyCode.
        this.priceAmountMicros = json.optLong("priceAmountMicros");
        json.optInt("recurrenceMode");
        json.optInt("billingCycleCount");
    }

    /** The upgrade screen shows the formatted price as the plan's description. */
    public String getDescription() {
        return formattedPrice;
    }
}
