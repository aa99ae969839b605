/*
 * Collects two images, a target and a face, each picked through its own ImageSelectionActivity
 * launch, and starts a face swap once both are set. onCreate gets the DAO, queues a background
 * FaceSwapTask on loadExecutor, and builds the confirm and reminder dialogs. showFaces shows
 * whatever faceImages holds as a horizontal strip, or hides the strip when it is empty. The start
 * control refuses to proceed until both paths are non-empty. It then starts at once for premium
 * users, or shows the confirm dialog first for everyone else.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import app.ui.ActivityThemeHelper;

import androidx.activity.result.ActivityResultLauncher;

import app.action.ActionDispatcher;

import compat.ViewTagHelper;

import app.ui.binding.ConstraintItemBinding;
import app.ui.binding.HomeBinding;

import app.listeners.FaceSwapClickListener;
import app.listeners.FaceSwapTask;

import ads.AdManager;

import app.handlers.FaceSwapHolder;
import app.tasks.ProcessErrorHandler;

import config.AppConfig;

import contract.ResultContract;

import app.callback.ResponseCallback;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.database.AppDatabase;
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.GenerateFragment;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.ToolsDatum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.database.ArrayHolder;
import app.database.ConfigResultHandler;
import app.database.TaskWrapper;

import app.binding.ViewBindingInflater;

import app.feedback.AppUtils;

import ui.adapter.MediaSelectionAdapter;

import app.callbacks.AdRewardOptions;

import com.util.DialogWindowHelper;

import compat.ColorCompat;

public class FaceSwapActivity extends BaseActivity implements View.OnClickListener {
    public static final int INITIAL_STATE;
    public HomeBinding binding;
    public ConstraintItemBinding confirmDialogBinding;
    public TaskWrapper tipDialogBinding;
    public AlertDialog confirmDialog;
    public AlertDialog sizeDialog;
    public MediaSelectionAdapter faceAdapter;
    public GenerateFragment imageFragment;
    public ToolsDatum toolsModel;
    /**
     * Both paths start as "" rather than null, so the emptiness check in onClick works before any
     * selection and blocks the start until both are filled.
     */
    public String faceImagePath = "";
    public String targetImagePath = "";
    public String faceName;
    public String faceRatio = "1:1";
    public ArrayHolder appDao;
    /**
     * Each executor has a single thread, so its tasks run one at a time, in submission order, off
     * the main thread.
     */
    public final ExecutorService loadExecutor = Executors.newSingleThreadExecutor();
    public final ExecutorService saveExecutor = Executors.newSingleThreadExecutor();
    /**
     * A raw List that showFaces hands to the adapter by reference, so later changes to it also
     * appear in the adapter's items.
     */
    public List faceImages = new ArrayList<>();
    public boolean hasFaces = false;
    public boolean isLoading = false;


    /**
     * Each launcher is registered during construction, which the Activity Result API requires
     * before the activity starts; each one routes its result to a different handler object bound
     * to this activity.
     */
    public final ActivityResultLauncher targetLauncher = registerForActivityResult(new ResultContract(3), new ProcessErrorHandler(this, 11));



    public final ActivityResultLauncher faceLauncher = registerForActivityResult(new ResultContract(3), new FaceSwapHolder(this, 13));


    public final ActivityResultLauncher cropLauncher= registerForActivityResult(new ResultContract(3), new ResponseCallback(this, 11));

    static {
        INITIAL_STATE = 0;
    }

    /**
     * new Handler() uses the calling thread's Looper, so the swap task is queued rather than run
     * inline; calling it from the main thread puts the task on the UI thread.
     */
    public final void startFaceSwap() {
        Handler handler = new Handler();
        handler.post(new FaceSwapTask(this, 1));
    }

    /**
     * Touches views, so it must run on the main thread.
     */
    public static void showFaces(FaceSwapActivity activity) {
        if (!activity.faceImages.isEmpty()) {

            activity.binding.list.setVisibility(View.VISIBLE);
            // Reverses faceImages in place, so every call flips the order again: [a, b, c] is
            // shown as [c, b, a] after one call and as [a, b, c] after a second.
            Collections.reverse(activity.faceImages);
            activity.binding.list.setVisibility(View.VISIBLE);
            activity.binding.list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            // A new adapter is built on every call and given the same list object, not a copy,
            // along with this activity and an ActionDispatcher payload; notifyDataSetChanged then
            // redraws the strip.
            activity.faceAdapter = new MediaSelectionAdapter(0);
            activity.faceAdapter.items = activity.faceImages;
            activity.faceAdapter.activity = activity;
            activity.binding.list.setAdapter(activity.faceAdapter);

            activity.faceAdapter.payload = new ActionDispatcher(activity, 9);
            activity.faceAdapter.notifyDataSetChanged();

        } else {
            activity.binding.list.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityThemeHelper.apply(this);

        // The DAO is read from the shared database instance before loadExecutor receives its task.
        appDao = ((AppDatabase) ConfigResultHandler.getInstance(this).database).appDao();


        binding = (HomeBinding) ViewBindingInflater.inflate(this, R.layout.activity_face_swap);
        ViewTagHelper.setOnApplyWindowInsetsListener(this.findViewById(R.id.main), new AdRewardOptions(24));




        AppUtils.setupEdgeToEdge(this, ColorCompat.getColor(this, R.color.bgColor), ColorCompat.getColor(this, R.color.bgColor));
        AppUtils.logAnalyticsEvent(null, "Activity_Face_Swap");


        toolsModel = (ToolsDatum) getIntent().getSerializableExtra("toolsModel");

        // Premium users do not see these two views.
        binding.iconTwo .setVisibility(AppConfig.isPremium() ? View.GONE : View.VISIBLE);
        binding.titleTwo.setVisibility(AppConfig.isPremium() ? View.GONE : View.VISIBLE);

        // The native ad appears only when the device is online and the user is not premium; both
        // other cases hide the container.
        if (AppUtils.isNetworkAvailable(this)) {

            if (!AppConfig.isPremium()) {
                binding.searchContainer.setVisibility(View.VISIBLE);
                AdManager.showNativeAd(this, (ConstraintLayout) binding.presenter.root, binding.frame, R.layout.native_item_large, binding.searchContainer, "native_face_change_new", "ca-app-pub-0000000000000000/0000000000");
            } else {

                binding.searchContainer.setVisibility(View.GONE);
            }
        } else {
            binding.searchContainer.setVisibility(View.GONE);
        }


        // Queued before the dialogs are built, so this task can finish while onCreate is still
        // running.
        loadExecutor.execute(new FaceSwapTask(this, 0));


        AlertDialog.Builder  builder = new AlertDialog.Builder(this);
        confirmDialogBinding = ConstraintItemBinding.inflate(LayoutInflater.from(this));
        builder.setView(confirmDialogBinding.getRoot());

        confirmDialogBinding.layoutItemLeft.setOnClickListener(new FaceSwapClickListener(this, 0));
        confirmDialogBinding.layoutItemRight.setOnClickListener(new FaceSwapClickListener(this, 1));
        confirmDialogBinding.imageItem.setOnClickListener(new FaceSwapClickListener(this, 2));
        // Both dialogs ignore back presses and outside touches, so they stay up until code
        // dismisses them.
        builder.setCancelable(false);
        confirmDialog = builder.create();


        // Reminder dialog
        AlertDialog.Builder builderReminder = new AlertDialog.Builder(this);
        tipDialogBinding = TaskWrapper.inflate(LayoutInflater.from(this));
        builderReminder.setView( tipDialogBinding.getRoot());


        tipDialogBinding.actionText.setOnClickListener(new FaceSwapClickListener(this, 3));
        builderReminder.setCancelable(false);
        sizeDialog = builderReminder.create();





        binding.iconThree.setOnClickListener(this);
        binding.titleOne.setOnClickListener(this);
        binding.iconOne.setOnClickListener(this);
        binding.topBar.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Views are matched by identity against the binding, not by id.
        if (v == binding.iconThree) {
            onBackPressed();
        } else if (v == binding.titleOne) {
            Intent intent = new Intent(FaceSwapActivity.this, ImageSelectionActivity.class).putExtra("isFaceSwap", true);
            targetLauncher.launch(intent);
        } else if (v == binding.iconOne) {
            Intent intent = new Intent(FaceSwapActivity.this, ImageSelectionActivity.class).putExtra("isgetFaceImage", true);
            faceLauncher.launch(intent);
        } else if (v == binding.topBar) {
            // Both images must be chosen; if either path is still "", a toast is shown and nothing
            // starts.
            if (targetImagePath.equals("") || faceImagePath.equals("")) {
                Toast.makeText(this, getResources().getString(R.string.PleaseSlectImages), Toast.LENGTH_SHORT).show();
                return;
            }
            // Premium users start immediately; everyone else sees the confirm dialog, whose window
            // flags are applied after show.
            if (AppConfig.isPremium()) {
                startFaceSwap();
            } else {
                confirmDialog.show();
                DialogWindowHelper.applyWindowFlags(0,confirmDialog.getWindow());

            }
        }

    }


}
