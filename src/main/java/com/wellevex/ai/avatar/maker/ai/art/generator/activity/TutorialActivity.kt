/*
 * Shows a three-page onboarding pager with a dots indicator and, for non-premium users who are
 * online, a native ad in the footer. The ad reuses AdManager.introNativeAd when the splash screen
 * has preloaded it, and empties that slot; otherwise it is loaded on the spot under the
 * "native_intro" config key. Taps on the icon, subtitle and title go to TutorialClickListener with
 * indices 0, 1 and 2, and page changes go to TutorialPageListener.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity

import app.ui.ActivityThemeHelper
import androidx.core.view.ViewCompat as ViewInsetsHelper
import app.binding.ViewBindingInflater
import indicator.DotsIndicatorAttacher
import indicator.TutorialPageListener
import app.ui.binding.ViewPagerHeaderBinding
import config.AppConfig
import app.feedback.AppUtils
import app.listeners.TutorialClickListener
import app.listeners.MultiCallbackListener
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.wellevex.ai.avatar.maker.ai.art.generator.R
import ads.AdManager
import ui.adapter.OnboardingPagerAdapter
import androidx.core.content.ContextCompat as ColorCompat

class TutorialActivity : AppCompatActivity() {
    lateinit var binding: ViewPagerHeaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val theme = ActivityThemeHelper.themeRes
        ActivityThemeHelper.applyTheme(this)
        binding = ViewBindingInflater.setContentView(this, 2131558449) as ViewPagerHeaderBinding

        ViewInsetsHelper.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main_container)!!, MultiCallbackListener(17))
        AppUtils.setupEdgeToEdge(this, ColorCompat.getColor(this, R.color.backgroundDarkColor)
            ,ColorCompat.getColor(this, R.color.backgroundDarkColor))

        AppUtils.logAnalyticsEvent(null, "Activity_Tutorial")

        val nativeAdEnabled = MainApplication.isNativeAdEnabled
        // Re-applies the locale from AppConfig.getAppVersion() so this screen matches the language
        // chosen earlier.
        AppUtils.setAppLocale(this, AppConfig.getAppVersion())
        // The footer shows only when both checks pass; in every other case it is INVISIBLE, which
        // keeps its space in the layout.
        if (!AppConfig.isPremium()) {
            if (AppUtils.isNetworkAvailable(this)) {
                binding!!.footerFrame.setVisibility(View.VISIBLE)
                val adNative = AdManager.introNativeAd
                if (adNative != null) {
                    AdManager.populateNativeAd(
                        this,
                        adNative,
                        binding!!.pageState.pagerContainer as ConstraintLayout,
                        binding!!.bottomFrame,
                        R.layout.native_layout
                    )
                    // Clearing the slot stops the same ad object from being placed on another
                    // screen and lets the splash preload a new one later.
                    AdManager.introNativeAd = null
                } else {
                    AdManager.showNativeAd(
                        this,
                        binding!!.pageState.pagerContainer as ConstraintLayout,
                        binding!!.bottomFrame,
                        R.layout.native_layout,
                        binding!!.footerFrame,
                        "native_intro",
                        "YOUR_INTRO_NATIVE_AD_UNIT_ID"
                    )
                }
            } else {
                binding!!.footerFrame.setVisibility(View.INVISIBLE)
            }
        } else {
            binding!!.footerFrame.setVisibility(View.INVISIBLE)
        }

        binding!!.iconImage.setOnClickListener(TutorialClickListener(this, 0))

        val htmlString = resources.getString(R.string.tutorial_subtitle)
        binding!!.subtitleText.setText(Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY))

        binding!!.subtitleText.setOnClickListener(TutorialClickListener(this, 1))

        // All three pages use the same slide layout.
        val layouts = intArrayOf(
            R.layout.slide_one,
            R.layout.slide_one,
            R.layout.slide_one
        )

        // Initialize and set the adapter
        val mPagerAdapter = OnboardingPagerAdapter()
        mPagerAdapter.context = (this@TutorialActivity)
        mPagerAdapter.layoutIds = layouts

        val mViewPager = binding?.viewPager

        mViewPager?.setAdapter(mPagerAdapter)
        binding?.dotsIndicator?.let { dotsIndicator ->
            mViewPager?.let {
                DotsIndicatorAttacher(1).attach(
                    dotsIndicator,
                    it
                )
            }
        }
        // A limit of 3 covers every page, so no slide is destroyed and rebuilt while swiping.
        binding?.viewPager?.setOffscreenPageLimit(3)

        binding?.viewPager?.addOnPageChangeListener(TutorialPageListener(this, 1))

        binding?.titleText?.setOnClickListener(TutorialClickListener(this, 2))

    }

    companion object {
        /**
         * Not referenced anywhere in this class.
         */
        const val initialPage: Int = 0
    }
}
