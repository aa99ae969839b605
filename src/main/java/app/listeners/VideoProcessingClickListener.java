/*
 * Handles the two buttons of the video-rendering dialog, chosen by type. Type 0 logs a stop event
 * and runs the activity's back handling. Any other type logs a success event and, when a rendered
 * video URI exists, opens the share screen, closes this dialog activity and shows an interstitial
 * ad.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ShareScreenActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.VideoProcessingDialogActivity;

import app.feedback.AppUtils;
import ads.AdManager;
import video.VideoProcessor;

public final class VideoProcessingClickListener implements View.OnClickListener {
    public final int type;
    public final VideoProcessingDialogActivity activity;

    public VideoProcessingClickListener(VideoProcessingDialogActivity videoProcessingDialogActivity, int i) {
        this.type = i;
        this.activity = videoProcessingDialogActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoProcessingDialogActivity videoProcessingDialogActivity = this.activity;
        switch (this.type) {
            case 0:
                VideoProcessor videoProcessor = VideoProcessingDialogActivity.pendingJob;
                videoProcessingDialogActivity.getClass();
                AppUtils.logAnalyticsEvent(null, "Click_Stop_videorendering");
                // Stopping goes through onBackPressed, so whatever the activity does on back also
                // runs on this button.
                videoProcessingDialogActivity.onBackPressed();
                return;
            default:
                VideoProcessor currentProcessor = VideoProcessingDialogActivity.pendingJob;
                videoProcessingDialogActivity.getClass();
                AppUtils.logAnalyticsEvent(null, "Click_Success_Video");
                Uri uri = videoProcessingDialogActivity.mediaUri;
                // With no mediaUri the tap does nothing beyond the analytics event.
                if (uri != null) {
                    Intent intent = new Intent(videoProcessingDialogActivity, ShareScreenActivity.class);
                    // The share screen is told this is a video, not an image and not a creation,
                    // with no rating popup; the crop ratio is passed through.
                    intent.putExtra("videoUri", uri);
                    intent.putExtra("ratepop", false);
                    intent.putExtra("iscreation", false);
                    intent.putExtra("isImage", false);
                    intent.putExtra("cropRatio", videoProcessingDialogActivity.cropRatio);
                    videoProcessingDialogActivity.startActivity(intent);
                    videoProcessingDialogActivity.finish();
                    // The interstitial is requested after finish(), using the finishing activity
                    // as its context.
                    AdManager.showInterstitialAd(videoProcessingDialogActivity);
                    return;
                }
                return;
        }
    }
}
