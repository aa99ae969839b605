// Stands in for Play Billing's BillingClient.Builder.
package billingbuilder;

import android.content.Context;

public final class BillingClientBuilder {
    public final Context context;
    public Object listener;
    public Object pendingPurchases;

    public BillingClientBuilder(Context context) {
        this.context = context;
    }

    /** The stand-in has no alternative-billing client. */
    public boolean useAlternativeClient() {
        return false;
    }
}
