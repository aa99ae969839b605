/*
 * Builds a fifteen-slot view array for a header screen. It passes two text views, two
 * FrameLayouts, the root ConstraintLayout and an optional included FaceSwapHolder to
 * HeaderBinding. It then clears the tags on frame1 and root and marks one pending bit under the
 * instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import holder.FaceSwapHolder;

public final class ScreenBinding extends HeaderBinding {
    public static final SparseIntArray VIEW_INDEX_MAP;
    public long dirtyFlags;

    // View id -> slot in the mapped bindings array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEX_MAP = sparseIntArray;
        // Numbering starts at slot 2; slots 0 and 1 are read below without an entry in this map.
        sparseIntArray.put(2131362910, 2);
        sparseIntArray.put(2131362382, 3);
        sparseIntArray.put(2131362858, 4);
        sparseIntArray.put(2131362877, 5);
        sparseIntArray.put(2131362886, 6);
        sparseIntArray.put(2131362079, 7);
        sparseIntArray.put(2131362875, 8);
        sparseIntArray.put(2131362878, 9);
        sparseIntArray.put(2131361985, 10);
        sparseIntArray.put(2131362081, 11);
        sparseIntArray.put(2131361990, 12);
        sparseIntArray.put(2131362879, 13);
        sparseIntArray.put(2131362539, 14);
    }

    public ScreenBinding(View root) {
        // Length 15 is the highest mapped slot (14) plus one.
        this(root, mapBindings(root, 15, VIEW_INDEX_MAP));
    }

    private ScreenBinding(View root, Object[] map) {
        // The included layout is bound only when slot 2 holds a view; otherwise HeaderBinding gets
        // null for it, so code using that field must handle null. Slot 10 goes first and slot 13
        // fifth, following the super parameter order.
        super(root,
                (androidx.appcompat.widget.AppCompatTextView) map[10],
                (android.widget.FrameLayout) map[1],
                (androidx.constraintlayout.widget.ConstraintLayout) map[0],
                (android.widget.FrameLayout) map[14],
                (androidx.appcompat.widget.AppCompatTextView) map[13],
                map[2] != null ? FaceSwapHolder.bind((android.view.View) map[2]) : null);
        this.dirtyFlags = -1L;
        // frame1 and root are inherited fields, read only after the super call returns.
        this.frame1.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        synchronized (this) {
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
