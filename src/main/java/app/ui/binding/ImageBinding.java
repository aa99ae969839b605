/*
 * Maps a three-slot layout, with the root ConstraintLayout at slot 0 and two ids at slots 1 and 2.
 * It hands the image view and the plain View to ItemIconBinding, then marks one pending bit under
 * the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class ImageBinding extends ItemIconBinding {
    public static final SparseIntArray VIEW_INDEX_MAP;
    public long dirtyFlags;

    // View id -> slot in the mapped bindings array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEX_MAP = sparseIntArray;
        sparseIntArray.put(2131362976, 1);
        sparseIntArray.put(2131362392, 2);
    }

    public ImageBinding(View root) {
        this(root, mapBindings(root, 3, VIEW_INDEX_MAP));
    }

    private ImageBinding(View root, Object[] map) {
        // Slot 2 goes first and slot 1 second, following the super parameter order rather than the
        // map.
        super(root,
                (androidx.appcompat.widget.AppCompatImageView) map[2],
                (android.view.View) map[1]);
        this.dirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) map[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        // Clears every flag under the lock; hasPendingBindings then returns false.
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
