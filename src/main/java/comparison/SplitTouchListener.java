/*
 * Touch listener wired through its public fields: gestureDetector receives each event, and view is
 * what the callback moves.
 */
package comparison;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.wellevex.ai.avatar.maker.ai.art.generator.helper.beforeafter.BeforeAfterView;

/**
 * Touch listener of a before/after view: hands every touch to its gesture detector, which moves
 * the split line.
 */
public final class SplitTouchListener implements View.OnTouchListener {
    public SplitGestureDetector gestureDetector;
    public BeforeAfterView view;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With no detector set, every touch is still consumed, so the view keeps receiving the
        // rest of the gesture.
        return gestureDetector == null || gestureDetector.onTouchEvent(event);
    }
}
