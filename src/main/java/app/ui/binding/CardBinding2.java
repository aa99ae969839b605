/*
 * Wraps an inflated card view. The public constructor collects five view slots using
 * VIEW_INDEX_MAP. The private one casts slots 1 to 4 into ProfileHeaderBinding and marks the
 * binding dirty. In the methods shown, dirtyFlags is read and written only under the instance
 * lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class CardBinding2 extends ProfileHeaderBinding {
    public static final SparseIntArray VIEW_INDEX_MAP;
    public long dirtyFlags;

    // View id -> slot in the mapped bindings array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEX_MAP = sparseIntArray;
        sparseIntArray.put(2131362335, 1);
        sparseIntArray.put(2131362380, 2);
        sparseIntArray.put(2131362978, 3);
        sparseIntArray.put(2131362882, 4);
    }

    public CardBinding2(View root) {
        // Array length 5 is the highest mapped slot (4) plus one; slot 0 holds the root, which is
        // cast to ConstraintLayout below.
        this(root, mapBindings(root, 5, VIEW_INDEX_MAP));
    }

    private CardBinding2(View root, Object[] map) {
        // Slots are passed out of order: slot 4, the text view, goes before slot 3, the plain
        // View, so the super parameter order decides placement, not slot order. A null slot passes
        // through as null, and a view of the wrong class throws ClassCastException here.
        super(root,
                (androidx.constraintlayout.widget.ConstraintLayout) map[1],
                (androidx.appcompat.widget.AppCompatImageView) map[2],
                (androidx.appcompat.widget.AppCompatTextView) map[4],
                (android.view.View) map[3]);
        this.dirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) map[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Replaces the all-ones value written above with bit 0 alone, so a pending binding is
            // reported when requestRebind runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets every flag to zero under the lock; after this, hasPendingBindings returns false
            // until a bit is set again.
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
