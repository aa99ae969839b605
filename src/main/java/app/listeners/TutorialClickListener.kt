/*
 * Handles the tutorial screen. Action 0 closes it, action 1 opens the privacy policy in a browser,
 * and any other action advances the pager one page at a time. Leaving from the third page stores
 * the Introduce flag, which FeaturesActivity checks, and then opens Dashboard or the permission
 * screen.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.wellevex.ai.avatar.maker.ai.art.generator.R
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Dashboard
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.PermissionActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.TutorialActivity
import config.AppConfig
import permission.PermissionChecker
import app.feedback.AppUtils

class TutorialClickListener(val activity: TutorialActivity, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // The page name is read up front so that the failure toast can append it to its
                // message.
                val pageName = activity.getResources().getString(R.string.privacy_policy)
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example/app-privacy.html")))
                    // The slide transition is applied only if the browser started without
                    // throwing.
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                } catch (e: Exception) {
                    // A failure such as having no browser shows a short toast instead of crashing.
                    e.printStackTrace()
                    Toast.makeText(activity, activity.getResources().getString(2131951621) + pageName, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // Steps through the tutorial pages; the last page leaves the tutorial
                when (activity.binding.viewPager.currentItem) {
                    0 -> {
                        // Each step sets the title for the page being entered: 0 to 1 sets the
                        // next title, and 1 to 2 sets the get-started text; a page index above 2
                        // does nothing.
                        activity.binding.titleText.text = activity.getResources().getString(2131952064)
                        activity.binding.viewPager.currentItem = 1
                    }
                    1 -> {
                        activity.binding.titleText.text = activity.getResources().getString(R.string.get_started)
                        activity.binding.viewPager.currentItem = 2
                    }
                    2 -> {
                        // Stored before leaving, so FeaturesActivity stops sending the user back
                        // to this tutorial.
                        MainApplication.preferencesEditor!!.putBoolean("Introduce", true).commit()
                        // This is the same rule FeaturesActivity uses: if either check passes, the
                        // user goes to Dashboard, and only when both fail is the permission screen
                        // shown.
                        if (PermissionChecker.isPermissionGranted(activity) || PermissionChecker.isStorageGranted()) {
                            activity.startActivity(Intent(activity, Dashboard::class.java))
                        } else {
                            AppUtils.setAppLocale(activity, AppConfig.getLanguageCode())
                            activity.startActivity(Intent(activity, PermissionActivity::class.java))
                        }
                        activity.finish()
                    }
                }
            }
        }
    }
}
