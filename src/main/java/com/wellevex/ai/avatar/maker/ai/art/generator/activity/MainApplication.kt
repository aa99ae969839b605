/*
 * Sets up process-wide state when the app process starts and publishes it through companion fields
 * that other screens read. onCreate runs its steps in a fixed order: the crop image folder, a
 * size-capped media cache, Firebase, shared preferences and analytics, a first-run install time,
 * billing with one subscription product, locale handling, the app-open ad controller, and then
 * background start-up work. The lateinit companion fields hold nothing until onCreate assigns
 * them, so reading one earlier throws UninitializedPropertyAccessException.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity

import ads.AdController
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import base.AppStartup
import android.app.Application as ApplicationBase
import app.support.BillingContext
import billingbuilder.BillingClientBuilder
import billingstate.BillingStateListener
import callbacks.ActivityLifecycleListener
import callbacks.ConfigChangeListener
import app.billing2.BillingConnection as BillingClientConnection
import client.BillingConnectionAlt
import app.billing2.SessionArgs
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import crop.CropImageCache
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider as ExoDatabaseProvider
import decor.DecorViewWrapper
import app.ui.UiTask
import app.listeners.initAds
import localeprefs.LocalePreferences
import localization.ActivityLifecycleCallbacksWrapper
import localization.ComponentCallbacksWrapper
import localization.LocaleManager
import com.google.android.exoplayer2.upstream.cache.SimpleCache as AppConfig
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor as WindowStyleHelper
import pending.PendingPurchaseSupport
import app.billing2.BillingConnection
import productparams.ConnectionArgs
import app.billing2.BillingPlaceholder as PurchaseUpdateHandler
import purchases.PurchasesListener
import java.io.File
import java.util.ArrayList
import java.util.Locale

class MainApplication : ApplicationBase() {
    override fun onCreate() {
        super.onCreate()

        // Assigned first in onCreate, so it is already set for every step that follows.
        appContext = applicationContext

        // The crop image folder sits inside the app cache directory; a cache directory of /x/cache
        // gives /x/cache/CropImage.
        val path = cacheDir.toString() + "/CropImage"
        CropImageCache.setCacheDirectory(File(path))

        // 100 × 1024 × 1024 = 104,857,600 bytes. Once the cache grows past that, the least
        // recently used entries are removed first.
        leastRecentlyUsedCacheEvictor = WindowStyleHelper(100L * 1024 * 1024)
        exoDatabaseProvider = ExoDatabaseProvider(applicationContext)
        // The ExoPlayer SimpleCache allows only one live instance per directory, so it is built
        // once here and shared through the companion field. The database provider stores the cache
        // index.
        cache = AppConfig(
            cacheDir,
            leastRecentlyUsedCacheEvictor,
            exoDatabaseProvider
        )
        // Firebase has to be initialized before the FirebaseAnalytics instance is fetched below.
        FirebaseApp.initializeApp(applicationContext)

        // Shared preferences and the editor below are created once and reused across the app.
        // Edits made through the shared editor pile up in one batch until something calls commit
        // or apply.
        preferences = getSharedPreferences("aiPreferencesNew", MODE_PRIVATE)

        // Retrieve the editor to edit shared preferences
        preferencesEditor = preferences!!.edit()

        analytics = FirebaseAnalytics.getInstance(this)

        // The install time is written only when getInstallTime returns 0, so later launches keep
        // the first value. It uses its own editor and apply, so the write goes to disk
        // asynchronously.
        if (BillingConnection.getInstallTime(this) == 0L) {
            preferences!!.edit().putLong("KEY_INSTALL_TIME", System.currentTimeMillis()).apply()
        }
        // Falls back to 0.0 when no revenue has been stored yet.
        currentTotalRevenue = preferences!!.getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", 0.0f)


        // Initialize Google Play Billing Library
        val itemList = ArrayList<PurchaseUpdateHandler?>()
        itemList.add(PurchaseUpdateHandler())
        // The billing context is a lazily created singleton; an instance made earlier in the
        // process is reused.
        if (BillingContext.instance == null) {
            BillingContext.instance = BillingContext()
        }
        val billingContext = BillingContext.instance!!
        billingContext.productHandlers = itemList
        val inAppProducts = ArrayList<SessionArgs>()
        val subsProducts = ArrayList<SessionArgs>()
        // The loop body does not read item, so each list element adds the same
        // "basic_subscription" subscription. With the single handler added above, the result is
        // one subscription product and an empty in-app list.
        for (item in itemList) {
            val productBuilder = ConnectionArgs(1)
            productBuilder.productId = "basic_subscription"
            productBuilder.productType = "subs"
            if ("first_party" == productBuilder.productType) {
                throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
            }
            if (productBuilder.productId == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            if (productBuilder.productType == null) {
                throw IllegalArgumentException("Product type must be provided.")
            }
            subsProducts.add(SessionArgs(productBuilder))
        }
        billingContext.inAppProductList = inAppProducts
        billingContext.subsProductList = subsProducts

        val clientBuilder = BillingClientBuilder(this)
        clientBuilder.listener = billingContext.purchasesListener as PurchasesListener?
        clientBuilder.pendingPurchases = PendingPurchaseSupport(8)
        if (clientBuilder.listener as PurchasesListener? == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        if (clientBuilder.pendingPurchases as PendingPurchaseSupport? == null) {
            throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
        }
        val billingClient: BillingClientConnection
        if (clientBuilder.listener as PurchasesListener? != null) {
            val pendingPurchases = clientBuilder.pendingPurchases as PendingPurchaseSupport
            val purchasesListener = clientBuilder.listener as PurchasesListener
            // useAlternativeClient decides which connection class is built; both get the same
            // pending-purchase support, context and purchases listener.
            billingClient = if (clientBuilder.useAlternativeClient()) {
                BillingConnectionAlt(pendingPurchases, this, purchasesListener)
            } else {
                BillingClientConnection(pendingPurchases, this, purchasesListener)
            }
        } else {
            val pendingPurchases = clientBuilder.pendingPurchases as PendingPurchaseSupport
            billingClient = if (clientBuilder.useAlternativeClient()) {
                BillingConnectionAlt(pendingPurchases, this)
            } else {
                BillingClientConnection(pendingPurchases, this)
            }
        }
        // The client is stored on the billing context before startConnection runs, and the
        // context's state listener is what receives the connection state.
        billingContext.billingClient = billingClient
        billingClient.startConnection(billingContext.stateListener as BillingStateListener?)

        // Set up the app locale from the saved language
        val locale = Locale(BillingConnection.getLanguageCode()!!)
        val localePreferences = LocalePreferences(this, locale)
        // Only one LocaleManager may exist. The instance is published below only after its
        // callbacks are registered and the first locale has been applied.
        if (LocaleManager.instance != null) {
            throw IllegalStateException("Already initialized")
        }
        val decorViewWrapper = DecorViewWrapper(19)
        val localeManager = LocaleManager(localePreferences, decorViewWrapper)
        // These registrations let the locale manager act on every activity lifecycle event and on
        // every configuration change.
        registerActivityLifecycleCallbacks(
            ActivityLifecycleCallbacksWrapper(
                ActivityLifecycleListener(localeManager, 1)
            )
        )
        registerComponentCallbacks(
            ComponentCallbacksWrapper(
                ConfigChangeListener(
                    1,
                    localeManager,
                    this
                )
            )
        )
        // When "follow_system_locale_key" is true the system locale is used; otherwise the saved
        // locale is used. The default is false, so the saved locale wins until the flag is stored.
        localeManager.applyLocale(
            this,
            if ((localePreferences.preferences as SharedPreferences).getBoolean("follow_system_locale_key", false))
                localeManager.systemLocale
            else localePreferences.getLocale()
        )
        LocaleManager.instance = localeManager

        preferences!!.getString("currency", "")!!


        // Register the app-open ad controller
        if (preferences!!.getBoolean("appopen_resume", true)) {
            val appOpenController = AdController.getInstance()
            appOpenController.application = this
            registerActivityLifecycleCallbacks(appOpenController)
            ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenController)
            val def = AdController.getInstance()
            def.excludedActivities.add(SplashScreenActivity::class.java)
        }

        // Initialize the AppStartup
        AppStartup.initialize(this)
        val uiTask = UiTask(this, 14)
        Thread(uiTask).start()
        CoroutineScope(Dispatchers.IO).launch { initAds() }
    }

    companion object {
        /**
         * Posts work to the main thread from any thread.
         */
        @JvmField
        val mainHandler: Handler = Handler(Looper.getMainLooper())
        lateinit var preferencesEditor: SharedPreferences.Editor
        /** The same editor, under the name the purchase handler uses. */
        val prefsEditor: SharedPreferences.Editor
            get() = preferencesEditor
        /** The splash screen's pause flag: set when it pauses on top, so its resume goes on. */
        @JvmField
        var isDebugMode: Boolean = false
        /** Set when the remote config fetch has succeeded. */
        @JvmField
        var isBillingEnabled: Boolean = false
        lateinit var preferences: SharedPreferences
        @JvmField
        var fullScreenAdShowing: Boolean = false
        lateinit var analytics: FirebaseAnalytics
        @JvmField
        var isNativeAdEnabled: Boolean = false
        @JvmField
        var isDailyPopup: Boolean = false
        /** Read (and not acted on) by the effect tap and album listeners. */
        @JvmField
        var isInitialized: Boolean = false
        @JvmField
        var currentTotalRevenue: Float = 0f
        lateinit var appContext: Context
        lateinit var cache: AppConfig
        lateinit var leastRecentlyUsedCacheEvictor: WindowStyleHelper
        lateinit var exoDatabaseProvider: ExoDatabaseProvider
    }
}
