/*
 * Binds a title bar. The public constructor gathers three views through mapBindings and
 * idIndexMap. The private constructor passes the root LinearLayout from slot 0, an image from slot
 * 1 and a text from slot 2 to LinearPanelBinding, then marks one dirty flag and requests a rebind.
 * invalidateAll clears the flags without one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class TitleBarBindingImpl extends LinearPanelBinding {
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Only slots 1 and 2 have keys; slot 0 is the root.
        idIndexMap.put(2131362297, 1);
        idIndexMap.put(2131362767, 2);
    }

    public TitleBarBindingImpl(View view) {
        // Three slots, indices 0 to 2, match the three casts below.
        this(view, mapBindings(view, 3, idIndexMap));
    }

    private TitleBarBindingImpl(View view, Object[] bindings) {
        super(view,
                (LinearLayout) bindings[0],
                (AppCompatImageView) bindings[1],
                (TextView) bindings[2]);
        layoutLeft.setTag(null);
        setRootTag(view);

        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
