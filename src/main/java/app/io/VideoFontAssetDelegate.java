/*
 * Lottie font delegate that keeps the playback session and overrides nothing, so the base font
 * lookup applies.
 */
package app.io;

import com.airbnb.lottie.FontAssetDelegate;

public final class VideoFontAssetDelegate extends FontAssetDelegate {
    public final VideoPlaybackConfig session;

    public VideoFontAssetDelegate(VideoPlaybackConfig videoPlaybackConfig) {
        this.session = videoPlaybackConfig;
    }
}
