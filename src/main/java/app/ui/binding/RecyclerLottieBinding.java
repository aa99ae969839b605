/*
 * Collects five view slots through VIEW_INDEX_MAP and passes the slot 0 ConstraintLayout to
 * ConstraintPanelBinding. It then marks one pending bit under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class RecyclerLottieBinding extends ConstraintPanelBinding {
    public static final SparseIntArray VIEW_INDEX_MAP;
    public long dirtyFlags;

    // View id -> slot in the mapped bindings array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEX_MAP = sparseIntArray;
        sparseIntArray.put(2131362637, 1);
        sparseIntArray.put(2131362611, 2);
        sparseIntArray.put(2131362555, 3);
        sparseIntArray.put(2131362943, 4);
    }

    public RecyclerLottieBinding(View root) {
        // Length 5 is the highest slot in VIEW_INDEX_MAP (4) plus one.
        this(root, mapBindings(root, 5, VIEW_INDEX_MAP));
    }

    private RecyclerLottieBinding(View root, Object[] map) {
        super(root,
                (androidx.constraintlayout.widget.ConstraintLayout) map[0]);
        this.dirtyFlags = -1L;
        // layoutContent is inherited from ConstraintPanelBinding; its tag is cleared before
        // setRootTag(root) runs.
        this.layoutContent.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Replaces the all-ones value written above with bit 0 alone, so hasPendingBindings is
            // true when requestRebind is called.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
