/*
 * mapBindings fills a 7-slot array from root. Slots 1 to 5 are cast to their view types, and slot
 * 6, the included state layout, is wrapped by holder.FaceSwapHolder.bind, or passed as null when
 * no view was found. After handing these to RecyclerContainerBinding, the constructor clears the
 * root's layout tag, attaches the binding with setRootTag, sets dirtyFlags to 1 and requests a
 * rebind. executeBindings later clears the flag and sets nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import holder.FaceSwapHolder;

/**
 * Binding of activity_features: back icon, list and its frames, ad placeholder.
 */
public final class ListItemBinding extends RecyclerContainerBinding {
    // view id -> slot in the bindings array; slot 0 is the root, found by its layout tag
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.backIcon, 1);
        viewsWithIds.put(R.id.listFrame, 2);
        viewsWithIds.put(R.id.listLayout, 3);
        viewsWithIds.put(R.id.emptyFrame, 4);
        viewsWithIds.put(R.id.recyclerView, 5);
        viewsWithIds.put(R.id.listState, 6);
    }

    public ListItemBinding(View root) {
        // 7 slots: the root plus six ids.
        this(root, mapBindings(root, 7, viewsWithIds));
    }

    private ListItemBinding(View root, Object[] bindings) {
        // The null check on slot 6 keeps bind from being called when no listState view was mapped,
        // so the superclass then gets null for it.
        super(root, (AppCompatImageView) bindings[1],
                (FrameLayout) bindings[2],
                (ConstraintLayout) bindings[3],
                (FrameLayout) bindings[4],
                (RecyclerView) bindings[5],
                bindings[6] != null ? FaceSwapHolder.bind((View) bindings[6]) : null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
