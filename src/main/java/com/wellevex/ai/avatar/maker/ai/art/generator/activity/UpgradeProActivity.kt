/*
 * Shows the upgrade screen. onCreate inflates the bound layout, sets view visibility from the
 * intent's type and isForGenerate extras, then reads the cached product list from the shared
 * BillingContext instance. For the weekly and yearly base plans it fills the bound labels through
 * formatPeriodText and formatPeriodDays. It keeps the weekly price in micros and the yearly price
 * per week, and once both are known it shows the percentage saved. Both formatters map P1M, P1W
 * and P1Y to string resources and sum any other period into days, while highlightTab and openUrl
 * are helpers driven only by their arguments.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity

import app.support.BillingContext
import androidx.core.view.ViewCompat as ViewInsetsHelper
import compat.ViewTagHelper
import app.binding.ViewBindingInflater
import app.ui.ActivityThemeHelper
import app.ui.binding.SettingsBinding2
import app.listeners.MultiCallbackListener
import app.listeners.UpgradeProClickListener
import app.listeners.WatchAdClickListener
import app.feedback.AppUtils
import app.billing2.ProductDetailsEntry
import androidx.core.content.ContextCompat as ColorCompat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Toast

import com.wellevex.ai.avatar.maker.ai.art.generator.R
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.EffectModel
import com.wellevex.ai.avatar.maker.ai.art.generator.view.draw.kt.PriceFormatting
import com.iab.omid.library.applovin.internal.Mj.jIDXmteTHiNhU

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Currency
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class UpgradeProActivity : BaseActivity() {
    /**
     * Weekly equivalent of the yearly plan: yearly micros divided by 52 and by 1,000,000, rounded
     * to two decimals. It stays null when no yearly plan is found.
     */
    private var yearlyPrice: Double? = null
    /**
     * Price in micros of the last pricing phase of the weekly base plan, or null unless that plan
     * was found.
     */
    private var priceMicros: Long? = null
    lateinit var binding: SettingsBinding2
    private lateinit var skuDetailsSubsMap: List<ProductDetailsEntry>
    /**
     * Screen mode read from the type extra, defaulting to 1. It is compared with DEFAULT_TYPE and
     * with 1 to choose which of the back and close images show.
     */
    private var type: Int = 1
    var timestamp: Long = 0
    /**
     * Weekly plan price in currency units, derived from priceMicros in onCreate and used as the
     * divisor of the saving percentage.
     */
    private var monthlyPrice: Double? = null
    var fallbackText: String = jIDXmteTHiNhU.FfQfnldsmRpWVKO

    // ISO-8601 period with optional years, weeks and days
    val PERIOD_PATTERN = "^P((\\d)*Y)?((\\d)*W)?((\\d)*D)?"
    /**
     * Same expression as PERIOD_PATTERN, used by formatPeriodText. Groups 1, 3 and 5 hold a whole
     * Y, W or D part, and groups 2, 4 and 6 hold its digit.
     */
    val DURATION_PATTERN = "^P((\\d)*Y)?((\\d)*W)?((\\d)*D)?"

    /**
     * Opens activityUrl with an ACTION_VIEW intent and a fade transition. Any exception, such as
     * no app able to handle the URI, is caught and reported with a short toast whose text ends
     * with appName.
     */
    fun openUrl(activity: Activity, appName: String, activityUrl: String?) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activityUrl)))
            activity.overridePendingTransition(
                R.anim.fadein,
                R.anim.fadeout
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                activity,
                activity.resources.getString(R.string.no_app_found_to_open_this_type_of_content) + appName,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Index 2 gives headerLayout the alternate background, index 3 gives it to bodyLayout, and any
     * other index resets both. These are the same indices given to those two views' click
     * listeners in onCreate.
     */
    fun highlightTab(tabIndex: Int) {
        binding.headerLayout
            .setBackgroundResource(if (tabIndex == 2) R.drawable.bg2_upgrade_plan_pro else R.drawable.bg_upgrade_plan_pro)
        binding.bodyLayout
            .setBackgroundResource(if (tabIndex == 3) R.drawable.bg2_upgrade_plan_pro else R.drawable.bg_upgrade_plan_pro)
    }

    /**
     * P1W, P1M and P1Y map straight to string resources, and any other period is parsed as years,
     * weeks and days and summed as days. For example, P2W3D gives 2*7 + 3 = 17 and returns "17
     * Days". A null period or a zero sum returns null.
     */
    fun formatPeriodDays(period: String?): String? {
        val string: String?
        if (period != null) {
            // Each branch checks the hash first and then confirms with equality, so a string that
            // only shares the hash still yields null and falls through to parsing.
            string = when (period.hashCode()) {
                78476 -> if (period == "P1M") getString(2131952204) else null
                78486 -> if (period == "P1W") getString(2131952226) else null
                78488 -> if (period == "P1Y") getString(2131952229) else null
                else -> null
            }
            // The pattern has no month part, so a period like P3M matches only the leading P and
            // sums to zero days.
            if (string == null) {
                val matcher = Pattern.compile(PERIOD_PATTERN).matcher(period)
                var days = 0
                // Because of the ^ anchor, find succeeds at most once, at the start of the string.
                while (matcher.find()) {
                    if (matcher.group(1) != null) {
                        // A year counts as 365 days, so P1Y2D gives 365 + 2 = 367.
                        days += Integer.valueOf(matcher.group(2)!!) * 365
                    }
                    if (matcher.group(3) != null) {
                        days += 7 * Integer.valueOf(matcher.group(4)!!)
                    }
                    if (matcher.group(5) != null) {
                        days += Integer.valueOf(matcher.group(6)!!)
                    }
                }
                // Zero days, including input that is just P, gives null rather than "0 Days".
                return if (days == 0) {
                    null
                } else days.toString() + " Days"
            }
            return string
        }
        return null
    }

    /**
     * Follows the same steps as formatPeriodDays, but the three fixed periods map to the monthly,
     * week and yearly strings. Other periods still return the summed days text, so P5D gives "5
     * Days".
     */
    fun formatPeriodText(period: String?): String? {
        val string: String?
        if (period != null) {
            string = when (period.hashCode()) {
                78476 -> if (period == "P1M") getString(R.string.monthly) else null
                78486 -> if (period == "P1W") getString(R.string._week) else null
                78488 -> if (period == "P1Y") getString(R.string.yearly) else null
                else -> null
            }
            if (string == null) {
                val matcher: Matcher = Pattern.compile(DURATION_PATTERN).matcher(period)
                var days = 0
                while (matcher.find()) {
                    if (matcher.group(1) != null) {
                        days += Integer.valueOf(matcher.group(2)!!) * 365
                    }
                    if (matcher.group(3) != null) {
                        days += 7 * Integer.valueOf(matcher.group(4)!!)
                    }
                    if (matcher.group(5) != null) {
                        days += Integer.valueOf(matcher.group(6)!!)
                    }
                }
                return if (days == 0) {
                    null
                } else "$days Days"
            }
            return string
        }
        return null
    }

    /**
     * Closes the screen with finish instead of the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Order matters here: binding must be assigned before any of its views are touched, and the
     * plan loops must run before the saving block, which needs both priceMicros and yearlyPrice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityThemeHelper.applyTheme(this@UpgradeProActivity)
        binding =
            ViewBindingInflater.setContentView(this, R.layout.activity_upgrade_p_r_o)
                    as SettingsBinding2
        val rootView: View = findViewById(R.id.main)!!
        val listener = MultiCallbackListener(18)
        val i = ViewTagHelper.TAG_MAP
        ViewInsetsHelper.setOnApplyWindowInsetsListener(rootView, listener)
        AppUtils.setupEdgeToEdge(
            this,
            ColorCompat.getColor(this, R.color.full_amoled_dark),
            ColorCompat.getColor(this, R.color.amoled_dark)
        )
        AppUtils.logAnalyticsEvent(null, "Activity_UpgradePro")
        val intent = intent
        // Defaults to 1, which hides closeImage below while backImage stays visible.
        type = intent.getIntExtra("type", 1)
        val showWatchAd = intent.getBooleanExtra("isForGenerate", false)
        // Without isForGenerate, the title, subtitle, separators and bottomLayout (which carries
        // the watch-ad listener) are all hidden.
        if (!showWatchAd) {
            binding.subtitleText.visibility = View.GONE
            binding.bottomLayout.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.separatorTop.visibility = View.GONE
            binding.separatorBottom.visibility = View.GONE
        } else {
            binding.subtitleText.visibility = View.VISIBLE
            binding.bottomLayout.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
            binding.separatorTop.visibility = View.VISIBLE
            binding.separatorBottom.visibility = View.VISIBLE
            val intent2 = intent
            val effectModel: EffectModel? =
                intent2.getSerializableExtra("effectModel") as EffectModel?
            val str = intent2.getStringExtra("path")
            val group = intent2.getStringExtra("crop")
            // When isForGenerate is true, the intent must carry cropRadio, since !! throws on a
            // missing extra.
            val crop = intent2.getStringExtra("cropRadio")!!
            val width = intent2.getIntExtra("width", 512)
            val height = intent2.getIntExtra("height", 512)
            val categoryCode = intent2.getIntExtra("categoryname", DEFAULT_TYPE)
        }
        // commit writes the flag synchronously, and the shared editor must already exist or !!
        // throws.
        MainApplication.preferencesEditor!!.putBoolean("firstTimeInApp", true).commit()
        // Type 0 hides backImage, type 1 hides closeImage, and any other value shows both.
        val i3 = if (type == DEFAULT_TYPE) View.GONE else View.VISIBLE
        binding.backImage.visibility = i3
        val i4 = if (type == 1) View.GONE else View.VISIBLE
        binding.closeImage.visibility = i4
        val stringBuilder = resources.getString(2131952187)
        // Flag 0 parses the resource text as HTML so its markup is rendered.
        binding.authorText.text = Html.fromHtml(stringBuilder, 0)
        binding.countText.text =
            Html.fromHtml(resources.getString(R.string.n_follower), 0)
        binding.tagText.text =
            Html.fromHtml(resources.getString(R.string.what_s_art), 0)
        if (BillingContext.instance == null) {
            BillingContext.instance = BillingContext()
        }
        // The shared billing object is given this activity before its cached products are read.
        BillingContext.instance!!.activity = this@UpgradeProActivity
        try {
            if (BillingContext.instance == null) {
                BillingContext.instance = BillingContext()
            }
            // Labels are filled only when products are already cached. Otherwise nothing is filled
            // in, priceMicros stays null, and no saving is computed.
            if (!BillingContext.instance!!.skuDetails.isNullOrEmpty()) {
                if (BillingContext.instance == null) {
                    BillingContext.instance = BillingContext()
                }
                skuDetailsSubsMap =
                    BillingContext.instance!!.skuDetails ?: emptyList()
                // Only base plans whose ids equal the weekly or yearly id, ignoring case, are
                // used. When a plan has several phases, each phase overwrites the labels and
                // prices, so the last phase wins.
                for (element in skuDetailsSubsMap) {
                    for (product in element.basePlans) {
                        if (product.basePlanId.equals(
                                "basic-subscription-base-plan-weekly", true
                            )
                        ) {
                            for (element in product.pricingPhases.phases) {
                                val period = element.billingPeriod
                                binding.footerLayout.visibility = View.VISIBLE
                                binding.priceText.visibility = View.GONE
                                binding.firstLabel = formatPeriodText(period)
                                binding.summaryLabel = formatPeriodDays(period)
                                binding.secondLabel = element.description
                                // Kept for the saving calculation that runs after the loops.
                                priceMicros = element.priceAmountMicros
                            }
                        }
                        if (product.basePlanId.equals(
                                "basic-subscription-base-plan-yearly", true
                            )
                        ) {

                            for (element in product.pricingPhases.phases) {
                                val billingPeriod = element.billingPeriod
                                binding.toolbarLayout.visibility = View.VISIBLE
                                binding.errorText.visibility = View.GONE
                                binding.footerText.visibility = View.VISIBLE
                                binding.fourthLabel = formatPeriodText(billingPeriod)
                                binding.setHint(formatPeriodDays(billingPeriod))
                                binding.setDescription(element.description)

                                var timeInMicros =
                                    element.priceAmountMicros.toFloat()

                                val currencythis = element.priceCurrencyCode

                                // yearly price spread over 52 weeks
                                var decimalFormat = DecimalFormat("#0.00")
                                // For a yearly price of 52,000,000 micros, this is 52,000,000 / 52
                                // / 1,000,000 = 1.00.
                                val temp =
                                    decimalFormat.format((timeInMicros / 52) / 1000000).toString()

                                try {
                                    yearlyPrice = temp.toDouble()
                                } catch (e: java.lang.Exception) {
                                    val n: Number = decimalFormat.parse(temp)!!
                                    decimalFormat = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.US))
                                    yearlyPrice = decimalFormat.format(n).toDouble()
                                }

                                // Currency.getInstance throws for an unknown currency code, and
                                // the outer catch handles that by hiding noteText.
                                var getSymbol: Currency =
                                    Currency.getInstance(currencythis)
                                // temp is shown as formatted, so it keeps the locale's decimal
                                // separator even when yearlyPrice needed the US fallback.
                                binding.dateText.text =
                                    getSymbol.symbol + temp + PriceFormatting.separator + getString(R.string._week)

                            }
                        }
                    }
                }
            }
            // The weekly labels above are plain fields, so the bound texts are refreshed here.
            binding.invalidateAll()
            // The saving is shown only when both the weekly and the yearly plan were found in the
            // loops above.
            if ((priceMicros != null) && (yearlyPrice != null)) {
                // Converts micros to units, so 2,000,000 micros gives 2.0, which is formatted
                // below as 2.00.
                var timeInMicros = priceMicros?.toFloat()
                    ?.div(1000000)

                var decimalFormat = DecimalFormat("#0.00")
                val temp = decimalFormat.format(timeInMicros).toString()

                try {
                    monthlyPrice = temp.toDouble()
                } catch (e: java.lang.Exception) {
                    val n: Number = decimalFormat.parse(temp)!!
                    decimalFormat = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.US))
                    monthlyPrice = decimalFormat.format(n).toDouble()
                }

                // saving of the yearly plan against the weekly plan, in percent
                var value = (100f - (yearlyPrice?.div(monthlyPrice!!))?.times(100f)!!).toDouble()
                binding.noteText.visibility = View.VISIBLE
                binding.noteText.text = getString(R.string.save) + " " + Math.floor(value).toInt() + "%";
            }
        } catch (e: Exception) {
            // Any exception in the billing block lands here. noteText is hidden, while labels set
            // before the failure stay as they are.
            e.printStackTrace()
            binding.noteText.visibility = View.GONE
        }

        // Each clickable view gets a listener with its own index from 0 to 7. headerLayout and
        // bodyLayout get 2 and 3, the same values highlightTab checks.
        binding.authorText.setOnClickListener(
            UpgradeProClickListener(
                this,
                0
            )
        )
        binding.tagText.setOnClickListener(
            UpgradeProClickListener(
                this,
                1
            )
        )
        binding.headerLayout.setOnClickListener(
            UpgradeProClickListener(
                this,
                2
            )
        )
        binding.bodyLayout.setOnClickListener(
            UpgradeProClickListener(
                this,
                3
            )
        )
        binding.actionLayout.setOnClickListener(
            UpgradeProClickListener(
                this,
                4
            )
        )
        binding.countText.setOnClickListener(
            UpgradeProClickListener(
                this,
                5
            )
        )
        binding.backImage.setOnClickListener(
            UpgradeProClickListener(
                this,
                6
            )
        )
        binding.closeImage.setOnClickListener(
            UpgradeProClickListener(
                this,
                7
            )
        )

        // bottomLayout, visible only in the isForGenerate case, gets a separate watch-ad listener
        // instead of an indexed one.
        binding.bottomLayout.setOnClickListener(WatchAdClickListener())
    }

    companion object {
        /**
         * The type value that hides backImage. It is also the fallback for the categoryname extra.
         */
        const val DEFAULT_TYPE = 0
    }

}
