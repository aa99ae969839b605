/*
 * Drives the rating dialog on the share screen. Action 0 truncates the rating bar value and sends
 * anything under five stars to a prefilled feedback e-mail and five stars to the store listing.
 * Any other action only closes the dialog if it is showing. The store branch also records
 * ratepopupshown, and the e-mail branch does not.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import com.wellevex.ai.avatar.maker.ai.art.generator.R
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ShareScreenActivity

class ShareScreenClickListener(val activity: ShareScreenActivity, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Low ratings open a feedback e-mail, high ratings open the store page
                if (activity.ratingBar!!.rating.toInt() < 5) {
                    // The body lists brand, model, fixed version strings and the star count,
                    // ending with an empty Comment line for the user; for example, 4.5 stars
                    // becomes 4 through toInt().
                    val messView = "Phone Brand = " + Build.BRAND +
                            "\nPhone Model = " + Build.MODEL +
                            "\nApp Version = 70" +
                            "\nApp Version Name = 8.1" +
                            "\nRating = " + activity.ratingBar!!.rating.toInt() +
                            "\nComment = "
                    val subject = activity.resources.getString(R.string.app_exp)
                    // The subject and body are URI-encoded so that spaces and newlines survive
                    // inside the mailto query.
                    val uriText = "mailto:support@studio.example" +
                            "?subject=" + Uri.encode(subject) +
                            "&body=" + Uri.encode(messView)
                    val emailIntent = Intent(Intent.ACTION_SENDTO)
                    emailIntent.data = Uri.parse(uriText)
                    // The e-mail intent is started only if an app handles ACTION_SENDTO; otherwise
                    // the click does nothing and the dialog stays open.
                    if (emailIntent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(emailIntent)
                    }
                } else {
                    // The flag is saved before the store launch, so it stays set even if both
                    // launch attempts fail.
                    MainApplication.preferencesEditor!!.putBoolean("ratepopupshown", true).commit()
                    // The market URI is tried first; if that throws, the web listing is tried, and
                    // a second failure is only logged.
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.wellevex.ai.avatar.maker.ai.art.generator")))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            val i = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.wellevex.ai.avatar.maker.ai.art.generator"))
                            activity.startActivity(i)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    // The dialog is dismissed only if it exists and is showing, so a repeated
                    // click cannot dismiss it twice.
                    val ratingDialog = activity.ratingDialog
                    if (ratingDialog != null && ratingDialog.isShowing) {
                        activity.ratingDialog?.dismiss()
                    }
                }
            }
            else -> {
                val ratingDialog = activity.ratingDialog
                if (ratingDialog != null && ratingDialog.isShowing) {
                    activity.ratingDialog?.dismiss()
                }
            }
        }
    }
}
