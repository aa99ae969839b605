// Stands in for Play Billing's AcknowledgePurchaseParams.
package params;

public final class AcknowledgeParams {
    public String purchaseToken;
}
