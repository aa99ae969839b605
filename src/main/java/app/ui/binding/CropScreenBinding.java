/*
 * Binds a crop screen's view tree. The public constructor gets a nine-slot array from
 * BindingBase.mapBindings using root and sViewsWithIds. The private one casts the slots, passes
 * seven of them to CropBaseBinding, clears a tag, tags the root, sets mDirtyFlags to 1 and calls
 * requestRebind. mDirtyFlags is the only per-instance state, read and written while synchronized
 * on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;

import databinding.BindingBase;

public final class CropScreenBinding extends CropBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Java runs this initializer after the super constructor returns, so the value is 0 during
     * super, then -1, then 1 once the constructor body sets it.
     */
    public long mDirtyFlags = -1;

    public CropScreenBinding(@NonNull View root) {
        // The count 9 is one more than the highest index, 8, that the private constructor reads.
        this(root, BindingBase.mapBindings(root, 9, sViewsWithIds));
    }

    private CropScreenBinding(@NonNull View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view in that slot has another type, while a
        // null slot passes through as null.
        super(root, (CropImageView) bindings[6], (FrameLayout) bindings[8], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[4], (ConstraintLayout) bindings[0], (RecyclerView) bindings[7]);
        ConstraintLayout constraint1 = (ConstraintLayout) bindings[1];
        CropImageView crop6 = (CropImageView) bindings[6];
        FrameLayout frame8 = (FrameLayout) bindings[8];
        AppCompatImageView image2 = (AppCompatImageView) bindings[2];
        AppCompatImageView image5 = (AppCompatImageView) bindings[5];
        AppCompatImageView image4 = (AppCompatImageView) bindings[4];
        ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
        RecyclerView recycler7 = (RecyclerView) bindings[7];
        AppCompatTextView text3 = (AppCompatTextView) bindings[3];
        // Slots 1 and 3 are cast but never passed on, so the cast only checks their types.
        // layoutControls is the slot-0 layout passed to the base above.
        this.layoutControls.setTag(null);
        setRootTag(root);

        synchronized(this) {
            // The flag is set before requestRebind, so hasPendingBindings returns true from here
            // until invalidateAll runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Clears every flag, so hasPendingBindings returns false after this call.
                mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 and the 1 that the
            // constructor sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // No id maps to slot 0, yet the constructor still reads that slot as the layout it passes
        // to the base.
        sViewsWithIds.put(2131362083, 1);
        sViewsWithIds.put(2131362350, 2);
        sViewsWithIds.put(2131362789, 3);
        sViewsWithIds.put(2131362397, 4);
        sViewsWithIds.put(2131362372, 5);
        sViewsWithIds.put(2131362102, 6);
        sViewsWithIds.put(2131362635, 7);
        sViewsWithIds.put(2131362247, 8);
    }

}
