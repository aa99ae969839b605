/*
 * Gesture callback that moves the listener's before/after view so its x follows the finger on taps
 * and drags.
 */
package comparison;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** Moves the split line of the listener's before/after view to where the finger is. */
public final class SplitGestureCallback extends GestureDetector.SimpleOnGestureListener {
    public final SplitTouchListener listener;

    public SplitGestureCallback(SplitTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true on down is what lets the detector go on to deliver the scroll and tap
        // events.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        moveSplit(e);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        moveSplit(e2);
        return true;
    }

    private void moveSplit(MotionEvent e) {
        if (listener.view != null) {
            // Uses the event's x, which is relative to the view that received the touch. Nothing
            // happens while the listener has no view set.
            listener.view.setX(e.getX());
        }
    }
}
