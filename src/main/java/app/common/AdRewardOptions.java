/*
 * A root-view insets listener that behaves the same for every kind: it replaces the view's padding
 * with the system-bar insets and passes the insets on.
 */
package app.common;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets listener of a screen's root: pads the root by the system bars (mask 7), so the
 * edge-to-edge content stays clear of them. kind names the screen.
 */
public final class AdRewardOptions implements OnApplyWindowInsetsListener {
    public final int kind;

    public AdRewardOptions(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(7);
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // Returning the insets unchanged lets child views apply them as well.
        return insets;
    }
}
