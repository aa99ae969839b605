/*
 * Shows an upscaled image fetched from a URL passed in the launching intent, and lets the user
 * save it to the shared Pictures collection, open it full screen or read an info dialog, with a
 * native ad slot below. onCreate reads the extras, hands the URL to Glide with an ImageTarget,
 * wires one click listener for all buttons, registers the result launchers, builds the dialog once
 * and decides whether the ad slot is shown. A save runs from onClick through a permission check
 * into saveImageToGallery, which does nothing until resultBitmap has been assigned.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import databinding.ActivityUpScaleResultBinding;
import databinding.DialogInfoBinding;

import permission.PermissionHelper;
import app.feedback.AppUtils;
import ads.NativeAds;
import androidx.activity.result.ActivityResultLauncher;
import tasks.SaveImageTask;
import app.binding.ViewBindingInflater;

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

public class UpScaleResultActivity extends BaseActivity implements View.OnClickListener {
    public static final int mode;
    public ActivityResultLauncher adSession;
    public ActivityUpScaleResultBinding binding;
    public PermissionHelper adManager;
    /**
     * The "1:1" default lasts only until onCreate, which overwrites it with the "ratio" extra, or
     * with null if the intent has none.
     */
    public String imageUrl, aspectRatio = "1:1";
    public Bitmap resultBitmap;
    public Bitmap placeholderBitmap;
    public boolean isBusy = false;
    /**
     * A single worker thread runs save tasks one at a time, in the order they are submitted, off
     * the UI thread.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean isLoaded = false;
    public AlertDialog infoDialog;
    public DialogInfoBinding dialogBinding;

    static {
        mode = 0;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        NativeAds.destroyNativeAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any use of binding, since every view reference below comes from it.
        binding = (ActivityUpScaleResultBinding) ViewBindingInflater.setContentView(this, R.layout.activity_up_scale_result);
        AppUtils.logAnalyticsEvent(null, "Activity_UpScale_Result");
        imageUrl = getIntent().getStringExtra("url");
        aspectRatio = getIntent().getStringExtra("ratio");
        placeholderBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.placeholder);
        com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(this).asBitmap().load(imageUrl);
        // Glide loads asynchronously, so the bitmap is not ready when onCreate returns; the result
        // is delivered to the ImageTarget later.
        requestBuilder.into(new ImageTarget(this, 6));
        binding.btnBack.setOnClickListener(this);
        binding.ivResult.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.btnInfo.setOnClickListener(this);
        adManager = new PermissionHelper(UpScaleResultActivity.this);
        // Activity result launchers must be registered before the activity is started, which is
        // why both registrations happen here in onCreate and not on click.
        adManager.registerPermissionResult(UpScaleResultActivity.this, new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult());
        // The permission outcome is delivered to AdCallback, and the launcher is kept in
        // adSession.
        adSession = adManager.registerLauncher(this, new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), new AdCallback(UpScaleResultActivity.this, 6));
        // The dialog is built once and reused on every info tap rather than being inflated each
        // time.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        dialogBinding = DialogInfoBinding.inflate(LayoutInflater.from(this));
        builder.setView(dialogBinding.root);
        dialogBinding.btnClose.setOnClickListener(new DialogClickListener(this, 0));
        dialogBinding.btnAction.setOnClickListener(new DialogClickListener(this, 1));
        // Back presses and outside touches will not dismiss the dialog, so it closes only through
        // the listeners on its own buttons.
        builder.setCancelable(false);
        infoDialog = builder.create();
        // The ad slot is shown only when the network is available and the check below returns
        // false; in every other case the container is hidden.
        if (AppUtils.isNetworkAvailable(this)) {
            boolean nativeAdsEnabled = MainApplication.isNativeAdEnabled;
            if (!com.google.common.reflect.AuX_2.break_()) {
                binding.adContainer.setVisibility(View.VISIBLE);
                if (NativeAds.cachedNativeAd != null) {
                    // Show the preloaded native ad and start loading the next one
                    NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.layout_native_ads, null);
                    NativeAds.populateNativeAdView(NativeAds.cachedNativeAd, adView);
                    binding.nativeAdFrame.setVisibility(View.VISIBLE);
                    ((ConstraintLayout) binding.adLoadingLayout.rootView).setVisibility(View.GONE);
                    binding.nativeAdFrame.removeAllViews();
                    binding.nativeAdFrame.addView(adView);
                    // The cached ad is cleared once it is attached, so the same ad object is not
                    // placed in a second view, and a new ad is preloaded for the next screen.
                    NativeAds.cachedNativeAd = null;
                    NativeAds.preloadNativeAd(UpScaleResultActivity.this);
                } else {
                    // With no cached ad, a fresh ad is loaded under the "native_upscale" key,
                    // using the placeholder layout and the loading layout while it arrives.
                    NativeAds.loadNativeAd(UpScaleResultActivity.this,
                            (ConstraintLayout) binding.adLoadingLayout.rootView,
                            binding.nativeAdFrame,
                            R.layout.layout_native_ads_placeholder,
                            binding.adContainer,
                            "native_upscale",
                            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                }
            } else {
                binding.adContainer.setVisibility(View.GONE);
            }
        } else {
            binding.adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Inserts a new MediaStore image row, then passes its Uri to SaveImageTask on the executor, so
     * writing the image stays off the UI thread. The row insert itself runs on the calling thread.
     */
    public final void saveImageToGallery() {
        if (resultBitmap != null) {
            // The name is "AI_IM_" plus the current epoch milliseconds plus ".png", so saves made
            // at different milliseconds get distinct names.
            String fileName = "AI_IM_" + System.currentTimeMillis() + ".png";
            Uri imageCollection;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imageCollection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            } else {
                imageCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }

            ContentValues contentValues = new ContentValues();

            // From Android 10 the location is given as a relative path; older versions need the full file path
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "PicPlay");
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.Images.Media.TITLE, fileName);
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            } else {
                // Before Android 10 the PicPlay folder under public Pictures is created by hand,
                // because the row gives an absolute DATA path that must already exist.
                File imagesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/PicPlay");

                if (!imagesDir.exists()) {
                    imagesDir.mkdirs();
                }
                File image = new File(imagesDir.getAbsolutePath() + "/" + fileName);

                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.Images.Media.TITLE, fileName);
                contentValues.put(MediaStore.MediaColumns.DATA, image.getAbsolutePath());
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            }


            Uri imageUri = getContentResolver().insert(imageCollection, contentValues);

            executor.execute(new SaveImageTask(8, this,imageUri));
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves all four views and tells them apart by reference comparison against
        // the binding's fields.
        if (v == binding.btnBack) {
            this.onBackPressed();
        } else if (v == binding.btnSave) {
            // The progress layout is shown before the storage permission check. When it returns
            // false, no save is started here; the permission result callback saves instead.
            binding.progressLayout.setVisibility(View.VISIBLE);
            if (adManager.checkPermission(UpScaleResultActivity.this)) {
                saveImageToGallery();
            }
        } else if (v == binding.btnInfo) {
            infoDialog.show();
            com.util.DialogWindowHelper.setWindowBackgroundColor(0, infoDialog.getWindow());
        } else if (v == binding.ivResult) {
            // The viewer is given the original URL under "path" rather than a saved file, so it
            // works before any save.
            Intent intent = new Intent(this, FullViewScreen.class);
            intent.putExtra("path", imageUrl);
            intent.putExtra("isImage", true);
            startActivity(intent);
        }
    }
}
