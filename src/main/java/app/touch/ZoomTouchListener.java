/*
 * Turns touches on a view into pinch-zoom and pan by driving TouchState through down, pointer
 * down, pointer up, move, up and cancel. On each accepted move it does three things. It scales the
 * touched view between 1x and 10x. It shifts the view by the focus movement, clamped so the scaled
 * content still covers its original bounds. It moves the BeforeAfterView's split position to
 * compensate. touchState and imageView must be assigned before the first event.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

import com.wellevex.ai.avatar.maker.ai.art.generator.helper.beforeafter.BeforeAfterView;

public final class ZoomTouchListener implements View.OnTouchListener {
    public BeforeAfterView imageView;
    public TouchState touchState;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        TouchState state = this.touchState;
        // Throws NullPointerException here if touchState has not been set.
        state.getClass();
        int action = event.getActionMasked();
        // Action 0 is ACTION_DOWN, which starts a new touch stream, so earlier state, including
        // the invalid flag, is cleared first.
        if (action == 0) {
            state.reset();
        }
        // Once updateFromEvent marks the state invalid, every event is ignored until the next
        // ACTION_DOWN.
        if (!state.invalid) {
            boolean started = state.started;
            ZoomController zc = state.zoomController;
            boolean gestureEnded = false;
            // Before a pinch starts, the first finger only records its id. Actions other than
            // down, up and pointer down do nothing here.
            if (!started) {
                if (action == 0) {
                    state.primaryPointerId = event.getPointerId(0);
                    state.primaryActive = true;
                    return true;
                }
                if (action == 1) {
                    state.reset();
                    return true;
                }
                // A second finger (ACTION_POINTER_DOWN) starts the pinch. The event is saved as
                // the reference and the new finger becomes secondary. The primary is re-picked
                // from the other pointers if the recorded one is gone or is that same finger.
                if (action == 5) {
                    if (state.currentEvent != null) {
                        state.currentEvent.recycle();
                    }
                    state.currentEvent = MotionEvent.obtain(event);
                    int actionIndex = event.getActionIndex();
                    int findPointerIndex = event.findPointerIndex(state.primaryPointerId);
                    state.secondaryPointerId = event.getPointerId(actionIndex);
                    if (findPointerIndex < 0 || findPointerIndex == actionIndex) {
                        state.primaryPointerId = event.getPointerId(TouchState.findOtherPointerIndex(event, state.secondaryPointerId, -1));
                    }
                    state.primaryActive = false;
                    state.updateFromEvent(event);
                    // The controller keeps this starting focus, and later moves measure their
                    // shift against it.
                    zc.copyFrom(state);
                    state.started = true;
                    return true;
                }
            } else {
                // A further finger during a pinch restarts it with the new finger as secondary.
                // reset does not clear primaryActive, so its earlier value decides which id stays
                // primary: the old primary when true, the old secondary when false.
                if (action == 5) {
                    int primaryId = state.primaryPointerId;
                    int secondaryId = state.secondaryPointerId;
                    state.reset();
                    state.currentEvent = MotionEvent.obtain(event);
                    state.primaryPointerId = !state.primaryActive ? secondaryId : primaryId;
                    state.secondaryPointerId = event.getPointerId(event.getActionIndex());
                    state.primaryActive = false;
                    // If the kept id is not down in this event or equals the new finger, another
                    // pointer is chosen instead.
                    if (event.findPointerIndex(state.primaryPointerId) < 0 || state.primaryPointerId == state.secondaryPointerId) {
                        state.primaryPointerId = event.getPointerId(TouchState.findOtherPointerIndex(event, state.secondaryPointerId, -1));
                    }
                    state.updateFromEvent(event);
                    zc.copyFrom(state);
                    state.started = true;
                    return true;
                }
                // Action 6 is ACTION_POINTER_UP, and the lifted pointer is still counted in this
                // event.
                if (action == 6) {
                    int pointerCount = event.getPointerCount();
                    int actionIndex = event.getActionIndex();
                    int pointerId = event.getPointerId(actionIndex);
                    // With three or more pointers the pinch can go on. A lifted tracked finger is
                    // replaced by another finger that is still down, and the reference is taken
                    // again.
                    if (pointerCount > 2) {
                        int primaryId = state.primaryPointerId;
                        if (pointerId == primaryId) {
                            int otherIndex = TouchState.findOtherPointerIndex(event, state.secondaryPointerId, actionIndex);
                            if (otherIndex >= 0) {
                                state.primaryPointerId = event.getPointerId(otherIndex);
                                state.primaryActive = true;
                                state.currentEvent = MotionEvent.obtain(event);
                                state.updateFromEvent(event);
                                zc.copyFrom(state);
                                state.started = true;
                            } else {
                                gestureEnded = true;
                            }
                        } else if (pointerId == state.secondaryPointerId) {
                            int otherIndex = TouchState.findOtherPointerIndex(event, primaryId, actionIndex);
                            if (otherIndex >= 0) {
                                state.secondaryPointerId = event.getPointerId(otherIndex);
                                state.primaryActive = false;
                                state.currentEvent = MotionEvent.obtain(event);
                                state.updateFromEvent(event);
                                zc.copyFrom(state);
                                state.started = true;
                            } else {
                                gestureEnded = true;
                            }
                        }
                        // currentEvent is replaced by this event on every pointer-up with more
                        // than two pointers, whether or not a tracked finger was lifted.
                        state.currentEvent.recycle();
                        state.currentEvent = MotionEvent.obtain(event);
                        state.updateFromEvent(event);
                    } else {
                        // With two pointers, lifting either one ends the pinch.
                        gestureEnded = true;
                    }

                    if (gestureEnded) {
                        // Continue with the remaining pointer as the only one
                        state.updateFromEvent(event);
                        int remainingId = state.primaryPointerId;
                        if (pointerId == remainingId) {
                            remainingId = state.secondaryPointerId;
                        }
                        // The remaining finger's position becomes the focus. reset keeps focusX
                        // and focusY but clears started, so the next finger down begins a new
                        // pinch.
                        int remainingIndex = event.findPointerIndex(remainingId);
                        state.focusX = event.getX(remainingIndex);
                        state.focusY = event.getY(remainingIndex);
                        state.reset();
                        state.primaryPointerId = remainingId;
                        state.primaryActive = true;
                        return true;
                    }
                } else {
                    if (action == 3) {
                        state.reset();
                        return true;
                    }
                    if (action == 1) {
                        state.reset();
                        return true;
                    }
                    // Action 2 is ACTION_MOVE. Moves do not replace currentEvent, so span, focus
                    // and pressure are compared with the event saved when the pinch last started
                    // or was re-taken.
                    if (action == 2) {
                        state.updateFromEvent(event);
                        // Skip moves where the finger pressure dropped sharply
                        if (state.pressureSum / state.prevPressureSum > 0.67F) {
                            ZoomTouchListener listener = zc.touchListener;
                            // updateFromEvent resets these to -1, so they are computed on every
                            // accepted move. A span of (300, 400) has length 500, and against a
                            // previous length of 250 the ratio is 2.
                            if (state.scaleRatio == -1.0F) {
                                if (state.spanLength == -1.0F) {
                                    state.spanLength = (float) Math.sqrt((float) ((state.spanX * state.spanX) + (state.spanY * state.spanY)));
                                }

                                float scaledSpanX = state.spanLength;
                                if (state.prevSpanLength == -1.0F) {
                                    state.prevSpanLength = (float) Math.sqrt((float) ((state.prevDx * state.prevDx) + (state.prevDy * state.prevDy)));
                                }

                                state.scaleRatio = scaledSpanX / state.prevSpanLength;
                            }

                            float scaleFactor = state.scaleRatio;
                            float translateX = state.focusX - zc.focusX;
                            float translateY = state.focusY - zc.focusY;

                            // The ratio multiplies the view's current scale and is clamped to
                            // 1..10. Ratio 2 at scale 3 gives 6, ratio 4 at scale 3 gives 10, and
                            // ratio 0.5 at scale 1.5 gives 1.
                            scaleFactor = Math.max(1.0F, Math.min(10.0F, scaleFactor * v.getScaleX()));
                            // The limits below are read from imageView.curScale after this call,
                            // not from scaleFactor.
                            listener.imageView.setCurScale(scaleFactor);

                            float v1 = v.getWidth();
                            // The scaled view may shift by at most half its extra size in each
                            // direction, so a width of 400 at scale 2 allows 200.
                            float maxTranslateX = (v1 * (listener.imageView.curScale - 1.0F)) / 2.0F;
                            float v3 = v.getHeight();
                            float maxTranslateY = (v3 * (listener.imageView.curScale - 1.0F)) / 2.0F;

                            float newTranslationX = v.getTranslationX() + translateX;
                            float newTranslationY = v.getTranslationY() + translateY;

                            // Keep the scaled view within its bounds
                            if (newTranslationX < -maxTranslateX) {
                                translateX = -maxTranslateX - v.getTranslationX();
                            } else if (newTranslationX > maxTranslateX) {
                                translateX = maxTranslateX - v.getTranslationX();
                            }

                            if (newTranslationY < -maxTranslateY) {
                                translateY = -maxTranslateY - v.getTranslationY();
                            } else if (newTranslationY > maxTranslateY) {
                                translateY = maxTranslateY - v.getTranslationY();
                            }

                            v.setTranslationY(v.getTranslationY() + translateY);
                            v.setTranslationX(v.getTranslationX() + translateX);
                            v.setScaleX(scaleFactor);
                            v.setScaleY(scaleFactor);

                            v1 = v.getPivotX();
                            // Moves the split position of imageView to follow the zoom around the
                            // pivot and to undo the pan in view units. With pivot 200, x 100,
                            // prevScale 1 and curScale 2, dx is 100 and variation is 50. A step of
                            // 20 at scale 2 then subtracts 10, so x becomes 140.
                            float dx = v1 - listener.imageView.getX();
                            BeforeAfterView view = listener.imageView;
                            float f11 = (view.prevScale / view.curScale);
                            float variation = (1 - f11) * dx;

                            view.setX(view.getX() + variation - translateX / listener.imageView.curScale);
                        }
                    }
                }
            }
        }
        // Every event is consumed, including ignored ones, so the view keeps receiving the rest of
        // the stream.
        return true;
    }
}
