/*
 * Reacts to billing callbacks for one shared BillingContext, with the constructor's kind choosing
 * the behaviour. In onPurchasesUpdated, kind 0 shows a success dialog and acknowledges purchased
 * items. Kind 1 records which verify-session products have a purchased purchase. Any other kind
 * saves the purchase JSON to preferences, acknowledges unacknowledged purchases and keeps one
 * PendingPurchase per matching session product. cacheProductDetails fills the in-app map for kind
 * 3, and otherwise the subscription map plus a stored currency code. Each path dereferences
 * context fields with !!, such as billingConnection, sessions, verifySessions and the preferences
 * editor, so those must be set before the matching callback arrives.
 */
package app.billing

import android.app.Dialog
import android.util.Log
import android.view.LayoutInflater
import android.view.WindowManager
import app.billing2.BasePlan
import app.billing2.BillingResult
import app.billing2.PriceDetails
import app.billing2.ProductDetailsEntry
import app.ui.binding.StatsBinding
import app.binding.ViewBindingInflater
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.UpgradeProActivity
import com.android.billingclient.api.Purchase
import config.AppConfig
import app.support.BillingContext
import com.util.DialogWindowHelper
import java.util.Objects
import app.listeners.ActionClickListener
import org.json.JSONException
import org.json.JSONObject
import params.AcknowledgeParams
import purchases.PendingPurchase
import purchases.PurchasesListener

class PurchaseUpdateHandler(val state: BillingContext, val kind: Int) : PurchasesListener {

    /**
     * A response code of 0 is the only success value in every branch; lists paired with other
     * codes are not processed for purchases.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>) {
        when (kind) {
            0 -> showPurchaseDialog(billingResult, list)
            1 -> {
                list.size
                val code = billingResult.responseCode
                if (code == 0) {
                    for (purchase in list) {
                        val json = purchase.new_
                        Log.i("PurchaseEG", "verifyPurchased: Original json received")

                        // The state is read first from originalJson. If that parse fails, it falls
                        // back to the new_ JSON: 4 gives 2, while a missing value or any other
                        // number gives 1, so an absent state counts as purchased.
                        val purchaseStateNumber = try {
                            val originalJson = purchase.originalJson
                            JSONObject(originalJson).getInt("purchaseState")
                        } catch (e: JSONException) {
                            e.message
                            // JSON state 4 maps to 2, anything else to 1
                            if (json.optInt("purchaseState", 1) != 4) 1 else 2
                        }
                        Log.i("PurchaseEG", "verifyPurchased: Purchase state after verify: $purchaseStateNumber")

                        // One purchase can mark several products, once for each verify session
                        // whose productId is among purchase.if_(). Purchases in state 2 never mark
                        // anything.
                        state.verifySessions!!.forEach { session ->
                            if (purchase.if_().contains(session.productId) && purchaseStateNumber == 1) {
                                val orderId = json.optString("orderId").takeIf { it.isNotEmpty() }
                                Log.i("PurchaseEG", "verifyPurchased INAPP: Order Id: $orderId")
                                state.verifiedProductIds.add(session.productId)
                            }
                        }
                    }
                } else if (state.retryPending) {
                    throw NullPointerException()
                }
            }

            else -> {
                list.size
                // An empty list is taken as "nothing owned": the stored purchase JSON and the last
                // saved purchase are both reset to empty strings.
                if (list.isNotEmpty()) {
                    val result = billingResult.responseCode
                    if (result == 0) {
                        for (purchase in list) {
                            val nativeAds = MainApplication.isNativeAdEnabled
                            val summary =
                                purchase.originalJson
                            // Every purchase writes the same "rikshaNormal" key, so after the loop
                            // it holds the JSON of the last purchase in the list.
                            MainApplication.prefsEditor!!.putString("rikshaNormal", summary).commit()
                            // A null token throws here, before this purchase is acknowledged or
                            // recorded, and ends processing of the remaining purchases.
                            val token = (purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set"))
                            val ackParams = AcknowledgeParams().apply {
                                purchaseToken = token
                            }
                            val json = purchase.new_
                            // A missing "acknowledged" field counts as true, so only an explicit
                            // false sends an acknowledge request. Mode 1 makes the callback skip
                            // analytics.
                            if (!json.optBoolean("acknowledged", true)) {
                                state.billingConnection!!.acknowledgePurchase(ackParams, PurchaseAckCallback(state, purchase, 1))
                            }
                            // Only sessions whose productId appears in the purchase's product list
                            // produce a pending entry. A purchase covering two session products
                            // adds or replaces two entries.
                            state.sessions!!.forEach { session ->
                                if (purchase.if_().contains(session.productId)) {
                                    val orderId = json.optString("orderId").takeIf { it.isNotEmpty() }
                                    // A missing or empty orderId throws here, so no pending entry
                                    // is made for that session.
                                    orderId!!
                                    val pkg = json.optString("packageName")
                                    val products = purchase.if_()
                                    val purchaseTime = json.optLong("purchaseTime")
                                    val purchaseState = json.optInt("purchaseState", 1)
                                    val purchaseToken = purchase.purchaseToken
                                    val quantity = json.optInt("quantity", 1)
                                    val autoRenewing = json.optBoolean("autoRenewing")
                                    val ack = json.optBoolean("acknowledged", true)
                                    // The entry carries only the purchase's product list. The
                                    // other values read above are not stored in it.
                                    val pp = PendingPurchase().apply {
                                        this.skus = products
                                    }
                                    // replace the pending entry for this product, or add a new one
                                    var replaced = false
                                    // Only the first entry whose skus contain the product is
                                    // replaced, and the loop breaks right after changing the list,
                                    // so it never keeps iterating over a modified list. For
                                    // example, [A], [B] plus a new B purchase gives [A], [new B].
                                    for (existing in state.pendingPurchases) {
                                        if (existing.skus.contains(session.productId)) {
                                            state.pendingPurchases.remove(existing)
                                            state.pendingPurchases.add(pp)
                                            replaced = true
                                            break
                                        }
                                    }
                                    if (!replaced) state.pendingPurchases.add(pp)
                                }
                            }
                        }
                        // retryPending becomes true for any non-empty list, whether or not the
                        // code was 0. That makes a later failed kind-1 verification take its
                        // retryPending branch.
                        state.retryPending = true
                    } else {
                        state.retryPending = true
                    }
                } else {
                    val nativeAds = MainApplication.isNativeAdEnabled
                    MainApplication.prefsEditor!!.putString("rikshaNormal", "").commit()
                    AppConfig.saveLastPurchase("")
                }
            }
        }
    }

    /**
     * Runs only for code 0 with a non-null list. It also needs state.activity to be an
     * UpgradeProActivity, since the casts throw otherwise.
     */
    fun showPurchaseDialog(
        billingResult: BillingResult,
        list: MutableList<Purchase>?
    ) {
        Objects.toString(list)
        val billingCode = billingResult.responseCode
        if (billingCode == 0 &&
            list != null) {
            val sixMonth2: UpgradeProActivity =
                state.activity as UpgradeProActivity
            // The new dialog and binding replace whatever state held before, so the click listener
            // gets the same context that owns them.
            state.dialog = Dialog(sixMonth2, android.R.style.Theme_Material_Dialog_Alert)
            val inflater = LayoutInflater.from(state.activity as UpgradeProActivity)
            // dialog layout resource
            state.binding = ViewBindingInflater.inflate(2131558515, inflater, null) as StatsBinding
            state.dialog!!.setContentView((state.binding as StatsBinding).root)

            // The window style is applied only when the dialog already has a window.
            if (state.dialog!!.window != null) DialogWindowHelper.applyWindowStyle(0, state.dialog!!.window!!)
            state.dialog!!.setCancelable(false)
            state.dialog!!.setCanceledOnTouchOutside(false)
            (state.binding as StatsBinding).labelOne.setOnClickListener(ActionClickListener(state, 0xF))
            // A finishing activity gets no dialog, but the purchases below are still acknowledged.
            if (!(state.activity as UpgradeProActivity).isFinishing) {
                // not focusable while showing, then copy the activity's system UI visibility
                if (state.dialog!!.window != null) state.dialog!!.window!!.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
                (state.binding as StatsBinding).animation.animate()
                (state.binding as StatsBinding).animation.playAnimation()
                state.dialog!!.show()
                state.dialog!!.window!!.decorView.systemUiVisibility =
                    (state.activity as UpgradeProActivity).window.decorView.systemUiVisibility
                // Cleared only after show and after the activity's system UI visibility is copied,
                // so the dialog becomes focusable only once it matches the activity.
                state.dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            }
            // Product details come from state.productId and productType, not from the purchase, so
            // every pass looks up the same entry. Type 1 uses inAppDetailsMap and any other type
            // uses subsDetailsMap.
            for (purchase in list) {
                val productId = state.productId
                val productType = state.productType
                val sixMonth: ProductDetailsEntry? =
                    (if (productType == 1) state.inAppDetailsMap[productId] else state.subsDetailsMap[productId])
                if (sixMonth != null) {
                    if (productType == 1) {
                        val oneTimeOffer = sixMonth.oneTimeOffer()!!
                    } else {
                        val basePlans = sixMonth.basePlans!!
                        // Picks the last base plan's last pricing phase. With plans [p0, p1] whose
                        // phases are [trial, regular], it reads p1's regular phase.
                        val pricingPhases2 = (basePlans[basePlans.size - 1] as BasePlan).pricingPhases
                        val priceDetails = pricingPhases2.pricingPhaseList as ArrayList<PriceDetails>
                        val yearlyPriceMicro = priceDetails[priceDetails.size - 1].priceAmountMicros
                    }
                }
                val productId2 = state.productId
                val productType2 = state.productType
                val productEntry: ProductDetailsEntry? =
                    (if (productType2 == 1) state.inAppDetailsMap[productId2] else state.subsDetailsMap[productId2])
                if (productEntry != null) {
                    if (productType2 == 1) {
                        val oneTimeOffer = productEntry.oneTimeOffer()!!
                        val monthlyCurrencyCode = oneTimeOffer.priceCurrencyCode
                    } else {
                        val basePlans = productEntry.basePlans!!
                        val pricingPhases2 = (basePlans[basePlans.size - 1] as BasePlan).pricingPhases
                        val priceDetails = pricingPhases2.pricingPhaseList as ArrayList<PriceDetails>
                        // subscription
                        val yearlyCurrencyCode = priceDetails[priceDetails.size - 1].priceCurrencyCode!!
                    }
                }
                val json = purchase.new_
                // JSON state 4 maps to 2, anything else to 1
                val isPending =
                    json.optInt("purchaseState", 1) != 4
                val purchaseState1 = if (isPending) 1 else 2
                if (purchaseState1 == 1) {
                    // Only purchases mapped to state 1 reach acknowledgement. A null token throws
                    // before any request is sent.
                    val token = (purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set"))
                    val ackParams = AcknowledgeParams().apply {
                        purchaseToken = token
                    }
                    val acknowledged = json.optBoolean("acknowledged", true)
                    if (!acknowledged) {
                        // Mode 0 makes the callback log the analytics event before calling
                        // handlePurchase.
                        state.billingConnection!!.acknowledgePurchase(
                            ackParams,
                            PurchaseAckCallback(state, purchase, 0)
                        )
                    }
                }
            }
        }
    }

    /**
     * The branch depends only on kind; billingResult is not read here.
     */
    fun cacheProductDetails(
        billingResult: BillingResult,
        response: ArrayList<ProductDetailsEntry>
    ) {
        when (kind) {
            3 -> {
                response.size
                // Entries sharing a productId overwrite each other, so the last one in the
                // response wins.
                response.forEach { entry ->
                    state.inAppDetailsMap[entry.productId] = entry
                }
            }
            else -> {
                response.size
                state.productDetailsList = response
                Objects.toString(response)
                response.forEach { entry ->
                    state.subsDetailsMap[entry.productId] = entry
                    // Each entry needs at least one base plan with at least one pricing phase;
                    // otherwise the !! or the index access throws.
                    val basePlans = entry.basePlans!!
                    val phase = (basePlans[0] as BasePlan).pricingPhases
                    val cachedCurrencyCode =
                        (phase.pricingPhaseList as ArrayList<PriceDetails>)[0].priceCurrencyCode
                    val nativeAds = MainApplication.isNativeAdEnabled
                    // store the currency code of the first pricing phase
                    MainApplication.prefsEditor!!
                        .putString(
                            "currency",
                            ((basePlans[0] as BasePlan).pricingPhases.pricingPhaseList as ArrayList<PriceDetails>)[0].priceCurrencyCode
                        )
                        .commit()
                }
            }
        }
    }
}
