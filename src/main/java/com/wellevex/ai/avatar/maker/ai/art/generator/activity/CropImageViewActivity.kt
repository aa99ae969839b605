/*
 * Lets the user crop an image passed in by file path, with the frame locked to one of four preset
 * aspect ratios, and then passes the cropped file on according to the flags it was started with.
 * onCreate reads the intent extras and builds two dialogs that can't be cancelled. It also wires
 * the flip and rotate buttons to CropClickListener codes and starts loading the image in the
 * background. If loading fails, onSetImageUriComplete ends the activity. When the crop view
 * reports a finished crop, onCropImageComplete checks the output file against a remote-config size
 * limit. It then returns a result to the caller, shows the options dialog, posts postResultAction,
 * or opens the cloth-select or editor screen.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity

import app.action.ActionDispatcher
import ui.adapter.FeatureAdapter
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.view.menu.fEJ.wbPWCjDP
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintItemBinding
import app.ui.binding.CropBaseBinding
import app.callbacks.AdRewardOptions
import com.wellevex.ai.avatar.maker.ai.art.generator.R
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.GenerateFragment
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.EffectModel
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.RatioCrop
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.ToolsDatum
import com.canhub.cropper.CropImageView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.core.content.ContextCompat as ColorCompat
import config.AppConfig
import com.canhub.cropper.CropImageView.OnCropImageCompleteListener as CropCompleteListener
import com.canhub.cropper.CropImageView.Guidelines as CropGuidelines
import com.canhub.cropper.CropImageView.OnSetImageUriCompleteListener as ImageUriCompleteListener
import androidx.core.view.ViewCompat as ViewInsetsHelper
import keys.extras.IntentKeys
import app.listeners.CropClickListener
import com.canhub.cropper.CropImageView.CropResult as CropOutcome
import touch.ItemTouchHandler
import app.ui.ActivityThemeHelper
import app.ui.UiTask
import app.feedback.AppUtils
import app.binding.ViewBindingInflater
import com.util.DialogWindowHelper
import app.database.TaskWrapper
import java.io.File
import java.io.Serializable

class CropImageViewActivity : BaseActivity(), ImageUriCompleteListener, CropCompleteListener {
    var toolsModel: ToolsDatum? = null
    var categoryType = 0
    /**
     * Holds the last crop outcome. It is set on every completion, whether or not the result
     * carries an error.
     */
    var cropResult: CropOutcome? = null
    var imagePath: String? = null
    /**
     * Passed unchanged to ImageEditorActivity. It is null when the caller sent no list.
     */
    var effectList: ArrayList<EffectModel?>? = null
    var progressDialogBinding: TaskWrapper? = null
    /**
     * Dialog wrapped around the TaskWrapper view, which can't be cancelled. Its message view is
     * wired to CropClickListener code 3.
     */
    @JvmField var warningDialog: AlertDialog? = null
    lateinit var binding: CropBaseBinding
    var optionsDialogBinding: ConstraintItemBinding? = null
    /**
     * Shown to non-pro users in upscale mode. Its three tappable views map to CropClickListener
     * codes 4, 5 and 6.
     */
    @JvmField var optionsDialog: AlertDialog? = null
    var cropFragment: GenerateFragment? = null
    var effectModel: EffectModel? = null
    var ratioModel: MutableList<RatioCrop?>? = null
    var categoryName: String? = null
    var openClothSelect = false
    @JvmField var isDirty = false
    @JvmField var isBusy = false
    /**
     * onCropImageComplete checks isFaceSwap, isUpScale and isReplace in that order. If the intent
     * sets more than one, the first true flag decides the route.
     */
    var isUpScale = false
    var isFaceSwap = false
    var isReplace = false
    /**
     * Sent as the cropRadio extra. It starts as 1:1 to match the fixed 1:1 ratio set at the end of
     * onCreate.
     */
    var cropRatio = "1:1"
    /**
     * Index into ratioList of the highlighted preset. Index 0 is the 1:1 entry, which is added
     * first.
     */
    var selectedRatio = 0
    var ratioList = ArrayList<RatioCrop?>()
    lateinit var ratioAdapter: FeatureAdapter

    /**
     * Finishes with RESULT_OK and an empty intent only when cropFragment is unset or not attached.
     * Otherwise the back press is swallowed, because super is never called.
     */
    override fun onBackPressed() {
        val fragment = cropFragment
        if (fragment == null || !fragment.isAdded) {
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ActivityThemeHelper.apply(this)
        binding = ViewBindingInflater.setContentView(this, R.layout.crop_base) as CropBaseBinding
        ViewInsetsHelper.setOnApplyWindowInsetsListener(
            findViewById<View>(R.id.main)!!,
            AdRewardOptions(22)
        )
        AppUtils.setupEdgeToEdge(
            this@CropImageViewActivity,
            ColorCompat.getColor(this@CropImageViewActivity, R.color.background_primary),
            ColorCompat.getColor(this@CropImageViewActivity, R.color.background_primary)
        )
        AppUtils.logAnalyticsEvent(null, wbPWCjDP.HsigXdq)
        // This path is turned into a file Uri below, so the extra has to be present.
        imagePath = getIntent().getStringExtra("path")
        isFaceSwap = getIntent().getBooleanExtra("isFaceSwap", false)
        isUpScale = getIntent().getBooleanExtra("isUpScale", false)
        isReplace = getIntent().getBooleanExtra("isReplace", false)
        openClothSelect = getIntent().getBooleanExtra(IntentKeys.CLOTH_SELECT_FLAG, false)
        // The Serializable extras are cast without checks. Each one is null when its key is
        // absent.
        ratioModel =
            getIntent().getSerializableExtra("ratioModel") as MutableList<RatioCrop?>?
        toolsModel =
            getIntent().getSerializableExtra("toolsModel") as ToolsDatum?
        effectModel =
            getIntent().getSerializableExtra("effectModel") as EffectModel?
        categoryType = getIntent().getIntExtra("categoryType", 0)
        categoryName = getIntent().getStringExtra("categoryName")
        effectList =
            getIntent().getSerializableExtra("effectList") as ArrayList<EffectModel?>?

        val builder = AlertDialog.Builder(this@CropImageViewActivity)
        optionsDialogBinding =
            ConstraintItemBinding.inflate(LayoutInflater.from(this@CropImageViewActivity))
        builder.setView(optionsDialogBinding!!.root)
        optionsDialogBinding!!.layoutItemLeft.setOnClickListener(CropClickListener(this, 4))
        optionsDialogBinding!!.layoutItemRight.setOnClickListener(CropClickListener(this, 5))
        optionsDialogBinding!!.imageItem.setOnClickListener(CropClickListener(this, 6))
        // Back and outside touches can't close this dialog; it stays until code dismisses it.
        builder.setCancelable(false)
        optionsDialog = builder.create()
        val builder2 = AlertDialog.Builder(this@CropImageViewActivity)
        progressDialogBinding = TaskWrapper.inflate(
            LayoutInflater.from(this@CropImageViewActivity)
        )
        builder2.setView(progressDialogBinding!!.container as ConstraintLayout)
        (progressDialogBinding!!.messageView as TextView).setOnClickListener(CropClickListener(this, 3))
        builder2.setCancelable(false)
        warningDialog = builder2.create()
        binding.cropImage.setOnSetImageUriCompleteListener(this)
        binding.cropImage.setOnCropImageCompleteListener(this)
        binding.imageFlipH.setOnClickListener(CropClickListener(this, 0))
        binding.imageFlipV.setOnClickListener(CropClickListener(this, 1))
        binding.imageRotate.setOnClickListener(CropClickListener(this, 2))
        // Loading runs in the background, and the outcome arrives in onSetImageUriComplete.
        binding.cropImage.setImageUriAsync(Uri.fromFile(File(imagePath)))
        binding.cropImage.guidelines = CropGuidelines.OFF
        // Presets in display order. Each index matches selectedRatio and the adapter's
        // selectedPosition.
        ratioList.add(
            RatioCrop(
                R.drawable.ic_square_item,
                2131231495,
                "1:1", "1:1"
            )
        )
        ratioList.add(
            RatioCrop(
                R.drawable.ic_insta_item,
                2131231496,
                "4:5", "4:5"
            )
        )
        ratioList.add(
            RatioCrop(
                R.drawable.ic_yt_item,
                2131231494,
                "16:9", "16:9"
            )
        )

        ratioList.add(
            RatioCrop(
                R.drawable.ic_insta_story,
                2131231497,
                "9:16", "9:16"
            )
        )


        val linearLayoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL, false
        )
        binding.recyclerAspects.setLayoutManager(linearLayoutManager)
        ratioAdapter = FeatureAdapter(this, ratioList, 1)
        binding.recyclerAspects.setAdapter(ratioAdapter)
        // Mark the initially selected ratio and refresh the affected rows
        val previousPosition = ratioAdapter.selectedPosition
        ratioAdapter.selectedPosition = selectedRatio
        // Example: if the adapter started with selectedPosition 2 and selectedRatio is 0, both row
        // 2 and row 0 are redrawn. When the two are equal, only one refresh is issued.
        if (selectedRatio != previousPosition) {
            ratioAdapter.notifyItemChanged(previousPosition)
        }
        ratioAdapter.notifyItemChanged(ratioAdapter.selectedPosition)
        // Taps on the ratio row are routed to ActionDispatcher with code 8.
        binding.recyclerAspects.addOnItemTouchListener(ItemTouchHandler(
            this, ActionDispatcher(this, 8)
        )
        )

        val cropOverlayView = binding.cropImage
        // Locks the crop frame to 1:1, which matches the default cropRatio and the preselected
        // first preset.
        cropOverlayView.setAspectRatio(1, 1)
        cropOverlayView.setFixedAspectRatio(true)
    }

    /**
     * Packs four things into the result: the source path, the cropped file path (only when the
     * crop has a content Uri), the ratio label and the cropped bitmap size. Width and height each
     * fall back to 512 when the result holds no bitmap. For example, a crop saved only to a Uri
     * yields 512 by 512.
     */
    fun buildResultIntent(result: CropOutcome): Intent {
        val intent = Intent()
        intent.putExtra("path", imagePath)
        val uri = result.uriContent as Uri?
        if (uri != null) {
            intent.putExtra("crop", uri.getPath())
        }
        intent.putExtra("cropRadio", cropRatio)
        val requestedSize = result.bitmap as Bitmap?
        intent.putExtra("width", if (requestedSize != null) requestedSize.width else 512)
        intent.putExtra("height", if (requestedSize != null) requestedSize.height else 512)
        return intent
    }

    /**
     * Runs when the crop view finishes. A result with an error skips every branch: no toast is
     * shown and FLAG_NOT_TOUCHABLE is not cleared.
     */
    override fun onCropImageComplete(view: CropImageView, result: CropOutcome) {
        this.cropResult = result
        if (result.error == null) {
            // Notifies ImageSelectionActivity's handler with message 2022, if a handler is set,
            // before any size check.
            val handler = ImageSelectionActivity.callbackHandler
            if (handler != null) {
                handler.sendEmptyMessage(2022)
            }
            val uri = result.uriContent as Uri?
            if (uri != null) {
                // Reject crops larger than the remote size limit (in MB)
                if (uri.getPath() != null) {
                    // Integer division truncates. A 5,767,168-byte file (5.5 MB) counts as 5, so
                    // with a limit of 5 it passes, because 5 > 5 is false. If the key has no
                    // value, getLong returns 0, and any file of at least 1 MB is rejected.
                    val sizeInMb = File(uri.getPath()!!).length() / 1024L / 1024L
                    val sizeLimit = FirebaseRemoteConfig.getInstance().getLong("image_size_limit")
                    if (sizeInMb > sizeLimit) {
                        // Touches are re-enabled here because the early return below skips the
                        // clear at the end of the method.
                        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                        val string = getString(R.string.failed_msg) + sizeLimit + "MB"
                        Toast(this).also { toast ->
                            toast.duration = Toast.LENGTH_LONG
                            toast.view =
                                LayoutInflater.from(this).inflate(R.layout.layout_toast, null, false)
                                    .apply {
                                        findViewById<TextView>(R.id.tvToastMessage)!!.text = string
                                        findViewById<ImageView>(R.id.ivToastClose)!!.visibility =
                                            View.GONE
                                        findViewById<LinearLayout>(R.id.llToastBackground)!!.setBackgroundResource(
                                            R.drawable.toast_error_bg
                                        )
                                        findViewById<ImageView>(R.id.ivToastIcon)!!.setImageResource(
                                            R.drawable.ic_toast_error
                                        )
                                    }
                            toast.show()
                        }


                        // Stops without setting a result or navigating, which leaves the user on
                        // the crop screen.
                        return
                    }
                }
                // Face swap and replace both return the crop to the caller through
                // buildResultIntent and then close.
                if (this.isFaceSwap) {
                    setResult(RESULT_OK, buildResultIntent(result))
                    finish()
                } else if (this.isUpScale) {
                    // Non-pro users get the options dialog instead of the direct action
                    if (!AppConfig.isPro()) {
                        optionsDialog!!.show()
                        DialogWindowHelper.setWindowBackgroundColor(0, optionsDialog!!.window)
                    } else {
                        // Pro users skip the dialog. The follow-up action is posted rather than
                        // run inside this callback.
                        postResultAction()
                    }
                } else if (this.isReplace) {
                    setResult(RESULT_OK, buildResultIntent(result))
                    finish()
                } else {
                    val requestedSize = result.bitmap as Bitmap?
                    val intent: Intent
                    // Cloth-select receives the tools and ratio models, while the editor receives
                    // the effect data and category fields. Both get the path, crop path, ratio and
                    // size, with the same 512 fallback, and this screen then finishes.
                    if (this.openClothSelect) {
                        intent = Intent(this, ClothSelect_EditActivity::class.java)
                        intent.putExtra("path", imagePath)
                        intent.putExtra("cropRadio", cropRatio)
                        intent.putExtra("toolsModel", toolsModel)
                        intent.putExtra("ratioModel", ratioModel as Serializable?)
                        intent.putExtra("crop", uri.getPath())
                        intent.putExtra("width", if (requestedSize != null) requestedSize.width else 512)
                        intent.putExtra(
                            "height",
                            if (requestedSize != null) requestedSize.height else 512
                        )
                        startActivity(intent)
                        finish()
                    } else {
                        intent = Intent(this, ImageEditorActivity::class.java)
                        intent.putExtra("path", imagePath)
                        intent.putExtra("effectList", effectList)
                        intent.putExtra("categoryName", categoryName)
                        intent.putExtra("crop", uri.getPath())
                        intent.putExtra("effectModel", effectModel)
                        intent.putExtra("cropRadio", cropRatio)
                        intent.putExtra("categoryType", categoryType)
                        intent.putExtra("width", if (requestedSize != null) requestedSize.width else 512)
                        intent.putExtra(
                            "height",
                            if (requestedSize != null) requestedSize.height else 512
                        )
                        startActivity(intent)
                        finish()
                    }
                }
            } else {
                // A crop that succeeds but has no content Uri only shows a toast, and the user
                // stays on this screen.
                Toast.makeText(this, R.string.crop_failed, Toast.LENGTH_SHORT).show()
            }
            // Re-enables touches after every error-free completion except the over-size case,
            // which already cleared the flag before returning.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * When the image fails to load, shows the exception message and closes without setting a
     * result.
     */
    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {
        if (error != null) {
            Toast.makeText(
                this,
                getString(R.string.error_msg) + error.message,
                Toast.LENGTH_LONG
            ).show()
            finish()
        }
    }

    override fun finish() {
        super.finish()
        Uri.parse("")
    }

    /**
     * Detaching the listeners stops the crop view from calling back into a destroyed activity if a
     * load or crop finishes late.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.cropImage.setOnSetImageUriCompleteListener(null)
        binding.cropImage.setOnCropImageCompleteListener(null)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cropper, menu)
        // mutate() gives each icon its own drawable state. Without it, the tint could spread to
        // other places that share the same drawable resource.
        for (i in 0..<menu.size()) {
            val drawable = menu.getItem(i).icon
            if (drawable != null) {
                drawable.mutate()
                drawable.setColorFilter(
                    ColorCompat.getColor(
                        this@CropImageViewActivity,
                        R.color.background_primary
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }
        }
        return true
    }

    fun postResultAction() {
        // Handler() binds to the calling thread's looper. UiTask code 8 therefore runs on a later
        // pass of that loop, not inside the crop callback.
        Handler().post(UiTask(this, 8))
    }

    companion object {
        const val defaultCode = 0
    }
}
