/*
 * Ends a fade-out by hiding one view of the target screen. The cast chosen by kind must match
 * target's real type, or ClassCastException is thrown.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.FullViewScreen;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ShareScreenActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.VideoResultFragment;

/**
 * Hides the play/pause overlay once its fade-out ends. kind picks the screen that target is:
 * 3 FullViewScreen, 4 ShareScreenActivity, 9 VideoResultFragment.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public AnimationEndListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Any kind other than 3, 4 or 9 does nothing, so the view stays as it was.
        switch (kind) {
            case 3:
                ((FullViewScreen) target).binding.closeButton.setVisibility(View.GONE);
                break;
            case 4:
                ((ShareScreenActivity) target).binding.shareButton.setVisibility(View.GONE);
                break;
            case 9:
                ((VideoResultFragment) target).binding.frame.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
