/*
 * onUpdate calls requestUpscale on the held EnhanceScreen, so each retry sends the upscale request
 * again from that screen, and the callback keeps a reference to the screen for as long as it is
 * held.
 */
package results;

import app.feedback.UpdateCallback;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.EnhanceScreen;

/**
 * The retry of the enhance screen's failure dialog: sends the upscale again.
 */
public final class ResultAction implements UpdateCallback {
    public final int categoryId;
    public final int mode;
    public final EnhanceScreen activity;

    public ResultAction(int categoryId, int mode, EnhanceScreen activity) {
        this.categoryId = categoryId;
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onUpdate() {
        activity.requestUpscale();
    }
}
