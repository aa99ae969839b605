/*
 * Registers broadcast receivers for Play purchase updates. The manager owns two PurchaseReceivers,
 * created with true and false, and each is given this manager. The register method always
 * registers the second receiver for the local-broadcast and alternative-billing actions. It then
 * registers the first for the purchases-updated action, either inline under a lock or through the
 * receiver's own register method, depending on the flag.
 */
package app.billing2;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import config.BillingConfig;
import app.billing.PurchaseUpdateHandler;

public final class PurchaseUpdateManager {
    public final BillingConfig config;
    public boolean localBroadcast;
    public final Context context;
    public final PurchaseReceiver purchaseReceiver;
    public final PurchaseReceiver altReceiver;
    public final PurchaseUpdateHandler listener;

    public PurchaseUpdateManager(Context context, PurchaseUpdateHandler listener, BillingConfig billingConfig) {
        this.context = context;
        this.listener = listener;
        this.config = billingConfig;
        this.purchaseReceiver = new PurchaseReceiver(this, true);
        this.altReceiver = new PurchaseReceiver(this, false);
    }

    public final void register(boolean localBroadcast) {
        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        IntentFilter localFilter = new IntentFilter("com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED");
        localFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        this.localBroadcast = localBroadcast;
        this.altReceiver.register(this.context, localFilter);
        if (this.localBroadcast) {
            PurchaseReceiver receiver = this.purchaseReceiver;
            Context context = this.context;
            // Locking on the receiver and checking registered keeps this branch from registering
            // the same receiver twice, since the flag is set only after registration returns.
            synchronized (receiver) {
                if (!receiver.registered) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        // 2 registers the receiver as exported, 4 as not exported
                        com.google.firebase.messaging.aux_2.import_(context, receiver, intentFilter, !receiver.exported ? 4 : 2);
                    } else {
                        // Before API 33, only senders holding this permission can deliver to the
                        // receiver, and the null handler makes onReceive run on the main thread.
                        context.registerReceiver(receiver, intentFilter,
                                "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null);
                    }
                    receiver.registered = true;
                }
            }
        } else {
            this.purchaseReceiver.register(this.context, intentFilter);
        }
    }
}
