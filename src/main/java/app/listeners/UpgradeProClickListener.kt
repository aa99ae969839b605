/*
 * Handles clicks on the upgrade screen, with the action code fixed at construction deciding what a
 * click does. It can open the privacy or terms page, pick the weekly or yearly plan, start a
 * subscription purchase, open the store's subscriptions page, close the screen or move to the
 * dashboard. The two plan clicks write a base plan id into activity.fallbackText, which the
 * Continue click reads back with !!, so a plan must be chosen before Continue. Actions 2 to 4
 * share activity.timestamp as a one-second guard against repeated taps, and purchase state comes
 * from the lazily created BillingContext singleton.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import app.support.BillingContext
import app.billing2.BasePlan
import app.billing2.BillingConnection
import app.billing2.ProductDetailsConsumer
import app.billing2.ProductDetailsEntry
import app.billing2.PurchaseAttributes as ProductDetailsRequest
import app.checkout.ConnectionCallback
import androidx.core.content.ContextCompat as ColorCompat
import app.feedback.AppUtils
import app.flow.FlowParams
import app.lists.ResultValue
import app.params.BillingConfig
import app.purchases.PurchaseListener
import app.utils.TextUtils2
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Dashboard
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.UpgradeProActivity
import com.google.android.gms.internal.play_billing.zzbe
import com.google.android.gms.internal.play_billing.zzco

class UpgradeProClickListener(
    val activity: UpgradeProActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                AppUtils.logAnalyticsEvent(null, "Activity_UpgradePro_Privacy")
                // The page title comes from a string resource and is passed with the address to
                // the activity's openUrl. Action 1 does the same with its own event name, resource
                // and address.
                val title = activity.resources.getString(2131952117)
                activity.openUrl(activity, title, "https://developer.example/privacy.html")
            }

            1 -> {
                AppUtils.logAnalyticsEvent(null, "Activity_UpgradePro_Terms")
                val title = activity.resources.getString(2131952186)
                activity.openUrl(activity, title, "https://developer.example/terms.html")
            }

            2 -> {
                // Uses elapsedRealtime, which keeps counting regardless of wall-clock changes.
                // With timestamp 5000, a tap at 5600 is ignored because 600 < 1000, and since
                // timestamp is not updated, a tap at 6000 is accepted. The guard is shared with
                // actions 3 and 4, so picking a plan and tapping Continue within one second drops
                // the second tap.
                if (SystemClock.elapsedRealtime() - activity.timestamp >= 1000L) {
                    activity.timestamp = SystemClock.elapsedRealtime()
                    AppUtils.logAnalyticsEvent(null, "Activity_UpgradePro_btn_Monath")
                    
                    val binding = activity.binding!!
                    // The weekly tap gives shareImage the fill drawable and saveImage the purple
                    // one. Action 3 assigns them the other way round, so after either tap the two
                    // views show opposite backgrounds.
                    val copied = ColorCompat.getDrawable(
                        activity,
                        com.wellevex.ai.avatar.maker.ai.art.generator.R.drawable.bg_primary_fill_small
                    )
                    binding.shareImage.setImageDrawable(copied)

                    val copied2 = ColorCompat.getDrawable(
                        activity,
                        com.wellevex.ai.avatar.maker.ai.art.generator.R.drawable.bg_solid_purple
                    )
                    binding.saveImage.setImageDrawable(copied2)

                    activity.highlightTab(2)
                    // This id is what Continue later matches, ignoring case, against each plan's
                    // basePlanId.
                    activity.fallbackText = "basic-subscription-base-plan-weekly"
                }
            }

            3 -> {
                if (SystemClock.elapsedRealtime() - activity.timestamp >= 1000L) {
                    activity.timestamp = SystemClock.elapsedRealtime()
                    AppUtils.logAnalyticsEvent(null, "Activity_UpgradePro_btn_year")
                    
                    val binding = activity.binding!!
                    val copied = ColorCompat.getDrawable(
                        activity,
                        com.wellevex.ai.avatar.maker.ai.art.generator.R.drawable.bg_solid_purple
                    )
                    binding.shareImage.setImageDrawable(copied)

                    val copied2 = ColorCompat.getDrawable(
                        activity,
                        com.wellevex.ai.avatar.maker.ai.art.generator.R.drawable.bg_primary_fill_small
                    )
                    binding.saveImage.setImageDrawable(copied2)

                    activity.highlightTab(3)
                    activity.fallbackText = "basic-subscription-base-plan-yearly"
                }
            }

            4 -> { // Continue: build the billing flow for the selected base plan and launch it
                if (SystemClock.elapsedRealtime() - activity.timestamp >= 1000L) {
                    activity.timestamp = SystemClock.elapsedRealtime()
                    AppUtils.logAnalyticsEvent(null, "Activity_UpgradePro_btn_Continue")
                    
                    // Creates the shared instance on first use so the !! on the next line cannot
                    // fail.
                    if (BillingContext.instance == null) {
                        BillingContext.instance = BillingContext()
                    }
                    
                    val billingContext = BillingContext.instance!!
                    // Throws NullPointerException if neither plan button has been accepted and
                    // nothing else has set fallbackText.
                    val basePlanId = activity.fallbackText!!
                    val productDetailsEntries = billingContext.productEntries as ArrayList<ProductDetailsEntry>?
                    var basePlans: List<BasePlan>? = null
                    var selectedEntry: ProductDetailsEntry? = null
                    
                    if (productDetailsEntries != null) {
                        // Scans every plan of every entry without stopping, so when several
                        // entries contain a matching plan, the last one wins. A null
                        // productEntries skips the purchase silently, an entry with null basePlans
                        // throws at !!, and no match returns without feedback.
                        for (entry in productDetailsEntries) {
                            for (plan in entry.basePlans!!) {
                                if (TextUtils2.isEqual(plan.basePlanId, basePlanId, true)) {
                                    selectedEntry = entry
                                }
                            }
                        }
                        
                        if (selectedEntry == null) return
                        basePlans = selectedEntry.basePlans
                        
                        // An empty plan list for the selected entry also ends the click without
                        // launching anything.
                        if (basePlans != null && !basePlans.isEmpty()) {
                            val listeners = billingContext.purchaseListeners as ArrayList<PurchaseListener>
                            for (listener in listeners) {
                                if ("basic_subscription" == basePlanId) {
                                    break
                                }
                            }
                            
                            var offerToken = ""
                            for (plan in basePlans) {
                                if (plan.offerId != null && plan.offerId.equals(null)) {
                                    offerToken = plan.offerToken
                                    break
                                }
                            }
                            
                            // If no token was taken from the loop above, falls back to the offer
                            // token of the last plan, across all entries, whose id matches the
                            // chosen base plan.
                            if (offerToken.length == 0) {
                                for (entry in productDetailsEntries) {
                                    for (plan in entry.basePlans!!) {
                                        if (TextUtils2.isEqual(plan.basePlanId, basePlanId, true)) {
                                            offerToken = plan.offerToken
                                        }
                                    }
                                }
                            }
                            
                            // Stores the chosen id and mode on the shared BillingContext before
                            // the flow is launched.
                            billingContext.selectedPlanId = basePlanId
                            billingContext.purchaseMode = 2
                            
                            val billingConfig = BillingConfig(5)
                            billingConfig.productDetails = selectedEntry
                            // The selected offer's token is set first, but the assignment after
                            // the empty check below replaces it with offerToken. The token found
                            // by the loops is therefore the one that is sent.
                            val selectedOffer = selectedEntry.selectedOffer()
                            if (selectedOffer != null) {
                                val offerIdToken = selectedOffer.offerToken
                                if (offerIdToken != null) {
                                    billingConfig.offerToken = offerIdToken
                                }
                            }
                            
                            // An empty token throws IllegalArgumentException out of onClick;
                            // nothing here catches it.
                            if (android.text.TextUtils.isEmpty(offerToken)) {
                                throw IllegalArgumentException("offerToken can not be empty")
                            }
                            billingConfig.offerToken = offerToken
                            
                            zzbe.zzc(billingConfig.productDetails, "ProductDetails is required for constructing ProductDetailsParams.")
                            // The offer-token requirement applies only when the entry has
                            // basePlans, which holds on this path because the list was already
                            // checked to be non-empty.
                            if ((billingConfig.productDetails as ProductDetailsEntry).basePlans != null) {
                                zzbe.zzc(billingConfig.offerToken, "offerToken is required for constructing ProductDetailsParams for subscriptions.")
                            }
                            
                            val detailsList = ResultValue.queryProductDetails(ProductDetailsRequest(billingConfig))
                            val paramsList = ArrayList(detailsList)
                            val isEmpty = paramsList.isEmpty()
                            
                            // An empty product query result also throws IllegalArgumentException
                            // rather than launching an empty flow.
                            if (isEmpty) {
                                throw IllegalArgumentException("Details of the products must be provided.")
                            }
                            
                            paramsList.forEach(ProductDetailsConsumer()::accept)
                            val flowParams = ConnectionCallback()
                            // optString returns an empty string for a missing key, so
                            // hasPackageName is true only when the first entry's product JSON has
                            // a non-empty packageName. isEmpty is already false at this point.
                            flowParams.hasPackageName = !isEmpty &&
                                !(paramsList[0] as ProductDetailsRequest).productDetails.json.optString("packageName").isEmpty()
                            
                            var flag = 0
                            if (!android.text.TextUtils.isEmpty(null) || !android.text.TextUtils.isEmpty(null)) {
                                flag = 1
                            }
                            
                            val old = null 
                            var flag1 = android.text.TextUtils.isEmpty(old)
                            
                            if (flag != 0 && !flag1) {
                                throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                            }
                            
                            flowParams.flowParams = FlowParams(7)
                            // The flow is launched with no old purchases and with the product
                            // parameters built from paramsList.
                            flowParams.oldPurchases = java.util.ArrayList()
                            flowParams.productDetailsList = zzco.zzk(paramsList)
                            
                            // The cast throws if connection is null or of another type, so the
                            // billing connection must be set up before Continue is tapped.
                            val connection = billingContext.connection as BillingConnection
                            connection.launchBillingFlow(activity, flowParams)
                        }
                    }
                }
            }

            5 -> { // Restore
                AppUtils.logAnalyticsEvent(null, "Activity_UpgradePro_Restore_Click")
                val intent = Intent(
                    "android.intent.action.VIEW", 
                    Uri.parse("https://play.google.com/store/account/subscriptions")
                )
                // A null result means no installed app can handle the view intent. Checking first
                // shows a toast instead of letting startActivity throw ActivityNotFoundException.
                if (activity.packageManager.resolveActivity(intent, 65536) != null) {
                    activity.startActivity(intent)
                } else {
                    Toast.makeText(activity, 2131952109, Toast.LENGTH_SHORT).show()
                }
            }

            6 -> { // Close
                // Ends the upgrade screen without opening anything, unlike the default branch.
                activity.finish()
            }

            else -> { // Open the dashboard
                // Any action outside 0 to 6 lands here. The screen starts Dashboard and then
                // finishes, so the upgrade screen is removed rather than left behind in the back
                // stack.
                activity.startActivity(Intent(activity, Dashboard::class.java))
                activity.finish()
            }
        }
    }
}
