/*
 * Runnable that asks a RatingBar to lay itself out again. Every mode ends in the same
 * requestLayout call, so the mode value does not change the effect.
 */
package app.io;

import com.wellevex.ai.avatar.maker.ai.art.generator.util.RatingBar;

public final class RatingBarRefresher implements Runnable {
    public final int mode;
    public final RatingBar ratingBar;

    public RatingBarRefresher(RatingBar ratingBar, int i) {
        this.mode = i;
        this.ratingBar = ratingBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                int i = RatingBar.defaultNumStars;
                this.ratingBar.requestLayout();
                break;
            case 1:
                int i2 = RatingBar.defaultNumStars;
                this.ratingBar.requestLayout();
                break;
            default:
                int i3 = RatingBar.defaultNumStars;
                this.ratingBar.requestLayout();
                break;
        }
    }
}
