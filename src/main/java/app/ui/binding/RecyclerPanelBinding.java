/*
 * Binds a four-slot panel, whose slots the public constructor gets from BindingBase.mapBindings
 * using root and sViewsWithIds. The private constructor hands all four to RecyclerBaseBinding,
 * clears the layoutRoot field's tag, tags the root, sets mDirtyFlags to 1 and calls requestRebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;

public final class RecyclerPanelBinding extends RecyclerBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Holds 0 during the super call, then -1, then 1 from the constructor body, and 0 again after
     * invalidateAll.
     */
    public long mDirtyFlags = -1;

    public RecyclerPanelBinding(@NonNull View root) {
        this(root, BindingBase.mapBindings(root, 4, sViewsWithIds));
    }

    private RecyclerPanelBinding(@NonNull View root, Object[] bindings) {
        // Slot order differs from parameter order: image 1, layout 0, list 3, text 2. A cast
        // throws ClassCastException if a slot holds another view type.
        super(root, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[3],
                (AppCompatTextView) bindings[2]);
        this.layoutRoot.setTag(null);
        setRootTag(root);

        synchronized(this) {
            // Set under the lock before requestRebind, so hasPendingBindings is already true at
            // that point.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        // After this call hasPendingBindings returns false.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, such as -1 or 1, is reported as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slot 0 has no id in this table but is still read as the layout passed to the base.
        sViewsWithIds.put(2131362350, 1);
        sViewsWithIds.put(2131362789, 2);
        sViewsWithIds.put(2131362762, 3);
    }

}
