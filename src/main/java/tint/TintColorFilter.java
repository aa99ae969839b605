/*
 * SRC_IN keeps the drawable's alpha and replaces its colour, so transparent areas stay
 * transparent.
 */
package tint;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * Colour filter that paints a drawable's shape in one colour.
 */
public final class TintColorFilter extends PorterDuffColorFilter {
    public TintColorFilter(int color) {
        super(color, PorterDuff.Mode.SRC_IN);
    }
}
