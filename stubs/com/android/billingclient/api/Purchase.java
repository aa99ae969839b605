// Stands in for Play Billing's Purchase: a purchase's original JSON and its parsed fields.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String originalJson;
    private final String signature;
    /** The parsed original JSON. */
    public final JSONObject new_;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.new_ = new JSONObject(jsonPurchaseInfo);
    }

    public String getOriginalJson() { return originalJson; }
    public String getSignature() { return signature; }
    public String getOrderId() { String id = new_.optString("orderId"); return id.isEmpty() ? null : id; }
    public String getPackageName() { return new_.optString("packageName"); }
    public long getPurchaseTime() { return new_.optLong("purchaseTime"); }
    public boolean isAcknowledged() { return new_.optBoolean("acknowledged", true); }
    public boolean isAutoRenewing() { return new_.optBoolean("autoRenewing"); }

    public String getPurchaseToken() {
        return new_.optString("token", new_.optString("purchaseToken"));
    }

    /** The purchased product ids ("productIds", else the single "productId"). */
    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = new_.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) products.add(ids.optString(i));
        } else if (new_.has("productId")) {
            products.add(new_.optString("productId"));
        }
        return products;
    }

    public List<String> if_() {
        return getProducts();
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
