// Stands in for a listener of the upgrade screen's purchases; the app registers none.
package app.purchases;

public interface PurchaseListener {
}
