/*
 * Animator listener keyed by a mode chosen at construction. Each of its four callbacks switches on
 * that mode, and every branch returns without acting, including the default for values outside 0
 * to 6, so attaching it leaves the animator's behaviour unchanged.
 */
package app.listeners;

import android.animation.Animator;

public final class AnimatorCallbacks implements Animator.AnimatorListener {

    /**
     * Selects the branch in each callback and stays fixed for the listener's life because the
     * field is final. Any int is accepted, since the default branch covers every value outside 0
     * to 6.
     */
    public final int mode;


    public AnimatorCallbacks(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // The animator argument is not read in any branch, and the same holds for the other three
        // callbacks.
        switch (mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            default:
                return;
        }
    }
}
