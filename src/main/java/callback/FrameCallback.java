/*
 * Stores the kind passed in and declares no methods of its own, so any behavior comes from
 * MediaCallback.
 */
package callback;

import app.io.MediaCallback;

/**
 * The result screen's preview callback for VideoPlaybackConfig; kind tells which screen made it.
 * The preview needs no result, so it only marks the config as a preview.
 */
public final class FrameCallback implements MediaCallback {
    public final int kind;

    public FrameCallback(int kind) {
        this.kind = kind;
    }
}
