/*
 * Shows a generated picture as an animated Lottie video effect with optional music, and lets the
 * user play, pause or save it, or open a watermark dialog. onCreateView reads the url, crop and
 * crop-ratio arguments, picks the effect whose id matches the ratio from the "video_config"
 * remote-config JSON, and loads the two source pictures on a background executor. When the page
 * becomes visible while resumed, setMenuVisibility creates an AudioPlayer and calls prepareEffect.
 * prepareEffect builds a VideoProcessor that either reuses frames already extracted under the
 * cache's PicPlay folder or extracts or downloads the effect archive. setupPlayback then wires the
 * audio and starts a VideoPlaybackConfig, and saving hands the processor and audio range to
 * VideoProcessingDialogActivity.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.fragment;

import app.action.ActionDispatcher;

import app.ui.binding.ImageItemBinding;
import databinding.FragmentPortraitBinding;
import app.ui.binding.ContainerBinding2;
import app.ui.UiTask;
import app.feedback.AppUtils;
import app.io.VideoPlaybackConfig;
import app.listeners.VideoPreparedListener;
import app.work.internal.PlayerCallback;
import app.database.ConfigResultHandler;
import androidx.activity.result.ActivityResultLauncher;
import contract.ResultContract;
import result.MergedResultContract;
import permission.PermissionChecker;
import network.FileExtension;
import app.tasks.ProcessErrorHandler;
import video.AudioCompletionListener;
import video.AudioPlayer;
import video.DownloadTask;
import video.VideoProcessor;
import video.ZipExtractTask;
import com.util.DialogWindowHelper;
import app.binding.ViewBindingInflater;
import anim.AnimationEndListener;
import compat.ColorCompat;
import callback.FrameCallback;
import config.AppConfig;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.VideoProcessingDialogActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.video.ImageDetails;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.video.VideoEffectItem;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.video.VideoEffectModel;
import com.wellevex.ai.avatar.maker.ai.art.generator.view.Container;
import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


import org.json.JSONObject;

public class VideoResultFragment extends Fragment implements View.OnClickListener, ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    /**
     * Set in onAttach. prepareEffect and setupPlayback build cache paths from it, and
     * prepareEffect does nothing while it is null.
     */
    public Context context;

    public String url;
    public String cropValue;
    /**
     * Replaced in onCreateView by AppConfig.isPremium() and sent to the processing activity as the
     * "water_mark" extra.
     */
    public boolean showWaterMark = true;
    public FragmentPortraitBinding sheetBinding;
    public PermissionChecker permissionHelper;
    public boolean menuVisible = false;
    /**
     * Single background thread on which onCreateView runs the picture-loading UiTask, so that load
     * stays off the main thread.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Same launcher object as permissionHelper.permissionLauncher, registered in onCreateView.
     */
    public ActivityResultLauncher permissionLauncher;
    public ImageItemBinding dialogBinding;
    public AlertDialog watermarkDialog;
    /**
     * prepareEffect's cached branch hides the remove-watermark button when this is true.
     */
    public boolean watermarkRemoved = false;
    public VideoEffectModel effectModel;
    /**
     * The "cropRadio" argument, expected as "<w>:<h>". It selects the effect and is turned into
     * the effect's ratio key.
     */
    public String cropRatio;
    /** The two pictures the video effect starts from (Glide models), loaded at imageSize into firstBitmap and secondBitmap by UiTask kind 29. */
    public Object target;
    public Object secondTarget;
    /**
     * Default size at which the two pictures are loaded, 720 by 1280.
     */
    public android.graphics.Rect imageSize = new android.graphics.Rect(0, 0, 720, 1280);
    public Bitmap firstBitmap;
    public Bitmap secondBitmap;
    public VideoEffectItem selectedEffect;
    public VideoProcessor videoTask;
    public Dialog progressDialog;
    public AudioPlayer audioPlayer;
    /**
     * elapsedRealtime of the last accepted click, compared in onClick for the 500 ms debounce.
     */
    public long lastClickTime = 0L;
    public ContainerBinding2 binding;
    /**
     * Kept after setupPlayback has started it.
     */
    public VideoPlaybackConfig playbackConfig;

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    /**
     * Registered on the Lottie view by prepareEffect. When the animation ends, this restarts any
     * loaded audio from the player's playback position, resumes the animation and hides the
     * paused-state overlay frame.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        if (audioPlayer != null && audioPlayer.player != null) {
            if (audioPlayer.audioPath != null) {
                // A null or empty audio path skips the audio, and only the animation resumes.
                if (!audioPlayer.audioPath.isEmpty()) {
                    audioPlayer.player.seekTo(audioPlayer.getPlaybackPosition());
                    audioPlayer.player.start();
                }
            }
        }
        binding.animation.resumeAnimation();
        binding.frame.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    }

    @Override
    public final void onClick(View view) {
        // Ignore clicks arriving within 500 ms of the previous one
        if (SystemClock.elapsedRealtime() - this.lastClickTime >= 500L) {
            this.lastClickTime = SystemClock.elapsedRealtime();
            ContainerBinding2 resultBinding = this.binding;
            LottieAnimationView animationView = resultBinding.animation;
            // Tapping the animation or its overlay toggles playback. A stopped animation starts
            // together with its audio while the overlay fades out over 500 ms. A running one
            // pauses both and shows the overlay with the play icon.
            if (view == animationView || view == resultBinding.frame) {
                if (!animationView.isAnimating()) {
                    if (audioPlayer != null && audioPlayer.player != null) {
                        if (audioPlayer.audioPath != null) {
                            if (!audioPlayer.audioPath.isEmpty()) {
                                if (!audioPlayer.player.isPlaying()) {
                                    audioPlayer.player.start();
                                }
                            }
                        }
                    }
                    LottieAnimationView lottieAnimationView = binding.animation;
                    lottieAnimationView.playAnimation();
                    binding.icon.setBackgroundResource(R.drawable.pause_ic);
                    binding.frame.animate().alpha(0.0f).setDuration(500L).setListener(new AnimationEndListener(this, 9));
                    return;
                }
                if (audioPlayer != null && audioPlayer.player != null) {
                    if (audioPlayer.audioPath != null) {
                        if (!audioPlayer.audioPath.isEmpty()) {
                            if (audioPlayer.player.isPlaying()) {
                                audioPlayer.player.pause();
                            }
                        }
                    }
                }
                LottieAnimationView lottieAnimationView2 = binding.animation;
                lottieAnimationView2.pauseAnimation();
                // Alpha is reset to 1 because the earlier fade left the overlay fully transparent.
                binding.frame.setAlpha(1.0f);
                binding.frame.setVisibility(View.VISIBLE);
                binding.icon.setBackgroundResource(R.drawable.play_ic);
                return;
            }

            // The save button logs the event, then starts processing at once on API 29 and above,
            // or when WRITE_EXTERNAL_STORAGE is already granted (0 is PERMISSION_GRANTED).
            if (view == resultBinding.linear) {
                AppUtils.logAnalyticsEvent(null, "Click_Save_Video");
                PermissionChecker checker = this.permissionHelper;
                FragmentActivity activity = getActivity();
                if (Build.VERSION.SDK_INT >= 29 || ColorCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    startVideoProcessing();
                    return;
                }
                // Otherwise the permission is requested through the launcher registered in
                // onCreateView, whose result callback is permissionHelper.
                checker.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                return;
            }
            if (view == resultBinding.relative) {
                AppUtils.logAnalyticsEvent(null, "Click_Remove_WM_Video_Result");
                this.watermarkDialog.show();
                DialogWindowHelper.setWindowBackgroundColor(0, this.watermarkDialog.getWindow());
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = (ContainerBinding2) ViewBindingInflater.inflate(R.layout.fragment_video_result, layoutInflater, viewGroup);
        AppUtils.logAnalyticsEvent(null, "VideoResult_fragment");
        Bundle arguments = getArguments();
        boolean nativeAdEnabled = MainApplication.isNativeAdEnabled;
        this.showWaterMark = AppConfig.isPremium();

        if (arguments != null) {
            // When no "url" argument is present, the current field value is kept.
            this.url = arguments.getString("url", this.url);
            this.cropValue = arguments.getString("crop");
            this.cropRatio = arguments.getString("cropRadio");
            // The generated picture and the cropped photo are the effect's two pictures.
            this.target = this.url;
            this.secondTarget = this.cropValue;
            try {
                FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                // video_config is a JSON string from Firebase Remote Config. Invalid JSON throws
                // into the catch below and leaves selectedEffect null.
                JSONObject jSONObject = new JSONObject(firebaseRemoteConfig.getString("video_config").toString());
                Gson gson = new Gson();
                effectModel = gson.fromJson(jSONObject.toString(), VideoEffectModel.class);

                // Takes the first effect whose id equals the crop ratio. With no match,
                // selectedEffect stays null and no pictures are loaded.
                for (int i = 0; i < effectModel.getEffects().size(); i++) {
                    if (effectModel.getEffects().get(i).getEffectId().equals(this.cropRatio)) {
                        selectedEffect = effectModel.getEffects().get(i);
                        String[] split = cropRatio.split(":");
                        // For a crop ratio "9:16" the ratio key becomes "9_16". A ratio without a
                        // colon throws here, and the exception is only printed.
                        selectedEffect.setRatioKey(split[0] + "_" + split[1]);
                        this.executor.execute(new UiTask(this, 29));
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Launchers are registered here, before the fragment reaches STARTED, because
        // registerForActivityResult requires that.
        PermissionChecker checker = new PermissionChecker(getActivity(), 6);
        this.permissionHelper = checker;

        checker.mediaLauncher = registerForActivityResult(new ResultContract(3), new ActionDispatcher(checker, 20));

        PermissionChecker permissionHelper = this.permissionHelper;
        MergedResultContract launchRequester = new MergedResultContract(2);
        // The result handler is attached before the checker is registered as the callback of the
        // permission contract. The returned launcher is stored both on the checker and on this
        // fragment.
        permissionHelper.resultHandler = new ConfigResultHandler(this, 20);
        ActivityResultLauncher launcher = registerForActivityResult(launchRequester, permissionHelper);
        permissionHelper.permissionLauncher = launcher;
        this.permissionLauncher = launcher;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater dialogInflater = LayoutInflater.from(getActivity());
        int flagNone = ImageItemBinding.flagNone;
        // The watermark dialog's view is inflated from compound_button_lists, and its root layout
        // and image get DialogButtonClickListener instances of kinds 0 and 1.
        dialogBinding = (ImageItemBinding) ViewBindingInflater.inflate(R.layout.compound_button_lists, dialogInflater, null);
        builder.setView(dialogBinding.root);

        dialogBinding.rootLayout.setOnClickListener(new DialogButtonClickListener(this, 0));
        dialogBinding.image.setOnClickListener(new DialogButtonClickListener(this, 1));
        // Because of setCancelable(false), back presses and outside taps do not dismiss the
        // watermark dialog.
        builder.setCancelable(false);
        watermarkDialog = builder.create();
        return binding.root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismisses a progress dialog that is still showing, so it is not left attached after the
        // fragment is destroyed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops animation and audio while the fragment is not in the foreground, and onResume
        // restarts them.
        pausePlayback();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes the animation and hides the overlay even if the user had paused playback by
        // tapping.
        binding.animation.resumeAnimation();
        binding.frame.setVisibility(View.GONE);

        if (audioPlayer != null) {
            // Audio restarts only once MediaPlayer preparation has finished, seeking first to the
            // player's saved position.
            if (audioPlayer.isPrepared) {
                if (!audioPlayer.player.isPlaying()) {
                    if (!audioPlayer.audioPath.isEmpty()) {
                        audioPlayer.player.seekTo(audioPlayer.getPlaybackPosition());
                        audioPlayer.player.start();
                    }
                }
            }
        }
    }

    @Override
    public final void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // A page that becomes visible while resumed gets a fresh AudioPlayer and its effect
        // prepared. A page that is visible but not resumed only records the flag, and hiding a
        // page that was visible pauses it.
        if (visible && isResumed()) {
            menuVisible = true;

            getActivity();
            audioPlayer = new AudioPlayer();

            // Stream type 3 is AudioManager.STREAM_MUSIC.
            audioPlayer.player.setAudioStreamType(3);
            audioPlayer.player.setOnPreparedListener(new VideoPreparedListener(audioPlayer, 2));
            audioPlayer.player.setOnCompletionListener(new AudioCompletionListener(audioPlayer));
            audioPlayer.readyCallback = new PlayerCallback(this, 22);
            try {
                // Any exception from preparing is printed and ignored, including the one caused by
                // a null selectedEffect when no effect matched the crop ratio.
                prepareEffect(selectedEffect);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        if (visible) {
            menuVisible = true;
        } else {
            if (menuVisible) {
                pausePlayback();
            }
        }
    }

    /**
     * Pauses the animation, and also the audio when a non-empty audio path is playing. onPause and
     * setMenuVisibility call this when the page leaves view.
     */
    public final void pausePlayback() {
        binding.animation.pauseAnimation();
        if (audioPlayer != null) {
            if (audioPlayer.player != null) {
                if (audioPlayer.player.isPlaying()) {
                    if (!audioPlayer.audioPath.isEmpty()) {
                        audioPlayer.player.pause();
                    }
                }
            }
        }
    }

    public final void prepareEffect(VideoEffectItem item) {
        // Needs an attached activity and a context from onAttach. Without a network connection it
        // shows a toast and finishes the host activity.
        if (getActivity() != null) {
            Context context = this.context;
            if (context != null) {
                if (AppUtils.isNetworkAvailable(context)) {
                    FragmentActivity activity = getActivity();
                    ProcessErrorHandler processErrorHandler = new ProcessErrorHandler(this, 20);
                    VideoProcessor processor = new VideoProcessor();
                    // The processor is first filled with defaults (720x1280 and empty lists), then
                    // overwritten with the effect item's own size, source URL, id and type.
                    processor.outputWidth = 720;
                    processor.outputHeight = 1280;
                    processor.layerList = new ArrayList<>();
                    processor.assetList = new ArrayList<>();
                    processor.frameNames = new ArrayList<>();
                    processor.frameQueue = new ArrayList<>();
                    processor.progress = 0;
                    processor.completed = false;
                    processor.errorHandler = processErrorHandler;
                    processor.activity = activity;
                    processor.imageDetails = new ArrayList<>();
                    videoTask = processor;

                    videoTask.outputWidth = item.getWidth();
                    videoTask.outputHeight = item.getHeight();
                    videoTask.sourceUrl = item.getSourceUrl();
                    videoTask.effectId = item.getEffectId();
                    videoTask.effectType = item.getEffectType();

                    // Archive name is the last path segment of the source URL without its extension
                    String[] urlParts = videoTask.sourceUrl.split("/");
                    videoTask.archiveName = urlParts[urlParts.length - 1].split("\\.")[0];
                    // For a source ending in "wave.zip", the archive name is "wave". This gives
                    // zipPath <cache>/PicPlay/<effectId>/wave.zip, tempDirectory
                    // <cache>/PicPlay/<effectId>/wave and images under wave/images/.
                    videoTask.zipPath = DialogWindowHelper.appendTwoStrings(new StringBuilder(context.getCacheDir() + "/PicPlay/")
                            .append(videoTask.effectId).append("/"), videoTask.archiveName, ".zip");
                    videoTask.folderPath = context.getCacheDir() + "/PicPlay/"
                            + videoTask.effectId;
                    videoTask.tempDirectory = videoTask.folderPath + "/" + videoTask.archiveName;
                    videoTask.imageDir = videoTask.imageAssetsFolder = videoTask.tempDirectory + "/images/";
                    videoTask.frameNames = item.getFrames();
                    videoTask.imageDetails = new ArrayList<>();
                    videoTask.frameQueue.clear();
                    videoTask.frameQueue.addAll(videoTask.frameNames);
                    // Creates one ImageDetails per frame name, pointing at <imageDir><frame>.png.
                    // The first two then receive the loaded bitmaps, so the effect needs at least
                    // two frames or get(1) throws.
                    for (int i = 0; i < videoTask.frameNames.size(); i++) {
                        ImageDetails imageDetails = new ImageDetails();
                        imageDetails.setPath(videoTask.imageDir + videoTask.frameNames.get(i) + ".png");
                        videoTask.imageDetails.add(imageDetails);
                    }
                    videoTask.imageDetails.get(0).setBitmap(firstBitmap);
                    videoTask.imageDetails.get(1).setBitmap(secondBitmap);

                    String folderPath = context.getCacheDir() + "/PicPlay/" + item.getEffectId()
                            + "/" + videoTask.archiveName;
                    File folder = new File(folderPath);
                    File[] files = folder.listFiles();

                    // The previous animation and audio are stopped and their listeners removed, so
                    // that re-preparing does not register this fragment twice on the animation.
                    binding.animation.pauseAnimation();
                    binding.animation.removeAllUpdateListeners();
                    binding.animation.removeAllAnimatorListeners();

                    if (audioPlayer != null) {
                        if (audioPlayer.player != null) {
                            audioPlayer.player.stop();
                        }
                    }

                    // The effect is already extracted in the cache
                    if (folder.exists() && files != null && files.length != 0) {
                        binding.animation.setOnClickListener(this);
                        binding.animation.addAnimatorUpdateListener(this);
                        binding.animation.addAnimatorListener(this);
                        binding.linear.setOnClickListener(this);
                        binding.relative.setOnClickListener(this);
                        // On a cache hit, frames are loaded straight from the extracted folder and
                        // any progress dialog is closed before playback starts.
                        videoTask.loadCachedFrames();
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        boolean nativeAdEnabled = MainApplication.isNativeAdEnabled;
                        // The remove-watermark button shows only for non-premium users whose
                        // watermark has not been removed.
                        if (!AppConfig.isPremium()) {
                            if (watermarkRemoved) {
                                binding.relative.setVisibility(View.GONE);
                            } else {
                                binding.relative.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.relative.setVisibility(View.GONE);
                        }
                        setupPlayback();
                        return;
                    }

                    // On a cache miss, listeners are attached before the archive is fetched, and
                    // each failure below goes to the processor's ProcessErrorHandler.
                    binding.animation.setOnClickListener(this);
                    binding.animation.addAnimatorUpdateListener(this);
                    binding.animation.addAnimatorListener(this);
                    binding.linear.setOnClickListener(this);
                    VideoProcessor pending = this.videoTask;
                    ProcessErrorHandler failureHandler = pending.errorHandler;
                    try {
                        // Free storage comes as "<amount>:<unit>"; more than 100 MB is needed
                        String[] storage = AppUtils.getAvailableStorageSize().split(":");
                        if (storage.length > 0) {
                            String amount = storage[0];
                            if (amount != null && !amount.trim().isEmpty()) {
                                // For example, "512:MB" passes and "80:MB" calls onFailure. The
                                // unit must be exactly "MB", and a string without a colon throws
                                // into the catch, which also calls onFailure.
                                if (Integer.parseInt(storage[0]) > 100 && storage[1].equals("MB")) {
                                    String cacheDirPath = pending.activity.getCacheDir() + "/PicPlay/" + pending.effectId;
                                    File cacheDir = new File(cacheDirPath);
                                    if (!cacheDir.exists()) {
                                        cacheDir.mkdirs();
                                    }
                                    String cacheName = "lottie_cache_" + pending.sourceUrl.replaceAll("\\W+", "") + FileExtension.ZIP;
                                    pending.zipPath = context.getCacheDir() + "/PicPlay/"
                                            + pending.effectId + "/" + cacheName;
                                    String zipPath = pending.zipPath;
                                    // An archive already on disk is only extracted, on a new
                                    // single thread with a main-looper Handler, after progress is
                                    // reset. Otherwise the source URL is downloaded.
                                    if (new File(zipPath).exists()) {
                                        Executor zipExecutor = Executors.newSingleThreadExecutor();
                                        Looper mainLooper = Looper.getMainLooper();
                                        Handler mainHandler = new Handler(mainLooper);
                                        pending.progress = 0;
                                        pending.completed = false;
                                        zipExecutor.execute(new ZipExtractTask(pending, mainHandler));
                                    } else {
                                        new DownloadTask(pending).execute(new String[]{pending.sourceUrl});
                                    }
                                } else {
                                    failureHandler.onFailure();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        failureHandler.onFailure();
                    }
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
            }
        }
    }

    /**
     * With play false and the player running, it pauses and returns. In every other case a
     * prepared player is moved to the saved position and started.
     */
    public final void syncAudioPlayback(boolean play) {
        if (audioPlayer != null) {
            if (audioPlayer.player != null) {
                if (!play) {
                    if (audioPlayer.player.isPlaying()) {
                        audioPlayer.player.pause();
                        return;
                    }
                }
                if (audioPlayer.isPrepared) {
                    audioPlayer.player.seekTo(audioPlayer.getPlaybackPosition());
                    audioPlayer.player.start();
                }
            }
        }
    }

    public final void setupPlayback() {
        // Adds an ImageDetails entry for each frame name to the processor's list, and prints any
        // exception instead of stopping.
        if (videoTask != null && !videoTask.frameNames.isEmpty()) {
            int i = 0;
            try {
                for (; i < videoTask.frameNames.size(); i++) {
                    ImageDetails imageDetails = new ImageDetails();
                    imageDetails.setPath(videoTask.imageDir + videoTask.frameNames.get(i) + ".png");
                    videoTask.imageDetails.add(imageDetails);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Effect type 1 carries music at <cache>/PicPlay/<effectId>/<archiveName>/output.mp3. When
        // that file is missing, the path becomes empty and audio setup is skipped.
        if (videoTask.effectType == 1) {
            String str = DialogWindowHelper.appendTwoStrings(new StringBuilder(context.getCacheDir() + "/PicPlay/")
                    .append(videoTask.effectId).append("/"), videoTask.archiveName, "/output.mp3");
            if (!new File(str).exists()) {
                str = "";
            }
            if (str != null) {
                if (str != "") {
                    Uri fromFile = Uri.fromFile(new File(str));
                    if (fromFile.getPath() != null) {
                        // The URI is also kept in the static AudioPlayer.lastUri.
                        AudioPlayer.lastUri = fromFile;

                        audioPlayer.audioPath = fromFile.getPath();
                        audioPlayer.playPosition = 0;
                        audioPlayer.durationSeconds = 0;

                        MediaPlayer mediaPlayer = audioPlayer.player;
                        // reset() returns the player to idle so a new data source can be set.
                        // Requires the AudioPlayer created in setMenuVisibility, whose prepared
                        // listener fires once prepareAsync finishes.
                        mediaPlayer.reset();

                        try {
                            String audioPath = audioPlayer.audioPath;
                            new File(audioPath).getName();
                            mediaPlayer.setDataSource(audioPlayer.audioPath);
                            mediaPlayer.prepareAsync();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        View containerFrame = binding.container;
        VideoProcessor videoTask2 = this.videoTask;
        FrameCallback frameCallback = new FrameCallback(19);
        VideoPlaybackConfig playbackConfig = new VideoPlaybackConfig();

        // Defaults are written first, then width and height are taken from the processor's output
        // size.
        playbackConfig.failed = false;
        playbackConfig.frameRate = 60;
        playbackConfig.durationSeconds = 0L;
        playbackConfig.watermarkDisabled = true;
        playbackConfig.width = 720;
        playbackConfig.height = 1280;
        playbackConfig.ratioX = 9;
        playbackConfig.processor = videoTask2;
        playbackConfig.width = videoTask2.outputWidth;
        playbackConfig.height = videoTask2.outputHeight;

        // The effect id holds the aspect ratio as "<width>_<height>"
        String[] split = videoTask2.effectId.split("_");
        // For an effect id "9_16", ratioX and the static Container width become 9 and the
        // Container height becomes 16.
        int parseInt = playbackConfig.ratioX = Integer.parseInt(split[0]);

        int parseInt2 = Integer.parseInt(split[1]);
        Container.containerWidth = parseInt;
        Container.containerHeight = parseInt2;

        // The Lottie view is looked up inside binding.container, and the owner callback is set
        // before start() is called.
        playbackConfig.animationView = (LottieAnimationView) containerFrame.findViewById(R.id.animationView);
        playbackConfig.owner = frameCallback;
        playbackConfig.start();
        this.playbackConfig = playbackConfig;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public final void startVideoProcessing() {
        Intent intent = new Intent(getActivity(), VideoProcessingDialogActivity.class);
        // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION.
        intent.setFlags(65536);
        intent.putExtra("water_mark", showWaterMark);
        intent.putExtra("cropRatio", cropRatio);
        // Requires the audioPlayer from setMenuVisibility. audio_end converts durationSeconds to
        // milliseconds, so 15 becomes 15000.
        intent.putExtra("audio_path", audioPlayer.audioPath);
        intent.putExtra("audio_start", audioPlayer.getPlaybackPosition());
        intent.putExtra("audio_end", audioPlayer.durationSeconds * 1000);
        // The processor goes through a static field rather than the intent, so it is set before
        // startActivity.
        VideoProcessingDialogActivity.pendingJob = videoTask;
        startActivity(intent);
    }
}
