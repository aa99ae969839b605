/*
 * Thin GestureDetector subclass that ties the detector to a SplitGestureCallback by type.
 */
package comparison;

import android.view.GestureDetector;

/** Gesture detector that reports drags and taps of a before/after view to its callback. */
public final class SplitGestureDetector extends GestureDetector {
    public SplitGestureDetector(SplitGestureCallback callback) {
        super(callback);
    }
}
