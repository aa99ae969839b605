/*
 * Previews a chosen effect and leads the user toward choosing a photo. onCreate reads the
 * EffectModel and category id from the intent, sizes the preview from the model's current/total
 * ratio and loads its image with Glide. It also builds two dialogs up front: a non-cancelable one
 * from the progress_dialog layout and a cancelable one from an inflated grid binding, each wired
 * to PhotoSelectionClickListener with its own code. The static mainHandler is created in onCreate
 * and torn down in finish. A permission result under code 852 opens either ImageSelectionActivity
 * or InfoPhotoSelectionActivity when granted, depending on AppConfig.isUnlocked(), and shows the
 * permission dialog when denied.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;

import viewlookup.DialogClickListener;

import app.ui.ActivityThemeHelper;

import insets.ViewInsetsHelper;

import app.binding.ViewBindingInflater;

import sheets.SheetBinding;

import dialogs.ThemedDialog;

import logging.AdLogger;

import app.ui.binding.EditScreenBinding;
import app.ui.binding.GridItemBinding2;
import app.ui.binding.PreviewScreenBinding2;

import app.api.ApiService;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.listeners.PhotoSelectionCallback;
import app.listeners.ViewHideListener;
import app.listeners.PhotoSelectionClickListener;
import app.listeners.HandlerCallbackDispatcher;
import app.listeners.MultiCallbackListener;

import ads.AdController;

import app.tasks.FaceSwapHolder;
import app.tasks.ProcessErrorHandler;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.result.ActivityResultLauncher;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import responses.ResponseCallback;

import com.wellevex.ai.avatar.maker.ai.art.generator.database.AppDatabase;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.EffectModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.work.internal.PlayerCallback;

import app.database.ArrayHolder;
import app.database.ConfigResultHandler;

import compat.ColorCompat;

import config.AppConfig;

import app.feedback.AppUtils;

import permissions.PermissionDialogHelper;

import com.util.DialogWindowHelper;


/**
 * PhotoSelectionGenerateView is an Activity that previews the chosen effect
 * and offers dialogs for choosing a photo source, including the camera.
 */
public class PhotoSelectionGenerateView extends BaseActivity {
    public PreviewScreenBinding2 binding;
    public GridItemBinding2 bottomSheetBinding;
    public SheetBinding dialogViews;
    public File photoFile;
    /**
     * Read only in onResume; while true, every resume turns the AdController app-open flag back
     * on.
     */
    public boolean needsProUnlock = false;
    /**
     * Leading part of each camera file name that openCamera builds.
     */
    public final String filePrefix = "photo";

    /**
     * Built in onCreate as non-cancelable; dismissed after a granted permission result and in
     * onDestroy if still showing.
     */
    public AlertDialog progressDialog;
    /**
     * Cancelable dialog whose content is bottomSheetBinding's root, created at the end of
     * onCreate.
     */
    public AlertDialog exitDialog;
    public EffectModel effectModel;
    public String pendingTag;
    public String pendingName;
    public String pendingUrl;
    public BottomSheetBehavior bottomSheetBehavior;
    public EditScreenBinding unusedBinding;
    public String cachePath;
    public ApiService apiService;
    public ThemedDialog sheetHelper;
    /**
     * Obtained from the app database in onCreate; it is null before that point.
     */
    public ArrayHolder effectDao;

    public int categoryId;
    public String fileName;
    public static long lastEventTime;

    /**
     * Static, so it is shared by all instances: each onCreate replaces it, and finish clears its
     * queue and sets it to null.
     */
    public static Handler mainHandler;
    /**
     * Single-thread executor for background work.
     */
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    /**
     * Wraps the id as {"effect_id": id}, encrypts that JSON text with AppUtils.encrypt and sends
     * it under "data"; without a network the same FaceSwapHolder runs directly instead.
     */
    public final void submitEffectId(String str) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("effect_id", str);
        ApiService api = this.apiService;
        FaceSwapHolder holder = new FaceSwapHolder(this, 15);
        if (AppUtils.isNetworkAvailable(this)) {
            JsonObject payload = new JsonObject();
            // Only the encrypted string travels; the server gets one "data" field, not the plain
            // effect_id.
            payload.addProperty("data", AppUtils.encrypt(jsonObject.toString()));
            api.viewEffect(payload).enqueue(new PlayerCallback(holder, 9));
        } else {
            // The offline path skips the request entirely and runs the holder, so callers get the
            // holder's behavior either way.
            holder.execute();
        }
    }

    /**
     * The parameters map in this order: first to email_id, second to message, third to
     * report_type, fourth to template_id.
     */
    public final void sendReport(String str, String str2, String str3, String str4) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message", str2);
        jsonObject.addProperty("template_id", str4);
        jsonObject.addProperty("email_id", str);
        jsonObject.addProperty("report_type", str3);
        ApiService api = this.apiService;
        ProcessErrorHandler handler = new ProcessErrorHandler(this, 13);
        AdLogger.submitReport(handler, api, this, jsonObject);
    }

    /**
     * The launcher is registered as a field initializer because the Activity Result API requires
     * registration before the activity reaches STARTED. Camera results go to ResponseCallback.
     */
    public final ActivityResultLauncher cameraLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new ResponseCallback(this, 13));

    /**
     * This uses the RequestPermission contract, so launching it takes a permission name, and the
     * boolean grant result goes to PhotoSelectionCallback.
     */
    public final ActivityResultLauncher pickImageLauncher = registerForActivityResult(
        new ActivityResultContracts.RequestPermission(),
        new PhotoSelectionCallback(this, 0));

    @Override
    public final void onBackPressed() {
        // Back goes straight to finish, so the handler cleanup below also runs when the user
        // presses back.
        finish();
    }

    @Override
    public final void finish() {
        super.finish();
        Handler handler = mainHandler;
        if (handler != null) {
            // A null token removes every pending callback and message, so nothing queued runs
            // after the activity has finished.
            handler.removeCallbacksAndMessages(null);
        }
        mainHandler = null;
    }

    public final void openCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The stamp has one-second resolution, so two captures within the same second produce the
        // same file name.
        String dateStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = DialogWindowHelper.appendThreeStrings(new StringBuilder(), filePrefix, dateStamp, ".png");

        // The photo goes under the public Pictures directory in the "PicplayCamera" subfolder; the
        // result of mkdirs is not checked.
        File imagesDir = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "PicplayCamera");
        if (!imagesDir.exists()) {
            imagesDir.mkdirs();
        }

        photoFile = new File(DialogWindowHelper.appendTwoStrings(new StringBuilder().append(imagesDir.getPath()), File.separator, imageFileName));
        // FileProvider requires this authority to match a provider declared in the manifest;
        // otherwise getUriForFile throws IllegalArgumentException.
        String provider = getApplicationContext().getPackageName() + ".fileprovider";
        Uri outputUri = FileProvider.getUriForFile(this, provider, photoFile);
        // "output" is the MediaStore.EXTRA_OUTPUT key, which tells the camera app to write the
        // full image to this Uri.
        intent.putExtra("output", outputUri);

        // If no camera app can handle the intent, nothing is launched, but photoFile still holds
        // the new path.
        if (intent.resolveActivity(getPackageManager()) != null) {
            cameraLauncher.launch(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is set before the theme and layout so that the strings inflated below use the
        // chosen language.
        AppUtils.setAppLocale(this, AppConfig.getLanguage());
        ActivityThemeHelper.applyTheme(this);
        binding = (PreviewScreenBinding2) ViewBindingInflater.setContentView(this, 2131558441);
        View rootView = findViewById(R.id.activity_main);
        ViewInsetsHelper.setOnApplyWindowInsetsListener(rootView, new MultiCallbackListener(7));
        AppUtils.setupEdgeToEdge(this, ColorCompat.getColor(this, R.color.new_tab_bg_end), ColorCompat.getColor(this, R.color.new_tab_bg_end));

        AppDatabase appDatabase = (AppDatabase) ConfigResultHandler.getInstance(this).database;
        this.effectDao = appDatabase.effectDao();

        AppUtils.logAnalyticsEvent(null, "Activity_PhotoSelectionGenerate");
        this.apiService = AppConfig.createApiService(this);
        this.effectModel = (EffectModel) getIntent().getSerializableExtra("effectModel");
        this.categoryId = getIntent().getIntExtra("categoryname", 0);

        this.bottomSheetBehavior = BottomSheetBehavior.from(binding.frame1);
        mainHandler = new Handler(new HandlerCallbackDispatcher(this, 1));
        binding.frame2.setVisibility(View.GONE);

        if (this.effectModel != null) {
            int current = this.effectModel.getCurrent();
            int total = this.effectModel.getTotal();
            // The float cast comes before the division: current 3 and total 4 give 0.75, where
            // integer division would give 0.
            float progress = (float) current / total;
            binding.previewLayout.setAspectRatio(progress);
        }

        // The image loads with a cross-fade, ViewHideListener and automatic disk caching;
        // clearOnDetach releases the request when image2 leaves the window.
        RequestBuilder request = Glide.with(this).load(this.effectModel.getImageUrl());

        ((RequestBuilder) ((RequestBuilder) request
                .transition(DrawableTransitionOptions.withCrossFade()))
                .listener(new ViewHideListener(this, 1))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(binding.image2)
                .clearOnDetach();

        binding.image1.setOnClickListener(new PhotoSelectionClickListener(this, 6));
        binding.image3.setOnClickListener(new PhotoSelectionClickListener(this, 7));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The layout is inflated without attaching it to a parent; builder.setView below attaches
        // it to the dialog.
        View root = inflater.inflate(R.layout.progress_dialog, null, false);

        // Every required view of the dialog layout must be present
        if ((ConstraintLayout) DialogClickListener.findView(2131362067, root) == null) {
            // The view found here is only checked for presence and not kept.
            throwMissingViewException(root, 2131362067);
        }

        ConstraintLayout panelOne = (ConstraintLayout) DialogClickListener.findView(2131362069, root);
        if (panelOne == null) {
            throwMissingViewException(root, 2131362069);
        }

        ConstraintLayout panelTwo = (ConstraintLayout) DialogClickListener.findView(2131362071, root);
        if (panelTwo == null) {
            throwMissingViewException(root, 2131362071);
        }

        FrameLayout frameOne = (FrameLayout) DialogClickListener.findView(2131362254, root);
        if (frameOne == null) {
            throwMissingViewException(root, 2131362254);
        }

        AppCompatImageView appCompatImageView = (AppCompatImageView) DialogClickListener.findView(2131362361, root);
        if (appCompatImageView == null) {
            throwMissingViewException(root, 2131362361);
        }

        AppCompatImageView imageOne = (AppCompatImageView) DialogClickListener.findView(2131362367, root);
        if (imageOne == null) {
            throwMissingViewException(root, 2131362367);
        }

        AppCompatImageView imageTwo = (AppCompatImageView) DialogClickListener.findView(2131362376, root);
        if (imageTwo == null) {
            throwMissingViewException(root, 2131362376);
        }

        FrameLayout frameTwo = (FrameLayout) DialogClickListener.findView(2131362539, root);
        if (frameTwo == null) {
            throwMissingViewException(root, 2131362539);
        }

        TextView textView = (TextView) DialogClickListener.findView(2131362820, root);
        if (textView == null) {
            throwMissingViewException(root, 2131362820);
        }

        TextView textView2 = (TextView) DialogClickListener.findView(2131362829, root);
        if (textView2 == null) {
            throwMissingViewException(root, 2131362829);
        }

        TextView textView3 = (TextView) DialogClickListener.findView(2131362845, root);
        if (textView3 == null) {
            throwMissingViewException(root, 2131362845);
        }

        View view4 = DialogClickListener.findView(2131362910, root);
        if (view4 == null) {
            throwMissingViewException(root, 2131362910);
        }
        FaceSwapHolder.initialize(view4);
        // SheetBinding holds the root and five of the views; frameOne starts hidden, and both
        // panels and imageOne get listener codes 9, 10 and 11.
        SheetBinding sheetViews = new SheetBinding((ConstraintLayout) root, panelOne, panelTwo, frameOne, imageOne, frameTwo);
        this.dialogViews = sheetViews;
        builder.setView(root);
        ((FrameLayout) this.dialogViews.frameOne).setVisibility(View.GONE);
        ((ConstraintLayout) this.dialogViews.panelOne).setOnClickListener(new PhotoSelectionClickListener(this, 9));
        ((ConstraintLayout) this.dialogViews.panelTwo).setOnClickListener(new PhotoSelectionClickListener(this, 10));
        ((AppCompatImageView) this.dialogViews.imageOne).setOnClickListener(new PhotoSelectionClickListener(this, 11));
        // Being non-cancelable, the dialog cannot be closed by back or an outside tap; only code
        // can dismiss it.
        builder.setCancelable(false);
        this.progressDialog = builder.create();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater sheetInflater = LayoutInflater.from(this);
        this.bottomSheetBinding = (GridItemBinding2) ViewBindingInflater.inflate(2131558658, sheetInflater, null);

        dialogBuilder.setView(this.bottomSheetBinding.root);
        // This must follow the inflation above because clearSelection reads bottomSheetBinding;
        // all five images start unselected.
        clearSelection();
        // The five cells get codes 1 to 5, distinct from 6 to 8 on the screen's images and 9 to 11
        // in the progress dialog.
        this.bottomSheetBinding.cellFive.setOnClickListener(new PhotoSelectionClickListener(this, 1));
        this.bottomSheetBinding.cellOne.setOnClickListener(new PhotoSelectionClickListener(this, 2));
        this.bottomSheetBinding.cellThree.setOnClickListener(new PhotoSelectionClickListener(this, 3));
        this.bottomSheetBinding.cellTwo.setOnClickListener(new PhotoSelectionClickListener(this, 4));
        this.bottomSheetBinding.cellFour.setOnClickListener(new PhotoSelectionClickListener(this, 5));
        dialogBuilder.setCancelable(true);
        this.exitDialog = dialogBuilder.create();
        binding.image4.setOnClickListener(new PhotoSelectionClickListener(this, 8));
    }

    /**
     * Throws every time, so callers never go on with a null view. getResourceName puts the full
     * resource name into the message.
     */
    private void throwMissingViewException(View root, int id) {
        String viewName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + viewName);
    }

    /** Shows the style's image in the preview. */
    public final void loadImage(String url) {
        // A plain load without the cross-fade, listener or cache settings used in onCreate.
        Glide.with(this).load(url).into(binding.image2);
    }

    /**
     * Resets the selected state on all five images of the grid dialog.
     */
    public final void clearSelection() {
        this.bottomSheetBinding.imageOne.setSelected(false);
        this.bottomSheetBinding.imageTwo.setSelected(false);
        this.bottomSheetBinding.imageThree.setSelected(false);
        this.bottomSheetBinding.imageFour.setSelected(false);
        this.bottomSheetBinding.imageFive.setSelected(false);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] strArr, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, strArr, grantResults);
        // A null array is treated like an empty one, which counts as a denial.
        if (grantResults == null) {
            grantResults = new int[0];
        }
        // Only the first result is checked; 0 is PERMISSION_GRANTED.
        boolean isPermissionGranted = grantResults.length > 0 && grantResults[0] == 0;
        if (requestCode == 852) {
            if (isPermissionGranted) {
                // Unlocked users go straight to image selection with all four mode flags set to
                // false.
                if (AppConfig.isUnlocked()) {
                    Intent intent = new Intent(this, ImageSelectionActivity.class);
                    intent.putExtra("effectModel", this.effectModel);
                    intent.putExtra("categoryname", this.categoryId);
                    intent.putExtra("isTools", false);
                    intent.putExtra("isUpScale", false);
                    intent.putExtra("isgetFaceImage", false);
                    intent.putExtra("isFaceSwap", false);
                    startActivity(intent);
                    // Apply slide animation
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    // Both granted branches hide frame3 and close the progress dialog; this
                    // activity stays in the back stack.
                    this.binding.frame3.setVisibility(View.GONE);
                    this.progressDialog.dismiss();
                } else {
                    // Marked before the info screen opens.
                    AppConfig.markFlowShown();
                    Intent intent = new Intent(this, InfoPhotoSelectionActivity.class);
                    intent.putExtra("effectModel", this.effectModel);
                    intent.putExtra("categoryname", this.categoryId);
                    startActivity(intent);
                    // Apply slide animation
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    this.binding.frame3.setVisibility(View.GONE);
                    this.progressDialog.dismiss();
                }
            } else {
                // On denial the user stays here and sees the dialog from PermissionDialogHelper.
                PermissionDialogHelper.createPermissionDialog(this).show();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Dialog dialog = this.progressDialog;
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is only turned on here, never off.
        if (this.needsProUnlock) {
            AdController.getInstance().appOpenEnabled = true;
        }
    }
}
