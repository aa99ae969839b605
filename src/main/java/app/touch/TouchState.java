/*
 * Holds the state of a two-finger pinch: the two tracked pointer ids, event copies, the span
 * vector between the fingers, their midpoint and their pressure sums. reset clears the events and
 * ids between gestures. updateFromEvent compares an incoming event with the saved currentEvent and
 * fills the derived fields. If either tracked pointer is missing from either event, it marks the
 * state invalid instead, and the flag stays set until reset. Span length, previous span length and
 * scale ratio are left at -1 so the move handler can compute them lazily.
 */
package app.touch;

import android.view.MotionEvent;

public final class TouchState {
    public float focusX;
    public float focusY;
    public final FocusPoint focusVector;
    public MotionEvent currentEvent;
    public MotionEvent previousEvent;
    public float spanX;
    public float spanY;
    public float prevSpanLength;
    public float spanLength;
    public float pressureSum;
    public float prevPressureSum;
    public float scaleRatio;
    public float prevDx;
    public float prevDy;
    public int primaryPointerId;
    public int secondaryPointerId;
    public boolean primaryActive;
    public boolean started;
    public boolean invalid;
    public final ZoomController zoomController;

    public TouchState(ZoomController zoomController) {
        this.zoomController = zoomController;
        this.focusVector = new FocusPoint();
    }

    /**
     * Returns the first pointer index that is neither excludeIndex nor the index of pointerId, or
     * -1 if there is none. Pass -1 as excludeIndex to exclude nothing. With three pointers,
     * pointerId at index 1 and excludeIndex 0, the result is 2.
     */
    public static int findOtherPointerIndex(MotionEvent motionEvent, int pointerId, int excludeIndex) {
        int pointerCount = motionEvent.getPointerCount();
        int findPointerIndex = motionEvent.findPointerIndex(pointerId);
        for (int index = 0; index < pointerCount; ++index) {
            if (index == excludeIndex || index == findPointerIndex) continue;
            return index;
        }
        return -1;
    }

    /**
     * Drops both event copies and the tracked ids and clears started and invalid. It leaves
     * primaryActive and the focus, span and pressure fields as they were.
     */
    public final void reset() {
        if (this.currentEvent != null) {
            this.currentEvent.recycle();
            this.currentEvent = null;
        }
        if (this.previousEvent != null) {
            this.previousEvent.recycle();
            this.previousEvent = null;
        }
        this.started = false;
        this.primaryPointerId = -1;
        this.secondaryPointerId = -1;
        this.invalid = false;
    }

    /**
     * Requires currentEvent to be set, because the old pointer positions and pressures are read
     * from it. previousEvent is replaced by a copy of the incoming event.
     */
    public final void updateFromEvent(MotionEvent event) {
        if (this.previousEvent != null) {
            this.previousEvent.recycle();
        }
        this.previousEvent = MotionEvent.obtain(event);
        this.spanLength = -1.0f;
        this.prevSpanLength = -1.0f;
        this.scaleRatio = -1.0f;
        FocusPoint focusPoint = this.focusVector;
        focusPoint.set(0.0f, 0.0f);
        MotionEvent motionEvent = this.currentEvent;
        int prevIndex1 = motionEvent.findPointerIndex(this.primaryPointerId);
        int prevIndex2 = motionEvent.findPointerIndex(this.secondaryPointerId);
        int newPrimaryIndex = event.findPointerIndex(this.primaryPointerId);
        int newIndex = event.findPointerIndex(this.secondaryPointerId);
        if (prevIndex1 >= 0 && prevIndex2 >= 0 && newPrimaryIndex >= 0 && newIndex >= 0) {
            float primaryX = motionEvent.getX(prevIndex1);
            float primaryY = motionEvent.getY(prevIndex1);
            float prevSec = motionEvent.getX(prevIndex2);
            float secY = motionEvent.getY(prevIndex2);
            float x = event.getX(newPrimaryIndex);
            float primaryY2 = event.getY(newPrimaryIndex);
            float newSec = event.getX(newIndex);
            float secY2 = event.getY(newIndex);
            float spanX = newSec - x;
            float spanY = secY2 - primaryY2;
            // focusVector holds the span from the primary pointer to the secondary pointer, not a
            // position.
            focusPoint.set(spanX, spanY);
            this.prevDx = prevSec - primaryX;
            this.prevDy = secY - primaryY;
            this.spanX = spanX;
            this.spanY = spanY;
            // Focus is the midpoint. A primary at x 100 and a secondary at x 300 give a span of
            // 200 and a focusX of 200.
            this.focusX = x + spanX * 0.5f;
            this.focusY = primaryY2 + spanY * 0.5f;
            event.getEventTime();
            motionEvent.getEventTime();
            float primary = event.getPressure(newPrimaryIndex);
            float secondary = event.getPressure(newIndex);
            this.pressureSum = primary + secondary;
            float oldPrimary = motionEvent.getPressure(prevIndex1);
            float oldSecondary = motionEvent.getPressure(prevIndex2);
            this.prevPressureSum = oldPrimary + oldSecondary;
            return;
        }
        // One of the tracked pointers is missing from either event
        this.invalid = true;
    }
}
