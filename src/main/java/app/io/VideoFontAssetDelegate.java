package app.io;

import app.animation.FontAssetProvider;

/**
 * Font asset provider bound to the export session; it keeps the session but overrides nothing.
 */
public final class VideoFontAssetDelegate extends FontAssetProvider {
    public final VideoPlaybackConfig session;

    public VideoFontAssetDelegate(VideoPlaybackConfig videoPlaybackConfig) {
        this.session = videoPlaybackConfig;
    }
}
