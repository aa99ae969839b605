/*
 * A retry handler that works both as a Runnable and as an UpdateCallback. Either entry resumes the
 * activity's progress animator, then, by step, either restarts the generation from the activity's
 * stored values or polls the process again.
 */
package action;

import app.feedback.UpdateCallback;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.GeneratingActivity;

/**
 * The retry of the generating screen after a failed step: the progress bar goes on and step 0
 * sends the generation again, any other step checks the process again.
 */
public final class StepRunnable implements Runnable, UpdateCallback {
    public final int step;
    public final int mode;
    public final GeneratingActivity activity;

    public StepRunnable(int step, int mode, GeneratingActivity activity) {
        this.step = step;
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.progressAnimator != null) {
            activity.progressAnimator.resume();
        }
        if (step == 0) {
            // Step 0 rebuilds the request entirely from fields on the activity, so those fields
            // must still hold the values of the first request.
            activity.startGeneration(activity.gender, activity.width, activity.height, activity.cropRatio, activity.effectId, activity.imagePath);
        } else {
            activity.startProcess();
        }
    }

    @Override
    public void onUpdate() {
        run();
    }
}
