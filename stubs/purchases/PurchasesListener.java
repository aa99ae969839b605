// Stands in for Play Billing's PurchasesUpdatedListener (also used for purchase query answers).
package purchases;

import app.billing2.BillingResult;
import com.android.billingclient.api.Purchase;
import java.util.List;

public interface PurchasesListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
