/*
 * Maps a four-slot layout with a ConstraintLayout root. It passes a Lottie animation, a
 * RecyclerView and a text view to EmptyStateBinding, then sets one pending bit under the instance
 * lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class LottieRecyclerBinding extends EmptyStateBinding {
    public static final SparseIntArray VIEW_INDEX_MAP;
    public long dirtyFlags;

    // View id -> slot in the mapped bindings array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEX_MAP = sparseIntArray;
        sparseIntArray.put(2131362636, 1);
        sparseIntArray.put(2131362611, 2);
        sparseIntArray.put(2131362937, 3);
    }

    public LottieRecyclerBinding(View root) {
        // Length 4 is the largest mapped slot (3) plus one.
        this(root, mapBindings(root, 4, VIEW_INDEX_MAP));
    }

    private LottieRecyclerBinding(View root, Object[] map) {
        // Passed in the order slot 2, slot 1, slot 3 to match the super parameters. A missing view
        // arrives as null, and a wrong class throws ClassCastException.
        super(root,
                (com.airbnb.lottie.LottieAnimationView) map[2],
                (androidx.recyclerview.widget.RecyclerView) map[1],
                (androidx.appcompat.widget.AppCompatTextView) map[3]);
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
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock used to write them, so a write made through these
        // methods on another thread is seen here.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
