/*
 * Sends a cropped image, with its gender, crop ratio, effect id and size, to the generation call
 * and keeps the user on a waiting screen meanwhile. onCreate reads the intent extras, shows the
 * crop and sizes the Lottie loader to the crop ratio. It then starts a linear progress animation
 * and calls startGeneration, whose result goes to a PlayerCallback. A later status check goes
 * through startProcess once processId is set. pauseAndScheduleStep pauses the progress animation
 * and shows the no-internet dialog with a StepRunnable. The back key is ignored, and finish
 * cancels pendingTask on the shared handler.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import app.ui.UiTask;
import ui.AdRequestOptions;

import action.StepRunnable;

import compat.ViewTagHelper;
import compat.InsetsCompat;

import network.AdLogger;

import app.ui.binding.SeekBarBaseBinding;

import app.api.ApiService;

import app.feedback.AppUtils;

import androidx.constraintlayout.widget.ConstraintSet;

import compat.ColorCompat;

import app.work.internal.PlayerCallback;

import config.AppConfig;

import app.binding.ViewBindingInflater;

import app.listeners.ActionClickListener;
import app.listeners.AnimatorCallbacks;
import app.listeners.ProgressListener;

import app.common.AdRewardOptions;

import app.database.ConfigResultHandler;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.EffectModel;
import com.bumptech.glide.Glide;
import com.google.gson.CON_2;

import java.util.WeakHashMap;

public class GeneratingActivity extends BaseActivity {
    /**
     * cropRatio starts as "1:1", but onCreate replaces it with the "cropRadio" extra, which is
     * null when the intent lacks it.
     */
    public String gender, cropRatio = "1:1", imagePath, effectId;
    public SeekBarBaseBinding binding;
    public ApiService apiClient;
    public EffectModel effectModel;
    public int categoryId;
    public String processId;
    public UiTask pendingTask;
    /**
     * The handler is created on the thread that builds the activity, so posted tasks run on that
     * thread's looper. finish removes pendingTask from it and then sets it to null.
     */
    public Handler handler = new Handler();
    public ObjectAnimator progressAnimator;
    public long width, height;

    public static final int START_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mode = AdRequestOptions.MODE;
        AdRequestOptions.configure(this);
        binding = (SeekBarBaseBinding) ViewBindingInflater.inflate(this, R.layout.activity_generating);

        WeakHashMap tagMap = ViewTagHelper.TAG_MAP;
        InsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.generating_root), new AdRewardOptions(28));
        AppUtils.setupEdgeToEdge(this, ColorCompat.getColor(this, R.color.black), ColorCompat.getColor(this, R.color.black));
        AppUtils.logAnalyticsEvent(null, "Activity_Generating");

        apiClient = AppConfig.getApiService(this);

        gender = getIntent().getStringExtra("gender");
        cropRatio = getIntent().getStringExtra("cropRadio");
        effectModel = (EffectModel) getIntent().getSerializableExtra("effectModel");
        categoryId = getIntent().getIntExtra("categoryname", START_INDEX);
        // Without an effect model, effectId stays null and is sent as null.
        if (effectModel != null) effectId = effectModel.getId();


        // getLongExtra returns 512 when the extra is absent or was stored with another type, such
        // as an int.
        width = getIntent().getLongExtra("width", 512);
        height = getIntent().getLongExtra("height", 512);

        imagePath = getIntent().getStringExtra("crop");
        binding.imageLogo.setClickable(false);
        binding.imageLogo.setOnClickListener(new ActionClickListener(this, 1));
        Glide.with(GeneratingActivity.this).load(imagePath).into(binding.imageIcon);

        // Copies the current constraints, changes only the loader's aspect ratio to the crop
        // ratio, and applies them back; for example, "3:4" makes the loader 3 wide by 4 high.
        ConstraintSet previewHelper = new ConstraintSet();
        previewHelper.clone(binding.layoutRootSeek);
        previewHelper.setDimensionRatio(binding.animationLoader.getId(), cropRatio);
        previewHelper.applyTo(binding.layoutRootSeek);
        binding.animationLoader.playAnimation();

        boolean isNativeAdEnabled = MainApplication.isNativeAdEnabled;
        // Premium users get the top frame hidden; everyone else sees it.
        if (AppConfig.isPremium()) {
            binding.frameTop.setVisibility(View.GONE);

        } else {
            binding.frameTop.setVisibility(View.VISIBLE);


        }

        // The progress animation starts before the request is sent, so the bar moves while the
        // call is pending.
        startProgressAnimation();
        startGeneration(gender, width, height, cropRatio, effectId, imagePath);
    }

    public final void startGeneration(String gender, long width, long height, String cropRatio, String effectId, String imagePath) {
        CON_2 params = new CON_2();
        params.try_("gender", gender);
        params.try_("img_ratio", cropRatio);
        // The crop ratio goes out as img_ratio here, while startProcess sends the same value under
        // cropRadio.
        params.try_("effect_id", effectId);
        params.new_("width", width);
        params.new_("height", height);
        AdLogger.sendGeneration(this, imagePath, params, apiClient, new PlayerCallback(this, 13));
    }

    public final void startProcess() {
        // The check is skipped when processId is empty; processId must already be set, since
        // isEmpty is called on it.
        if (!processId.isEmpty()) {
            CON_2 params = new CON_2();
            params.try_("process_id", processId);
            params.try_("cropRadio", cropRatio);
            AdLogger.sendProcessCheck(this, params, apiClient, new ConfigResultHandler(this, 11));
        }
    }

    public final void pauseAndScheduleStep(int value) {
        // The animator is paused rather than cancelled, so it keeps its current progress value.
        if (progressAnimator != null) progressAnimator.pause();
        AppUtils.showNoInternetDialog(this, new StepRunnable(value, 1, this));
    }

    public final void startProgressAnimation() {
        binding.seekBarVolume.setProgress(START_INDEX);
        // A max of 10000 gives 100 steps per percent. Over 70000 ms at a linear rate, each percent
        // takes 700 ms, so the bar reaches 50% after 35 seconds.
        binding.seekBarVolume.setMax(10000);
        binding.textLabel.setText("0%");

        // Animates the seek bar's progress property through its setter, from 0 to 10000.
        progressAnimator = ObjectAnimator.ofInt(binding.seekBarVolume, "progress", START_INDEX, 10000);
        progressAnimator.setDuration(70000);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.start();

        binding.seekBarVolume.setOnSeekBarChangeListener(new ProgressListener(this, 0));
        progressAnimator.addListener(new AnimatorCallbacks(0));
    }

    @Override
    public final void finish() {
        super.finish();
        // pendingTask is dropped before the handler is cleared; the null check makes a second
        // finish call harmless.
        if (handler != null) handler.removeCallbacks(pendingTask);
        handler = null;
    }

    /**
     * Left empty without calling super, so the back key cannot leave the screen during generation.
     */
    @Override
    public final void onBackPressed() {

    }

}
