// Stands in for Play Billing's ProductDetails.SubscriptionOfferDetails (one base plan or offer).
package app.billing2;

import org.json.JSONObject;

public final class BasePlan {
    public final String basePlanId;
    public final String offerId;
    public final String offerToken;
    public final PricingPhases pricingPhases;

    public BasePlan(JSONObject json) {
        basePlanId = json.optString("basePlanId");
        String offer = json.optString("offerId");
        offerId = offer.isEmpty() ? null : offer;
        offerToken = json.optString("offerIdToken");
        // Offer tags, which Play Billing's class reads, are skipped here.
        pricingPhases = new PricingPhases(json.optJSONArray("pricingPhases"));
    }
}
