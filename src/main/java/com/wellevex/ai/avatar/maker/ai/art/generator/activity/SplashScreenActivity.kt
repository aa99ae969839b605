/*
 * Runs the launch screen. onCreate sets a fullscreen theme, logs the app's signing-certificate
 * hashes and, when AppConfig.isFirstLaunch() is false, syncs the stored language with
 * LocaleManager. It can then leave early to a store page for a "new_app" notification; otherwise
 * it fetches Firebase Remote Config when online, or shows a no-internet dialog. Remote-config
 * completion, that dialog and the permission launcher all report to SplashFlowCallback.
 * syncAdsIdentity creates the apiClient that checkSavedSettings later needs, and loadAds preloads
 * ads into AdManager's static slots for the screens navigateNext will open. The static
 * splashHandler is shared by onPause, onResume and finish.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity

import logging.AdLogger
import permission.PermissionChecker
import app.tasks.ProcessErrorHandler
import config.AppConfig
import androidx.core.view.ViewCompat as ViewInsetsHelper
import app.binding.ViewBindingInflater
import app.api.ErrorToastCallback as DecorViewWrapper
import app.api.ApiService
import app.api.MediaCallbackAdapter
import app.database.ConfigResultHandler
import app.feedback.AppUtils
import app.feedback.ThemedDialog
import ads.AdManager
import ads.NativeAdListener
import ads.NativeAdLoadedListener
import app.listeners.AppOpenLoadCallback
import app.listeners.DialogClickListener
import app.listeners.HandlerCallbackDispatcher
import app.listeners.MultiCallbackListener
import app.listeners.MultiClickListener
import app.listeners.SplashFlowCallback
import app.ui.ActivityThemeHelper
import app.ui.UiTask
import app.ui.binding.GradientTextBinding2 as SplashLayoutBinding
import result.MergedResultContract
import android.app.ActivityManager
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.api.JsonRequestCallback as ResponseCallback
import com.wellevex.ai.avatar.maker.ai.art.generator.R
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.LanguageModel
import com.facebook.ppml.receiver.defaults.StringDefaults
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.JsonObject
import com.util.DialogWindowHelper
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Locale
import localization.LocaleManager
import androidx.core.content.ContextCompat as ColorCompat

/**
 * The order of steps after onCreate is driven by the callback objects that receive `this`; this
 * class only supplies the steps they call.
 */
class SplashScreenActivity : BaseActivity() {
    /**
     * Assigned only in syncAdsIdentity, so that must run before checkSavedSettings takes its
     * branch that passes apiClient on; reading a lateinit property before assignment throws.
     */
    lateinit var apiClient: ApiService
    @JvmField
    var appOpenAd: AppOpenAd? = null
    @JvmField
    var progressDialog: ThemedDialog? = null
    lateinit var binding: SplashLayoutBinding
    /**
     * Stays empty unless onCreate replaces it with AppUtils.getLanguageList() on a non-first
     * launch.
     */
    var languageList: ArrayList<LanguageModel> = ArrayList()
    lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity is started, which registerForActivityResult requires; results go to
     * SplashFlowCallback.
     */
    val permissionLauncher = registerForActivityResult(
        MergedResultContract(2), SplashFlowCallback(this)
    )

    /**
     * Premium users get no ad loading: the primary text is hidden and a UiTask is posted after
     * five seconds. For other users, each native ad is requested only if its AdManager slot is
     * empty and the user has not yet passed the screen that shows it. The app-open ad request
     * comes last. Each native block swallows its own exceptions, so one bad config entry does not
     * stop the rest.
     */
    fun loadAds() {
        val nativeAdEnabled = MainApplication.isNativeAdEnabled
        if (!AppConfig.isPremium()) {
            // The language ad is wanted in the same case where navigateNext opens
            // LanguageActivity.
            if (!AppConfig.isFirstLaunch() && !AppConfig.isPremium()) {
                if (AdManager.languageNativeAd == null) {
                    try {
                        val jsonObject = AdManager.getAdConfig("native_language_selection_screen")
                        // All three conditions must hold. A non-boolean "enable" makes getBoolean
                        // throw, which the empty catch below absorbs, so that ad is simply
                        // skipped.
                        if (jsonObject.has("enable") && jsonObject.has("id") && jsonObject.getBoolean("enable")) {
                            val adId = jsonObject.getString("id")
                            // An empty configured id is replaced by a fixed id string, so
                            // AdLoader.Builder never receives an empty unit id.
                            val finalId = if (adId.isNotEmpty()) adId else "YOUR_LANGUAGE_NATIVE_AD_UNIT_ID"

                            val builder = AdLoader.Builder(this, finalId)
                            builder.forNativeAd(NativeAdLoadedListener(this, finalId, 2))
                                .withAdListener(NativeAdListener(this, finalId, 1))
                            AdManager.loadNativeAd(builder)
                        }
                    } catch (e: Exception) { }
                }
            }

            // 2. Features Native Ad
            val manager2 = MainApplication.preferences
            // This is the same flag navigateNext checks before opening FeaturesActivity.
            if (!manager2.getBoolean("FirstTimeFeatures", false) && !AppConfig.isPremium()) {
                if (AdManager.featuresNativeAd == null) {
                    try {
                        val jsonObject = AdManager.getAdConfig("native_features")
                        if (jsonObject.has("enable") && jsonObject.has("id") && jsonObject.getBoolean("enable")) {
                            val adId = jsonObject.getString("id")
                            val finalId = if (adId.isNotEmpty()) adId else "YOUR_FEATURES_NATIVE_AD_UNIT_ID"

                            val builder = AdLoader.Builder(this, finalId)
                            builder.forNativeAd(NativeAdLoadedListener(this, finalId, 3))
                                .withAdListener(NativeAdListener(this, finalId, 3))
                            AdManager.loadNativeAd(builder)
                        }
                    } catch (e: Exception) { }
                }
            }

            // 3. Introduction Native Ad
            val manager3 = MainApplication.preferences
            // This is the flag navigateNext checks before opening TutorialActivity;
            // TutorialActivity then takes AdManager.introNativeAd out of its slot.
            if (!manager3.getBoolean("Introduce", false) && !AppConfig.isPremium()) {
                if (AdManager.introNativeAd == null) {
                    try {
                        val jsonObject = AdManager.getAdConfig("native_intro")
                        if (jsonObject.has("enable") && jsonObject.has("id") && jsonObject.getBoolean("enable")) {
                            val adId = jsonObject.getString("id")
                            val finalId = if (adId.isNotEmpty()) adId else "YOUR_INTRO_NATIVE_AD_UNIT_ID"

                            val builder = AdLoader.Builder(this, finalId)
                            builder.forNativeAd(NativeAdLoadedListener(this, finalId, 1))
                                .withAdListener(NativeAdListener(this, finalId, 2))
                            AdManager.loadNativeAd(builder)
                        }
                    } catch (e: Exception) { }
                }
            }

            // 4. Permission Native Ad
            if (!PermissionChecker.hasStoragePermission(this) && !PermissionChecker.isAllFilesAccessGranted()) {
                val nativeAdEnabledForPermission = MainApplication.isNativeAdEnabled
                if (!AppConfig.isPremium()) {
                    // The permission ad is only wanted when neither storage check passes, which is
                    // the case where navigateNext opens PermissionActivity.
                    if (AdManager.permissionNativeAd == null) {
                        try {
                            val jsonObject = AdManager.getAdConfig("native_screen_permission")
                            if (jsonObject.has("enable") && jsonObject.has("id") && jsonObject.getBoolean("enable")) {
                                val adId = jsonObject.getString("id")
                                val finalId = if (adId.isNotEmpty()) adId else "YOUR_PERMISSION_NATIVE_AD_UNIT_ID"

                                val builder = AdLoader.Builder(this, finalId)
                                builder.forNativeAd(NativeAdLoadedListener(this, finalId, 0))
                                    .withAdListener(NativeAdListener(this, finalId, 0))
                                AdManager.loadNativeAd(builder)
                            }
                        } catch (e: Exception) { }
                    }
                }
            }

            // 5. App Open Ad (Logic for Splash)
            try {
                // Either an app-open load is started or AdManager.loadFallbackAd runs: the
                // disabled-config branch and the catch both fall back.
                val jsonObject = AdManager.getAdConfig("app_open_high")

                if (jsonObject.has("enable") && jsonObject.has("id") && jsonObject.getBoolean("enable")) {
                    val adId = jsonObject.getString("id")
                    val finalId = if (adId.isNotEmpty()) adId else "YOUR_APP_OPEN_AD_UNIT_ID"

                    val loadCallback = AppOpenLoadCallback(this)
                    val loadRequest = AdRequest.Builder().build()
                    // The load is asynchronous; its outcome arrives in AppOpenLoadCallback, not
                    // here.
                    AppOpenAd.load(this, finalId, loadRequest, loadCallback)
                } else {
                    AdManager.loadFallbackAd(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AdManager.loadFallbackAd(this)
            }

        } else {
            binding.primaryText.visibility = View.GONE
            // The no-argument Handler binds to the calling thread's Looper, so this branch must
            // run on a thread that has one, such as the main thread.
            Handler().postDelayed(UiTask(this, 15), 5000)
        }
    }

    /**
     * Reveals the animation and titles. It saves an encrypted copy of stored "rikshaNormal" when
     * that value is non-empty. If stored "riksha" is non-empty, control passes to
     * AdLogger.fetchAsset with ProcessErrorHandler. Otherwise it saves an encrypted "tt" as riksha
     * and calls loadAds directly.
     */
    fun checkSavedSettings() {
        binding.animationView.visibility = View.VISIBLE
        binding.secondaryText.setVisibility(View.VISIBLE)
        binding.gradientTitle.setVisibility(View.VISIBLE)

        var value = MainApplication.preferences.getString("rikshaNormal", StringDefaults.fallback)
        if (!value!!.isEmpty()) {
            val riksha = AppUtils.encrypt(
                MainApplication.preferences
                    .getString("rikshaNormal",
                        StringDefaults.fallback))
            AppConfig.saveRikshaNormal(riksha)
        }
        value = MainApplication.preferences.getString("riksha", StringDefaults.fallback)

        if (value != null && !value.isEmpty()) {
            // This branch reads apiClient, so syncAdsIdentity must already have run.
            AdLogger.fetchAsset(this, value, apiClient, ProcessErrorHandler(this, 14))
        } else {
            val riksha = AppUtils.encrypt("tt")
            AppConfig.saveRiksha(riksha)
            loadAds()
        }
    }

    /**
     * Creates apiClient and queues a config request whose result reaches ConfigResultHandler via
     * ResponseCallback. When online, it also queues a login request carrying the current and
     * stored old user ids.
     */
    fun syncAdsIdentity() {
        apiClient = AppConfig.createApiService(this@SplashScreenActivity)
        val dataListener = ConfigResultHandler(this@SplashScreenActivity, 13)

        val jsonObject = JsonObject()
        jsonObject.addProperty("v", 70)
        // Locale.toString() gives a form like "en_US" on a US English device, or just "en" when no
        // country is set.
        jsonObject.addProperty("cc", Locale.getDefault().toString())
        jsonObject.addProperty("PACKAGE_NAME", "com.wellevex.ai.avatar.maker.ai.art.generator")

        val map = JsonObject()
        // The server receives a single field, {"data": <encrypted JSON text>}, not the plain
        // object.
        map.addProperty("data", AppUtils.encrypt(jsonObject.toString()))

        apiClient.fetchConfig(map).enqueue(
            ResponseCallback(
                dataListener, 8
            )
        )


        if (AppUtils.isNetworkAvailable(this)) {
            val isAdsId: Boolean = MainApplication.preferences.getBoolean("isAdsID", false)
            val oldAdsId: String? = MainApplication.preferences.getString("old_ads_id", "")

            var userId: String?
            userId = if (!isAdsId) {
                oldAdsId
            } else {
                AppConfig.getUserId()
            }


            // commit writes synchronously, so the cleared flag is stored before the login request
            // is queued.
            MainApplication.preferencesEditor.putBoolean("isAdsID", false).commit()
            val callback = MediaCallbackAdapter(9)

            val externalClient = apiClient
            if (AppUtils.isNetworkAvailable(this)) {
                val externalJson = JsonObject()
                externalJson.addProperty("u_id", AppConfig.getUserId())
                // Falls back to "" when "old_ads_id" was never saved.
                externalJson.addProperty("u_id_old", oldAdsId)
                val externalControl = JsonObject()
                externalControl.addProperty("data", AppUtils.encrypt(externalJson.toString()))
                externalClient.loginAccount(externalControl)
                    .enqueue(DecorViewWrapper(callback, 29))
            }
        }
    }

    /**
     * Chooses the next screen from the first check that matches: a false isFirstLaunch opens
     * LanguageActivity, then unseen features, then unseen intro, then granted storage or all-files
     * access opens Dashboard, else PermissionActivity. For example, a user with both flags set and
     * storage permission goes to Dashboard. Every path finishes this activity; only the permission
     * path returns before the fade transition is applied.
     */
    fun navigateNext() {
        MainApplication.isNativeAdEnabled
        if (!AppConfig.isFirstLaunch()) {
            val intent = Intent(this, LanguageActivity::class.java)
            intent.putExtra("lan_type", 0)
            startActivity(intent)
        } else if (!MainApplication.preferences.getBoolean("FirstTimeFeatures", false)) {
            // Applies the locale from AppConfig.getAppVersion() before the next screen starts, so
            // that screen inflates with it.
            AppUtils.setAppLocale(this, AppConfig.getAppVersion())

            val intent = Intent(this, FeaturesActivity::class.java)
            intent.putExtra("type", 1)
            startActivity(intent)
        } else if (!MainApplication.preferences.getBoolean("Introduce", false)) {
            AppUtils.setAppLocale(this, AppConfig.getAppVersion())
            val intent = Intent(this, TutorialActivity::class.java)
            intent.putExtra("isSetting", false)
            startActivity(intent)
        } else if (PermissionChecker.hasStoragePermission(this) || PermissionChecker.isAllFilesAccessGranted()) {
            val intent = Intent(this@SplashScreenActivity, Dashboard::class.java)
            startActivity(intent)

        } else {
            startActivity(Intent(this, PermissionActivity::class.java))
            finish()
            return
        }
        finish()
        // Called right after finish so the fade replaces the default exit animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Empty on purpose with no super call, so Back neither finishes the splash nor interrupts its
     * flow.
     */
    override fun onBackPressed() {
    }

    /**
     * Only a dialog that is currently showing is dismissed; an exception from dismiss is printed
     * and does not propagate.
     */
    fun dismissDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            try {
                progressDialog!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Clears all pending messages and drops the static handler, so delayed splash messages cannot
     * fire after leaving. The null also stops onResume from re-sending 1001.
     */
    override fun finish() {
        super.finish()
        splashHandler?.removeCallbacksAndMessages(null)
        splashHandler = null
    }

    /**
     * If this activity is still the top of the task when paused, for example when the user presses
     * Home, isDebugMode is set as a marker for onResume. If another activity was started on top,
     * its class name is on top instead and the flag is left alone.
     */
    override fun onPause() {
        super.onPause()
        val taskInfo = (getSystemService(ACTIVITY_SERVICE) as ActivityManager).getRunningTasks(1)
        if (taskInfo != null && !taskInfo.isEmpty()) {
            val topActivity = taskInfo[0].topActivity

            if (this::class.java.name == topActivity?.className) {
                MainApplication.isDebugMode = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val nativeAdEnabled = MainApplication.isNativeAdEnabled
        // The flag is reset before sending, so each qualifying pause yields one resend, and
        // nothing is sent once finish has nulled the handler.
        if (MainApplication.isDebugMode && splashHandler != null) {
            MainApplication.isDebugMode = false
            splashHandler!!.sendEmptyMessage(1001)
        }
    }

    /**
     * The window feature and fullscreen flags are set before super.onCreate and before the content
     * view, since requestFeature fails once content has been set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val theme = ActivityThemeHelper.themeRes
        ActivityThemeHelper.applyTheme(this)

        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        binding = ViewBindingInflater.setContentView(this, 2131558446) as SplashLayoutBinding

        ViewInsetsHelper.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main_container)!!, MultiCallbackListener(12))
        AppUtils.setupEdgeToEdge(this, ColorCompat.getColor(this, R.color.backgroundDarkColor)
            ,ColorCompat.getColor(this, R.color.backgroundDarkColor))

        AppUtils.logAnalyticsEvent(null, "splash_load")
        // Stored in the static field so onResume, finish and outside code reach the same handler;
        // its messages are handled by HandlerCallbackDispatcher.
        splashHandler = Handler(HandlerCallbackDispatcher(this, 2))
        try {
            // Logs a Base64 SHA digest of each signing certificate. Flag 0 is Base64.DEFAULT,
            // which adds a trailing newline. Any failure is rethrown and stops the launch.
            val info = this.packageManager.getPackageInfo(this.packageName, PackageManager.GET_SIGNATURES)
            for (sig in info.signatures!!) {
                val md = MessageDigest.getInstance("SHA")
                md.update(sig.toByteArray())
                    Log.i("Splash", "printHashKey() Hash Key: " + String(Base64.encode(md.digest(), 0))
                    )
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

        val nativeAdEnabled = MainApplication.isNativeAdEnabled

        if (!AppConfig.isFirstLaunch()) {
            val lingver = LocaleManager.instance
                ?: throw IllegalStateException("Lingver should be initialized first")
            val holder = lingver.holder
            (holder.storage as SharedPreferences).edit().putBoolean("follow_system_locale_key", true).apply()
            lingver.setLocale(this, lingver.locale)
            languageList = AppUtils.getLanguageList()
            // Stores the first list code equal to the current locale language and stops. Each
            // non-matching entry writes "en", so "en" remains when nothing matches. For example,
            // "in" becomes "id"; if "id" is the fourth entry, entries one to three write "en" and
            // the fourth then writes "id".
            for (i in languageList.indices) {
                var lang = holder.getLocale().language
                // Map legacy ISO codes to their current form
                lang = when (lang) {
                    "in" -> "id"
                    "iw" -> "he"
                    "ji" -> "yi"
                    else -> lang
                }
                if (lang == languageList.get(i).code) {
                    MainApplication.preferencesEditor.putString("selectedShortLanguage",
                        languageList.get(i).code).commit()
                    AppUtils.setAppLocale(this, AppConfig.getAppVersion())
                    break
                } else {
                    MainApplication.preferencesEditor.putString("selectedShortLanguage",
                        "en").commit()
                    AppUtils.setAppLocale(this, AppConfig.getAppVersion())
                }
            }
        }

        if (intent.getExtras() != null && intent.hasExtra("notification_type")) {
            if ((intent.getExtras()!!.get("notification_type").toString())
                    .equals("new_app", ignoreCase = true) && intent.hasExtra("pid")
            ) {
                val packgename = intent.getExtras()!!.get("pid").toString()
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packgename")))
                } catch (e2: ActivityNotFoundException) {
                    try {
                        startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packgename"))
                        )
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }

                finish()
                return
            }
        }


        // Only online launches continue to remote config; offline ones stop at the dialog, whose
        // callback decides what follows.
        if (AppUtils.isNetworkAvailable(this)) {
            fetchRemoteConfig()
            return
        }
        AppUtils.showNoInternetDialog(this, SplashFlowCallback(this))
    }

    /**
     * With a minimum fetch interval of 3600 seconds, a fetch within an hour of the last one is
     * served from cached values. Passing the activity to addOnCompleteListener scopes the listener
     * to it, so it is removed when the activity stops.
     */
    fun fetchRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, SplashFlowCallback(this))
    }

    companion object {
        @JvmField
        var splashHandler: Handler? = null

        /**
         * Builds a non-cancelable update dialog with HTML title and message. When force is true,
         * the close icon is hidden, leaving the update button, handled by MultiClickListener with
         * url, as the only action. Nothing is shown if the activity is finishing.
         */
        @JvmStatic
        fun showUpdateDialog(
            activity: SplashScreenActivity,
            title: String,
            message: String,
            force: Boolean,
            url: String
        ) {
            val dialog = Dialog(activity, android.R.style.Theme_Material_Dialog_Alert)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.update_dialog)
            // Colour value 0 is fully transparent ARGB, so only the layout's own background shows.
            if (dialog.window != null) DialogWindowHelper.setWindowBackgroundColor(
                0,
                dialog.window
            )
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            val close = dialog.findViewById<ImageView>(R.id.close)!!
            val txtTitle = dialog.findViewById<TextView>(R.id.txtTitle)!!
            val txtContent = dialog.findViewById<TextView>(R.id.txtContent)!!
            val btnUpdate = dialog.findViewById<TextView>(R.id.btnUpdate)!!

            txtContent.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY))
            txtTitle.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY))
            close.visibility = if (force) View.GONE else View.VISIBLE
            btnUpdate.setOnClickListener(MultiClickListener(activity, url, dialog, 0))
            close.setOnClickListener(DialogClickListener(activity, dialog, 0))

            if (!activity.isFinishing) {
                // The window is made non-focusable before show so it does not disturb the
                // activity's fullscreen system-UI state. The activity's systemUiVisibility is then
                // copied and the flag cleared, so the dialog can take input.
                if (dialog.window != null) dialog.window!!.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
                AppUtils.logAnalyticsEvent(null, "update_App")
                dialog.show()
                dialog.window!!.decorView.systemUiVisibility =
                    activity.window.decorView.systemUiVisibility
                dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            }
        }
    }
}
