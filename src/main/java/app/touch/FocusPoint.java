/*
 * A PointF subtype with no added members, used to hold a span vector.
 */
package app.touch;

import android.graphics.PointF;

public final class FocusPoint extends PointF {
}
