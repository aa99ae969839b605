/*
 * Handles a loaded Lottie composition by setting up the shared VideoPlaybackConfig's animation
 * view, then taking one of two paths. With a dispatcher present, it starts an export: it installs
 * a progress callback on the activity and creates a media entry on a background executor. When
 * that entry's URI arrives, a VideoExportThread starts writing to a cache file. Without a
 * dispatcher, it records the size of each image asset named by the processor's frame names and
 * starts preview playback. The frameRate and durationSeconds it stores are read later by the
 * export thread.
 */
package app.io;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.VideoProcessingDialogActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.video.ImageWidthHeight;

import java.util.HashMap;
import java.util.Map;

import android.content.ContentValues;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.RenderMode;

import app.action.ActionDispatcher;
import app.work.internal.PlayerCallback;

public final class CompositionResultHandler implements LottieListener {
    public final VideoPlaybackConfig config;

    public CompositionResultHandler(VideoPlaybackConfig videoPlaybackConfig) {
        this.config = videoPlaybackConfig;
    }

    @Override // com.airbnb.lottie.LottieListener
    public final void onResult(Object obj) {
        LottieComposition composition = (LottieComposition) obj;
        VideoPlaybackConfig videoPlaybackConfig = this.config;
        // A task that has loaded calls a new listener at once and again from its posted notice:
        // one load is handled once.
        if (videoPlaybackConfig.animationView.getComposition() == composition) {
            return;
        }
        videoPlaybackConfig.getClass();
        videoPlaybackConfig.animationView.setFontAssetDelegate(new VideoFontAssetDelegate(videoPlaybackConfig));
        videoPlaybackConfig.animationView.setRenderMode(RenderMode.HARDWARE);
        // Truncates the frame rate, so 29.97 becomes 29; durationSeconds below divides by this
        // value.
        videoPlaybackConfig.frameRate = (int) composition.getFrameRate();
        videoPlaybackConfig.animationView.setProgress(0.0f);
        videoPlaybackConfig.animationView.setRepeatCount(0);
        videoPlaybackConfig.animationView.setComposition(composition);
        // Rounds the last frame up, divides by the truncated rate and adds 1: a max frame of 149
        // at 30 fps gives 4.97, cast to 4, plus 1 = 5. This follows setComposition so that
        // getMaxFrame reads the new composition.
        videoPlaybackConfig.durationSeconds = (long) (Math.ceil(videoPlaybackConfig.animationView.getMaxFrame()) / videoPlaybackConfig.frameRate) + 1L;
        ActionDispatcher actionDispatcher = videoPlaybackConfig.dispatcher;
        if (actionDispatcher != null) {
            // The export is set up on the activity's own videoPlaybackConfig1 rather than on
            // config, so the callback and binder connection used are the activity's.
            VideoProcessingDialogActivity videoProcessingDialogActivity = (VideoProcessingDialogActivity) actionDispatcher.target;
            VideoPlaybackConfig videoPlaybackConfig2 = videoProcessingDialogActivity.videoPlaybackConfig1;
            videoPlaybackConfig2.callback = new PlayerCallback(videoProcessingDialogActivity, 16);
            String string = videoPlaybackConfig2.activity.getCacheDir().getAbsolutePath() + "/temp.mp4";
            String fileName = "PicPlay_" + System.currentTimeMillis() + ".mp4";
            MovieFileSaver binderConnection = videoPlaybackConfig2.binderConnection;
            // Once the media entry exists, the export thread encodes into the cache file for it.
            binderConnection.saveCallback = uri -> new VideoExportThread(videoPlaybackConfig2, string, uri).start();
            // The insert runs on the binder's executor and its result is posted to liveData, so
            // this listener returns without waiting for the media store.
            binderConnection.executor.submit(() -> binderConnection.liveData.postValue(binderConnection.insertVideo(new ContentValues(), fileName)));
        } else {
            if (((HashMap) composition.getImages()).size() > 0) {
                Map images = composition.getImages();
                for (int i = 0; i < videoPlaybackConfig.processor.frameNames.size(); i++) {
                    try {
                        // A frame name such as "frame_3" maps to the asset key "image_3" through
                        // its second underscore-separated part. A name with no underscore, or a
                        // key with no asset, throws; the catch skips that entry, so assetList can
                        // end up shorter than frameNames.
                        String[] parts = ((String) videoPlaybackConfig.processor.frameNames.get(i)).split("_");
                        videoPlaybackConfig.processor.assetList.add(new ImageWidthHeight(((LottieImageAsset) ((HashMap) images).get("image_" + parts[1])).getWidth(), ((LottieImageAsset) ((HashMap) images).get("image_" + parts[1])).getHeight()));
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
            }
            videoPlaybackConfig.owner.getClass();
            // The preview plays at once; the fragment's own animator listener restarts it and the
            // audio at each end.
            videoPlaybackConfig.animationView.playAnimation();
        }
    }
}
