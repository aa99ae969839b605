/*
 * Hosts a drawing board laid over a loaded image, where the user sets brush modes and sizes,
 * enters a prompt and submits it. onCreate reads the image, crop and size settings from the
 * launching Intent and sizes the board and preview animation to their aspect ratios. It then loads
 * the crop image with Glide and routes the screen's controls to onClick. onClick switches between
 * the two drawing modes, opens a bottom-sheet prompt editor, and drives undo and reset. On the
 * generate control it snapshots the board, scales the snapshot to the selected ratio, and submits
 * the prompt. The prompt starts empty, and the generate branch only proceeds once it holds text.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import app.ui.ActivityThemeHelper;

import app.ui.UiTask;
import app.binding.ViewBindingInflater;

import compat.ViewTagHelper;

import dialogs.ThemedDialog;

import app.ui.binding.ConstraintItemBinding;
import app.ui.binding.DrawBoardBaseBinding;
import app.ui.binding.EditTextRowBinding;

import app.api.ApiService;

import app.database.ConfigResultHandler;
import app.database.TaskWrapper;

import app.listeners.BitmapLoadTarget;
import app.listeners.ClothSelectClickListener;
import app.listeners.DismissClearListener;
import app.listeners.StrokeWidthListener;

import app.layout.LayoutConstraints;

import contract.ResultContract;

import app.work.internal.PlayerCallback;

import androidx.activity.result.ActivityResultLauncher;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.GenerateFragment;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.Ratio;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.ToolsDatum;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Objects;

import config.AppConfig;

import app.logging.AdLogger;

import app.callbacks.AdRewardOptions;

import compat.ColorCompat;

import app.feedback.AppUtils;

import ads.AdManager;

/**
 * Most state lives in public fields that onCreate fills from the Intent and onClick reads; the
 * listener helpers are constructed with the activity itself, so they can reach the same fields.
 */
public class ClothSelect_EditActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_MODE;
    public DrawBoardBaseBinding binding;
    public ToolsDatum toolsModel;
    public ConstraintItemBinding dialogBinding;
    public AlertDialog brushDialog;
    public EditTextRowBinding cropDialogBinding;
    public ThemedDialog loadingDialog;
    public TaskWrapper tipDialogBinding;
    public AlertDialog sizeDialog;
    public List<Ratio> ratioModels;
    public String imagePath;
    public String cropOption;
    public GenerateFragment toolsFragment;
    /**
     * The "1:1" default lasts only until onCreate replaces it with the "cropRadio" extra, which
     * leaves it null when that extra is absent; the generate branch compares it with
     * Objects.equals, which tolerates null.
     */
    public String cropRatio = "1:1";
    /**
     * Both start at 50, but onCreate overwrites them from the "width" and "height" extras and
     * falls back to 512 for each.
     */
    public long imageWidth = 50;
    public long imageHeight = 50;
    public String prompt = "";
    public boolean eraserMode = false;
    public boolean hasDrawing = false;
    /**
     * Base64 PNG of the board scaled to the matching ratio entry; it keeps its previous value,
     * null at first, when no entry matches cropRatio.
     */
    public String encodedResult;
    public BottomSheetBehavior bottomSheet;
    /**
     * Elapsed-realtime time of the last accepted prompt-button click, used to debounce that
     * button; starting at 0 lets the first click through.
     */
    public long lastClickTime = 0;
    public Bitmap drawnBitmap;

    public ApiService adHelper;

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires; the result goes to a PlayerCallback
     * bound to this activity.
     */
    public final ActivityResultLauncher cropLauncher = registerForActivityResult(new ResultContract(3), new PlayerCallback(this, 12));

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the task runs on a later pass of that
     * loop rather than inline; it must be called from a thread that has a Looper, such as the main
     * thread.
     */
    public static void refreshLater(ClothSelect_EditActivity actualActivity) {
        (new Handler()).post(new UiTask(actualActivity, 6));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityThemeHelper.apply(this);


        // The binding has to exist before any view is touched, so inflation comes before every
        // lookup below.
        binding = (DrawBoardBaseBinding) ViewBindingInflater.inflate(this, R.layout.activity_draw_board_base);
        ViewTagHelper.setOnApplyWindowInsetsListener(findViewById(R.id.main), new AdRewardOptions(19));

        AppUtils.setupEdgeToEdge(this, ColorCompat.getColor(this, R.color.bgColor), ColorCompat.getColor(this, R.color.bgColor));
        AppUtils.logAnalyticsEvent(null, "Activity_Cloth_Select");
        // The Intent supplies everything the screen works with: the source path, the crop value
        // that Glide loads, the ratio key, the list of allowed ratios with their pixel sizes, and
        // the board's width and height.
        imagePath = getIntent().getStringExtra("path");
        cropOption = getIntent().getStringExtra("crop");
        cropRatio = getIntent().getStringExtra("cropRadio");
        ratioModels = (List<Ratio>) getIntent().getSerializableExtra("ratioModel");
        toolsModel = (ToolsDatum) getIntent().getSerializableExtra("toolsModel");
        imageWidth = getIntent().getIntExtra("width", 512);
        imageHeight = getIntent().getIntExtra("height", 512);
        bottomSheet = BottomSheetBehavior.from(binding.frameHeader);


        adHelper = AppConfig.getApiService(this);


        // The native ad is shown only when the device is online and the user is not premium; in
        // every other case the overlay is set to GONE, so it takes no space.
        if (AppUtils.isNetworkAvailable(this) && !AppConfig.isPremium()) {

            binding.frameOverlay.setVisibility(View.VISIBLE);
            AdManager.showNativeAd(this, (ConstraintLayout) binding.includedBinding.root, binding.frameAds, R.layout.native_item_large, binding.frameOverlay,  "native_cloth_change_new", "ca-app-pub-0000000000000000/0000000000");

        } else {
            binding.frameOverlay.setVisibility(View.GONE);
        }
        // Brush and eraser both start at width 50 until the size seek bar changes them.
        binding.drawBoard.setLineStrokeWidth(50);
        binding.drawBoard.setEraserStrokeWidth(50);


        // Whatever the "crop" extra points to is loaded as a Bitmap and delivered asynchronously
        // to BitmapLoadTarget, not returned here.
        Glide.with(this).asBitmap().load(cropOption).into(new BitmapLoadTarget(this, 0));
        LayoutConstraints set = new LayoutConstraints();
        set.clone((ConstraintLayout) binding.drawBoard.getParent());
        // The ratio string is built from the pixel size, so with the 512 defaults the board gets
        // "512:512", a square; 1024 by 768 would give "1024:768".
        set.setDimensionRatio(binding.drawBoard.getId(), imageWidth + ":" + imageHeight);
        set.applyTo((ConstraintLayout) binding.drawBoard.getParent());
        LayoutConstraints constraintSet = new LayoutConstraints();
        constraintSet.clone(binding.layoutTools);
        // The preview animation takes the ratio key directly, for example "1:1", so its shape
        // follows the selected output ratio.
        constraintSet.setDimensionRatio(binding.animationLoading.getId(), cropRatio);
        constraintSet.applyTo(binding.layoutTools);
        binding.animationLoading.playAnimation();
        binding.imageUndo.setOnClickListener(this);
        binding.layoutCanvas.setOnClickListener(this);
        binding.textTitleBar.setOnClickListener(this);
        binding.imageShare.setOnClickListener(this);
        binding.imageSave.setOnClickListener(this);
        binding.imageBrush.setOnClickListener(this);
        binding.textCounter.setOnClickListener(this);
        binding.textStatus.setOnClickListener(this);
        binding.textHint.setOnClickListener(this);
        binding.imageClose.setOnClickListener(this);
        binding.imageEraser.setOnClickListener(this);
        binding.textLabel.setOnClickListener(this);


        // Both dialogs are built once here and only shown later; setCancelable(false) means back
        // presses and outside touches leave them open.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        dialogBinding = ConstraintItemBinding.inflate(LayoutInflater.from(this));
        builder.setView(dialogBinding.getRoot());

        dialogBinding.layoutItemLeft.setOnClickListener(new ClothSelectClickListener(this, 3));
        dialogBinding.layoutItemRight.setOnClickListener(new ClothSelectClickListener(this, 4));
        dialogBinding.imageItem.setOnClickListener(new ClothSelectClickListener(this, 5));
        builder.setCancelable(false);
        brushDialog = builder.create();


        AlertDialog.Builder builderReminder = new AlertDialog.Builder(this);
        tipDialogBinding = TaskWrapper.inflate(LayoutInflater.from(this));
        builderReminder.setView(tipDialogBinding.getRoot());


        tipDialogBinding.actionText.setOnClickListener(new ClothSelectClickListener(this, 2));
        builderReminder.setCancelable(false);
        sizeDialog = builderReminder.create();

        binding.seekBarSize.setOnSeekBarChangeListener(new StrokeWidthListener(this, 0));
        binding.seekBarOpacity.setOnSeekBarChangeListener(new StrokeWidthListener(this, 1));



    }




    @Override
    public void onClick(View v) {
        // Mode 1 pairs with the size seek bar and mode 9 with the opacity seek bar; INVISIBLE
        // rather than GONE keeps each bar's space, so the layout does not shift when switching.
        if (v.getId() == R.id.text_status) {
            // draw mode
            binding.drawBoard.setDrawMode(1);
            binding.textStatus.setTextColor(ColorCompat.getColor(this, R.color.activeTextColor));
            binding.textCounter.setTextColor(ColorCompat.getColor(this, R.color.inactiveTextColor));
            binding.seekBarSize.setVisibility(View.VISIBLE);
            binding.seekBarOpacity.setVisibility(View.INVISIBLE);
        } else if (v.getId() == R.id.text_counter) {
            binding.drawBoard.setDrawMode(9);
            binding.textStatus.setTextColor(ColorCompat.getColor(this, R.color.inactiveTextColor));
            binding.textCounter.setTextColor(ColorCompat.getColor(this, R.color.activeTextColor));
            binding.seekBarSize.setVisibility(View.INVISIBLE);
            binding.seekBarOpacity.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.imageEraser) {
            // This control leaves the screen through the default back handling instead of editing.
            super.onBackPressed();
        } else if (v.getId() == R.id.action_crop){

            binding.drawBoard.reset();
            binding.drawBoard.invalidate();
            binding.drawBoard.setVisibility(View.GONE);

            Intent intent = new Intent(this,  CropImageViewActivity .class).putExtra("path",imagePath).putExtra("isReplace",true);

            cropLauncher.launch(intent);

        } else if (v.getId() == R.id.imageBrush) {
            // Debounce example: an accepted click at 5000 ms blocks a click at 5600 ms (600 <
            // 1000); a click at 6200 ms passes, because it is still measured from 5000.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            // The bottom sheet is collapsed only when it is fully expanded; other states are left
            // unchanged.
            if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED)
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

            // A fresh binding and dialog are created on every accepted click and replace the
            // fields, so loadingDialog always refers to the newest one, which is the one onDestroy
            // checks.
            cropDialogBinding = (EditTextRowBinding) ViewBindingInflater.inflateView(R.layout.dialog_edit_prompt, LayoutInflater.from(this), null);
            cropDialogBinding.iconView.setOnClickListener(new ClothSelectClickListener(this, 0));
            cropDialogBinding.labelText.setOnClickListener(new ClothSelectClickListener(this, 1));
            loadingDialog = new ThemedDialog(this, R.style.BottomSheetDialogTheme);
            loadingDialog .setContentView(cropDialogBinding.getRoot());
            // Clears the bottom-sheet container's own background so that only the inflated
            // layout's background shows.
            loadingDialog .getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            if (loadingDialog .getWindow() != null)
                loadingDialog .getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // Showing a window for a finishing activity fails, so show is skipped in that case;
            // the window is made non-focusable just before show and focusable again right after,
            // in that order.
            if (!isFinishing()) {
                if (loadingDialog .getWindow() != null)
                    loadingDialog .getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                loadingDialog .show();
                loadingDialog .getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
            // The listener is attached after show but still fires on the first dismissal.
            loadingDialog .setOnDismissListener(new DismissClearListener(this, 0));
        } else if (v.getId() == R.id.imageUndo) {
            binding.drawBoard.undo();
        } else if (v.getId() == R.id.imageRedo) {
            binding.drawBoard.redo();
        } else if (v.getId() == R.id.imageSave) {
            binding.drawBoard.reset();
        } else if (v.getId() == R.id.textLabel) {
            // Generation needs a prompt; with none, the board background is set to transparent, a
            // toast asks for a prompt, and nothing is submitted.
            if (!prompt.isEmpty()) {
                binding.drawBoard.invalidate();
                // Enabling the drawing cache renders the board into a bitmap; createBitmap copies
                // it, so the copy survives disabling the cache right after.
                binding.drawBoard.setDrawingCacheEnabled(true);
                drawnBitmap = Bitmap.createBitmap(binding.drawBoard.getDrawingCache());
                binding.drawBoard.setDrawingCacheEnabled(false);
                Bitmap resizedBitmap = drawnBitmap;
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                byte[] byteArray = outputStream.toByteArray();
                String base64String = Base64.encodeToString(byteArray, Base64.DEFAULT);
                // Finds entries whose ratio key equals cropRatio and scales the snapshot to that
                // entry's pixel size; for example, a "2:3" entry with 512x768 yields a 512x768 PNG
                // in Base64, and if several entries match, the last one wins.
                for (int i = 0; i < ratioModels.size(); i++) {
                    if (Objects.equals(cropRatio, ratioModels.get(i).getRatio())) {
                        Bitmap resizedBitmapOne = Bitmap.createScaledBitmap(drawnBitmap, ratioModels.get(i).getWidth(), ratioModels.get(i).getHeight(), true);
                        ByteArrayOutputStream outputStreamOne = new ByteArrayOutputStream();
                        resizedBitmapOne.compress(Bitmap.CompressFormat.PNG, 100, outputStreamOne);
                        byte[] byteArrayOne = outputStreamOne.toByteArray();
                        encodedResult = Base64.encodeToString(byteArrayOne, Base64.DEFAULT);
                    }
                }
                // The request body carries only the prompt, under "prompts"; it is handed to
                // AdLogger.submitTask together with adHelper and a result handler bound to this
                // activity.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("prompts", prompt);
                AdLogger.submitTask(new ConfigResultHandler(this, 10),adHelper, this, jsonObject);
            } else {
                binding.drawBoard.setBackgroundColor(Color.TRANSPARENT);
                Toast.makeText(this, getResources().getString(R.string.please_add_prompt), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing before the activity goes away avoids a leaked
        // window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


}
