// Stands in for Play Billing's BillingFlowParams.
package app.checkout;

import app.flow.FlowParams;
import java.util.List;

public final class ConnectionCallback {
    public boolean hasPackageName;
    public FlowParams flowParams;
    public List<Object> oldPurchases;
    public List<Object> productDetailsList;
}
