/*
 * Routes a click to one of many behaviours chosen by the integer action fixed at construction,
 * casting the untyped target to the type that action expects. Action 0 picks the next onboarding
 * screen from stored flags and the permission state. Screen actions close or go back, and popup
 * and password actions work through widget callbacks. Actions 10 to 13 hand the target and the
 * clicked view to static helpers. A target of the wrong type fails with ClassCastException only
 * when clicked, so every construction site must pair target and action correctly.
 */
package app.listeners

import android.app.Dialog
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import ads.AdManager
import app.api.MediaCallbackAdapter
import app.support.BillingContext
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Dashboard
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.FeaturesActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.GeneratingActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MyCreation
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.PermissionActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.SettingScreen
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.TemplateScreen
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ToolsActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.TutorialActivity
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.material.datepicker.cOn_2
import com.google.gson.JsonObject
import config.AppConfig
import network.AdLogger
import permission.PermissionChecker
import app.feedback.AppUtils
import widget.PasswordToggleCallback
import widget.PopupCallback
import widget.PopupState

// One listener shared by several screens and widgets; action selects which one is served
class ActionClickListener(val target: Any?, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val activity = target as FeaturesActivity
                // commit() writes synchronously, so the flag is stored before any screen below is
                // started.
                MainApplication.preferencesEditor!!.putBoolean("FirstTimeFeatures", true).commit()
                // The tutorial takes priority until Introduce is true; TutorialClickListener sets
                // it when its last page is passed.
                if (!MainApplication.preferences!!.getBoolean("Introduce", false)) {
                    val tutorialActivity = Intent(activity, TutorialActivity::class.java)
                    tutorialActivity.putExtra("isSetting", false)
                    activity.startActivity(tutorialActivity)
                } else if (!PermissionChecker.isStorageGranted() && !PermissionChecker.isPermissionGranted(activity)) {
                    // The locale is reapplied before the permission screen is created, so that
                    // screen starts in the stored language.
                    AppUtils.setAppLocale(activity, AppConfig.getLanguageCode())
                    activity.startActivity(Intent(activity, PermissionActivity::class.java))
                } else {
                    activity.startActivity(Intent(activity, Dashboard::class.java))
                }
                // Finishing after startActivity keeps this screen off the back stack, whichever
                // branch ran.
                activity.finish()
                // The interstitial is requested only for type 0, and only after finish() has
                // already been called.
                if (activity.type == 0) {
                    AdManager.showInterstitial(activity)
                }
            }
            1 -> {
                val activity = target as GeneratingActivity
                // The process id is sent only when it is non-null and non-empty; otherwise no
                // request is made and the screen simply closes.
                val processId = activity.processId
                if (processId != null && processId.isNotEmpty()) {
                    val body = JsonObject()
                    body.addProperty("process_id", activity.processId)
                    AdLogger.startProcessing(activity, body, activity.apiClient, MediaCallbackAdapter(7))
                }
                activity.finish()
            }
            2 -> {
                val activity = target as MyCreation
                activity.finish()
            }
            3 -> {
                val activity = target as SettingScreen
                activity.onBackPressed()
            }
            4 -> {
                val activity = target as TemplateScreen
                activity.onBackPressed()
            }
            5 -> {
                val activity = target as ToolsActivity
                activity.finish()
            }
            6 -> {
                AppUtils.callback.onUpdate()
                val dialog = target as Dialog
                dialog.dismiss()
            }
            7 -> {
                val popup = target as PopupCallback
                // With a null editText nothing happens, and onClearFinished is reported only after
                // the text has actually been cleared.
                popup.editText?.let {
                    it.text?.clear()
                    popup.onClearFinished()
                }
            }
            8 -> {
                val popup = target as PopupState
                popup.dismissPopup()
            }
            9 -> {
                val toggle = target as PasswordToggleCallback
                toggle.passwordView?.let { view ->
                    val selection = view.selectionEnd
                    // A masked field becomes plain text, and any other state becomes masked again.
                    if (toggle.passwordView?.transformationMethod is PasswordTransformationMethod) {
                        toggle.passwordView?.transformationMethod = null
                    } else {
                        toggle.passwordView?.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selection >= 0) {
                        toggle.passwordView?.setSelection(selection)
                    }
                    toggle.onPasswordToggled()
                }
            }
            // These four actions pass the target and the clicked view straight to a static helper
            // and do nothing else here.
            10 -> MaxNativeAdView.if_(target as MaxNativeAd, view)
            11 -> WebDialog.new_(target as WebDialog, view)
            12 -> DeviceAuthDialog.try_(target as DeviceAuthDialog, view)
            13 -> ToolTipPopup.for_(target as ToolTipPopup, view)
            14 -> {
                (target as cOn_2).for_()
                throw NullPointerException()
            }
            else -> {
                // Every action above 14, and any negative action, lands here; the cast only checks
                // the type before the static restart call.
                target as BillingContext
                BillingContext.restartApp()
            }
        }
    }
}
