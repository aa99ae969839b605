/*
 * Shows the upscaled output image with the input image and saves the output to the shared Pictures
 * collection. onCreate reads both URLs, the category, watermark flag and crop ratio, and applies
 * the ratio to the result view. It then starts two Glide loads into EnhanceResultImageTarget, with
 * code 0 for the output URL and 1 for the input URL. Saving inserts a MediaStore row and hands its
 * Uri to EnhanceResultSaveTask on a single-thread executor; it does nothing while upscaledBitmap
 * is null. Back presses are throttled and open a save-or-exit bottom sheet instead of leaving
 * directly.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import databinding.ExitUpscaleDialogBinding;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EnhanceScreenResult extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public ExitUpscaleDialogBinding dialogBinding;
    public boolean isExiting = false;
    public databinding.ActivityEnhanceScreenResultBinding binding;
    public String outputUrl, inputUrl;
    public Bitmap upscaledBitmap;
    public com.google.android.material.bottomsheet.BottomSheetDialog resultDialog;
    public int categoryId;
    public String cropRatio = "16:9";
    public boolean isWatermark;
    public androidx.activity.result.ActivityResultLauncher permissionLauncher;
    /**
     * Behavior of the page's layoutBottomSheet, set in onCreate. onBackPressed reads its state, so
     * it must not run before onCreate.
     */
    public BottomSheetBehavior bottomSheet;
    public permission.PermissionHelper permissionHelper;
    public final ExecutorService saveExecutor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starting at 0, the first back press passes the one-second check unless the device booted
     * less than a second ago.
     */
    public long lastBackPress = 0;
    /**
     * A press within 1000 ms of the last accepted one is ignored; for example, a press at 5400 ms
     * after one at 5000 ms returns early. elapsedRealtime is unaffected by wall-clock changes.
     */
    @Override
    public final void onBackPressed() {
        if (SystemClock.elapsedRealtime() - lastBackPress < 1000) return;
        lastBackPress = SystemClock.elapsedRealtime();
        // An expanded page sheet is collapsed before the dialog opens. The dismiss listener set at
        // the end expands it again.
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.from(binding.layoutBottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        // The dialog and its binding are rebuilt on each accepted press.
        dialogBinding = (ExitUpscaleDialogBinding) app.binding.ViewBindingInflater.inflate(R.layout.exit_upscale_dialog, LayoutInflater.from(this), null);
        dialogBinding.tvMessage.setVisibility(View.GONE);
        dialogBinding.btnSave.setOnClickListener(view -> {
            saveUpscaledImage();
        });
        dialogBinding.btnExit.setOnClickListener(view -> {
            // The dialog is dismissed before finish so its window is not left attached to a
            // finishing activity.
            resultDialog.dismiss();
            finish();
        });
        resultDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.BottomSheetDialogTheme2);
        resultDialog.setContentView(dialogBinding.root);
        (resultDialog.getWindow().findViewById(R.id.design_bottom_sheet)).setBackgroundResource(android.R.color.transparent);
        if (resultDialog.getWindow() != null) {
            resultDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The dialog is shown only while the activity is not finishing. FLAG_NOT_FOCUSABLE is
        // cleared right after show() so the dialog can take input again.
        if (!isFinishing()) {
            if (resultDialog.getWindow() != null) {
                resultDialog.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                );
            }
            resultDialog.show();
            resultDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        resultDialog.setOnDismissListener(dialogInterface -> BottomSheetBehavior.from(binding.layoutBottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (databinding.ActivityEnhanceScreenResultBinding) app.binding.ViewBindingInflater.setContentView(this, R.layout.activity_enhance_screen_result);
        app.feedback.AppUtils.logAnalyticsEvent(null, "Activity_EnhanceResult");

        outputUrl = getIntent().getStringExtra("outPutUrl");
        inputUrl = getIntent().getStringExtra("inPutUrl");
        categoryId = getIntent().getIntExtra("categoryname", 0);
        isWatermark = getIntent().getBooleanExtra("isWatermarkEnhance", false);
        // The "16:9" default is overwritten here, and a missing extra leaves cropRatio null.
        cropRatio = getIntent().getStringExtra("cropRadio");

        bottomSheet = BottomSheetBehavior.from(binding.layoutBottomSheet);

        Bitmap placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_loading);

        permissionHelper = new permission.PermissionHelper(this);
        permissionHelper.registerPermissionResult(this, new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult());
        // The callback saves only when storage access was granted; a denial saves nothing.
        permissionLauncher = permissionHelper.registerLauncher(EnhanceScreenResult.this, new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), getResult -> {
            if (permission.PermissionHelper.storageGranted(EnhanceScreenResult.this)) {
                saveUpscaledImage();
            }
        });

        androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        constraintSet.clone((ConstraintLayout) binding.ivResult.getParent());
        constraintSet.setDimensionRatio(binding.ivResult.getId(), cropRatio);
        constraintSet.applyTo((ConstraintLayout) binding.ivResult.getParent());
        com.bumptech.glide.RequestBuilder<Bitmap>  requestBuilder = com.bumptech.glide.Glide.with(this)
                .asBitmap()
                .load(outputUrl);
        requestBuilder.into(new EnhanceResultImageTarget(this, 0));

        com.bumptech.glide.RequestBuilder<Bitmap>  secondRequestBuilder = com.bumptech.glide.Glide.with(this)
                .asBitmap()
                .load(inputUrl);
        secondRequestBuilder.into(new EnhanceResultImageTarget(this, 1));


        binding.ivBack.setOnClickListener(view -> {
            finish();
        });

        binding.btnSave.setOnClickListener(view -> {

            // On API 28 and below, saving waits on the permission check. From API 29 the
            // MediaStore insert runs without it.
            if (Build.VERSION.SDK_INT <= 28)
            {
                if (permissionHelper.checkPermission(EnhanceScreenResult.this)) {
                    saveUpscaledImage();
                }
            } else {
                saveUpscaledImage();
            }


        });
    }


    /**
     * Same steps as a plain save, but the name carries an _upscale suffix; for example, a
     * timestamp of 1234 gives AI_IM_1234_upscale.png.
     */
    public final void saveUpscaledImage() {

        if (upscaledBitmap != null) {

            String timestamp = String.valueOf(System.currentTimeMillis());
            String folderName = "AI_IM";
            String displayName = folderName + "_" + timestamp + "_upscale" + ".png";
            // API 29 and later insert into the external volume with a RELATIVE_PATH. Older
            // releases need an absolute DATA path, so the folder is created first.
            Uri path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues values = new ContentValues();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "PicPlay");
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
                values.put(MediaStore.Images.Media.TITLE, displayName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            } else {
                String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + "PicPlay";
                File storageDir = new File(filePath);
                if (!storageDir.exists()) {
                    storageDir.mkdirs(); // Create the directory if it doesn't exist
                }
                File imagePath = new File(storageDir.getAbsolutePath() + "/" + displayName);
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
                values.put(MediaStore.Images.Media.TITLE, displayName);
                values.put(MediaStore.Images.Media.DATA, imagePath.getAbsolutePath());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            }
            // insert returns the new row's Uri, or null if rejected. That Uri goes to
            // EnhanceResultSaveTask with code 0, queued behind any earlier save.
            Uri uri = getContentResolver().insert(path, values);
            saveExecutor.execute(new EnhanceResultSaveTask(this, uri, 0));
        }
    }


}
