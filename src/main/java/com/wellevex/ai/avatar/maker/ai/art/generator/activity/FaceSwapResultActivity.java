/*
 * Shows a face-swap result loaded from the "url" intent extra and lets the user save it to
 * Pictures/PicPlay, open it full screen, or pick a ratio from a dialog. onCreate starts an
 * asynchronous Glide load into a ResultImageTarget, routes the buttons to onClick, registers the
 * permission launchers, builds the ratio dialog and may show a native ad. saveImageToGallery does
 * nothing while resultBitmap is null. Otherwise it inserts the MediaStore row on the calling
 * thread and hands the actual write to the single-thread saveExecutor.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import ads.NativeAds;
import app.binding.ViewBindingInflater;
import callback.PermissionResultCallback;
import databinding.ActivityFaceSwapResultBinding;
import databinding.DialogRatioBinding;
import permission.PermissionHelper;
import androidx.activity.result.ActivityResultLauncher;
import task.SaveImageTask;
import app.feedback.AppUtils;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FaceSwapResultActivity extends BaseActivity implements View.OnClickListener {

    public ActivityFaceSwapResultBinding binding;
    public PermissionHelper permissionHelper;
    /**
     * Bitmap that saveImageToGallery writes; while it is still null, every save request is
     * ignored.
     */
    public Bitmap resultBitmap;
    public ActivityResultLauncher requestHandle;
    public boolean isLoading = false;
    /**
     * A single worker thread, so saves queued by repeated taps run one after another and never in
     * parallel.
     */
    public final ExecutorService saveExecutor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final int defaultCount = 0;
    public String imageUrl;
    public boolean isProcessing = false;


    /**
     * The default is replaced in onCreate by the "ratio" intent extra.
     */
    public String aspectRatio = "1:1";

    /**
     * Builds a new MediaStore image entry for a PNG, then queues a SaveImageTask with the Uri that
     * the insert returned.
     */
    public final void saveImageToGallery() {
        // When isLoading is set, the ratio button is hidden before the bitmap check, so it is
        // hidden even when the save then stops early.
        if (isLoading) {
            binding.ratioButton.setVisibility(View.GONE);
        }
        if (resultBitmap == null) return;

        // A clock value of 123456 gives AI_IM_123456.png, so two saves in the same millisecond
        // produce the same display name.
        String fileName = "AI_IM_" + System.currentTimeMillis() + ".png";

        Uri imageUri;
        // From Android 10 (Q) onward the external-volume collection is used; older releases use
        // the legacy EXTERNAL_CONTENT_URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imageUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        ContentValues contentValues = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH places the file under Pictures/PicPlay, so this branch needs no
            // directory on disk.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "PicPlay");
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.TITLE, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        } else {
            // For older versions, put the file in the public folder
            File imageDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/PicPlay");
            // The directory is created on demand because the DATA column below points at an
            // absolute file inside it.
            if (!imageDirectory.exists()) {
                //noinspection ResultOfMethodCallIgnored
                imageDirectory.mkdirs();
            }
            File imageFile = new File(imageDirectory.getAbsolutePath() + "/" + fileName);

            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.TITLE, fileName);
            // Before Q the location is given by this absolute DATA path instead of RELATIVE_PATH.
            contentValues.put(MediaStore.MediaColumns.DATA, imageFile.getAbsolutePath());
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        }

        // The insert runs on the calling (main) thread, and the returned Uri becomes the
        // destination for the background task.
        Uri imageUri1 = getContentResolver().insert(imageUri, contentValues);
        saveExecutor.execute(new SaveImageTask(5, this, imageUri1));
    }

    public DialogRatioBinding dialogBinding;
    public AlertDialog ratioDialog;
    public Bitmap placeholderBitmap;

    @Override
    public void onClick(View v) {
        if (v == binding.saveButton) {
            // When checkPermission returns false, this tap saves nothing.
            if (permissionHelper.checkPermission(FaceSwapResultActivity.this)) {
                saveImageToGallery();
            }

        } else if (v == binding.backButton) {
            onBackPressed();
        } else if(v == binding.ratioButton) {
            ratioDialog.show();
            // The background is applied after show() so that it acts on the window the dialog has
            // just created.
            com.util.DialogWindowHelper.setWindowBackgroundColor(0, ratioDialog.getWindow());

        } else if(v == binding.resultImage) {
            // The full-screen viewer gets the original URL, not the decoded bitmap.
            Intent intentFull = new Intent(this, FullViewScreen.class);
            intentFull.putExtra("path",imageUrl);
            intentFull.putExtra("isImage",true);
            startActivity(intentFull);
        } else if(v == binding.closeButton) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityFaceSwapResultBinding) ViewBindingInflater.setContentView(this, com.wellevex.ai.avatar.maker.ai.art.generator.R.layout.activity_face_swap_result);
        AppUtils.logAnalyticsEvent(null, "Activity_Face_Swap_Result");

        // If either extra is missing it reads as null; for aspectRatio this replaces the "1:1"
        // default.
        imageUrl = getIntent().getStringExtra("url");
        aspectRatio = getIntent().getStringExtra("ratio");

        placeholderBitmap = BitmapFactory.decodeResource(this.getResources(), 2131231598);

        com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(this)
                .asBitmap()
                .load(imageUrl);

        // Loading is asynchronous: onCreate carries on, and the bitmap arrives later through
        // ResultImageTarget.
        requestBuilder.into(new ResultImageTarget(this, 3));

        binding.backButton.setOnClickListener(this);
        binding.resultImage.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        // onClick has no branch for editButton, so its taps have no effect.
        binding.editButton.setOnClickListener(this);
        binding.ratioButton.setOnClickListener(this);

        permissionHelper = new PermissionHelper(this);
        // The launchers are registered here in onCreate because activity-result launchers must be
        // registered before the activity starts.
        permissionHelper.registerPermissionResult(this, new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult());
        requestHandle = permissionHelper.registerLauncher(this, new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this, 27));

        // --- Setup Ratio Dialog ---
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        dialogBinding = DialogRatioBinding.inflate(LayoutInflater.from(this));
        builder.setView(dialogBinding.root);

        // The square option is index 0 and the portrait option is index 1 in the shared listener.
        dialogBinding.squareOption.setOnClickListener(new FaceSwapDialogClickListener(this, 0));

        dialogBinding.portraitOption.setOnClickListener(new FaceSwapDialogClickListener(this, 1));

        // Back presses and taps outside the dialog do not dismiss it.
        builder.setCancelable(false);
        ratioDialog = builder.create();

        boolean purchased = MainApplication.isNativeAdEnabled;
        // The ad container is shown and filled only when AuX_2.break_() returns false; there is no
        // network check before this request.
        if (!com.google.common.reflect.AuX_2.break_()) { binding.adContainer.setVisibility(View.VISIBLE);
            ConstraintLayout layoutAd = (ConstraintLayout) binding.adPlaceholder.root;
            FrameLayout frameAd = binding.adContainer;
            NativeAds.showNativeAd(FaceSwapResultActivity.this, layoutAd, binding.nativeAdFrame, 2131558462, frameAd, "native_face_change", "ca-app-pub-0000000000000000/0000000001");}
        else {
            binding.adContainer.setVisibility(View.GONE);
        }
    }
}
