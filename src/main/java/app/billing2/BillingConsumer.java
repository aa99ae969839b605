/*
 * Single Consumer class serving two billing callbacks, told apart by consumerKind. Kind 0 passes
 * the BillingResult to a PurchaseUpdateHandler together with a new empty list; any other kind
 * passes it to a PurchaseAckCallback.
 */
package app.billing2;

import app.billing.PurchaseAckCallback;
import app.billing.PurchaseUpdateHandler;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class BillingConsumer implements Consumer {
    public final Object target;
    public final int consumerKind;

    /**
     * The handler type must match the kind; a mismatched pair is accepted here and fails with
     * ClassCastException only when accept runs.
     */
    public BillingConsumer(Object handler, int kind) {
        this.consumerKind = kind;
        this.target = handler;
    }

    @Override
    public final void accept(Object result) {
        switch (this.consumerKind) {
            case 0:
                BillingResult billingResult = (BillingResult) result;
                // A fresh empty list is created on each kind-0 call, so the handler always
                // receives no product details with the result.
                ArrayList list = new ArrayList();
                ((PurchaseUpdateHandler) this.target).cacheProductDetails(billingResult, list);
                break;
            default:
                ((PurchaseAckCallback) this.target).onResult((BillingResult) result);
                break;
        }
    }
}
