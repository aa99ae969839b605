/*
 * Shows a finished image or video with share buttons, an optional native ad and an occasional
 * rating dialog. onCreate reads intent extras once to choose the media kind and to resolve
 * filePath, which the preview, fullscreen and share actions then use. Each launch increments a
 * stored counter, and the rating dialog appears when the counter is a multiple of a remotely
 * configured interval. Sharing turns filePath into a FileProvider content URI and sends it either
 * to one package or to a system chooser.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity

import app.action.ActionDispatcher
import ads.AdManager
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.content.jHdP.gGmyTqc
import anim.AnimationEndListener
import com.wellevex.ai.avatar.maker.ai.art.generator.R
import com.wellevex.ai.avatar.maker.ai.art.generator.util.RatingBar
import com.bumptech.glide.Glide
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.core.content.ContextCompat as ColorCompat
import crop.CropImageCache
import com.util.DialogWindowHelper
import app.ui.ActivityThemeHelper
import insets.WindowInsetsHelper
import app.ui.binding.VideoPlayerBinding2
import app.listeners.MultiCallbackListener
import app.listeners.ShareScreenClickListener
import app.listeners.VideoPreparedListener
import app.billing2.BillingConnection
import text.Buffer
import app.feedback.AppUtils
import app.binding.ViewBindingInflater
import java.io.File

class ShareScreenActivity : BaseActivity(), View.OnClickListener {
    /**
     * Null until onCreate resolves it. While it is null, both share paths send nothing.
     */
    var filePath: String? = null
    var ratingBar: RatingBar? = null
    var ratingMessage: TextView? = null
    var ratingImage: ImageView? = null
    var ratingPrompt: TextView? = null
    var isImage = false
    lateinit var binding: VideoPlayerBinding2
    var showRatePopup: Boolean = false
    var isCreation = false
    /**
     * Must be a positive integer string in remote config. Non-numeric text makes toInt throw
     * NumberFormatException, and 0 makes the remainder check throw ArithmeticException.
     */
    var ratePopupInterval = 0
    /**
     * Assigned only on launches where the rating dialog is shown.
     */
    lateinit var ratingDialog: Dialog


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityThemeHelper.applyTheme(this)
        binding = ViewBindingInflater.setContentView(
            this,
            R.layout.new_map_activity_video_player2
        ) as VideoPlayerBinding2
        WindowInsetsHelper.setInsetsListener(
            findViewById<View>(R.id.main), MultiCallbackListener(
                11
            )
        )
        AppUtils.setupEdgeToEdge(
            this,
            ColorCompat.getColor(this, R.color.black),
            ColorCompat.getColor(this, R.color.black)
        )


        AppUtils.logAnalyticsEvent(null, "Activity_Share")
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        ratePopupInterval = remoteConfig.getString("show_rating_popup").toInt()

        // "ratepop" is read only when the intent carries extras; otherwise it stays false.
        if (intent.extras != null) {
            showRatePopup = intent.getBooleanExtra("ratepop", false)
        }
        isImage = intent.getBooleanExtra("isImage", false)
        intent.getStringExtra("cropRatio")
        isCreation = intent.getBooleanExtra("iscreation", false)

        // The "path" extra is a String for creations and a Uri for images. Non-image, non-creation
        // launches read "videoUri" instead. Both Uris are turned into file paths by
        // CropImageCache.getPath.
        if (isCreation) {
            filePath = intent.getStringExtra("path")
        } else if (isImage) {
            val imagePath = intent.getParcelableExtra<Uri>("path")
            filePath = CropImageCache.getPath(this, imagePath)
        } else {
            val videoUri = intent.getParcelableExtra<Uri>("videoUri")


            filePath = CropImageCache.getPath(this, videoUri)
        }

        // When the device is offline or the purchase is active, the ad container is INVISIBLE, so
        // it still takes up layout space. A native ad is requested only when online and not
        // purchased.
        if (AppUtils.isConnected(this)) {
            if (BillingConnection.isPurchased()) {
                binding.adContainer.visibility = View.INVISIBLE
            } else {
                binding.adContainer.visibility = View.VISIBLE

                AdManager.loadNativeAd(
                    this,
                    binding.toolbarState.muteButton as ConstraintLayout,
                    binding.playerFrame,
                    R.layout.main_ad_maps,
                    binding.adContainer,
                    "native_share_screen",
                    "ca-app-pub-0000000000000000/0000000000"
                )
            }
        } else {
            binding.adContainer.visibility = View.INVISIBLE
        }

        // backButton shows the image. For video, repeatButton holds a Glide-loaded still that sits
        // over the VideoView.
        if (isImage) {
            binding.backButton.visibility = View.VISIBLE
            binding.videoView.visibility = View.GONE
            binding.repeatButton.visibility = View.GONE
        } else {
            binding.backButton.visibility = View.GONE
            binding.videoView.visibility = View.VISIBLE
            binding.repeatButton.visibility = View.VISIBLE
        }
        // muteButton is shown only when "ratepop" was passed. Clicking it goes back.
        binding.muteButton.visibility = if (showRatePopup) View.VISIBLE else View.GONE
        if (isImage) {
            try {
                Glide.with(this)
                    .load(filePath).into(binding.backButton)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                Glide.with(this)
                    .load(filePath).into(binding.repeatButton)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Playback is not started here. The prepared listener and root-layout taps control it.
            binding.videoView.setVideoPath(filePath)

            binding.videoView.setOnPreparedListener(VideoPreparedListener(this, 1))
        }

        var preference = MainApplication.preferences!!

        // Increment and commit run before the check, so the check sees this launch's count. With a
        // stored 5 and an interval of 3, the count becomes 6, and 6 % 3 == 0 makes this launch
        // eligible.
        var currentCount =
            preference.getInt("show_rate_popup", 0)

        currentCount++
        MainApplication.preferencesEditor!!
            .putInt("show_rate_popup", currentCount)
            .commit()

        if (preference.getInt(
                "show_rate_popup",
                0
            ) % ratePopupInterval == 0
        ) {
            // Nothing is shown once "ratepopupshown" is true, or when the screen shows a creation.
            if (preference.getBoolean(
                    "ratepopupshown", false
                ) == true || isCreation
            ) {
            } else {
                // Full-screen dialog with no title. Neither an outside touch nor back can dismiss
                // it, so only its cancel and submit buttons close it.
                ratingDialog = Dialog(this, R.style.CustomFullScreenDialog)
                ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                ratingDialog.setContentView(R.layout.new_web_activity_rating)
                if (ratingDialog.window != null) {
                    DialogWindowHelper.applyWindowStyle(0, ratingDialog.window)
                }
                ratingDialog.setCanceledOnTouchOutside(false)
                ratingDialog.setCancelable(false)

                ratingBar = ratingDialog.findViewById(R.id.ratingBar)
                ratingPrompt = ratingDialog.findViewById(R.id.ratingPromptText)
                ratingMessage = ratingDialog.findViewById(R.id.ratingMessageText)
                ratingImage = ratingDialog.findViewById(R.id.ratingImage)

                // Rating changes and the cancel and submit buttons are passed to helper listeners
                // that receive this activity.
                ratingBar!!.setOnRatingBarChangeListener(ActionDispatcher(this, 16))
                ratingDialog.findViewById<View>(R.id.cancelRating)!!.setOnClickListener(
                    ShareScreenClickListener(this, 1)
                )
                ratingDialog.findViewById<View>(R.id.submitRating)!!.setOnClickListener(
                    ShareScreenClickListener(this, 0)
                )
                // The window is kept non-focusable while it is shown and while the activity's
                // system UI visibility flags are copied onto it, and only then made focusable
                // again. This keeps the bar state from changing when the dialog appears.
                if (ratingDialog.window != null) {
                    ratingDialog.window!!
                        .setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        )
                }
                try {
                    ratingDialog.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ratingDialog.window!!.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility

                ratingDialog.window!!
                    .clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            }
        }


        binding.playButton.setOnClickListener(this)
        binding.fullscreenButton.setOnClickListener(this)
        binding.muteButton.setOnClickListener(this)
        binding.captionButton.setOnClickListener(this)
        binding.nextButton.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
        binding.settingsButton.setOnClickListener(this)
        binding.rootLayout.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        if (!isImage) {
            binding.repeatButton.visibility = View.VISIBLE
            binding.shareButton.visibility = View.VISIBLE
            binding.shareButton.setImageResource(R.drawable.videopause)
        }

    }

    /**
     * Closes the screen with a fade transition instead of the default animation.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
    }

    /**
     * Picks the action by the clicked view's identity. playButton and muteButton both go back.
     */
    override fun onClick(view: View) {
        if (view === binding.playButton) {
            onBackPressed()
        } else if (view === binding.fullscreenButton) {
            AppUtils.logAnalyticsEvent(null, "Activity_Share_fullscreen")

            // A playing video is paused, with the overlay shown at full opacity, before the
            // fullscreen screen opens, so the two do not play at once.
            if (binding.videoView.isPlaying === true) {
                binding.shareButton.visibility = View.VISIBLE
                binding.shareButton.setImageResource(R.drawable.videopause)
                binding.lottieAnimation.pauseAnimation()
                binding.shareButton.alpha = 1f
                binding.videoView.pause()
            }
            val fullscreenIntent = Intent(this, FullViewScreen::class.java)
            fullscreenIntent.putExtra("path", filePath)
            fullscreenIntent.putExtra("isImage", isImage)

            startActivity(fullscreenIntent)
        } else if (view === binding.muteButton) {
            onBackPressed()
        } else if (view === binding.captionButton) {
            AppUtils.logAnalyticsEvent(null, "Activity_Share_whatsapp")
            // Each of these three buttons logs its own event and shares to one fixed package.
            shareToApp("com.whatsapp")
        } else if (view === binding.nextButton) {
            AppUtils.logAnalyticsEvent(null, "Activity_Share_insta")
            shareToApp("com.instagram.android")
        } else if (view === binding.closeButton) {
            AppUtils.logAnalyticsEvent(null, "Activity_Share_facebook")
            shareToApp("com.facebook.katana")
        } else if (view === binding.settingsButton) {
            AppUtils.logAnalyticsEvent(null, "Activity_Share_other")
            // First tries the authority equal to the app's package name, then the ".fileprovider"
            // one. FileProvider.getUriForFile throws IllegalArgumentException when no provider
            // matches or the file lies outside its configured paths, and that second failure is
            // caught by the outer try.
            try {
                if (filePath != null) {
                    val file = File(filePath)
                    val fileUri: Uri = try {
                        FileProvider.getUriForFile(
                            this,
                            "com.wellevex.ai.avatar.maker.ai.art.generator",
                            file
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FileProvider.getUriForFile(
                            this,
                            "com.wellevex.ai.avatar.maker.ai.art.generator.fileprovider",
                            file
                        )
                    }
                    val shareIntent = createShareIntent(
                        null, fileUri,
                        if (isImage) "image/*" else "video/*"
                    )

                    try {
                        startActivity(
                            Intent.createChooser(
                                shareIntent, resources.getString(
                                    R.string.Share
                                )
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (view === binding.rootLayout) {
            // Tapping the root toggles playback. When playing, it pauses and shows the overlay.
            // When paused, it starts the video, plays the Lottie animation, fades the overlay to
            // transparent over 500 ms and hides the still preview.
            if (binding.videoView.isPlaying === true) {
                binding.shareButton.visibility = View.VISIBLE
                binding.shareButton.setImageResource(R.drawable.videopause)
                binding.lottieAnimation.pauseAnimation()
                binding.shareButton.alpha = 1f
                binding.videoView.pause()
            } else {
                binding.shareButton.visibility = View.VISIBLE
                binding.lottieAnimation.playAnimation()
                binding.shareButton.setImageResource(R.drawable.video_icon)
                binding.shareButton.animate().alpha(0f).setDuration(500)
                    .setListener(AnimationEndListener(this, 4))
                binding.repeatButton.visibility = View.GONE
                binding.videoView.start()
            }
        }
    }

    /**
     * Checks that the package is installed before sharing. getPackageInfo throws
     * NameNotFoundException when it is missing, which leads to a "not installed" toast and an
     * early return.
     */
    fun shareToApp(packageName: String) {
        try {
            packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_ACTIVITIES
            )
        } catch (e: Exception) {
            e.printStackTrace()

            // Known packages map to display names; any other package shows as "App". The toast
            // text is that name followed by the not_installed string.
            val appName = when (packageName) {
                gGmyTqc.uMkH -> "Whatsapp"
                "com.instagram.android" -> "Instagram"
                "com.facebook.katana" -> "Facebook"
                else -> "App"
            }

            Toast.makeText(
                this,
                Buffer.builder(appName).append(resources.getString(R.string.not_installed)).toString(),
                Toast.LENGTH_SHORT
            ).show()

            return
        }

        // With no resolved file, nothing is sent and no message appears.
        if (filePath != null) {
            val file = File(filePath)
            val fileUri: Uri = try {
                FileProvider.getUriForFile(
                    this,
                    "com.wellevex.ai.avatar.maker.ai.art.generator",
                    file
                )
            } catch (e: Exception) {
                e.printStackTrace()
                FileProvider.getUriForFile(
                    this,
                    "com.wellevex.ai.avatar.maker.ai.art.generator.fileprovider",
                    file
                )
            }

            // The intent targets only the given package. If that package cannot handle it,
            // startActivity throws and the same "not installed" toast is shown.
            val shareIntent = createShareIntent(packageName, fileUri, if (isImage) "image/*" else "video/*")

            try {
                startActivity(shareIntent)
            } catch (e: Exception) {
                val appName = when (packageName) {
                    gGmyTqc.uMkH -> "Whatsapp"
                    "com.instagram.android" -> "Instagram"
                    "com.facebook.katana" -> "Facebook"
                    else -> "App"
                }

                Toast.makeText(
                    this,
                    Buffer.builder(appName).append(resources.getString(R.string.not_installed)).toString(),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Builds an ACTION_SEND intent for one content URI, with a read grant so the receiving app can
     * open it. A null packageName leaves the target open, which is what the chooser path uses. The
     * subject and text are the app name followed by the app's store page. EXTRA_STREAM is put
     * twice with the same value, so the second put only overwrites the first.
     */
    fun createShareIntent(packageName: String?, fileUri: Uri, mimeType: String): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        if (packageName != null) {
            intent.setPackage(packageName)
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(fileUri, mimeType)
        intent.putExtra(Intent.EXTRA_STREAM, fileUri)
        intent.putExtra(
            Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name) + " " +
                    "https://play.google.com/store/apps/details?id=com.wellevex.ai.avatar.maker.ai.art.generator"
        )
        intent.putExtra(
            Intent.EXTRA_TEXT,
            resources.getString(R.string.app_name) + " " +
                    "https://play.google.com/store/apps/details?id=com.wellevex.ai.avatar.maker.ai.art.generator"
        )
        intent.putExtra(
            Intent.EXTRA_TITLE, resources.getString(
                R.string.To_Invite_Friends
            )
        )
        intent.putExtra(Intent.EXTRA_STREAM, fileUri)
        return intent
    }


    companion object {
        const val initialCount = 0
    }
}
