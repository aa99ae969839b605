/*
 * A retry callback that resumes the fragment's paused progress animator, when there is one, and
 * then calls onDelayElapsed on the fragment. process and kind are only stored.
 */
package action;

import app.feedback.UpdateCallback;

import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.GenerateFragment;

/**
 * The retry button of the no-internet dialog shown by GenerateFragment: resumes the paused progress
 * bar and sends the failed request again. process is the failed step the fragment reported.
 */
public final class RetryAction implements UpdateCallback {
    public final int process;
    public final int kind;
    public final GenerateFragment fragment;

    public RetryAction(int process, int kind, GenerateFragment fragment) {
        this.process = process;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onUpdate() {
        // The animator may not exist yet, so it is checked before it is resumed.
        if (fragment.progressAnimator != null) {
            fragment.progressAnimator.resume();
        }
        fragment.onDelayElapsed();
    }
}
