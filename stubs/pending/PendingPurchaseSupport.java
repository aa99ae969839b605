// Stands in for Play Billing's PendingPurchasesParams (pending one-time purchases enabled).
package pending;

public final class PendingPurchaseSupport {
    public final boolean oneTimeProducts = true;

    public PendingPurchaseSupport(int unused) {}
}
