// Stands in for Play Billing's alternative-billing client; the stand-in builder never picks it.
package client;

import android.content.Context;
import app.billing2.BillingConnection;
import pending.PendingPurchaseSupport;
import purchases.PurchasesListener;

public class BillingConnectionAlt extends BillingConnection {
    public BillingConnectionAlt(PendingPurchaseSupport pendingPurchases, Context context, PurchasesListener listener) {
        super(pendingPurchases, context, listener);
    }

    public BillingConnectionAlt(PendingPurchaseSupport pendingPurchases, Context context) {
        super(pendingPurchases, context);
    }
}
