/*
 * Holds billing and upgrade-screen state and records completed purchases. Many read-only
 * properties are aliases over a few backing fields. handlePurchase stores a purchase locally,
 * uploads it when online and then starts a remote config sync. The companion can restart the app.
 */
package app.support

import android.app.Dialog
import android.content.Intent
import app.billing.PurchaseUpdateHandler
import app.billing2.BillingConnection
import app.billing2.ProductDetailsEntry
import app.billing2.SessionArgs
import app.purchases.PurchaseListener
import purchases.PendingPurchase
import config.AppConfig
import app.database.ConfigResultHandler
import app.feedback.AppUtils
import app.api.MediaCallbackAdapter as ResponseHandler
import app.logging.AdLogger
import app.api.ErrorToastCallback as DecorViewWrapper
import app.work.internal.PlayerCallback
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication
import com.android.billingclient.api.Purchase
import com.google.gson.JsonObject
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

class BillingContext {
    var clientB: Any? = null
    var clientA: Any? = null
    var cachedState: Any? = null
    var purchaseSent: Boolean = false
    var retryCount: Int = 0
    var productId: String? = null
    var purchaseActive: Boolean = false
    var pendingPurchase: Any? = null
    var listenerA: BillingConnection? = null
    var listenerB: Any? = null
    var callbackA: Any? = null
    var callbackB: Any? = null

    /**
     * These four are typed Any?, but the no-arg constructor sets each one to an empty HashMap or
     * ArrayList. After the int constructor they stay null.
     */
    var productsById: Any? = null
    var detailsById: Any? = null
    var purchaseLog: Any? = null
    var errorLog: Any? = null
    var resultListener: Any? = null
    var errorListener: Any? = null

    // The billing client, under each name the handlers and screens use.
    var billingClient: BillingConnection?
        get() = listenerA
        set(value) { listenerA = value }
    /**
     * These are read-only, so the client can only be replaced through billingClient or listenerA,
     * and the change shows under all three names.
     */
    val connection: BillingConnection? get() = listenerA
    val billingConnection: BillingConnection? get() = listenerA
    val purchasesListener: Any? get() = resultListener
    val stateListener: Any? get() = errorListener

    var productHandlers: ArrayList<*>? = null
    var inAppProductList: ArrayList<SessionArgs>? = null
    var subsProductList: ArrayList<SessionArgs>? = null
    /**
     * verifySessions returns the same list as inAppProducts, and sessions the same list as
     * subsProducts, so a change made through one name shows in the other.
     */
    val inAppProducts: ArrayList<SessionArgs>? get() = inAppProductList
    val subsProducts: ArrayList<SessionArgs>? get() = subsProductList
    val verifySessions: ArrayList<SessionArgs>? get() = inAppProductList
    val sessions: ArrayList<SessionArgs>? get() = subsProductList

    // Product details as the store answered them.
    val inAppDetailsMap = HashMap<String?, ProductDetailsEntry>()
    val subsDetailsMap = HashMap<String?, ProductDetailsEntry>()
    var productDetailsList: ArrayList<ProductDetailsEntry>? = null
    val skuDetails: ArrayList<ProductDetailsEntry>? get() = productDetailsList
    val productEntries: ArrayList<ProductDetailsEntry>? get() = productDetailsList

    // Purchases seen, and the upgrade screen's state.
    val verifiedProductIds = ArrayList<String?>()
    val pendingPurchases = ArrayList<PendingPurchase>()
    val purchaseListeners = ArrayList<PurchaseListener>()
    var retryPending: Boolean = false
    var activity: Any? = null
    var dialog: Dialog? = null
    var binding: Any? = null
    var productType: Int = 0
    var selectedPlanId: String? = null
    var purchaseMode: Int = 0

    constructor() {
        productsById = HashMap<Any?, Any?>()
        detailsById = HashMap<Any?, Any?>()
        productId = ""
        purchaseLog = ArrayList<Any?>()
        errorLog = ArrayList<Any?>()
        // Both handlers get this context while it is still being built, and the fields above are
        // already set by then.
        resultListener = PurchaseUpdateHandler(this, 0)
        errorListener = PlayerCallback(this, 25)
    }

    /** Leaves every field at its default value. */
    constructor(mode: Int)

    /** Stores the purchase encrypted and, when the network is available, uploads it with its product id. */
    fun handlePurchase(purchase: Purchase) {
        val verified = MainApplication.isNativeAdEnabled
        // The raw purchase JSON is encrypted and saved first, so it is kept even when offline or
        // when a later step fails.
        val encryptedPurchase = AppUtils.encrypt(purchase.originalJson)
        AppConfig.savePurchase(encryptedPurchase)
        // The JSON is parsed again to add product_id. Malformed JSON throws JSONException here,
        // after the local save but before any upload or config sync.
        val localeManager = JSONObject(purchase.originalJson)
        localeManager.put("product_id", productId)
        val context = MainApplication.appContext
        val purchaseData = localeManager.toString()
        val apiService = AppConfig.getApiService(MainApplication.appContext)
        val callback = ResponseHandler(6)
        // The upload happens only with a network. The body carries the encrypted JSON, now with
        // product_id, under the data key.
        if (AppUtils.isNetworkAvailable(context)) {
            val requestBody = JsonObject()
            requestBody.addProperty("data", AppUtils.encrypt(purchaseData))
            apiService.handlePurchase(requestBody).enqueue(DecorViewWrapper(callback, 28))
        }

        val context1 = MainApplication.appContext
        // The config sync below runs whether or not the upload was sent. preferences must be
        // non-null or the !! throws, and a missing riksha value reads as empty.
        val preferences = MainApplication.preferences!!
        val riksha = preferences.getString("riksha", "")
        val apiManager = AppConfig.getApiService(MainApplication.appContext)
        AdLogger.syncRemoteConfig(
            context1,
            riksha,
            apiManager,
            ConfigResultHandler(this, 23)
        )
    }

    companion object {
        @JvmField
        var instance: BillingContext? = null


        /** Relaunches the app's launcher activity and ends the current process. */
        @JvmStatic
        fun restartApp() {
            val intent: Intent? =
                MainApplication.appContext!!.packageManager.getLaunchIntentForPackage(MainApplication.appContext!!.packageName)
            // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on the application
            // context rather than on an activity. The !! above throws if the package has no launch
            // intent.
            intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            MainApplication.appContext!!.startActivity(intent)
            // The process ends right after the start request, so no code after restartApp runs.
            kotlin.system.exitProcess(0)
        }
    }
}
