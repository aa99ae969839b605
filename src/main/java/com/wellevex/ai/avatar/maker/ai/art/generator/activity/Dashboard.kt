/*
 * Main screen of the app. It applies the theme, locale and edge-to-edge insets, starts the ad
 * helper, loads a banner into frameTop and adds AiStyleFragment to bottomNavHost. Taps on the
 * dashboard controls open settings, the pro screens or tools, and some are followed by an
 * interstitial. The back key never leaves directly: it opens an exit bottom sheet whose buttons go
 * through DashboardClickListener, and exitApp ends the process. The banner AdView is paused,
 * resumed and destroyed alongside the activity.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity

import ads.AdController
import ads.AdManager
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.api.ApiService
import app.ui.binding.CoordinatorBaseBinding
import app.ui.binding.SplitFrameBinding
import app.callbacks.AdRewardOptions
import com.wellevex.ai.avatar.maker.ai.art.generator.R
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.AiStyleFragment
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.xtreme.modding.codes.cdialog.XtremeDialog
import androidx.core.content.ContextCompat as ColorCompat
import config.AppConfig
import com.google.android.material.bottomsheet.BottomSheetDialog as ThemedDialog
import insets.ViewInsetsHelper
import app.listeners.DashboardClickListener as DialogActionListener
import app.listeners.DismissClearListener
import app.ui.ActivityThemeHelper
import app.feedback.AppUtils
import app.binding.ViewBindingInflater

class Dashboard : BaseActivity(), View.OnClickListener {
    lateinit var binding: CoordinatorBaseBinding
    /**
     * Elapsed-realtime of the last back press that was acted on. It is used to ignore presses less
     * than 1000 ms apart.
     */
    var lastBackPressTime: Long = 0
    /**
     * Kept so the lifecycle methods can pause, resume and destroy the banner. It is null until
     * onCreate creates it.
     */
    var adView: AdView? = null
    /**
     * Rebuilt on every accepted back press. exitApp dismisses whichever instance is current.
     */
    @JvmField var exitDialog: ThemedDialog? = null
    lateinit var premiumHelper: ApiService
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var exitDialogBinding: SplitFrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        XtremeDialog.sD(this)
        super.onCreate(savedInstanceState)
        AppUtils.logAnalyticsEvent(null, "dashboard_load")
        ActivityThemeHelper.apply(this)

        AppUtils.setAppLocale(this, AppConfig.getLocale())
        binding = ViewBindingInflater.setContentView(this@Dashboard, R.layout.activity_dashboard) as CoordinatorBaseBinding

        ViewInsetsHelper.setOnApplyWindowInsetsListener(
            findViewById<View>(R.id.main)!!,
            AdRewardOptions(23)
        )
        AppUtils.setupEdgeToEdge(
            this@Dashboard,
            ColorCompat.getColor(this@Dashboard, R.color.background_primary),
            ColorCompat.getColor(this@Dashboard, R.color.background_primary)
        )

        premiumHelper = AppConfig.getApiService(this)
        // frameBottom must carry a BottomSheetBehavior in its layout params, or from() throws.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.frameBottom)

        AdManager.initialize(this@Dashboard)


        binding.layoutBottom.setOnClickListener(this)
        binding.imageTop.setOnClickListener(this)
        binding.layoutTop.setOnClickListener(this)
        binding.textSubtitle.setOnClickListener(this)
        binding.layoutMiddle.setOnClickListener(this)

        binding.imageBottom.isSelected = true
        binding.textTitle.setTextColor(ColorCompat.getColor(this, R.color.primary_main))

        val bannerView = AdView(this)
        adView = bannerView
        AdManager.loadBanner(
            this,
            binding.frameTop,
            bannerView,
            "ca-app-pub-0000000000000000/0000000000",
            "banner_dashboard"
        )

        val fragment = AiStyleFragment()
        supportFragmentManager.beginTransaction().apply {
            // The back-stack entry never pops on back, because onBackPressed never calls super.
            addToBackStack(null)
            add(R.id.bottomNavHost, fragment)
            commit()
        }


    }

    /**
     * Example: a press at 5000 ms is handled. A press at 5600 ms is dropped (600 < 1000) and does
     * not update the time. A press at 6100 ms is handled again.
     */
    override fun onBackPressed() {
        if (SystemClock.elapsedRealtime() - lastBackPressTime < 1000) return
        lastBackPressTime = SystemClock.elapsedRealtime()
        // An expanded sheet is collapsed, and the exit dialog is still shown on the same press.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) bottomSheetBehavior.state =
            BottomSheetBehavior.STATE_COLLAPSED
        // A fresh binding and dialog are built on every accepted press. The left split view is
        // hidden, and hint and leftView go to DashboardClickListener codes 0 and 1.
        exitDialogBinding = ViewBindingInflater.inflate(
            2131558478,
            LayoutInflater.from(this),
            null
        ) as SplitFrameBinding
        exitDialogBinding.leftSplitView.visibility = View.GONE
        exitDialogBinding.hint.setOnClickListener(
            DialogActionListener(
                this,
                0
            )
        )
        exitDialogBinding.leftView.setOnClickListener(
            DialogActionListener(
                this,
                1
            )
        )
        val dialog = ThemedDialog(this, R.style.CustomDialogTheme)
        exitDialog = dialog
        dialog.setContentView(exitDialogBinding.root)
        dialog.window!!.findViewById<View>(R.id.rightSplitLayout)!!
            .setBackgroundResource(android.R.color.transparent)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Skipped while finishing, because showing a dialog on a finishing activity can fail. The
        // window is shown as not focusable, then made focusable again right after show().
        if (!isFinishing) {
            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            dialog.show()
            dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
        // Dismissal is handled by DismissClearListener with code 1.
        dialog.setOnDismissListener(
            DismissClearListener(
                this@Dashboard,
                1
            )
        )
    }

    override fun onDestroy() {
        // The banner is destroyed before super so it is released while the activity is still
        // intact.
        adView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        adView?.pause()
        super.onPause()
        AdController.getInstance().isAppNull = true
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    /**
     * Views are matched by identity. Taps on layoutTop and textSubtitle match no branch and do
     * nothing.
     */
    override fun onClick(view: View) {
        if (view === binding.layoutBottom) {
            AppUtils.logAnalyticsEvent(null, "Click_Purchase")
            // Pro users go to ProActiveActivity, and everyone else goes to UpgradeProActivity.
            // Both use the same zoom transition.
            if (AppConfig.isPro()) startActivity(
                Intent(
                    this,
                    ProActiveActivity::class.java
                )
            )
            else startActivity(Intent(this, UpgradeProActivity::class.java))
            overridePendingTransition(R.anim.edge_to_edge_zoom_enter, R.anim.edge_to_edge_zoom_exit)
            return
        }
        if (view === binding.imageTop) {
            AppUtils.logAnalyticsEvent(null, "Click_setting")
            startActivity(Intent(this, SettingScreen::class.java))
            overridePendingTransition(R.anim.edge_to_edge_zoom_enter, R.anim.edge_to_edge_zoom_exit)
            AdManager.showInterstitial(this)
            return
        }
        if (view === binding.layoutMiddle) {
            // MainApplication must have initialized preferences and the editor first, or !!
            // throws. The flag is written only while it is still false, and commit() writes it
            // synchronously.
            val myPrefs = MainApplication.preferences!!
            if (!myPrefs.getBoolean("FirstTimeTools", false)) MainApplication.preferencesEditor!!.putBoolean(
                "FirstTimeTools",
                true
            ).commit()
            startActivity(Intent(this, ToolsActivity::class.java))
            AdManager.showInterstitial(this)
        }
    }

    companion object {
        const val defaultCode = 0

        @JvmStatic
        fun exitApp(dashboard: Dashboard) {
            dashboard.exitDialog?.dismiss()
            dashboard.finish()
            Process.killProcess(Process.myPid())
            System.exit(0)
        }
    }
}
