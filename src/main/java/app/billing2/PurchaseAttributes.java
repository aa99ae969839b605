package app.billing2;

import app.billing3.BillingConfig;

public final class PurchaseAttributes {
    public final ProductDetailsEntry productDetails;
    public final String purchaseToken;

    /**
     * primary must be a ProductDetailsEntry and secondary a String, or construction throws
     * ClassCastException.
     */
    public PurchaseAttributes(BillingConfig libraryConfig) {
        this.productDetails = (ProductDetailsEntry) libraryConfig.primary;
        this.purchaseToken = (String) libraryConfig.secondary;
    }
}
