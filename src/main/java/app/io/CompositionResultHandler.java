package app.io;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.VideoProcessingDialogActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.video.ImageWidthHeight;

import java.util.HashMap;
import java.util.Map;

import app.action.ActionDispatcher;
import app.animation.AnimationComposition;
import app.animation.AnimationRenderMode;
import app.animation.ImageAsset;
import app.animation.LottieController;
import app.animation.ResultListener;
import app.callback.TaskCallback;
import app.listener.AnimationStateListener;
import app.render.AnimationUpdateListener;
import app.work.internal.PlayerCallback;

/**
 * Sets up the animation view when the composition loads, then either starts the export or records
 * image sizes and plays the animation for preview.
 */
public final class CompositionResultHandler implements ResultListener {
    public final VideoPlaybackConfig config;

    public CompositionResultHandler(VideoPlaybackConfig videoPlaybackConfig) {
        this.config = videoPlaybackConfig;
    }

    @Override // app.animation.ResultListener
    public final void onResult(Object obj) {
        AnimationComposition composition = (AnimationComposition) obj;
        VideoPlaybackConfig videoPlaybackConfig = this.config;
        videoPlaybackConfig.getClass();
        videoPlaybackConfig.animationView.setFontAssetDelegate(new VideoFontAssetDelegate(videoPlaybackConfig));
        videoPlaybackConfig.animationView.setRenderMode(AnimationRenderMode.HARDWARE);
        videoPlaybackConfig.frameRate = (int) composition.frameRate;
        videoPlaybackConfig.animationView.setProgress(0.0f);
        videoPlaybackConfig.animationView.setRepeatCount(0);
        videoPlaybackConfig.animationView.setComposition(composition);
        // Duration is rounded up with one extra second so audio covers the last frame; e.g. 89
        // frames at 30 fps gives 2 + 1 = 3 s.
        videoPlaybackConfig.durationSeconds = (long) (Math.ceil(videoPlaybackConfig.animationView.getMaxFrame()) / videoPlaybackConfig.frameRate) + 1L;
        ActionDispatcher actionDispatcher = videoPlaybackConfig.dispatcher;
        if (actionDispatcher != null) {
            VideoProcessingDialogActivity videoProcessingDialogActivity = (VideoProcessingDialogActivity) actionDispatcher.target;
            VideoPlaybackConfig videoPlaybackConfig2 = videoProcessingDialogActivity.processor;
            videoPlaybackConfig2.callback = new PlayerCallback(videoProcessingDialogActivity, 16);
            // Frames are encoded to a fixed cache file first, then copied to the media entry named
            // by the timestamped file name.
            String string = videoPlaybackConfig2.activity.getCacheDir().getAbsolutePath() + "/temp.mp4";
            String fileName = "PicPlay_" + System.currentTimeMillis() + ".mp4";
            BinderConnection binderConnection = videoPlaybackConfig2.binderConnection;
            binderConnection.callback = new TaskCallback(14, videoPlaybackConfig2, string);
            binderConnection.executor.submit(new com.facebook.login.widget.aux_2(5, binderConnection, fileName));
        } else {
            if (((HashMap) composition.getImages()).size() > 0) {
                Map images = composition.getImages();
                for (int i = 0; i < videoPlaybackConfig.template.imageNames.size(); i++) {
                    try {
                        // Image names are split on underscores and the second part keys the asset
                        // map; a bad name or missing asset only skips that entry.
                        String[] parts = ((String) videoPlaybackConfig.template.imageNames.get(i)).split("_");
                        videoPlaybackConfig.template.imageSizes.add(new ImageWidthHeight(((ImageAsset) ((HashMap) images).get("image_" + parts[1])).width, ((ImageAsset) ((HashMap) images).get("image_" + parts[1])).height));
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
            }
            videoPlaybackConfig.owner.getClass();
            AnimationUpdateListener updateListener = new AnimationUpdateListener(videoPlaybackConfig, 2);
            LottieController lottieController = videoPlaybackConfig.animationView.return_;
            lottieController.animator.addUpdateListener(updateListener);
            AnimationStateListener stateListener = new AnimationStateListener(videoPlaybackConfig, 10);
            lottieController.animator.addListener(stateListener);
            videoPlaybackConfig.animationView.new_();
        }
    }
}
