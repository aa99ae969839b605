/*
 * Keeps the focus point and span vector captured when a pinch starts or is re-taken; moves measure
 * their pan against this snapshot.
 */
package app.touch;

public final class ZoomController {
    public final FocusPoint focusPoint;
    public float focusX;
    public float focusY;
    public final ZoomTouchListener touchListener;

    public ZoomController(ZoomTouchListener listener) {
        this.touchListener = listener;
        this.focusPoint = new FocusPoint();
    }

    public final void copyFrom(TouchState touchState) {
        this.focusX = touchState.focusX;
        this.focusY = touchState.focusY;
        this.focusPoint.set(touchState.focusVector);
    }
}
