// Stands in for Play Billing's ProductDetails.PricingPhases.
package app.billing2;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;

public final class PricingPhases {
    public final ArrayList<PriceDetails> pricingPhaseList = new ArrayList<>();

    public PricingPhases(JSONArray phases) {
        if (phases != null) {
            for (int i = 0; i < phases.length(); i++) pricingPhaseList.add(new PriceDetails(phases.optJSONObject(i)));
        }
    }

    public List<PriceDetails> getPhases() {
        return pricingPhaseList;
    }
}
