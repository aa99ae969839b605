// Stands in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (no old purchase here).
package app.flow;

public final class FlowParams {
    public String oldPurchaseToken;

    public FlowParams(int unused) {}
}
