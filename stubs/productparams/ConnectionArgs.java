// Stands in for Play Billing's QueryProductDetailsParams.Product.Builder.
package productparams;

public final class ConnectionArgs {
    public String productId;
    public String productType;

    public ConnectionArgs(int unused) {}
}
