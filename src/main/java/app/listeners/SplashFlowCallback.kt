/*
 * Splash-screen callback that joins three flows on one activity. onUpdate fetches remote config
 * when online, or else shows a no-internet dialog, passing a new callback for the same activity.
 * onComplete turns task success into the billing flag, copies the app-open resume setting into
 * preferences, and then either asks for notification permission or syncs the ads identity.
 * onResult syncs the ads identity whichever billing result arrives.
 */
package app.listeners

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import ads.AdManager
import callbacks.ResultCallback
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.SplashScreenActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import androidx.core.content.ContextCompat as ColorCompat
import app.feedback.AppUtils
import app.feedback.UpdateCallback

class SplashFlowCallback(val activity: SplashScreenActivity) : ResultCallback, OnCompleteListener<Boolean>, UpdateCallback {

    override fun onUpdate() {
        if (AppUtils.isNetworkAvailable(activity)) {
            activity.fetchRemoteConfig()
            return
        }
        AppUtils.showNoInternetDialog(activity, SplashFlowCallback(activity))
    }

    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            // The billing flag follows task success alone and is set before the config reads, so a
            // later exception still leaves it true.
            MainApplication.isBillingEnabled = true
            try {
                activity.remoteConfig.getBoolean("category_lock_feature_flag")
                val appOpenResumeConfig = AdManager.getJsonObject("app_open_resume")
                // The setting is written only when the config has an enable key; otherwise the
                // stored appopen_resume value is kept.
                if (appOpenResumeConfig.has("enable")) {
                    val enable = appOpenResumeConfig.getBoolean("enable")
                    MainApplication.preferencesEditor!!.putBoolean("appopen_resume", enable).commit()
                }

                // On API 33 and above, notifications need a runtime grant; when it is missing, the
                // launcher runs instead of syncAdsIdentity here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ColorCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        activity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    } else {
                        activity.syncAdsIdentity()
                    }
                } else {
                    activity.syncAdsIdentity()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            MainApplication.isBillingEnabled = false
        }
    }

    override fun onResult(o: Any?) {
        // The result must be a non-null Boolean; anything else throws here before the splash flow
        // continues.
        val isBillingEnabled = o as Boolean
        // Both outcomes continue the splash flow the same way
        if (isBillingEnabled) {
            try {
                activity.syncAdsIdentity()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                activity.syncAdsIdentity()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
