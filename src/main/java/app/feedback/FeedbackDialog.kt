/*
 * Shows a five-level rating dialog and sends the chosen rating to an in-app review request, the
 * store listing, or a prefilled feedback email. onCreate inflates the layout and wires every
 * clickable view to onClick. onClick turns the five rating rows into showRating(1..5) calls and
 * handles the close and submit buttons. showRating stores the level in rating, which the submit
 * path and sendFeedbackEmail read later. The activity and messages properties must be assigned
 * before the dialog is shown. The preference is_play_rate, true when missing, controls which extra
 * labels appear and where a top rating goes.
 */
package app.feedback

import dialogs.ThemedDialog
import com.google.android.play.core.review.ReviewManagerFactory
import app.binding.ViewBindingInflater
import app.ui.binding.EditorBaseBinding
import callbacks.TaskCompleteListener
import androidx.core.content.ContextCompat as ColorCompat
import androidx.core.content.res.ResourcesCompat as DrawableLoader
import tint.TintColorFilter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication

import java.util.Locale

/**
 * Acts as its own click listener, so onClick tells the source apart by identity against the bound
 * views.
 */
class FeedbackDialog(context: Context, themeResId: Int) : ThemedDialog(context, themeResId), View.OnClickListener {

    // Hex colors used to tint the rating icons, one per rating level
    lateinit var messages: Array<String>

    /**
     * Used for inflation, resource lookups and starting activities; it is lateinit, so reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var activity : FragmentActivity
    /**
     * Assigned in onCreate; showRating, onClick and sendFeedbackEmail all read it, so none of them
     * may run before the dialog has been created.
     */
    lateinit var views : EditorBaseBinding

    @JvmField var rating = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates through the activity's inflater with no parent, so the root is attached only by
        // setContentView below.
        views =
            ViewBindingInflater.inflate(2131558513, LayoutInflater.from(activity), null) as EditorBaseBinding
        setContentView(views.root)
        // Touches outside the dialog are ignored, so closing comes from the close or submit
        // buttons or the default cancel behaviour.
        setCanceledOnTouchOutside(false)
        if (window != null) {
            // A transparent window background with full width and content height means only the
            // layout's own drawing is visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT , WindowManager.LayoutParams.WRAP_CONTENT)
        }
        // The !! throws if the application's preferences were never set up.
        if(MainApplication.preferences!!.getBoolean("is_play_rate", true)){
            views.textTwo.visibility = View.VISIBLE
            views.textFour.visibility = View.VISIBLE
            views.textTen.visibility = View.VISIBLE
            views.textEight.visibility = View.VISIBLE
            views.textSix.visibility = View.VISIBLE
        }else{
            views.textTwo.visibility = View.GONE
            views.textFour.visibility = View.GONE
            views.textTen.visibility = View.GONE
            views.textEight.visibility = View.GONE
            views.textSix.visibility = View.GONE

        }
        // With the default rating 0 this takes the fallthrough path of showRating, which resets
        // every icon and hides the comment box, message text and submit button until a level is
        // chosen.
        showRating(this.rating)
        
        // Rows map to levels in this order: top 1, mid 2, right 3, left 4, bottom 5, as onClick
        // shows.
        views.layoutTopBar.setOnClickListener(this)
        views.layoutMidBar.setOnClickListener(this)
        views.layoutRight.setOnClickListener(this)
        views.layoutLeft.setOnClickListener(this)
        views.layoutBottomBar.setOnClickListener(this)
        views.textTwelve.setOnClickListener(this)
        views.textThirteen.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        var context: Context = activity
        // Each rating row returns right after redrawing, so the close and submit checks below run
        // only for other views.
        if (v === views.layoutTopBar) {
            showRating(1)
            return
        } else if (v === views.layoutMidBar) {
            showRating(2)
            return
        } else if (v === views.layoutRight) {
            showRating(3)
            return
        } else if (v === views.layoutLeft) {
            showRating(4)
            return
        } else if (v === views.layoutBottomBar) {
            showRating(5)
            return
        }
        if (v === views.textTwelve) {
            // dismiss is called only while the dialog is still visible.
            if (isShowing) {
                dismiss()
            }
        } else if (v === views.textThirteen) {
            // Submit routing: levels 1 to 3 always email, 4 always takes the store path, and 5
            // takes it only while is_play_rate is true. Example: rating 5 with is_play_rate false
            // makes both sides of the || false, so it falls to sendFeedbackEmail.
            when (rating) {
                4, 5 -> {
                    if(rating == 4 || MainApplication.preferences!!.getBoolean("is_play_rate", true)){
                        // Until hasAlreadyReview is true, the in-app review flow is requested
                        // instead of opening the store.
                        if (!MainApplication.preferences!!.getBoolean("hasAlreadyReview", false)) {
                            // Request the in-app review flow from the Play Store service
                            val reviewManager = ReviewManagerFactory.create(context.applicationContext ?: context)
                            val task = reviewManager.requestReviewFlow()
                            // Completion is handed to TaskCompleteListener along with this dialog
                            // and the manager; the early return leaves the dialog open and sends
                            // no email.
                            task.addOnCompleteListener(TaskCompleteListener(4, this, reviewManager))
                            return
                        } else {
                            // Opens the store listing through the market scheme; if starting it
                            // throws, the same listing is opened as a web URL, and the feedback
                            // email chooser is then started as well.
                            var uri = Uri.parse("market://details?id=com.wellevex.ai.avatar.maker.ai.art.generator")
                            try {
                                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                            } catch (e: Exception) {
                                var uri = Uri.parse("http://play.google.com/store/apps/details?id=com.wellevex.ai.avatar.maker.ai.art.generator")
                                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                            }
                            sendFeedbackEmail()
                        }
                    }else{
                        sendFeedbackEmail()
                    }
                }
                else -> {
                    sendFeedbackEmail()
                }
            }
        }
    }

    /**
     * Redraws the dialog for a level. It first resets all five icons and labels to their base
     * look. It then gives the first N icons the level-N image, a MULTIPLY filter and a background
     * tinted with messages[N-1], and highlights the Nth label. Example: rating 3 fills imageClear,
     * imageSearch and imageFilter with the third image tinted by messages[2], highlights textNine,
     * and leaves imageNavBack and imageMenu at their defaults.
     */
    fun showRating(rating: Int) {
        this.rating = rating
        // Shown by default; only level 5 and the fallthrough hide it again.
        views.editInput.visibility = View.VISIBLE
        var color: Int = 0
        views.textThirteen.visibility = View.VISIBLE
        views.textEleven.visibility = View.VISIBLE
        var context: Context = activity
        // Reset stage: every icon gets the plain background and its own default image, so choosing
        // a lower level undoes what a higher one drew.
        views.imageClear.background = DrawableLoader.getDrawable(context.getResources(), 2131231424, null)
        views.imageSearch.background = DrawableLoader.getDrawable(context.getResources(), 2131231424, null)
        views.imageFilter.background = DrawableLoader.getDrawable(context.getResources(), 2131231424, null)
        views.imageNavBack.background = DrawableLoader.getDrawable(context.getResources(), 2131231424, null)
        views.imageMenu.background = DrawableLoader.getDrawable(context.getResources(), 2131231424, null)

        views.imageClear.setImageResource(2131231176)
        views.imageSearch.setImageResource(2131231177)
        views.imageFilter.setImageResource(2131231178)
        views.imageNavBack.setImageResource(2131231179)
        views.imageMenu.setImageResource(2131231180)
        // The base label color goes on all five labels before the selected one is recolored.
        color = ColorCompat.getColor(context, 2131099807)
        views.textOne.setTextColor(color)
        views.textThree.setTextColor(color)
        views.textNine.setTextColor(color)
        views.textSeven.setTextColor(color)
        views.textFive.setTextColor(color)

        // Indexed by level minus one, so messages needs at least five entries or the higher levels
        // throw ArrayIndexOutOfBoundsException.
        val fbColor = messages
        // Labels per level: 1 textOne, 2 textThree, 3 textNine, 4 textSeven, 5 textFive; icons
        // fill in the order imageClear, imageSearch, imageFilter, imageNavBack, imageMenu.
        if (rating == 1) {
            logFeedbackEvent("Awful");
            views.imageClear.setColorFilter(ColorCompat.getColor(context, 2131099702), PorterDuff.Mode.MULTIPLY)
            color = ColorCompat.getColor(context, 2131100499)
            views.textOne.setTextColor(color)
            views.textEleven.setText(2131951884)
            tintIcon(views.imageClear, fbColor[0])
            return
        } else if (rating == 2) {
            logFeedbackEvent("Bad");
            views.imageClear.setImageResource(2131231177)
            views.imageSearch.setImageResource(2131231177)
            views.imageClear.setColorFilter(ColorCompat.getColor(context, 2131099702), PorterDuff.Mode.MULTIPLY)
            views.imageSearch.setColorFilter(ColorCompat.getColor(context, 2131099702), PorterDuff.Mode.MULTIPLY)
            color = ColorCompat.getColor(context, 2131100499)
            views.textThree.setTextColor(color)
            views.textEleven.setText(2131951884)
            tintIcon(views.imageClear, fbColor[1])
            tintIcon(views.imageSearch, fbColor[1])
            return
        } else if (rating == 3) {
            logFeedbackEvent("Normal");
            views.imageClear.setImageResource(2131231178)
            views.imageSearch.setImageResource(2131231178)
            views.imageFilter.setImageResource(2131231178)
            views.imageClear.setColorFilter(ColorCompat.getColor(context, 2131099702), PorterDuff.Mode.MULTIPLY)
            views.imageSearch.setColorFilter(ColorCompat.getColor(context, 2131099702), PorterDuff.Mode.MULTIPLY)
            views.imageFilter.setColorFilter(ColorCompat.getColor(context, 2131099702), PorterDuff.Mode.MULTIPLY)
            color = ColorCompat.getColor(context, 2131100499)
            views.textNine.setTextColor(color)
            views.textEleven.setText(2131951884)
            tintIcon(views.imageClear, fbColor[2])
            tintIcon(views.imageSearch, fbColor[2])
            tintIcon(views.imageFilter, fbColor[2])
            return
        } else if (rating == 4) {
            logFeedbackEvent("Good");

            views.imageClear.setImageResource(2131231179)
            views.imageSearch.setImageResource(2131231179)
            views.imageFilter.setImageResource(2131231179)
            views.imageNavBack.setImageResource(2131231179)

            views.imageClear.setColorFilter(ColorCompat.getColor(context, 2131099702), PorterDuff.Mode.MULTIPLY)
            views.imageSearch.setColorFilter(ColorCompat.getColor(context, 2131099702), PorterDuff.Mode.MULTIPLY)
            views.imageFilter.setColorFilter(ColorCompat.getColor(context, 2131099702), PorterDuff.Mode.MULTIPLY)
            views.imageNavBack.setColorFilter(ColorCompat.getColor(context, 2131099702), PorterDuff.Mode.MULTIPLY)
            color = ColorCompat.getColor(context, 2131100499)
            views.textSeven.setTextColor(color)
            views.textEleven.setText(2131951884)
            tintIcon(views.imageClear, fbColor[3])
            tintIcon(views.imageSearch, fbColor[3])
            tintIcon(views.imageFilter, fbColor[3])
            tintIcon(views.imageNavBack, fbColor[3])
            return
        } else if (rating == 5) {
            logFeedbackEvent("Excellent");

            // Level 5 hides the comment box, but sendFeedbackEmail still reads whatever text it
            // holds.
            views.editInput.visibility = View.GONE
            views.imageClear.setImageResource(2131231180)
            views.imageSearch.setImageResource(2131231180)
            views.imageFilter.setImageResource(2131231180)
            views.imageNavBack.setImageResource(2131231180)
            views.imageMenu.setImageResource(2131231180)
            views.imageClear.setColorFilter(ColorCompat.getColor(context, 2131099702), PorterDuff.Mode.MULTIPLY)
            views.imageSearch.setColorFilter(ColorCompat.getColor(context, 2131099702), PorterDuff.Mode.MULTIPLY)
            views.imageFilter.setColorFilter(ColorCompat.getColor(context, 2131099702), PorterDuff.Mode.MULTIPLY)
            views.imageNavBack.setColorFilter(ColorCompat.getColor(context, 2131099702), PorterDuff.Mode.MULTIPLY)
            views.imageMenu.setColorFilter(ColorCompat.getColor(context, 2131099702), PorterDuff.Mode.MULTIPLY)
            color = ColorCompat.getColor(context, 2131100499)
            views.textFive.setTextColor(color)
            views.textEleven.setText(2131951885)
            // When is_play_rate is false the message text changes, in line with onClick sending
            // level 5 to email in that case.
            if (!MainApplication.preferences!!.getBoolean("is_play_rate",true)){
                views.textEleven.setText(2131951886)
            }
            tintIcon(views.imageClear, fbColor[4])
            tintIcon(views.imageSearch, fbColor[4])
            tintIcon(views.imageFilter, fbColor[4])
            tintIcon(views.imageNavBack, fbColor[4])
            tintIcon(views.imageMenu, fbColor[4])
            return
        }
        // Any value outside 1 to 5, such as the initial 0, ends here and hides the message,
        // comment box and submit button.
        views.textEleven.visibility = View.GONE
        views.editInput.visibility = View.GONE
        views.textThirteen.visibility = View.GONE
    }

    /**
     * Builds a plain-text email from device details, the level label and the comment, opens a
     * chooser for it, then shows a toast and closes the dialog. Any rating other than 1 to 4,
     * including 0, is labeled Excellent.
     */
    fun sendFeedbackEmail() {
        val fbType: String = if (rating == 1) {
            "FB: Awful"
        } else if (rating == 2) {
            "FB: Bad";
        } else if (rating == 3) {
            "FB: Normal";
        } else if (rating == 4) {
            "FB: Good";
        } else {
            "FB: Excellent";
        }

        var context: Context = activity
        // Brand, model and SDK level come from Build at run time, while the two version fields are
        // fixed in the string.
        var body: String = "Phone Brand = " + Build.BRAND + "\nPhone Model = " + Build.MODEL +
                "\nApp Version = 70\nApp Version Name = 8.1\nOsVersion = " + Build.VERSION.SDK_INT;
        body += "\n\nFBType = " + fbType + "\nUser Comment = " + views.editInput.text.toString();



        var intent: Intent = Intent(Intent.ACTION_SEND)
        intent.setType("plain/text")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@feedback.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, "PicPlay Feedback")
        intent.putExtra(Intent.EXTRA_TEXT, body)
        // Logged before the chooser starts, so it records the attempt rather than a sent email.
        AppUtils.logAnalyticsEvent(null, "feedback_send_ds")
        // The user picks the mail app in the chooser, and any sending happens there after this
        // method has returned.
        context.startActivity(Intent.createChooser(intent, "Send mail..."))
        if (isShowing) {
            Toast.makeText(context, context.getResources().getString(2131951889), Toast.LENGTH_SHORT).show()
            dismiss()
        }
    }

    /**
     * Loads the icon background drawable and applies a color filter built from color.
     * Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException for
     * anything else, so each messages entry must use one of those forms.
     */
    fun tintIcon(view: ImageView, color: String) {
        val drawable = DrawableLoader.getDrawable(activity.resources, 2131231424, null)
        drawable?.setColorFilter(TintColorFilter(Color.parseColor(color)))
        view.background = drawable
    }

    companion object {
        /**
         * Records the level name under fb_review in a Feedback event; any Exception from building
         * the bundle or logging is printed and swallowed, so showRating goes on with its redraw.
         */
        fun logFeedbackEvent(value: String?) {
            try {
                val bundle = Bundle()
                bundle.putString("fb_review", value)
                AppUtils.logAnalyticsEvent(bundle, "Feedback")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
