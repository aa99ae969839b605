// Stands in for Play Billing's ProductDetails, built from the product's JSON; load() reads the
// stand-in store's products from stubs/billing/products.json.
package app.billing2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetailsEntry {
    /** Data file with the products the stand-in store serves. */
    public static final String PRODUCTS_RESOURCE = "/billing/products.json";

    public final JSONObject json;
    public final String productId;
    public final String productType;
    /** The subscription base plans, or null for a one-time product. */
    public final List<BasePlan> basePlans;
    private final OneTimeOffer oneTimeOffer;

    public ProductDetailsEntry(String jsonText) throws JSONException {
        json = new JSONObject(jsonText);
        // Play Billing's ProductDetails throws IllegalArgumentException for an empty productId or
        // type, while this stub accepts both.
        productId = json.optString("productId");
        productType = json.optString("type");
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        if (offers != null) {
            basePlans = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) basePlans.add(new BasePlan(offers.getJSONObject(i)));
        } else {
            basePlans = null;
        }
        JSONObject oneTime = json.optJSONObject("oneTimePurchaseOfferDetails");
        oneTimeOffer = oneTime == null ? null : new OneTimeOffer(oneTime);
    }

    public OneTimeOffer oneTimeOffer() {
        return oneTimeOffer;
    }

    /** The one-time offer, whose token a purchase of this product uses. */
    public OneTimeOffer selectedOffer() {
        return oneTimeOffer;
    }

    /** The products of the data file with the given type ("subs" or "inapp"). */
    public static ArrayList<ProductDetailsEntry> load(String productType) {
        ArrayList<ProductDetailsEntry> list = new ArrayList<>();
        try {
            // Reads the classpath resource first, else the file under stubs relative to the
            // working directory; an unreadable or malformed file is logged and gives an empty or
            // partly filled list instead of an error.
            InputStream in = ProductDetailsEntry.class.getResourceAsStream(PRODUCTS_RESOURCE);
            if (in == null) in = new FileInputStream(new File("stubs" + PRODUCTS_RESOURCE));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream stream = in) {
                byte[] buf = new byte[4096];
                for (int n; (n = stream.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            JSONArray products = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < products.length(); i++) {
                ProductDetailsEntry entry = new ProductDetailsEntry(products.getJSONObject(i).toString());
                if (entry.productType.equals(productType)) list.add(entry);
            }
        } catch (Exception e) {
            android.util.Log.w("BillingStandIn", "products data file unreadable", e);
        }
        return list;
    }

    /** Stands in for ProductDetails.OneTimePurchaseOfferDetails. */
    public static final class OneTimeOffer {
        public final String formattedPrice;
        public final long priceAmountMicros;
        public final String priceCurrencyCode;
        public final String offerToken;

        OneTimeOffer(JSONObject json) {
            formattedPrice = json.optString("formattedPrice");
            priceAmountMicros = json.optLong("priceAmountMicros");
            priceCurrencyCode = json.optString("priceCurrencyCode");
            offerToken = json.optString("offerIdToken");
        }
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + json + "'}";
    }
}
