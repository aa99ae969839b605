/*
 * Passes its root and two FrameLayouts straight to BaseFrameBinding and tracks pending work in a
 * dirty word guarded by the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public final class SimpleFrameBinding extends BaseFrameBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * It has no initializer and the constructor never writes it, so it starts at 0L and
     * hasPendingBindings returns false until something sets it.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131362537, 1);
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    public SimpleFrameBinding(View rootView, FrameLayout frameLayout, FrameLayout frameLayout2) {
        super(rootView, frameLayout, frameLayout2);
    }
}
