/*
 * Shows a text-to-image result from the "url" extra together with its "promptText", and lets the
 * user save the bitmap to Pictures/PicPlay, view it full screen, or open a ratio dialog. onCreate
 * reads the extras and sets the controls' enabled state from loadingView's visibility. It then
 * starts an asynchronous Glide load into ResultImageTarget, registers the permission launchers and
 * builds the ratio dialog. A native ad is requested only when the network is available. Saving
 * follows the same MediaStore steps as the face-swap screen and hands the write to a single-thread
 * executor.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import ads.NativeAds;
import app.binding.ViewBindingInflater;
import databinding.ActivityTextImageResultBinding;
import databinding.DialogRatioBinding;
import permission.PermissionHelper;
import prefs.SettingsProvider;
import androidx.activity.result.ActivityResultLauncher;
import android.content.SharedPreferences;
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

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TextImageResultActivity extends BaseActivity implements View.OnClickListener {

    public ActivityTextImageResultBinding binding;
    public PermissionHelper permissionHelper;
    public String imageUrl;
    public String promptText;
    /**
     * Bitmap that saveImageToGallery writes; a save is ignored until this is non-null.
     */
    public Bitmap resultBitmap;
    public ActivityResultLauncher requestHandle;
    {
        new Handler();
    }
    /**
     * A single worker thread, so queued saves run strictly one at a time.
     */
    public final ExecutorService saveExecutor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final int defaultCount = 0;
    public SharedPreferences settingsHelper;

    public boolean isProcessing = false;
    /**
     * Checked at the start of saveImageToGallery; when it is true, the ratio button is hidden.
     */
    public boolean progressVisible = false;

    /**
     * Declared final, so it stays "1:1" for the whole life of the activity.
     */
    public final String aspectRatio = "1:1";


    /**
     * Creates the MediaStore entry for a new PNG and queues a SaveImageTask with the resulting Uri
     * on saveExecutor.
     */
    public final void saveImageToGallery() {
        if (progressVisible) {
            binding.ratioButton.setVisibility(View.GONE);
        }
        // The ratio-button step above has already run when this early return happens.
        if (resultBitmap == null) return;

        // A clock value of 123456 gives AI_IM_123456.png, so names are unique only per
        // millisecond.
        String fileName = "AI_IM_" + System.currentTimeMillis() + ".png";

        Uri imageUri;
        // Android 10 (Q) and later use the external-volume collection; older releases use
        // EXTERNAL_CONTENT_URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imageUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        ContentValues contentValues = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // With RELATIVE_PATH, MediaStore places the file under Pictures/PicPlay, so no
            // directory is created on this branch.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "PicPlay");
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.TITLE, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        } else {
            // For older versions, put the file in the public folder
            File imageDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/PicPlay");
            // Older releases need the directory on disk because DATA below names an absolute file
            // inside it.
            if (!imageDirectory.exists()) {
                //noinspection ResultOfMethodCallIgnored
                imageDirectory.mkdirs();
            }
            File imageFile = new File(imageDirectory.getAbsolutePath() + "/" + fileName);

            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.TITLE, fileName);
            // Before Q the absolute DATA path sets the location in place of RELATIVE_PATH.
            contentValues.put(MediaStore.MediaColumns.DATA, imageFile.getAbsolutePath());
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        }

        // The insert runs on the calling thread, and its Uri is the only destination the task
        // receives.
        Uri imageUri1 = getContentResolver().insert(imageUri, contentValues);
        saveExecutor.execute(new SaveImageTask(7, this, imageUri1));
    }

    public DialogRatioBinding dialogBinding;
    public Bitmap placeholderBitmap;
    public AlertDialog ratioDialog;

    @Override
    public void onClick(View v) {
        if (v == binding.promptView) {
            // the prompt view has no click action of its own
        } else if (v == binding.saveButton) {
            // When the permission check fails, this tap saves nothing.
            if (permissionHelper.checkPermission(TextImageResultActivity.this)) {
                saveImageToGallery();
            }
        } else if (v == binding.resultImage) {
            // The viewer receives the image URL, not the bitmap already loaded here.
            Intent intentFull = new Intent(TextImageResultActivity.this, FullViewScreen.class);
            intentFull.putExtra("path",imageUrl);
            intentFull.putExtra("isImage",true);
            startActivity(intentFull);
        } else if(v == binding.ratioButton) {
            ratioDialog.show();
            // The background is set after show() so it applies to the dialog's created window.
            com.util.DialogWindowHelper.setWindowBackgroundColor(0, ratioDialog.getWindow());
        }
        else if(v == binding.backButton) {
            onBackPressed();
        }
        else if(v == binding.closeButton) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityTextImageResultBinding) ViewBindingInflater.setContentView(this, 2131558452);
        AppUtils.logAnalyticsEvent(null, "Activity_Text_Image_Result");

        // The preferences are fetched here but are not read anywhere else in this class.
        settingsHelper = SettingsProvider.getSettings(TextImageResultActivity.this);

        placeholderBitmap = BitmapFactory.decodeResource(this.getResources(), 2131231598);

        // BottomSheetBehavior.from throws if bottomSheet is not a CoordinatorLayout child with
        // that behavior; the returned behavior object is not kept.
        BottomSheetBehavior.from(binding.bottomSheet);

        getIntent().getStringExtra("job_id");
        promptText = getIntent().getStringExtra("promptText");
        imageUrl = getIntent().getStringExtra("url");
        getIntent().getIntExtra("imgheight",0);
        getIntent().getIntExtra("imgwidth",0);

        // The prompt is set only when it is non-empty, so the layout's own text stays for an empty
        // prompt.
        if (!promptText.equals("")) {
            binding.promptView.setText(promptText);
        }

        // This is checked once; later visibility changes of loadingView do not update these
        // enabled states in this method.
        if(binding.loadingView.getVisibility() == View.VISIBLE) {
            binding.promptView.setEnabled(false);
            binding.saveButton.setEnabled(false);
            binding.backButton.setEnabled(false);
            binding.resultImage.setEnabled(false);
            binding.adContainer.setEnabled(false);
        } else {
            binding.promptView.setEnabled(true);
            binding.saveButton.setEnabled(true);
            binding.backButton.setEnabled(true);
            binding.resultImage.setEnabled(true);
            binding.adContainer.setEnabled(true);
        }

        // promptView gets a listener even though its branch in onClick does nothing.
        binding.promptView.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.resultImage.setOnClickListener(this);
        binding.ratioButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);

        com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(this)
                .asBitmap()
                .load(imageUrl);

        // The Glide load is asynchronous, so the bitmap reaches ResultImageTarget after onCreate
        // returns.
        requestBuilder.into(new ResultImageTarget(this, 4));

        permissionHelper = new PermissionHelper(this);
        permissionHelper.registerPermissionResult(this, new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult());
        // The launchers are registered during onCreate because activity-result launchers must
        // exist before the activity starts.
        requestHandle = permissionHelper.registerLauncher(this, new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), new PermissionCallback(TextImageResultActivity.this, 5));

        // --- Setup Ratio Dialog ---
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        dialogBinding = DialogRatioBinding.inflate(LayoutInflater.from(this));
        builder.setView(dialogBinding.root);

        // Square maps to index 0 and portrait to index 1.
        dialogBinding.squareOption.setOnClickListener(new TextImageDialogClickListener(this, 0));

        dialogBinding.portraitOption.setOnClickListener(new TextImageDialogClickListener(this, 1));

        // The dialog cannot be closed with back or an outside tap.
        builder.setCancelable(false);
        ratioDialog = builder.create();

        // The network is checked first; with no connection the container is hidden without calling
        // AuX_2.break_().
        if (AppUtils.isNetworkAvailable(TextImageResultActivity.this)) {
            boolean purchased = MainApplication.isNativeAdEnabled;
            if (!com.google.common.reflect.AuX_2.break_()) { binding.adContainer.setVisibility(View.VISIBLE);
                ConstraintLayout layoutAd = (ConstraintLayout) binding.adPlaceholder.root;
                FrameLayout frameAd = binding.adContainer;
                NativeAds.showNativeAd(TextImageResultActivity.this, layoutAd, binding.nativeAdFrame, 2131558469, frameAd, "native_text_to_image_result_screen", "ca-app-pub-0000000000000000/0000000002");}
            else {
                binding.adContainer.setVisibility(View.GONE);
            }
        }
        else {
            binding.adContainer.setVisibility(View.GONE);
        }
    }
}
