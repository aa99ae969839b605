// Stands in for Play Billing's QueryPurchasesParams; the app builds it from its params builder
// (app.tasks.FaceSwapHolder), whose payload is the product type.
package app.billing3;

import app.tasks.FaceSwapHolder;

public final class PurchaseQuery {
    public final String productType;

    public PurchaseQuery(String productType) {
        this.productType = productType;
    }

    public PurchaseQuery(FaceSwapHolder builder) {
        this(builder.payload);
    }
}
