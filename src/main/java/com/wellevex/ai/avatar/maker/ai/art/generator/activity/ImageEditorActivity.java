/*
 * Shows the cropped photo beside the chosen effect's image, with a confirm dialog, a loading
 * dialog, a report-options dialog and a bottom sheet dialog opened by the back key. onCreate reads
 * the intent extras, binds two bottom sheets, loads the crop and the effect images, builds the
 * three dialogs and wires clicks to ImageEditorClickListener instances. For non-premium users who
 * are online, it also loads a banner whose lifecycle follows the activity. sendReport posts a
 * report through AdLogger. The back key opens the bottom sheet unless a fragment is attached.
 * Three activity-result launchers share one contract and deliver to different callbacks.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import app.ui.UiTask;
import ui.AdRequestOptions;

import app.ui.binding.TextPanelBinding;
import app.ui.binding.ConstraintItemBinding;
import app.ui.binding.GridItemBinding2;
import app.ui.binding.EditScreenBinding;
import app.ui.binding.SettingsBinding3;

import app.database.TaskWrapper;

import app.api.ApiService;

import app.binding.ViewBindingInflater;

import app.callbacks.AdRewardOptions;

import compat.ViewTagHelper;
import compat.InsetsCompat;

import dialogs.ThemedDialog;

import network.AdLogger;


import app.listeners.ImageEditorClickListener;
import app.listeners.ViewHideListener;
import app.listeners.ImageEditorDismissListener;

import holders.FaceSwapHolder;
import app.tasks.ProcessErrorHandler;

import contract.ResultContract;

import app.work.internal.PlayerCallback;

import responses.ResponseCallback;

import androidx.activity.result.ActivityResultLauncher;

import app.feedback.AppUtils;

import compat.ColorCompat;

import config.AppConfig;

import ads.AdManager;




import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.GenerateFragment;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.EffectModel;
import com.wellevex.ai.avatar.maker.ai.art.generator.comman.strings.AdKeys;


import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.CON_2;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class ImageEditorActivity extends BaseActivity {
    /**
     * cropRatio's "1:1" default is replaced in onCreate by the "cropRadio" extra.
     */
    public String sourcePath, cropPath, secondaryPath, cropRatio = "1:1", outputPath, categoryName, contactEmail, emailText;
    public SettingsBinding3 binding;
    public BottomSheetBehavior editSheetBehavior, resultSheetBehavior;
    public EffectModel effectModel;
    /**
     * The 50 defaults hold only until onCreate, which stores the int extras, or 512 when they are
     * absent, widened to long.
     */
    public long imageWidth = 50, imageHeight = 50;
    public int categoryType;
    public AlertDialog loadingDialog, optionsDialog, confirmDialog;
    public ConstraintItemBinding confirmDialogBinding;
    public TaskWrapper loadingBinding;
    public GridItemBinding2 optionsBinding;
    public AdView adView;
    public final boolean editable = true;
    public boolean isProcessing = false, isSaving = false;
    public GenerateFragment fragment;
    public EditScreenBinding reportBinding;
    public ApiService apiClient;
    public ThemedDialog exitDialog, reportDialog;
    public TextPanelBinding sheetBinding;
    /**
     * Raw list read from the "effectList" extra; its element type is not checked here.
     */
    public ArrayList effectList;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mode = AdRequestOptions.MODE;
        AdRequestOptions.configure(this);
        binding = (SettingsBinding3) ViewBindingInflater.inflate(this, R.layout.activity_image_editor);

        WeakHashMap tagMap = ViewTagHelper.TAG_MAP;
        InsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new AdRewardOptions(29));

        AppUtils.setupEdgeToEdge(this, ColorCompat.getColor(this, R.color.black), ColorCompat.getColor(this, R.color.black));
        AppUtils.logAnalyticsEvent(null, "Activity_ImageEditor");

        apiClient = AppConfig.getApiService(this);

        sourcePath = getIntent().getStringExtra("path");
        cropPath = getIntent().getStringExtra("crop");
        cropRatio = getIntent().getStringExtra("cropRadio");
        // This uses getIntExtra, so a width put as a long falls back to 512.
        imageWidth = getIntent().getIntExtra("width", 512);
        imageHeight = getIntent().getIntExtra("height", 512);
        categoryName = getIntent().getStringExtra("categoryName");
        categoryType = getIntent().getIntExtra("categoryType", DEFAULT_FLAG);
        effectModel = (EffectModel) getIntent().getSerializableExtra("effectModel");

        effectList = (ArrayList) getIntent().getSerializableExtra("effectList");


        // Each frame must carry a BottomSheetBehavior inside a CoordinatorLayout;
        // BottomSheetBehavior.from throws IllegalArgumentException otherwise.
        editSheetBehavior = BottomSheetBehavior.from(binding.frame2);
        resultSheetBehavior = BottomSheetBehavior.from(binding.frame3);
        Glide.with(this).load(cropPath).into(binding.image1);

        // loadPreviewImage needs effectModel and categoryName from the extras just read; it
        // dereferences effectModel, so a null model fails there.
        loadPreviewImage();

        AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
        confirmDialogBinding = ConstraintItemBinding.inflate(LayoutInflater.from(this));
        builder3.setView(confirmDialogBinding.getRoot());
        confirmDialogBinding.layoutItemLeft.setOnClickListener(new ImageEditorClickListener(this, 13));
        confirmDialogBinding.layoutItemRight.setOnClickListener(new ImageEditorClickListener(this, 14));
        confirmDialogBinding.imageItem.setOnClickListener(new ImageEditorClickListener(this, 15));
        // Non-cancelable, so this dialog closes only through its own click handlers.
        builder3.setCancelable(false);
        confirmDialog = builder3.create();

        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        loadingBinding = TaskWrapper.inflate(LayoutInflater.from(this));
        builder2.setView((ConstraintLayout) loadingBinding.rootLayout);
        ((TextView) loadingBinding.loadingText).setOnClickListener(new ImageEditorClickListener(this, 16));
        // Likewise, neither the back key nor an outside tap dismisses the loading dialog.
        builder2.setCancelable(false);
        loadingDialog = builder2.create();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        int gridDefault = GridItemBinding2.rootTag;
        optionsBinding = (GridItemBinding2) ViewBindingInflater.inflateWith(R.layout.report_options, inflater, null);
        builder.setView(optionsBinding.getRoot());
        // All five option images start deselected before the cells are wired, so the dialog opens
        // with no choice marked.
        clearOptionSelection();
        optionsBinding.cellFive.setOnClickListener(new ImageEditorClickListener(this, 3));
        optionsBinding.cellOne.setOnClickListener(new ImageEditorClickListener(this, 4));
        optionsBinding.cellThree.setOnClickListener(new ImageEditorClickListener(this, 5));
        optionsBinding.cellTwo.setOnClickListener(new ImageEditorClickListener(this, 6));
        optionsBinding.cellFour.setOnClickListener(new ImageEditorClickListener(this, 7));
        // Unlike the other two, the options dialog can be dismissed with the back key or an
        // outside tap.
        builder.setCancelable(true);
        optionsDialog = builder.create();


        binding.linearLayout3.setOnClickListener(new ImageEditorClickListener(this, 17));
        binding.linearLayout2.setOnClickListener(new ImageEditorClickListener(this, 18));

        binding.image4.setOnClickListener(new ImageEditorClickListener(this, 0));
        binding.linearLayout.setOnClickListener(new ImageEditorClickListener(this, 1));
        binding.image5.setOnClickListener(new ImageEditorClickListener(this, 2));

        boolean isNativeAdEnabled = MainApplication.isNativeAdEnabled;
        // The banner loads only for non-premium users who are online at creation. Otherwise the ad
        // frame is hidden and adView stays null, so the lifecycle calls below skip it.
        if (!AppConfig.isPremium()) {
            if (AppUtils.isNetworkAvailable(ImageEditorActivity.this)) {
                adView = new AdView(this);

                AdManager.loadBanner(ImageEditorActivity.this, binding.frame1, adView, "ca-app-pub-0000000000000000/0000000000", AdKeys.bannerKey);
            } else {
                binding.frame1.setVisibility(View.GONE);

            }

        } else {
            binding.frame1.setVisibility(View.GONE);

        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // adView is null for premium or offline users, which is why onResume, onPause and
        // onDestroy check it first.
        if (adView != null) adView.resume();
    }

    @Override
    public final void onPause() {
        // The ad is paused here, and destroyed in onDestroy, before super runs, so it stops while
        // the activity is still valid.
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    public final void sendReport(String emailId, String message, String reportType, String templateId) {
        CON_2 params = new CON_2();
        params.try_("message", message);
        params.try_("template_id", templateId);
        params.try_("email_id", emailId);
        params.try_("report_type", reportType);
        // The four fields go out as one request, and a ProcessErrorHandler handles the result.
        AdLogger.sendRequest(new ProcessErrorHandler(this, 12), apiClient, this, params);
    }

    public final void postInitialization() {
        // A Handler made here uses the calling thread's looper, so the task runs after the current
        // message rather than inside this call.
        new Handler().post(new UiTask(this, 12));
    }

    /**
     * Resets all five option images so none shows as chosen.
     */
    public final void clearOptionSelection() {
        optionsBinding.imageOne.setSelected(false);
        optionsBinding.imageTwo.setSelected(false);
        optionsBinding.imageThree.setSelected(false);
        optionsBinding.imageFour.setSelected(false);
        optionsBinding.imageFive.setSelected(false);
    }

    public final void loadPreviewImage() {
        // categoryName comes straight from the extras; if it is null, setText shows an empty
        // label.
        binding.punch.setText(categoryName);

        Glide.with(this)
                .load(effectModel.getImageUrl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.image3);

        RequestManager targetBuilder = Glide.with(this);
        // RGB_565 stores 2 bytes per pixel instead of 4, so a 512 by 512 decode needs 512 KB
        // rather than 1 MB.
        RequestOptions imageOptions = new RequestOptions().format(DecodeFormat.PREFER_RGB_565);
        // default options for every later request of this manager
        synchronized (targetBuilder) {
            targetBuilder.setDefaultRequestOptions(imageOptions);
        }


        // The image3 load above was already built, so only requests from here on, such as this
        // one, decode as RGB_565.
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = targetBuilder.as(Drawable.class).load(effectModel.getImageUrl());


        // The same effect image is cross-faded and circle-cropped into image2, and the
        // ViewHideListener receives the load outcome.
        com.bumptech.glide.RequestBuilder<Drawable> finalRequestBuilder = requestBuilder.transition(DrawableTransitionOptions.withCrossFade()).apply(RequestOptions.circleCropTransform()).listener((RequestListener<Drawable>) new ViewHideListener(this, 0));

        finalRequestBuilder.into(binding.image2);


    }

    /**
     * Time of the last accepted back press, in elapsedRealtime milliseconds; the starting value of
     * 0 lets the first press through.
     */
    public long lastBackPressTime = 0;

    @Override
    public final void onBackPressed() {

        // While the fragment is attached, the press is ignored entirely, since super is never
        // called.
        if (fragment == null || !fragment.isAdded()) {
            // ignore presses less than a second apart
            if (SystemClock.elapsedRealtime() - this.lastBackPressTime < 1000) {
                // Ignored presses do not update the timestamp. With an accepted press at 5000 ms,
                // a press at 5600 is dropped and one at 6200 passes.
                return;
            }
            this.lastBackPressTime = SystemClock.elapsedRealtime();
            // The dialog is created once and reused, but the sheet content below is inflated anew
            // on every accepted press.
            if (this.reportDialog == null) {
                this.reportDialog = new ThemedDialog(this, R.style.BottomSheetDialog);
            }
            BottomSheetBehavior sheet = this.editSheetBehavior;
            // If the edit sheet is in state 3, it is set to state 4 before this sheet appears.
            if (sheet.getState() == 3) {
                sheet.setState(4);
            }
            this.sheetBinding = (TextPanelBinding) ViewBindingInflater.inflateWith(R.layout.sheet_text, LayoutInflater.from(this), null);
            this.sheetBinding.textValue.setVisibility(View.GONE);
            this.sheetBinding.frameLeft.setOnClickListener(new ImageEditorClickListener(this, 10));
            this.sheetBinding.frameRight.setOnClickListener(new ImageEditorClickListener(this, 12));
            this.reportDialog.setContentView(this.sheetBinding.getRoot());
            // Makes the sheet's container transparent so the inflated layout's own background
            // shows.
            this.reportDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            if (this.reportDialog.getWindow() != null) {
                this.reportDialog.getWindow().addFlags(67108864);
            }
            if (!isFinishing()) {
                if (this.reportDialog.getWindow() != null) {
                    // Flag 8 is set before show() and cleared right after, so it applies only
                    // while the dialog is being shown.
                    this.reportDialog.getWindow().setFlags(8, 8);
                }
                this.reportDialog.show();
                this.reportDialog.getWindow().clearFlags(8);
            }
            // The dismiss listener is attached after show(), once for each accepted press.
            this.reportDialog.setOnDismissListener(new ImageEditorDismissListener(this, 1));


        }
    }

    /**
     * These launchers are registered in field initializers, which run before onCreate, so
     * registration happens before the activity is started, as AndroidX requires. All three use the
     * same contract; only their callbacks differ.
     */
    public final ActivityResultLauncher storagePermissionLauncher = registerForActivityResult(new ResultContract(3), new FaceSwapHolder(this, 14));

    public final ActivityResultLauncher galleryLauncher = registerForActivityResult(new ResultContract(3), new ResponseCallback(this, 12));

    public final ActivityResultLauncher cameraLauncher = registerForActivityResult(new ResultContract(3), new PlayerCallback(this, 14));

}
