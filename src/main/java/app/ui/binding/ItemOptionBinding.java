/*
 * mapBindings fills a 3-slot array from root, and slots 1 and 2, the icon and the divider, go to
 * ItemIconBinding. The constructor then clears the root's layout tag, attaches the binding with
 * setRootTag, sets dirtyFlags to 1 and requests a rebind. The flag is only ever set and cleared;
 * no values are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.wellevex.ai.avatar.maker.ai.art.generator.R;

/**
 * Binding of adapter_folder_select: icon and divider.
 */
public final class ItemOptionBinding extends ItemIconBinding {
    // view id -> slot in the bindings array; slot 0 is the root, found by its layout tag
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.ivIcon, 1);
        viewsWithIds.put(R.id.vDivider, 2);
    }

    public ItemOptionBinding(View root) {
        // 3 slots: the root at 0 plus the two ids above.
        this(root, mapBindings(root, 3, viewsWithIds));
    }

    private ItemOptionBinding(View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[1],
                (View) bindings[2]);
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
        // Clearing the flag ends the pending rebind.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
