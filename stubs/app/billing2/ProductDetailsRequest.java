// Stands in for Play Billing's BillingFlowParams.ProductDetailsParams.
package app.billing2;

import app.params.BillingConfig;

public final class ProductDetailsRequest {
    public final ProductDetailsEntry details;
    public final String offerToken;

    public ProductDetailsRequest(BillingConfig builder) {
        details = (ProductDetailsEntry) builder.productDetails;
        offerToken = builder.offerToken;
    }
}
