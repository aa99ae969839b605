/*
 * Copies the product details and offer token out of a BillingConfig into typed fields for use in a
 * purchase flow.
 */
package app.billing2;

import app.params.BillingConfig;

public final class PurchaseAttributes {
    public final ProductDetailsEntry productDetails;
    public final String purchaseToken;

    /**
     * productDetails must be a ProductDetailsEntry, or construction throws ClassCastException.
     */
    public PurchaseAttributes(BillingConfig libraryConfig) {
        this.productDetails = (ProductDetailsEntry) libraryConfig.productDetails;
        // The offer token is stored as purchaseToken; it must be a String or null, and any other
        // type throws ClassCastException here.
        this.purchaseToken = (String) libraryConfig.offerToken;
    }
}
