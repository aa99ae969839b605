// Stands in for Play Billing's BillingFlowParams.ProductDetailsParams.Builder.
package app.params;

public final class BillingConfig {
    public Object productDetails;
    public String offerToken;

    public BillingConfig(int unused) {}
}
