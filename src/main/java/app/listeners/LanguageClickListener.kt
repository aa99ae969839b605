/*
 * Handles the language screen's two buttons: action 0 applies and stores the chosen language, then
 * either continues onboarding or just closes, and any other action goes back.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.FeaturesActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.LanguageActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication
import config.AppConfig
import app.feedback.AppUtils

class LanguageClickListener(val activity: LanguageActivity, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The locale is applied before the preference write and before leaving, so the
                // next screen is built with the chosen language.
                AppUtils.setAppLocale(activity, activity.selectedLanguage)
                val selectedLang = activity.selectedLanguage
                MainApplication.preferencesEditor!!.putString("selectedShortLanguage", selectedLang).commit()
                // languageType 0 is the first-run path, and FirstTimeLaungage is set only while
                // AppConfig reports that no language is set yet.
                if (activity.languageType == 0) {
                    if (!AppConfig.isLanguageSet()) {
                        MainApplication.preferencesEditor!!.putBoolean("FirstTimeLaungage", true).commit()
                    }
                    // The type 0 extra is what FeaturesActivity's continue button compares against
                    // before showing an interstitial.
                    val intent = Intent(activity, FeaturesActivity::class.java)
                    intent.putExtra("type", 0)
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    activity.finish()
                }
            }
            else -> {
                activity.onBackPressed()
            }
        }
    }
}
