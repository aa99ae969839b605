// Stands in for Play Billing's BillingClientStateListener; the app's listener names its
// setup-finished callback onProductDetailsResponse.
package billingstate;

import app.billing2.BillingResult;

public interface BillingStateListener {
    void onProductDetailsResponse(BillingResult billingResult);

    /**
     * The empty default lets a listener leave out the disconnect callback. Play Billing's
     * BillingClientStateListener makes every listener implement it.
     */
    default void onBillingServiceDisconnected() {}
}
