/*
 * Bundles several unrelated callback interfaces into one class, with the constructor's type code
 * picking what each branching callback does. apply casts or converts its input through a helper
 * chosen by type. onApplyWindowInsets pads the given view by the insets and hands them back, and
 * onUserEarnedReward raises AdManager.showRequested. The only state is type, fixed at
 * construction, so one instance can be registered for any of these callbacks and reused. Codes
 * without their own branch fall into each method's else branch rather than failing.
 */
package app.listeners

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener as InsetsApplier
import androidx.core.view.WindowInsetsCompat as InsetsCompat
import ads.AdManager
import app.records.RecordValue
import app.results.ResultListener
import app.transform.Transformer
import app.values.ValueListener
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageEditorActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageSelectionActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.InfoPhotoSelectionActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.LanguageActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MyCreation
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.PermissionActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.PhotoSelectionGenerateView
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ProActiveActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ResultScreen
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.SettingScreen
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ShareScreenActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.SplashScreenActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.TemplateScreen
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Text_to_ImageActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ToolsActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.TutorialActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.UpgradeProActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.VideoProcessingDialogActivity
import com.applovin.impl.a3
import com.applovin.impl.h3
import com.applovin.impl.j3
import com.applovin.impl.q2_2
import com.applovin.impl.v4
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import parcel.ExtraConsumer
import androidx.activity.result.ActivityResult as IntentExtra

/**
 * Only apply, onApplyWindowInsets and onUserEarnedReward read type; a and accept ignore it. Each
 * of the three uses its own set of codes, so one value can mean different things per callback. For
 * example, type 0 takes the else branch of apply and of onApplyWindowInsets but the first branch
 * of onUserEarnedReward.
 */
class MultiCallbackListener(val type: Int) : OnUserEarnedRewardListener, ExtraConsumer, InsetsApplier, Transformer, ValueListener, ResultListener, h3.a {

    /**
     * Requires a Long argument. A null or any other type makes the cast throw before j3.if_ is
     * reached, and the helper's result is returned as is.
     */
    override fun a(o: Any?): Any? {
        return j3.if_(o as Long)
    }

    /**
     * Code 22 only casts the input to RecordValue and returns the same object. Every other code,
     * including any unlisted one, casts to v4 first and returns the helper's result, so passing
     * anything else throws ClassCastException.
     */
    override fun apply(input: Any): Any {
        return when (type) {
            22 -> input as RecordValue
            25 -> a3.if_(input as v4)
            27 -> q2_2.new_(input as v4)
            28 -> q2_2.goto_(input as v4)
            else -> q2_2.else_(input as v4)
        }
    }

    override fun accept(input: Any) {
        // The input must be an ActivityResult; anything else throws here before the remaining
        // statements run.
        val param = input as IntentExtra
        val sharedList = ImageSelectionActivity.sharedAlbumList
        param.javaClass
    }

    // Pads the view by the system bar insets
    override fun onApplyWindowInsets(view: View, insets: InsetsCompat): InsetsCompat {
        // All branches compute the same padding and differ only in which static field of a screen
        // class they read first. Each returns the original insets object rather than a consumed
        // copy.
        return when (type) {
            2 -> {
                val list = ImageSelectionActivity.sharedAlbumList
                // setPadding replaces whatever padding the view had with the inset sizes. For
                // example, insets of left 0, top 63, right 0, bottom 126 give padding (0, 63, 0,
                // 126), and a later call with new insets overwrites those values rather than
                // adding to them.
                val sysInsets = insets.getInsets(7)
                val left = sysInsets.left
                val right = sysInsets.right
                val bottom = sysInsets.bottom
                // let passes top as it, so the arguments reach setPadding as left, top, right,
                // bottom in that order. The block's last expression, insets, becomes the branch
                // result.
                sysInsets.top.let { view.setPadding(left, it, right, bottom); insets }
            }
            3 -> {
                val defaultCount = InfoPhotoSelectionActivity.defaultCount
                val sysInsets = insets.getInsets(7)
                val left = sysInsets.left
                val right = sysInsets.right
                val bottom = sysInsets.bottom
                sysInsets.top.let { view.setPadding(left, it, right, bottom); insets }
            }
            4 -> {
                val defaultType = LanguageActivity.defaultType
                val sysInsets = insets.getInsets(7)
                val left = sysInsets.left
                val right = sysInsets.right
                val bottom = sysInsets.bottom
                sysInsets.top.let { view.setPadding(left, it, right, bottom); insets }
            }
            5 -> {
                val defaultTab = MyCreation.defaultTab
                val sysInsets = insets.getInsets(7)
                val left = sysInsets.left
                val right = sysInsets.right
                val bottom = sysInsets.bottom
                sysInsets.top.let { view.setPadding(left, it, right, bottom); insets }
            }
            6 -> {
                val defaultCode = PermissionActivity.defaultCode
                val sysInsets = insets.getInsets(7)
                val left = sysInsets.left
                val right = sysInsets.right
                val bottom = sysInsets.bottom
                sysInsets.top.let { view.setPadding(left, it, right, bottom); insets }
            }
            7 -> {
                val handler = PhotoSelectionGenerateView.mainHandler
                val sysInsets = insets.getInsets(7)
                val left = sysInsets.left
                val right = sysInsets.right
                val bottom = sysInsets.bottom
                sysInsets.top.let { view.setPadding(left, it, right, bottom); insets }
            }
            8 -> {
                val defaultCode = ProActiveActivity.defaultCode
                val sysInsets = insets.getInsets(7)
                val left = sysInsets.left
                val right = sysInsets.right
                val bottom = sysInsets.bottom
                sysInsets.top.let { view.setPadding(left, it, right, bottom); insets }
            }
            9 -> {
                val defaultIndex = ResultScreen.DEFAULT_INDEX
                val sysInsets = insets.getInsets(7)
                val left = sysInsets.left
                val right = sysInsets.right
                val bottom = sysInsets.bottom
                sysInsets.top.let { view.setPadding(left, it, right, bottom); insets }
            }
            10 -> {
                val defaultFlag = SettingScreen.DEFAULT_FLAG
                val sysInsets = insets.getInsets(7)
                val left = sysInsets.left
                val right = sysInsets.right
                val bottom = sysInsets.bottom
                sysInsets.top.let { view.setPadding(left, it, right, bottom); insets }
            }
            11 -> {
                val initialCount = ShareScreenActivity.initialCount
                val sysInsets = insets.getInsets(7)
                val left = sysInsets.left
                val right = sysInsets.right
                val bottom = sysInsets.bottom
                sysInsets.top.let { view.setPadding(left, it, right, bottom); insets }
            }
            12 -> {
                val handler = SplashScreenActivity.splashHandler
                val sysInsets = insets.getInsets(7)
                val left = sysInsets.left
                val right = sysInsets.right
                val bottom = sysInsets.bottom
                sysInsets.top.let { view.setPadding(left, it, right, bottom); insets }
            }
            13 -> {
                val defaultType = TemplateScreen.DEFAULT_TYPE
                val sysInsets = insets.getInsets(7)
                val left = sysInsets.left
                val right = sysInsets.right
                val bottom = sysInsets.bottom
                sysInsets.top.let { view.setPadding(left, it, right, bottom); insets }
            }
            14 -> {
                val startIndex = Text_to_ImageActivity.startIndex
                val sysInsets = insets.getInsets(7)
                val left = sysInsets.left
                val right = sysInsets.right
                val bottom = sysInsets.bottom
                sysInsets.top.let { view.setPadding(left, it, right, bottom); insets }
            }
            16 -> {
                val toolsModel = ToolsActivity.toolsModel
                val sysInsets = insets.getInsets(7)
                val left = sysInsets.left
                val right = sysInsets.right
                val bottom = sysInsets.bottom
                sysInsets.top.let { view.setPadding(left, it, right, bottom); insets }
            }
            17 -> {
                val initialPage = TutorialActivity.initialPage
                val sysInsets = insets.getInsets(7)
                val left = sysInsets.left
                val right = sysInsets.right
                val bottom = sysInsets.bottom
                sysInsets.top.let { view.setPadding(left, it, right, bottom); insets }
            }
            18 -> {
                val defaultType = UpgradeProActivity.DEFAULT_TYPE
                val sysInsets = insets.getInsets(7)
                val left = sysInsets.left
                // Code 18 reads top into a local instead of using let, but the padding and the
                // returned value match the other branches.
                val top = sysInsets.top
                val right = sysInsets.right
                val bottom = sysInsets.bottom
                view.setPadding(left, top, right, bottom); insets
            }
            else -> {
                // Catches every code not listed above, such as 0, 1, 15 or negative values, so an
                // unexpected type still pads the view.
                val pendingJob = VideoProcessingDialogActivity.pendingJob
                val sysInsets = insets.getInsets(7)
                val left = sysInsets.left
                val right = sysInsets.right
                val bottom = sysInsets.bottom
                sysInsets.top.let { view.setPadding(left, it, right, bottom); insets }
            }
        }
    }

    /**
     * Both branches end by setting AdManager.showRequested to true, so every type records the
     * earned reward the same way; type 0 differs only in which static field is read first.
     * rewardItem is not inspected, so the amount and kind of reward make no difference.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        if (type == 0) {
            val defaultFlag = ImageEditorActivity.DEFAULT_FLAG
            AdManager.showRequested = true
        } else {
            val startIndex = Text_to_ImageActivity.startIndex
            AdManager.showRequested = true
        }
    }
}
