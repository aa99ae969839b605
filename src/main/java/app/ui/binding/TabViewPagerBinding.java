/*
 * Collects seven view slots through VIEW_INDEX_MAP and passes the plain View at slot 2 to
 * BasePagerBinding. The root ConstraintLayout at slot 0 has its tag cleared, and one pending bit
 * is set under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class TabViewPagerBinding extends BasePagerBinding {
    public static final SparseIntArray VIEW_INDEX_MAP;
    public long dirtyFlags;

    // View id -> slot in the mapped bindings array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEX_MAP = sparseIntArray;
        sparseIntArray.put(2131362984, 1);
        sparseIntArray.put(2131362986, 2);
        sparseIntArray.put(2131362743, 3);
        sparseIntArray.put(2131362611, 4);
        sparseIntArray.put(2131362555, 5);
        sparseIntArray.put(2131362943, 6);
    }

    public TabViewPagerBinding(View root) {
        // Length 7 covers slot 0 for the root plus the six mapped slots 1 to 6.
        this(root, mapBindings(root, 7, VIEW_INDEX_MAP));
    }

    private TabViewPagerBinding(View root, Object[] map) {
        super(root,
                (android.view.View) map[2]);
        this.dirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) map[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 0 alone remains set, so hasPendingBindings returns true when requestRebind runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets all flags to zero while holding the lock, so hasPendingBindings then returns
            // false.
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
