/*
 * Routes many unrelated callbacks through one object: each instance stores an int kind and a
 * target, and most interface methods cast target (and often their argument) to the type that kind
 * implies before acting. onUpdate and onSelect branch on kind to drive screens, which covers
 * sending reports after a permission check, applying crop or image aspect ratios, and launching
 * settings actions. invoke fans player and stats updates out to listeners. scaledPosition,
 * matchesPackage, onCommitContent and handleResult ignore kind and rely only on the target's type.
 * A kind paired with a target of the wrong type fails at the first cast.
 */
package app.action

import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.provider.Settings
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText

import com.wellevex.ai.avatar.maker.ai.art.generator.R
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.CropImageViewActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.GeneratingActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageEditorActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.LanguageActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MyCreation
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ResultScreen
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.SettingScreen
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Text_to_ImageActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.UpgradeProActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.AiStyleFragment as ActionFragment
import androidx.fragment.app.Fragment as ExitFragment
import com.applovin.impl.sdk.ad.Aux_2
import com.applovin.impl.sdk.ad.b_2
import com.applovin.impl.v4
import com.canhub.cropper.CropImageView

import ads.AdManager
import analytics.EventInfo
import analytics.StatsCollector
import app.database.ConfigResultHandler
import app.feedback.AppUtils
import app.feedback.UpdateCallback
import androidx.core.view.ContentInfoCompat.Builder as FaceSwapHolder
import androidx.core.view.ContentInfoCompat.Builder as ContentBuilder
import androidx.core.view.ViewCompat as ViewContent
import decoder.FrameCounters
import functions.ValueMapper
import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener as CommitContentListener
import androidx.core.view.inputmethod.InputContentInfoCompat as ContentInfoSource
import metadata.MetadataInfo
import permission.PermissionChecker
import playerstate.StateInfo
import records.DataRecord
import result.ResultCallback
import seek.PositionMapper
import seek.SourceRef
import selection.ItemSelectListener
import session.PackageEntry
import session.PackageMatcher
import session.PackageResolver
import tasks.PendingAction
import util.IndexMath
import util.ListenerEvent

/**
 * One instance serves whichever single interface its caller registers it with; the constructors
 * only store kind and target, so the same class fills all these roles.
 */
class ActionDispatcher : ListenerEvent, UpdateCallback, CommitContentListener, ResultCallback, PositionMapper,
    ValueMapper, PackageMatcher, ItemSelectListener {
    // selects which callback body runs for the shared target
    @JvmField
    val kind: Int
    /**
     * Cast on every use; its expected type is fixed by kind, or by the method called when that
     * method ignores kind.
     */
    @JvmField
    val target: Any?

    override fun apply(o: Any?): Any? = when (kind) {
        // Kind 22 returns the argument unchanged once it casts as a DataRecord; every other kind
        // hands target and argument to b_2.final_ and returns its result.
        22 -> o as DataRecord

        else -> b_2.final_(target as Aux_2, o as v4)
    }

    /**
     * Runs the pending action held by the PermissionChecker target, if one is set; the result
     * argument is never inspected.
     */
    override fun handleResult(o: Any?) {
        ((target as PermissionChecker).target as PendingAction?)?.execute()
    }

    override fun scaledPosition(l: Long): Long {
        val sourceRef = target as SourceRef
        val rate = sourceRef.rate
        val count = sourceRef.count
        // Multiplies the position by rate, divides by one million, then clamps to an index from 0
        // to count - 1; for example l = 2,500,000 with rate 30 gives 75, which becomes 49 when
        // count is 50.
        return IndexMath.clamp(
            (l * rate) / 1000000L,
            0L,
            count - 1L
        )
    }

    override fun onUpdate() {
        // Kinds without their own branch, including the 6 set by the Long-taking constructor, fall
        // through to finishing the activity that hosts a Fragment target.
        when (kind) {
            11 -> (target as GeneratingActivity).finish()
            12 -> {
                val editorActivity = target as ImageEditorActivity
                if (AppUtils.hasPermission(editorActivity)) {
                        editorActivity.sendReport(
                            editorActivity.outputPath,
                            editorActivity.contactEmail,
                            editorActivity.emailText,
                            editorActivity.secondaryPath
                        )
                } else {
                    // Without permission a fresh dispatcher of the same kind goes to the
                    // permission request, so if that request calls back through UpdateCallback
                    // this branch runs again and sends the report once permission is granted.
                    val actionDispatcher = ActionDispatcher(
                        editorActivity, 12
                    )
                    AppUtils.requestPermission(editorActivity, actionDispatcher)
                }
            }

            14 -> {
                val resultScreen = target as ResultScreen
                // Same permission-then-retry pattern as kind 12, applied to the result screen's
                // four fields in this order.
                if (AppUtils.hasPermission(resultScreen)) {
                        resultScreen.sendReport(
                            resultScreen.subtitle,
                            resultScreen.extraLabel,
                            resultScreen.title,
                            resultScreen.label
                        )
                } else {
                    val actionDispatcher2 = ActionDispatcher(
                        resultScreen, 14
                    )
                    AppUtils.requestPermission(resultScreen, actionDispatcher2)
                }
            }

            26 -> {
                val fragment = target as ActionFragment
                // Unlike kinds 12 and 14, a missing permission triggers no request here; the
                // fragment's loadAd runs instead.
                if (AppUtils.hasPermission(fragment.activity)) {
                        fragment.submitRequest()
                } else {
                    fragment.loadAd()
                }
            }

            else -> (target as ExitFragment).requireActivity().finish()
        }
    }

    /**
     * The EventInfo argument is accepted but not stored; only kind and target are kept.
     */
    constructor(eventInfo: EventInfo?, o: Any?, i: Int) {
        this.kind = i
        this.target = o
    }

    /**
     * Fixes kind at 6, which has no case of its own in any when here, so it takes the else branch
     * of whichever method is called; the EventInfo and Long arguments are not stored.
     */
    constructor(eventInfo: EventInfo?, target: Any?, l: Long) {
        this.kind = 6
        this.target = target
    }

    constructor(o: Any?, i: Int) {
        this.kind = i
        this.target = o
    }

    /**
     * Wraps a keyboard's rich-content commit in a ContentInfoCompat and offers it to the
     * AppCompatEditText target, returning true only when the view consumes all of it.
     */
    override fun onCommitContent(info: ContentInfoSource, i: Int, bundle: Bundle?): Boolean {
        var extras = bundle
        val sdk = Build.VERSION.SDK_INT
        // On API 25 and later, when the read-URI-permission flag (bit 1) is set, the grant must be
        // requested before the content URI is read; if the request throws, the commit is refused
        // with false.
        if (sdk >= 25 && (1 and i) != 0) {
            try {
                info.requestPermission()
            } catch (unused: Exception) {
                return false
            }
            val inputContentInfo =
                info.unwrap() as Parcelable
            // The caller's bundle is copied rather than changed, so adding the extra below leaves
            // the bundle passed in untouched.
            if (extras == null) {
                extras = Bundle()
            } else {
                extras = Bundle(extras)
            }
            // The unwrapped platform object travels in the extras under this fixed key, so a
            // receiver can read it back.
            extras.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                inputContentInfo
            )
        }

        val source = info
        // The content URI becomes the clip's single item, labelled with the committed content's
        // description.
        val clip = ClipData(
            source.description,
            ClipData.Item(source.contentUri)
        )
        // Both branches build the same builder type with source 2, ContentInfoCompat's
        // input-method source.
        val builder: ContentBuilder = if (sdk >= Build.VERSION_CODES.S) {
            FaceSwapHolder(clip, 2)
        } else {
            ContentBuilder(clip, 2)
        }

        builder.setLinkUri(source.linkUri)

        builder.setExtras(extras)
        val build = builder.build()
        val received = ViewContent.performReceiveContent(target as AppCompatEditText, build)
        // performReceiveContent returns whatever part of the content the view did not consume, so
        // null means it took everything.
        return received == null
    }

    override fun onSelect(b: Int) {
        when (kind) {
            // The share screen's rating bar: the chosen stars stay on the bar, where the submit
            // button reads them.
            16 -> return

            8 -> {
                val cropImageActivity = target as CropImageViewActivity

                // An empty list or a negative position skips applying a ratio, but the selection
                // and adapter still update below.
                if (cropImageActivity.ratioList.isNotEmpty() && b >= 0) {
                    cropImageActivity.cropRatio = cropImageActivity.ratioList[b]!!.ratio

                    // Ratios are stored as "W:H" strings; for "16:9" the crop view gets width 16
                    // and height 9 and is locked to that shape.
                    val parts =
                        cropImageActivity.ratioList[b]!!.ratio.split(":")
                    val widthRatio = parts[0].toInt()
                    val heightRatio = parts[1].toInt()


                    val cropRatioView: CropImageView = cropImageActivity.binding.cropImage
                    cropRatioView.setAspectRatio(widthRatio, heightRatio)
                    cropRatioView.setFixedAspectRatio(true)

                }
                cropImageActivity.selectedRatio = b
                // The previously selected row and the new one are redrawn so the highlight moves;
                // tapping the same row again refreshes only it, then notifyDataSetChanged redraws
                // the whole list.
                cropImageActivity.ratioAdapter.let { adapter ->
                    val oldPosition = adapter.selectedPosition
                    adapter.selectedPosition = b
                    if (b != oldPosition) {
                        adapter.notifyItemChanged(oldPosition)
                    }
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    cropImageActivity.ratioAdapter.notifyDataSetChanged()
                }
                return

            }

            15 -> {
                val settingScreen = target as SettingScreen

                // Taps within 200 ms of the last accepted one are ignored; every tap that passes
                // resets the timestamp, including positions no branch handles.
                if (SystemClock.elapsedRealtime() - settingScreen.lastClickTime >= 200) {
                    settingScreen.lastClickTime = SystemClock.elapsedRealtime()

                    // Position codes map to settings rows: 1 upgrade, 2 creations, 3 rate, 4
                    // language, 5 share, 6 more apps, 7 privacy policy, 8 check update, 9 system
                    // app details, 11 cancel subscription.
                    if (b == 1) {
                        AppUtils.logAnalyticsEvent(
                            null,
                            "Activity_setting_UpgradePro"
                        )
                        val intent = Intent(settingScreen, UpgradeProActivity::class.java)
                        intent.putExtra("isForGenerate", false)
                        settingScreen.startActivity(intent)

                    } else if (b == 2) {
                        AppUtils.logAnalyticsEvent(
                            null,
                            "Activity_setting_my_creation"
                        )
                        settingScreen.startActivity(Intent(settingScreen, MyCreation::class.java))

                        AdManager.logAnalyticsEvent(settingScreen)

                    } else if (b == 3) {
                        AppUtils.logAnalyticsEvent(
                            null,
                            "Activity_setting_Rate_us"
                        )
                        settingScreen.openStore()
                    } else if (b == 4) {
                        AppUtils.logAnalyticsEvent(null, "Activity_setting_Language")
                        val intent = Intent(settingScreen, LanguageActivity::class.java)
                        // The language screen receives lan_type 1, and settings finishes after
                        // starting it, so settings is not left on the back stack beneath it.
                        intent.putExtra("lan_type", 1)
                        settingScreen.startActivity(intent)

                        settingScreen.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )

                        settingScreen.finish()

                    } else if (b == 5) {
                        AppUtils.logAnalyticsEvent(null, "Activity_setting_Share")
                        // Failure to start the share chooser is only logged, leaving the user on
                        // the settings screen.
                        try {
                            val sendIntent = Intent(Intent.ACTION_SEND)
                            sendIntent.setType("text/plain")
                            sendIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                AppUtils.getShareText(settingScreen)
                            )
                            settingScreen.startActivity(Intent.createChooser(sendIntent, "Share using"))
                            settingScreen.overridePendingTransition(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if (b == 7) {
                        AppUtils.logAnalyticsEvent(
                            null,
                            "Activity_setting_Privacy_policy"
                        )
                        // Read before the attempt so it can be appended to the error toast when no
                        // app opens the policy page.
                        val str: String =
                            settingScreen.getResources().getString(2131952117)
                        try {
                            settingScreen.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://apps.example/privacy.html")
                                )
                            )
                            settingScreen.overridePendingTransition(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left
                            )
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                            Toast.makeText(
                                settingScreen,
                                settingScreen.getResources()
                                    .getString(2131951621) + str,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else if (b == 8) {
                        AppUtils.logAnalyticsEvent(null, "Activity_setting_Check_update")
                        settingScreen.openStore()

                    } else if (b == 6) {
                        AppUtils.logAnalyticsEvent(
                            null,
                            "Activity_setting_More_app"
                        )
                        // The store app's scheme is tried first; if that throws, the same search
                        // opens as a web page, and a failure there is only logged.
                        try {
                            settingScreen.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://search?q=pub:Sample Studio")
                                )
                            )
                        } catch (e3: Exception) {
                            try {
                                settingScreen.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/search?q=pub:Sample Studio")
                                    )
                                )
                                settingScreen.overridePendingTransition(
                                    R.anim.slide_in_right,
                                    R.anim.slide_out_left
                                )
                            } catch (e4: Exception) {
                                e4.printStackTrace()
                            }
                        }
                    } else if (b == 9) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // The package: URI selects this app's own page in the system's app details
                        // settings.
                        intent.setData(Uri.parse("package:" + settingScreen.getPackageName()))
                        settingScreen.startActivity(intent)
                    } else if (b == 11) {
                        AppUtils.logAnalyticsEvent(
                            null,
                            "Activity_setting_CancelSubscription"
                        )
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/account/subscriptions")
                        )
                        // Resolving first avoids ActivityNotFoundException when nothing can show
                        // the subscriptions page; a toast appears instead.
                        if (settingScreen.getPackageManager().resolveActivity(
                                intent, PackageManager.MATCH_DEFAULT_ONLY
                            ) != null
                        ) {
                            settingScreen.startActivity(intent)
                        } else {
                            Toast.makeText(
                                settingScreen,
                                2131952109,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                return

            }

            else -> {
                // Handles ratio taps on the text-to-image screen: the chosen ratio string is
                // stored as aspectRatio, and the adapter highlight moves the same way as for kind
                // 8.
                val textToImageActivity = target as Text_to_ImageActivity

                if (textToImageActivity.ratioList.isNotEmpty() && b >= 0) {
                    textToImageActivity.aspectRatio = textToImageActivity.ratioList[b].ratio

                    val parts =
                        textToImageActivity.ratioList[b].ratio.split(":")
                    parts[0].toInt()
                    parts[1].toInt()

                }
                textToImageActivity.selectedRatio = b
                // Refreshes the old and new rows, then the whole list, as in the crop branch.
                textToImageActivity.ratioAdapter.let { adapter ->
                    val oldPosition = adapter.selectedPosition
                    adapter.selectedPosition = b
                    if (b != oldPosition) {
                        adapter.notifyItemChanged(oldPosition)
                    }
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    textToImageActivity.ratioAdapter.notifyDataSetChanged()
                }
                return
            }
        }
    }

    /**
     * Returns 1 when the entry names the holder's package, directly or as resolved by
     * PackageResolver, and entry.matches also accepts the holder with false; otherwise 0.
     */
    override fun matchesPackage(o: Any?): Int {
        val entry = o as PackageEntry
        val featureAdapterHolder = target as FeatureAdapterHolder
        if (entry.packageName.equals(featureAdapterHolder.packageName) || entry.packageName.equals(
                PackageResolver.packageOf(
                    featureAdapterHolder
                )
            )
        ) {
            if (entry.matches(featureAdapterHolder, false)) {
                return 1
            }
        }
        return 0
    }

    override fun invoke(o: Any?) {
        // Kinds 0 to 3 forward the target to the listener passed in, kinds 4 and 5 update a
        // StatsCollector, and any other kind does nothing.
        when (kind) {
            0 -> (o as PlayerListener).onParametersChanged(
                target as PlaybackParams
            )

            1 -> (o as PlayerListener).onInfoChanged(
                target as MetadataInfo
            )

            // Kind 2 sends the params nested in the player state's info, whereas kind 0 expects a
            // target that already is the params.
            2 -> (o as PlayerListener).onParametersChanged(
                (target as PlayerState).info.params
            )

            3 -> (o as PlayerListener).onStateChanged(
                target as StateInfo
            )

            4 -> (o as StatsCollector).format = target as TrackFormat

            5 -> {
                val collector = o as StatsCollector
                val counters = target as FrameCounters
                // Adds the target's skipped and dropped frame counts to the collector's running
                // totals; totals 3 and 1 plus counters 2 and 0 give 5 and 1.
                collector.skippedCount = collector.skippedCount + counters.skippedCount
                collector.droppedCount += counters.droppedCount
            }

            else -> {}
        }
    }
}
