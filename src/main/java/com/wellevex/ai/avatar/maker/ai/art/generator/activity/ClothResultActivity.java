/*
 * Displays the outfit-change result image. From here the user can open it full screen, save it to
 * the shared Pictures collection, or open a confirmation dialog from the watermark button.
 * onCreate loads the result URL through Glide into ClothResultImageTarget, wires clicks and the
 * permission launchers, builds the dialog once, and places a native ad. Saving inserts a
 * MediaStore row on the main thread, then hands the returned Uri to an ImageSaveTask on a
 * single-thread executor. saveImage does nothing while resultBitmap is null.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import databinding.DialogConfirmBinding;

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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ClothResultActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_CODE = 0;
    public databinding.ActivityClothResultScreenBinding binding;
    public String resultUrl;
    /**
     * The default "1:1" is replaced in onCreate by the "ratio" extra, which is null when the extra
     * is absent.
     */
    public String ratio = "1:1";
    public Bitmap resultBitmap;
    public Bitmap placeholderBitmap;
    public DialogConfirmBinding dialogBinding;
    /**
     * A single worker thread, so queued save tasks run one after another in submission order and
     * never at the same time.
     */
    public final ExecutorService saveExecutor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * isProcessing is read only by saveImage, where it decides whether the watermark button is
     * hidden.
     */
    public boolean isSaved = false;
    public boolean isProcessing = false;
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    public AlertDialog progressDialog;
    public androidx.activity.result.ActivityResultLauncher permissionLauncher;
    public permission.PermissionHelper permissionHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (databinding.ActivityClothResultScreenBinding) app.binding.ViewBindingInflater.setContentView(this, R.layout.activity_cloth_result_screen);
        app.feedback.AppUtils.logAnalyticsEvent(null, "Activity_Cloth_Result");
        resultUrl = getIntent().getStringExtra("url");
        ratio = getIntent().getStringExtra("ratio");
        placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_loading);
        com.bumptech.glide.RequestBuilder<Bitmap>  requestBuilder = com.bumptech.glide.Glide.with(this)
                .asBitmap()
                .load(resultUrl);
        // Glide decodes the URL and delivers the Bitmap to ClothResultImageTarget, which is bound
        // to this activity and built with code 0.
        requestBuilder.into(new ClothResultImageTarget(this, 0));

        binding.ivBack.setOnClickListener(this);
        binding.ivResult.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);
        binding.btnAction.setOnClickListener(this);
        binding.btnWatermark.setOnClickListener(this);


        // Both launchers are registered in onCreate because the activity result API requires
        // registration before the activity starts. The permission callback calls saveImage only if
        // storage access was granted, so a denial saves nothing.
        permissionHelper = new permission.PermissionHelper(this);
        permissionHelper.registerPermissionResult(this, new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult());
        permissionLauncher = permissionHelper.registerLauncher(ClothResultActivity.this, new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), grantedPermissions -> {

            if (permission.PermissionHelper.storageGranted(ClothResultActivity.this)) {
                saveImage();
            }

        });

        // The confirmation dialog is built once and reused. Both buttons use
        // ClothResultDialogClickListener, told apart by code 0 on cancel and 1 on confirm.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        dialogBinding = DialogConfirmBinding.inflate(LayoutInflater.from(this));
        View dialogView = dialogBinding.root;
        builder.setView(dialogView);
        dialogBinding.btnCancel.setOnClickListener(new ClothResultDialogClickListener(this, 0));

        dialogBinding.btnConfirm.setOnClickListener(new ClothResultDialogClickListener(this, 1));

        // Not cancelable, so back presses and outside touches do not close it.
        builder.setCancelable(false);
        progressDialog = builder.create();


        // The ad frame is shown only when online and break_() is false; otherwise it is set to
        // GONE.
        if (app.feedback.AppUtils.isNetworkAvailable(ClothResultActivity.this)) {
            if (!com.google.common.reflect.AuX_2.break_()) {
                binding.adFrame.setVisibility(View.VISIBLE);


                // An ad already held in the static cachedNativeAd is shown at once in place of the
                // placeholder. The cache is then cleared so the same ad object is not reused, and
                // preloadNativeAd is called to fill it again. With an empty cache a fresh ad is
                // requested into the placeholder layout.
                if (ads.NativeAds.cachedNativeAd != null) {
                    NativeAdView adView = (NativeAdView) getLayoutInflater()
                            .inflate(R.layout.native_ad_small, null);
                    ads.NativeAds.populateNativeAdView(ads.NativeAds.cachedNativeAd, adView);

                    binding.nativeAdContainer.setVisibility(View.VISIBLE);
                    binding.adPlaceholder.root.setVisibility(View.GONE);

                    binding.nativeAdContainer.removeAllViews();
                    binding.nativeAdContainer.addView(adView);
                    ads.NativeAds.cachedNativeAd = null;
                    ads.NativeAds.preloadNativeAd(ClothResultActivity.this);

                } else {
                    ads.NativeAds.loadNativeAd(this, (ConstraintLayout) binding.adPlaceholder.root, binding.nativeAdContainer, R.layout.small_native_ad_layout_new, binding.adFrame, ("native_cloth_result"), "YOUR_CLOTH_RESULT_NATIVE_AD_UNIT_ID");

                }


            } else {

                binding.adFrame.setVisibility(View.GONE);


            }

        } else {
            binding.adFrame.setVisibility(View.GONE);

        }


    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivBack) {
            onBackPressed();
        } else if (v == binding.ivResult) {
            Intent intent = new Intent(this, FullViewScreen.class);
            intent.putExtra("path", resultUrl);
            intent.putExtra("isImage", true);
            startActivity(intent);
        } else if (v == binding.btnSave) {
            // If checkPermission returns false, nothing is saved on this tap. The permission
            // launcher's callback from onCreate is the other route to saveImage.
            if (permissionHelper.checkPermission(ClothResultActivity.this)) {
                saveImage();
            }

        } else if (v == binding.btnClose) {
            onBackPressed();
        } else if (v == binding.btnWatermark) {
            progressDialog.show();
            // Color 0 is fully transparent, so only the dialog layout's own background is visible.
            com.util.DialogWindowHelper.setWindowBackgroundColor(0, progressDialog.getWindow());
        }
    }


    /**
     * Builds MediaStore values for a new PNG, inserts the row, and queues the write task. It
     * returns without effect when resultBitmap is null.
     */
    public final void saveImage() {
        if (isProcessing) {
            binding.btnWatermark.setVisibility(View.GONE);
        }
        if (resultBitmap != null) {
            // The name is AI_IM_ plus the epoch milliseconds; for example, a timestamp of 1234
            // gives AI_IM_1234.png.
            String timestamp = String.valueOf(System.currentTimeMillis());
            String folderName = "AI_IM";
            String displayName = folderName + "_" + timestamp + ".png";
            // On API 29 (Q) and later the row goes into the external volume with a RELATIVE_PATH
            // under Pictures. Older releases use the legacy content URI with an absolute DATA
            // path, so the folder is created on disk first.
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

            // insert returns the new row's Uri, or null if the provider rejects it. That Uri, this
            // activity and code 4 go to ImageSaveTask on the save executor.
            Uri uri = getContentResolver().insert(path, values);

            saveExecutor.execute(new tasks.ImageSaveTask(4, this, uri));

        }
    }


}
