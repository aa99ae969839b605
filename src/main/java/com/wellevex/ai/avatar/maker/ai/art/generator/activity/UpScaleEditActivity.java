/*
 * Edit screen for an upscale tool. It loads the image named by the "crop" extra, offers a
 * crop-ratio dialog and holds a progress dialog. Tapping the upscale button shows the crop dialog
 * when AuX_2.break_() returns false; otherwise it posts a DeferredTask at once. Both dialogs are
 * built in onCreate. progressDialog and its binding are static, so they can be reached without
 * this instance and are replaced whenever another instance runs onCreate.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import action.DeferredTask;
import ads.NativeAds;
import app.binding.ViewBindingInflater;
import databinding.ActivityUpScaleEditBinding;
import databinding.DialogCropBinding;
import dialog.ProgressDialogBinding;
import app.feedback.AppUtils;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.GenerateFragment;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.ToolsDatum;

public class UpScaleEditActivity extends BaseActivity implements View.OnClickListener {

    public ActivityUpScaleEditBinding binding;
    /**
     * cropMode holds the "crop" extra, which is used as the Glide load source; the cropRatio
     * default is overwritten by the "cropRadio" extra.
     */
    public String cropMode, cropRatio = "1:1";
    public ToolsDatum toolsModel;
    /**
     * The defaults of 50 are replaced in onCreate by the width and height extras, which themselves
     * default to 512 when absent.
     */
    public long width = 50, height = 50;
    public boolean isProcessing = false, isLoading = false;
    public AlertDialog cropDialog;
    public DialogCropBinding cropDialogBinding;
    public static AlertDialog progressDialog;
    public static ProgressDialogBinding progressDialogBinding;
    public GenerateFragment editFragment;

    /**
     * new Handler() binds to the calling thread's looper, so the task runs after the current click
     * handling returns, not inside it.
     */
    public final void runDeferredAction() {
        new Handler().post(new DeferredTask(this, 24));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.upscaleButton) {
            boolean purchased = MainApplication.isNativeAdEnabled;
            // When break_() returns true, the crop dialog is skipped and the deferred task is
            // posted directly.
            if (!com.google.common.reflect.AuX_2.break_()) {
                cropDialog.show();
                com.util.DialogWindowHelper.setWindowBackgroundColor(0, cropDialog.getWindow());
            } else runDeferredAction();
        } else if (v == binding.backButton) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityUpScaleEditBinding) ViewBindingInflater.setContentView(this, 2131558456);
        AppUtils.logAnalyticsEvent(null, "Activity_UpScale_Edit");

        getIntent().getStringExtra("path");
        cropMode = getIntent().getStringExtra("crop");
        cropRatio = getIntent().getStringExtra("cropRadio");
        width = getIntent().getIntExtra("width", 512);
        height = getIntent().getIntExtra("height", 512);
        toolsModel = (ToolsDatum) getIntent().getSerializableExtra("toolsModel");

        binding.upscaleButton.setOnClickListener(this);
        // onClick has no branch for cropView, so its taps do nothing.
        binding.cropView.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);

        // --- Crop Dialog Setup ---
        AlertDialog.Builder cropBuilder = new AlertDialog.Builder(this);
        cropDialogBinding = DialogCropBinding.inflate(LayoutInflater.from(this));
        cropBuilder.setView(cropDialogBinding.root);

        // Index order here is 0 portrait, 1 square, 2 landscape, which differs from the ratio
        // dialogs where square is 0.
        cropDialogBinding.portraitOption.setOnClickListener(new CropDialogClickListener(this, 0));

        cropDialogBinding.squareOption.setOnClickListener(new CropDialogClickListener(this, 1));

        cropDialogBinding.landscapeOption.setOnClickListener(new CropDialogClickListener(this, 2));

        // The crop dialog can be closed only through code, not with back or an outside tap.
        cropBuilder.setCancelable(false);
        cropDialog = cropBuilder.create();

        // --- Progress Dialog Setup ---
        AlertDialog.Builder progressBuilder = new AlertDialog.Builder(this);
        progressDialogBinding = ProgressDialogBinding.inflate(LayoutInflater.from(this));
        progressBuilder.setView((ConstraintLayout) progressDialogBinding.root);
        ((TextView) progressDialogBinding.okButton).setOnClickListener(new ProgressDialogClickListener(4));
        // The progress dialog is also non-cancelable; its OK button listener is the only dismissal
        // path shown here.
        progressBuilder.setCancelable(false);
        progressDialog = progressBuilder.create();

        // The network is checked before AuX_2.break_(); with no connection the ad container is
        // hidden.
        if (AppUtils.isNetworkAvailable(UpScaleEditActivity.this)) {
            boolean purchased = MainApplication.isNativeAdEnabled;
            if (!com.google.common.reflect.AuX_2.break_()) { binding.adContainer.setVisibility(View.VISIBLE);
                ConstraintLayout layoutAd = (ConstraintLayout) binding.adPlaceholder.root;
                FrameLayout frameAd = binding.adContainer;
                NativeAds.showNativeAd(this, layoutAd, binding.nativeAdFrame, 2131558469, frameAd, "native_upscale", "ca-app-pub-0000000000000000/0000000003");
            } else {
                binding.adContainer.setVisibility(View.GONE);
            }
        } else {
            binding.adContainer.setVisibility(View.GONE);
        }

        // These preloads run whether or not the ad slot above was shown.
        NativeAds.preloadAd(this);
        NativeAds.preloadSecondaryAd(this);

        // Setup Crop Image using Glide
        com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> requestBuilder = com.bumptech.glide.Glide.with(this)
                .asBitmap()
                .load(cropMode);

        // The Glide load is asynchronous, and the crop image reaches ResultImageTarget after
        // onCreate returns.
        requestBuilder.into(new ResultImageTarget(this, 5));
    }
}
