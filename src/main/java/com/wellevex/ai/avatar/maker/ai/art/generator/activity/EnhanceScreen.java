/*
 * Previews an image before upscaling and starts the upscale request. onCreate reads the image URL,
 * crop ratio, watermark flag and category from the intent, and sizes the preview to that ratio. It
 * also sets the watermark and download visuals from AuX_2.break_() and the flag. Tapping upscale
 * shows a blocking loading dialog, then sends an encrypted JSON body to apiService.upscaleImage,
 * or reports no internet through the same RequestHandler. submitProcess queries ProcessChecker
 * with the stored processId once one is set. handleResult closes the loading dialog and shows a
 * dialog built with a ResultAction.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import databinding.CustomDialogBinding;
import databinding.DialogConfirmBinding;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class EnhanceScreen extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public databinding.ActivityEnhanceScreenBinding binding;
    public DialogConfirmBinding dialogBinding;
    public AlertDialog exitDialog;

    public String imageUrl;
    public String cropRatio = "1:1";
    public boolean isEnabled = true;
    public boolean isDone = false;


    /**
     * Nulled in finish(), so any later use must check it for null.
     */
    public Handler handler = new Handler();
    public Runnable progressRunnable;
    /**
     * Empty until assigned; submitProcess does nothing while it is empty.
     */
    public String processId = "";
    public boolean isWatermark;
    public int catagoryID;
    public Dialog loadingDialog;

    public CustomDialogBinding loadingBinding;
    public api.ApiService apiService;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (databinding.ActivityEnhanceScreenBinding) app.binding.ViewBindingInflater.setContentView(this, R.layout.activity_enhance_screen);
        app.feedback.AppUtils.logAnalyticsEvent(null, "Activity_Enhance");

        imageUrl = getIntent().getStringExtra("url");
        cropRatio = getIntent().getStringExtra("cropRadio");
        isWatermark = getIntent().getBooleanExtra("isWatermark", false);
        catagoryID = getIntent().getIntExtra("categoryname", 0);

        androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        // The set is cloned from the parent so every existing constraint is kept and only the
        // preview's ratio changes. For "16:9", width to height becomes 16 to 9.
        constraintSet.clone((ConstraintLayout) binding.ivImage.getParent());
        constraintSet.setDimensionRatio(binding.ivImage.getId(), cropRatio);
        constraintSet.applyTo((ConstraintLayout) binding.ivImage.getParent());
        // An exception thrown while starting the load is printed and swallowed, so the screen
        // still opens without the preview.
        try {
            com.bumptech.glide.Glide.with(this).load(imageUrl).listener(new EnhanceImageLoadListener(this, 0)).into(binding.ivImage);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // When break_() is true the whole watermark layout is hidden. Otherwise the watermark
        // image and its remove button are visible only when isWatermark is false.
        if (com.google.common.reflect.AuX_2.break_()) {
            binding.layoutWatermark.setVisibility(View.GONE);

        } else {
            if (isWatermark) {
                binding.ivWatermark.setVisibility(View.GONE);
                binding.btnRemoveWatermark.setVisibility(View.GONE);

            } else {
                binding.ivWatermark.setVisibility(View.VISIBLE);
                binding.btnRemoveWatermark.setVisibility(View.VISIBLE);

            }
        }


        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
        if (com.google.common.reflect.AuX_2.break_()) {
            binding.ivDownload.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.download_premium));
        } else {
            binding.ivDownload.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.download_ad));
        }
        binding.btnUpscale.setOnClickListener(view -> {
            requestUpscale();

        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        dialogBinding = DialogConfirmBinding.inflate(LayoutInflater.from(this));
        View dialogView = dialogBinding.root;
        builder.setView(dialogView);
        // exitDialog's cancel and confirm buttons share EnhanceClickListener, with codes 3 and 4.
        dialogBinding.btnCancel.setOnClickListener(new EnhanceClickListener(this, 3));
        dialogBinding.btnConfirm.setOnClickListener(new EnhanceClickListener(this, 4));

        // Not cancelable, so back presses and outside touches do not close it.
        builder.setCancelable(false);
        exitDialog = builder.create();

        binding.btnRemoveWatermark.setOnClickListener(view -> exitDialog.show());


    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * Every exit path, including onBackPressed and the back arrow, goes through this override, so
     * the pending progressRunnable is removed and cannot run after the screen closes. Because
     * handler is then null, a second call skips the removal.
     */
    @Override
    public final void finish() {
        super.finish();
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
        handler = null;
    }

    /**
     * Sends process_id and cropRadio to ProcessChecker with a ResultListener using code 18.
     * apiService is assigned only in requestUpscale, so that must have run first.
     */
    public final void submitProcess() {
        if (!processId.isEmpty()) {

            com.google.gson.JsonObject jsonObject = new com.google.gson.JsonObject();
            jsonObject.addProperty("process_id", processId);
            jsonObject.addProperty("cropRadio", cropRatio);

            process.ProcessChecker.checkProcess(new listeners.ResultListener(this, 18), apiService, this, jsonObject);
        }
    }

    /**
     * The loading dialog is shown before the network check, so the no-internet path also starts
     * with it on screen.
     */
    public final void requestUpscale() {
        showLoadingDialog();

        apiService = network.ApiClient.getApiService(this);

        String imagePath = imageUrl;

        handlers.RequestHandler callback = new handlers.RequestHandler(this, 24);

        if (app.feedback.AppUtils.isNetworkAvailable(this)) {

            String effectID = FirebaseRemoteConfig.getInstance().getString("upscale_id");
            com.google.gson.JsonObject jsonObject = new com.google.gson.JsonObject();
            jsonObject.addProperty("image_url", imagePath);
            jsonObject.addProperty("effect_id", effectID);
            jsonObject.addProperty("u_id", com.google.common.reflect.AuX_2.catch_());

            // The inner JSON is serialized and encrypted into one string, so the body sent is a
            // single "data" property.
            com.google.gson.JsonObject requestBody = new com.google.gson.JsonObject();
            requestBody.addProperty("data", app.feedback.AppUtils.encrypt(jsonObject.toString()));
            // The call is enqueued, so requestUpscale returns before any response arrives.
            apiService.upscaleImage(requestBody).enqueue(new app.api.JsonRequestCallback(callback, 10));
        } else {

            callback.onNoInternet();
        }
    }

    /**
     * Each call creates a new Dialog and binding, overwriting the previous references, so only the
     * latest dialog is tracked.
     */
    public final void showLoadingDialog() {
        loadingBinding = (CustomDialogBinding) app.binding.ViewBindingInflater.inflate(R.layout.custom_dialog, LayoutInflater.from(EnhanceScreen.this), null);
        loadingDialog = new Dialog(EnhanceScreen.this);

        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(loadingBinding.root);
        if (loadingDialog.getWindow() != null) {
            com.util.DialogWindowHelper.setWindowBackgroundColor(0, loadingDialog.getWindow());
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        loadingBinding.btnClose.setOnClickListener(view -> loadingDialog.dismiss());

        // FLAG_NOT_FOCUSABLE is set before show() and cleared after it, with the activity's system
        // UI visibility copied in between. Showing the dialog therefore keeps the system bar state
        // the activity had.
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            );
        }

        loadingDialog.show();
        loadingDialog.getWindow().getDecorView().setSystemUiVisibility(EnhanceScreen.this.getWindow().getDecorView().getSystemUiVisibility());
        loadingDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * The parameter shadows the field of the same name, so ResultAction gets the value passed in,
     * not the category from the intent.
     */
    public final void handleResult(int catagoryID) {
        // Dismisses only when a dialog exists and is still showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        app.feedback.AppUtils.showNoInternetDialog(this, new results.ResultAction(catagoryID, 1, this));
    }
}
