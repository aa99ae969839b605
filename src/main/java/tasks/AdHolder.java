/*
 * run resolves the FaceSwapActivity from target by kind and calls its static showFaces; every kind
 * other than 5 is treated as the holder case, so a target of neither type throws
 * ClassCastException.
 */
package tasks;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.FaceSwapActivity;

import app.handlers.FaceSwapHolder;

/**
 * Main-thread step after the recent faces were read: shows them on the face-swap screen. Kind 5
 * holds the FaceSwapActivity itself, kind 6 the face-picker result holder that owns it.
 */
public final class AdHolder implements Runnable {
    public final Object target;
    public final int kind;

    public AdHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            FaceSwapActivity.showFaces((FaceSwapActivity) target);
        } else {
            FaceSwapActivity.showFaces((FaceSwapActivity) ((FaceSwapHolder) target).owner);
        }
    }
}
