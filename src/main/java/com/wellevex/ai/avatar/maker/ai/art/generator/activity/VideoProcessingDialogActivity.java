/*
 * Runs a video job that an earlier screen placed in the static pendingJob, together with the audio
 * range passed as intent extras. Two VideoPlaybackConfig objects are created and started, one on
 * each container. The left config takes its size and aspect ratio from the job and gets the
 * watermark, a MovieFileSaver and the audio player. The right config gets a MediaCallbackAdapter
 * as its owner. Back press marks the run as cancelled and flags the left config as failed before
 * leaving. finish always clears pendingJob, so each launch needs a fresh job.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import app.ui.ActivityThemeHelper;

import app.action.ActionDispatcher;

import insets.WindowInsetsHelper;

import app.binding.ViewBindingInflater;

import app.ui.binding.ContainerBaseBinding;

import app.listeners.MultiCallbackListener;
import app.listeners.VideoProcessingClickListener;

import ads.AdManager;

import app.feedback.AppUtils;

import config.AppConfig;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.wellevex.ai.avatar.maker.ai.art.generator.view.Container;
import com.airbnb.lottie.LottieAnimationView;
import androidx.lifecycle.Observer;

import video.AudioPlayer;
import video.VideoProcessor;

import app.io.MovieFileSaver;
import app.io.VideoPlaybackConfig;

import app.api.MediaCallbackAdapter;

import compat.ColorCompat;

/**
 * Renders the prepared video with the selected audio slice, showing progress and an optional
 * watermark; the work relies on the static pendingJob being set before launch.
 */
public class VideoProcessingDialogActivity extends BaseActivity {

    public static VideoProcessor pendingJob;
    public String audioPath;
    public int audioStart;
    public int audioEnd;

    public boolean showWatermark;
    public ContainerBaseBinding binding;
    public VideoProcessingDialogActivity self;
    public VideoPlaybackConfig videoPlaybackConfig1;
    public boolean isCancelled = false;

    public Uri mediaUri;
    public String cropRatio;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityThemeHelper.applyTheme(this);
        AppUtils.logAnalyticsEvent(null, "Activity_VideoProcessingDialog");
        binding = (ContainerBaseBinding) ViewBindingInflater.inflate(this, 2131558451);
        WindowInsetsHelper.setOnApplyWindowInsetsListener(findViewById(2131362460), new MultiCallbackListener(19));
        AppUtils.setupEdgeToEdge(this, ColorCompat.getColor(this, 2131099702), ColorCompat.getColor(this, 2131099702));
        self = this;

        Intent intent = getIntent();
        // The audio start and end default to 0 when absent. The watermark extra defaults to true.
        audioPath = intent.getStringExtra("audio_path");
        audioStart = intent.getIntExtra("audio_start", 0);
        audioEnd = intent.getIntExtra("audio_end", 0);
        showWatermark = intent.getBooleanExtra("water_mark", true);
        cropRatio = intent.getStringExtra("cropRatio");

        // Without a pending job nothing is built, and the method falls through to the toast and
        // finish below.
        if (pendingJob != null) {
            AdManager.initializeAds(this);

            AudioPlayer playbackThread = new AudioPlayer();

            Container containerLayout = binding.containerLeft;
            VideoProcessor processor = pendingJob;
            boolean watermarkEnabled = showWatermark;
            ActionDispatcher dispatcher = new ActionDispatcher(this, 19);

            VideoPlaybackConfig playbackConfig = new VideoPlaybackConfig();
            // These preset values are defaults. Width, height and ratioX are overwritten from the
            // processor a few lines below.
            playbackConfig.failed = false;
            playbackConfig.frameRate = 60;
            playbackConfig.durationSeconds = 0L;
            playbackConfig.watermarkDisabled = true;
            playbackConfig.width = 720;
            playbackConfig.height = 1280;
            playbackConfig.ratioX = 9;
            int width = playbackConfig.width = processor.outputWidth;
            int height = playbackConfig.height = processor.outputHeight;
            // The processor's effect id holds its ratio as "x_y"
            String[] ratioParts = processor.effectId.split("_");
            // For example, an effect id of "9_16" gives ratioX 9 and ratioY 16. An id with no
            // underscore or a non-numeric part throws here.
            int ratioX = playbackConfig.ratioX = Integer.parseInt(ratioParts[0]);
            int ratioY = Integer.parseInt(ratioParts[1]);
            // These are static fields on Container, so the ratio applies to all Container
            // instances, not only this layout.
            Container.ratioX = ratioX;
            Container.ratioY = ratioY;
            playbackConfig.activity = this;
            playbackConfig.processor = processor;
            playbackConfig.container = containerLayout;
            playbackConfig.dispatcher = dispatcher;
            playbackConfig.animationView = (LottieAnimationView) containerLayout.findViewById(2131361904);
            // The layout is measured before its measured width and height are copied into the
            // config further down.
            containerLayout.measure(width, height);
            playbackConfig.watermark = BitmapFactory.decodeResource(getResources(), 2131231523);
            // The config's watermarkDisabled field receives the showWatermark extra unchanged, so
            // it is true unless the caller sent false.
            playbackConfig.watermarkDisabled = watermarkEnabled;

            ContentResolver contentResolver = getContentResolver();
            MovieFileSaver contentSource = new MovieFileSaver(contentResolver);
            Observer observer = contentSource.observer;
            LiveData liveData = contentSource.liveData;
            // Observing with this activity as the lifecycle owner ties the observer to the
            // activity's lifecycle. LiveData removes it automatically when the activity is
            // destroyed.
            liveData.observe(this, observer);
            getLifecycle().addObserver(contentSource);
            playbackConfig.binderConnection = contentSource;
            playbackConfig.measuredWidth = containerLayout.getMeasuredWidth();
            playbackConfig.measuredHeight = containerLayout.getMeasuredHeight();
            // Kept before start(): an animation that has already loaded reaches its result handler
            // inside start(), and the handler reads the config from this field.
            videoPlaybackConfig1 = playbackConfig;
            playbackConfig.start();

            // Milliseconds are converted to whole seconds by integer division. For example, 12500
            // becomes 12 and 999 becomes 0.
            playbackThread.startSeconds = audioStart / 1000;
            playbackThread.endSeconds = audioEnd / 1000;
            playbackThread.audioPath = audioPath;
            // The audio player is attached only after the left config has been started.
            playbackConfig.audioPlayer = playbackThread;

            View containerLayout2 = binding.containerRight;
            VideoProcessor overlayProcessor = pendingJob;
            MediaCallbackAdapter callbackAdapter = new MediaCallbackAdapter(10);

            // The right config keeps the preset width, height and ratio, takes no container or
            // watermark, and reports through the callback adapter set as its owner.
            VideoPlaybackConfig overlayConfig = new VideoPlaybackConfig();
            overlayConfig.failed = false;
            overlayConfig.frameRate = 60;
            overlayConfig.durationSeconds = 0L;
            overlayConfig.watermarkDisabled = true;
            overlayConfig.width = 720;
            overlayConfig.height = 1280;
            overlayConfig.ratioX = 9;
            overlayConfig.processor = overlayProcessor;
            overlayConfig.animationView = (LottieAnimationView) containerLayout2.findViewById(2131361905);
            overlayConfig.owner = callbackAdapter;
            overlayConfig.start();

            // The native ad needs both a non-premium user and a network connection. Each of the
            // other two branches hides the frame.
            if (!AppConfig.isPremium()) {
                if (AppUtils.isNetworkAvailable(this)) {
                    binding.frameRoot.setVisibility(View.VISIBLE);
                    AdManager.loadNativeAd(this, (ConstraintLayout) binding.footerBinding.root, binding.frameEmpty, 2131558454,binding.frameRoot, "native_video_process", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                } else {
                    binding.frameRoot.setVisibility(View.GONE);
                }
            } else {
                binding.frameRoot.setVisibility(View.GONE);
            }

            binding.imageBack.setOnClickListener(new VideoProcessingClickListener(this, 0));
            binding.imageBadge.setOnClickListener(new VideoProcessingClickListener(this, 1));
            // Returning here keeps the success path from reaching the error toast and finish
            // below.
            return;
        }

        // self was assigned earlier in this method, so it refers to this activity.
        Toast.makeText(self, "Some Issue. Please try again...", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public final void onBackPressed() {
        // The cancel flags are set before finish() so they are already in place when the activity
        // starts closing. The config can be null when no job was present.
        isCancelled = true;
        binding.progressLoading.setVisibility(View.VISIBLE);
        VideoPlaybackConfig playbackConfig = videoPlaybackConfig1;
        if (playbackConfig != null) {
            playbackConfig.failed = true;
        }
        // finish() runs before the exit ad is shown, and finish() also clears pendingJob.
        finish();
        AdManager.showExitAd(this);
    }

    @Override
    public final void finish() {
        super.finish();
        // Clearing the static here covers every exit, including the error path in onCreate. A
        // later launch without a new job then shows the error instead of reusing this one.
        pendingJob = null;
    }
}
