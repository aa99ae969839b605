/*
 * Copies the product id and type from a ConnectionArgs into final fields fixed at construction.
 */
package app.billing2;

import productparams.ConnectionArgs;

public final class SessionArgs {
    public final String productId;
    public final String productType;

    public SessionArgs(ConnectionArgs args) {
      productId = args.productId;
      productType = args.productType;
    }
}
