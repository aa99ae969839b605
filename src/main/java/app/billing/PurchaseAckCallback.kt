/*
 * Handles the result of an acknowledge request for one purchase. When the response code is 0 it
 * passes the purchase to the controller's handlePurchase. In mode 0 it first logs a
 * "confirm_purchased_with_google" analytics event built from the order id, the controller's
 * productId and the purchase token. Any other response code does nothing in either mode.
 */
package app.billing

import android.os.Bundle
import app.billing2.BillingResult
import com.android.billingclient.api.Purchase
import app.support.BillingContext
import app.feedback.AppUtils

class PurchaseAckCallback(
    val controller: BillingContext,
    val purchase: Purchase,
    val mode: Int
) {

    /**
     * Mode 0 comes from showPurchaseDialog and mode 1 from the acknowledgement in
     * onPurchasesUpdated, so only the dialog path is logged.
     */
    fun onResult(billingResult: BillingResult) {
        when (mode) {
            0 -> {
                if (billingResult.responseCode == 0) {
                    val p = purchase
                    // An empty orderId becomes null, so the bundle gets a null value instead of an
                    // empty string.
                    val orderId = p.new_.optString("orderId").takeIf { it.isNotEmpty() }
                    val pkg = controller.productId
                    val token = p.purchaseToken
                    // tokens longer than 100 characters are split over two analytics parameters
                    val (t1, t2) = if (token.length > 100) token.take(100) to token.substring(100) else token to "EMPTY"
                    // For example, a 130-character token gives a 100-character part 1 and a
                    // 30-character part 2. A token of 100 characters or fewer goes whole into part
                    // 1, with "EMPTY" in part 2.
                    Bundle().apply {
                        putString("purchase_order_id", orderId)
                        putString("purchase_package_id", pkg)
                        putString("purchase_token_part_1", t1)
                        putString("purchase_token_part_2", t2)
                    }.let { bundle -> AppUtils.logAnalyticsEvent(bundle, "confirm_purchased_with_google") }
                    controller.handlePurchase(p)
                }
            }
            else -> {
                if (billingResult.responseCode == 0) {
                    controller.handlePurchase(purchase)
                }
            }
        }
    }
}
