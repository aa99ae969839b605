/*
 * Builds the text-to-image prompt screen. onCreate inflates the layout and reads the tool passed
 * in the intent. It fills a fixed four-entry aspect-ratio strip and marks the current ratio as
 * selected. It shows the upsell views and a native ad only for non-premium users, and the ad only
 * when a network is available. It also prepares two non-cancelable dialogs for later use. onClick
 * turns the typed prompt into a JSON body and hands it to ImageRequests.generate, with this
 * activity and a FaceSwapHolder as the callback.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import app.ui.UiTask;
import app.ui.ActivityThemeHelper;

import app.action.ActionDispatcher;

import insets.WindowInsetsHelper;

import requests.ImageRequests;

import app.ui.binding.ConstraintItemBinding;
import app.ui.binding.EditorPanelBinding;

import app.api.ApiService;

import app.listeners.MultiCallbackListener;
import app.listeners.PromptTextWatcher;
import app.listeners.TextToImageClickListener;

import callbacks.FaceSwapHolder;

import recycler.RecyclerItemClickListener;

import app.feedback.AppUtils;

import config.AppConfig;

import app.binding.ViewBindingInflater;

import compat.ColorCompat;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.GenerateFragment;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.RatioCrop;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.ToolsDatum;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.database.TaskWrapper;

import ads.AdManager;

import ui.adapter.FeatureAdapter;

public class Text_to_ImageActivity extends BaseActivity implements View.OnClickListener {

    public static final int startIndex = 0;

    public GenerateFragment optionsDialog;

    public String promptText;
    public ToolsDatum toolsModel;

    public ArrayList<RatioCrop> ratioList = new ArrayList<>();
    public FeatureAdapter ratioAdapter;

    /**
     * Position in ratioList that onCreate copies into the adapter's selection. Any other value
     * must be a valid index into the four entries built there.
     */
    public int selectedRatio = 0;
    /**
     * Kept in step with selectedRatio: index 0 of the ratio list is "9:16", so both defaults
     * describe the same entry.
     */
    public String aspectRatio = "9:16";

    public ApiService apiService;
    public EditorPanelBinding binding;
    public ConstraintItemBinding permissionDialogBinding;
    public TaskWrapper progressDialogBinding;
    public AlertDialog loadDialog;
    public AlertDialog processingDialog;
    public boolean isBusy = false;
    public boolean isReady = false;

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must be called from a
     * thread that has one, usually the main thread. Posting delays the task until after the
     * current message finishes, instead of running it inline.
     */
    public static void refreshLater(Text_to_ImageActivity activity) {
        new Handler().post(new UiTask(activity, 16));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityThemeHelper.applyTheme(this);
        // Inflated first, because every later step reads views through binding.
        binding = (EditorPanelBinding) ViewBindingInflater.inflate(this, 2131558448);

        WindowInsetsHelper.setOnApplyWindowInsetsListener(findViewById(2131362460), new MultiCallbackListener(14));

        AppUtils.setupEdgeToEdge(this,
                ColorCompat.getColor(this, 2131099702), ColorCompat.getColor(this, 2131099702));

        AppUtils.logAnalyticsEvent(null, "Activity_Text_to_Image");

        // getSerializableExtra returns null when the extra is absent. This method stores the
        // result without checking it.
        toolsModel = (ToolsDatum) getIntent().getSerializableExtra("toolsModel");

        apiService = AppConfig.getInstance(Text_to_ImageActivity.this);

        // Order matters: list positions are what selectedRatio and the adapter's selection
        // refer to, so reordering shifts which ratio index 0 means.
        ArrayList<RatioCrop> latinRthmModel = new ArrayList<>();
        latinRthmModel.add(new RatioCrop(2131231448,
                2131231449, "9:16", "9:16"));
        latinRthmModel.add(new RatioCrop(2131231443,
                2131231444, "16:9", "16:9"));
        latinRthmModel.add(new RatioCrop(2131231445,
                2131231450, "1:1", "1:1"));
        latinRthmModel.add(new RatioCrop(2131231446,
                2131231447, "4:5", "4:5"));
        ratioList = latinRthmModel;

        binding.listView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ratioAdapter = new FeatureAdapter(this, ratioList, 2);
        binding.listView.setAdapter(ratioAdapter);

        // Mark the current ratio as selected and refresh the old and new rows
        FeatureAdapter adapter = ratioAdapter;
        int position = selectedRatio;
        int previousPosition = adapter.selectedPosition;
        adapter.selectedPosition = position;
        if (position != previousPosition) {
            adapter.notifyItemChanged(previousPosition);
        }
        adapter.notifyItemChanged(adapter.selectedPosition);

        binding.listView.addOnItemTouchListener(
                new RecyclerItemClickListener(Text_to_ImageActivity.this, new ActionDispatcher(this, 18)));

        // Premium users see neither the first icon nor the title text.
        binding.firstIcon.setVisibility(AppConfig.isPremium() ? View.GONE : View.VISIBLE);
        binding.titleText.setVisibility(AppConfig.isPremium() ? View.GONE : View.VISIBLE);

        binding.rootLayout.setOnClickListener(this);
        binding.secondIcon.setOnClickListener(this);
        binding.thirdIcon.setOnClickListener(this);

        // The native ad loads only when both conditions hold: a network is available and the user
        // is not premium. Each of the other two branches hides the ad container, so it never stays
        // visible without an ad request.
        if (AppUtils.isNetworkAvailable(this)) {
            if (!AppConfig.isPremium()) {
                binding.centerContainer.setVisibility(View.VISIBLE);
                AdManager.loadNativeAd(this, (ConstraintLayout) binding.mediaHolder.root, binding.footerContainer, 2131558462,binding.centerContainer, "native_text_to_image", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            } else {
                binding.centerContainer.setVisibility(View.GONE);
            }
        } else {
            binding.centerContainer.setVisibility(View.GONE);
        }
        binding.inputField.addTextChangedListener(new PromptTextWatcher(Text_to_ImageActivity.this));
        // Both dialogs are only built here, not shown. Building them now means loadDialog and
        // processingDialog are non-null after onCreate.
        createPermissionDialog();
        createProgressDialog();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the bound views. A click from any other view does
        // nothing.
        if (v == binding.rootLayout) {
            // The text is taken as typed, so a prompt of only spaces is not equal to "" and is
            // still sent.
            promptText = String.valueOf(binding.inputField.getText());
            if (!promptText.equals("")) {
                JsonObject inputData = new JsonObject();
                // The request body carries a single property, "prompts", holding the raw text.
                inputData.addProperty("prompts", promptText);
                ImageRequests.generate(new FaceSwapHolder(this, 16), apiService, Text_to_ImageActivity.this, inputData);
            } else {
                Toast.makeText(this, getResources().getString(2131951809), Toast.LENGTH_SHORT).show();
            }
        } else if (v == binding.secondIcon) {
            onBackPressed();
        } else if (v == binding.thirdIcon) {
            binding.inputField.setText("");
        }
    }

    /**
     * Creates the loadDialog without showing it. Each of its three controls gets its own listener
     * code (0, 1 and 2), so one listener class can tell the controls apart.
     */
    private void createPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        permissionDialogBinding = ConstraintItemBinding.inflate(LayoutInflater.from(this));
        builder.setView(permissionDialogBinding.root);
        permissionDialogBinding.layoutItemLeft.setOnClickListener(new TextToImageClickListener(this, 0));
        permissionDialogBinding.layoutItemRight.setOnClickListener(new TextToImageClickListener(this, 1));
        permissionDialogBinding.imageItem.setOnClickListener(new TextToImageClickListener(this, 2));
        // With cancelable off, the dialog is not dismissed by the back key or by a touch outside
        // it.
        builder.setCancelable(false);
        loadDialog = builder.create();
    }

    /**
     * Creates the processingDialog without showing it. Its cancel text uses listener code 3, and
     * it is also non-cancelable.
     */
    private void createProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        progressDialogBinding = TaskWrapper.inflate(LayoutInflater.from(this));
        builder.setView((ConstraintLayout) progressDialogBinding.root);
        ((TextView) progressDialogBinding.cancelText).setOnClickListener(new TextToImageClickListener(this, 3));
        builder.setCancelable(false);
        processingDialog = builder.create();
    }
}
