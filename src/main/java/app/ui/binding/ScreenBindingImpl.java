/*
 * Concrete ConstraintPanelBinding that passes its root ConstraintLayout straight to the superclass
 * and keeps a dirty-flag field that starts at 0. invalidateAll resets the flags to 0 without a
 * rebind. hasPendingBindings reports whether any bit is set, and both methods run under the
 * instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ScreenBindingImpl extends ConstraintPanelBinding {
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Pairs three keys with slots 1 to 3.
        idIndexMap.put(2131362381, 1);
        idIndexMap.put(2131362411, 2);
        idIndexMap.put(2131362623, 3);
    }

    public ScreenBindingImpl(View view, ConstraintLayout rootLayout) {
        super(view, rootLayout);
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
