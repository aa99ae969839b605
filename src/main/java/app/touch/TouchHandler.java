/*
 * Touch listener whose mode selects the target. Mode 0 drags a BeforeAfterSlider sideways within
 * its offset limits and mirrors the movement on the linked BeforeAfter view. Any other mode turns
 * a touch's x position on a RatingBar into a rating. Every event is consumed, because onTouch
 * returns true.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

import com.wellevex.ai.avatar.maker.ai.art.generator.helper.beforeafter.BeforeAfter;
import com.wellevex.ai.avatar.maker.ai.art.generator.helper.beforeafter.BeforeAfterSlider;
import com.wellevex.ai.avatar.maker.ai.art.generator.util.RatingBar;

public final class TouchHandler implements View.OnTouchListener {
    public final int mode;
    public final View target;

    public TouchHandler(int i, View view) {
        this.mode = i;
        this.target = view;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        float signum;
        switch (this.mode) {
            case 0:
                BeforeAfterSlider beforeAfterSlider = (BeforeAfterSlider) this.target;
                int action = motionEvent.getAction();
                // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; the drag delta is measured from
                // the x recorded at touch down.
                if (action == 0) {
                    beforeAfterSlider.touchStartX = motionEvent.getX();
                } else if (action == 2) {
                    float x = motionEvent.getX() - beforeAfterSlider.touchStartX;
                    float translationX = beforeAfterSlider.getTranslationX() + x;
                    // The new translation is clamped to plus or minus maxOffset by shrinking the
                    // delta: with maxOffset 100, translation 90 and delta 30, the delta becomes
                    // 10.
                    float f = beforeAfterSlider.maxOffset * (-1.0f);
                    if (translationX < f) {
                        x = f - beforeAfterSlider.getTranslationX();
                    } else if (translationX > beforeAfterSlider.maxOffset) {
                        x = beforeAfterSlider.maxOffset - beforeAfterSlider.getTranslationX();
                    }
                    beforeAfterSlider.setTranslationX(beforeAfterSlider.getTranslationX() + x);
                    SliderMoveListener moveListener = beforeAfterSlider.moveListener;
                    if (moveListener != null) {
                        com.applovin.impl.sdk.auX_2 sliderCallback = (com.applovin.impl.sdk.auX_2) moveListener;
                        sliderCallback.getClass();
                        int i = BeforeAfter.defaultOffset;
                        BeforeAfter beforeAfter = (BeforeAfter) sliderCallback.import_;
                        // The BeforeAfter split moves by the delta divided by the current scale,
                        // while the divider is placed at its startX plus the delta.
                        beforeAfter.setBeforeAfterX(beforeAfter.getBeforeAfterX() + (x / beforeAfter.getCurScale()));
                        beforeAfter.divider.setX(beforeAfter.divider.startX + x);
                    }
                }
                break;
            default:
                RatingBar ratingBar = (RatingBar) this.target;
                // Indicator rating bars ignore touches, but the event is still consumed.
                if (!ratingBar.isIndicator) {
                    float x2 = (int) motionEvent.getX();
                    if (x2 >= 0.0f && x2 <= ratingBar.getWidth()) {
                        // One star cell is the star plus padding on both sides; a touch in the
                        // first quarter of a cell gives 0.
                        float f2 = (ratingBar.starPadding * 2) + ratingBar.starSize;
                        if (x2 < f2 * 0.25f) {
                            signum = 0.0f;
                        } else {
                            if (ratingBar.stepSize <= 0.0f) {
                                // A non-positive step is replaced by 0.1 and stored back on the
                                // bar.
                                ratingBar.stepSize = 0.1f;
                            }
                            float f3 = ratingBar.stepSize;
                            // This is x divided by the cell width, rounded down to a multiple of
                            // stepSize, then raised one step when roundUp is set and there is a
                            // remainder. Example: cell 50, x 130 and step 0.5 give 2.6, down to
                            // 2.5, or 3.0 with roundUp.
                            float f5 = ((x2 - f2) / f2) + 1.0f;
                            float f4 = f5 % f3;
                            float f6 = f5 - f4;
                            if (ratingBar.roundUp) {
                                f6 = (Math.signum(f4) * f3) + f6;
                            }
                            signum = f6;
                        }
                    } else {
                        signum = 0.0f;
                    }
                    // A touch left of the bar gives 0 and one right of it gives maxRating; inside
                    // the bar, the computed value is used.
                    if (x2 < 0.0f) {
                        x2 = 0.0f;
                    } else if (x2 > ratingBar.getWidth()) {
                        x2 = ratingBar.maxRating;
                    } else {
                        x2 = signum;
                    }
                    ratingBar.updateRating(x2);
                }
                break;
        }
        return true;
    }
}
