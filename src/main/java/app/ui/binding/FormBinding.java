/*
 * Binds a form's view tree of 27 slots, which the public constructor gets from
 * BindingBase.mapBindings using root and sViewsWithIds. The private constructor casts 25 of them
 * into EditorBaseBinding's constructor, then clears a tag, tags the root, sets mDirtyFlags to 1
 * and calls requestRebind. invalidateAll and hasPendingBindings reset and read that flag under a
 * lock on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingBase;

public final class FormBinding extends EditorBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Holds -1 from the moment the super constructor returns until the constructor body stores 1.
     */
    public long mDirtyFlags = -1;

    public FormBinding(@NonNull View root) {
        // 27 is one more than the highest index read, 26.
        this(root, BindingBase.mapBindings(root, 27, sViewsWithIds));
    }

    private FormBinding(@NonNull View root, Object[] bindings) {
        // The image, layout and text groups are passed in the same group order. Images come from
        // slots 4, 8, 20, 16, 12, layouts from 3, 7, 19, 15, 11, and text pairs from 5-6, 9-10,
        // 21-22, 17-18, 13-14. The third group passed is therefore the one built from slots 19 to
        // 22.
        super(root, (AppCompatEditText) bindings[24], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[20], (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[12], (LinearLayout) bindings[3], (LinearLayout) bindings[7], (LinearLayout) bindings[19], (LinearLayout) bindings[15],
                (LinearLayout) bindings[11], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[26]);
        AppCompatEditText editText24 = (AppCompatEditText) bindings[24];
        AppCompatImageView image4 = (AppCompatImageView) bindings[4];
        AppCompatImageView image8 = (AppCompatImageView) bindings[8];
        AppCompatImageView image20 = (AppCompatImageView) bindings[20];
        AppCompatImageView image16 = (AppCompatImageView) bindings[16];
        AppCompatImageView image12 = (AppCompatImageView) bindings[12];
        LinearLayout linear2 = (LinearLayout) bindings[2];
        LinearLayout linear3 = (LinearLayout) bindings[3];
        LinearLayout linear7 = (LinearLayout) bindings[7];
        LinearLayout linear19 = (LinearLayout) bindings[19];
        LinearLayout linear15 = (LinearLayout) bindings[15];
        LinearLayout linear11 = (LinearLayout) bindings[11];
        ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
        AppCompatTextView text5 = (AppCompatTextView) bindings[5];
        AppCompatTextView text6 = (AppCompatTextView) bindings[6];
        AppCompatTextView text9 = (AppCompatTextView) bindings[9];
        AppCompatTextView text10 = (AppCompatTextView) bindings[10];
        AppCompatTextView text21 = (AppCompatTextView) bindings[21];
        AppCompatTextView text22 = (AppCompatTextView) bindings[22];
        AppCompatTextView text17 = (AppCompatTextView) bindings[17];
        AppCompatTextView text18 = (AppCompatTextView) bindings[18];
        AppCompatTextView text13 = (AppCompatTextView) bindings[13];
        AppCompatTextView text14 = (AppCompatTextView) bindings[14];
        AppCompatTextView text23 = (AppCompatTextView) bindings[23];
        AppCompatTextView text25 = (AppCompatTextView) bindings[25];
        AppCompatTextView text26 = (AppCompatTextView) bindings[26];
        // Slot 1, like slot 2 above, is cast but not passed to the base, so the cast only checks
        // its type.
        AppCompatTextView text1 = (AppCompatTextView) bindings[1];
        // Many neighbouring arguments share a type. The order must match the EditorBaseBinding
        // constructor, because a swap would still compile.
        // layoutRootEditor is the slot-0 layout. Its tag is cleared before the root is tagged.
        this.layoutRootEditor.setTag(null);
        setRootTag(root);

        synchronized(this) {
            // Set before requestRebind, so a pending state is visible to anything that calls
            // hasPendingBindings from then on.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // After this call any flag value is gone and hasPendingBindings returns false.
                mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag inside the lock; any nonzero value, such as 1 after construction,
            // means pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362955, 1);
        sViewsWithIds.put(2131362419, 2);
        // From slot 3 to slot 22 the slots form five blocks of four: a LinearLayout, an image and
        // two text views, as the casts show, for example slots 3 to 6 and then 7 to 10.
        sViewsWithIds.put(2131362430, 3);
        sViewsWithIds.put(2131362307, 4);
        sViewsWithIds.put(2131362920, 5);
        sViewsWithIds.put(2131362921, 6);
        sViewsWithIds.put(2131362431, 7);
        sViewsWithIds.put(2131362308, 8);
        sViewsWithIds.put(2131362922, 9);
        sViewsWithIds.put(2131362923, 10);
        sViewsWithIds.put(2131362434, 11);
        sViewsWithIds.put(2131362311, 12);
        sViewsWithIds.put(2131362928, 13);
        sViewsWithIds.put(2131362929, 14);
        sViewsWithIds.put(2131362433, 15);
        sViewsWithIds.put(2131362310, 16);
        sViewsWithIds.put(2131362926, 17);
        sViewsWithIds.put(2131362927, 18);
        sViewsWithIds.put(2131362432, 19);
        sViewsWithIds.put(2131362309, 20);
        sViewsWithIds.put(2131362924, 21);
        sViewsWithIds.put(2131362925, 22);
        sViewsWithIds.put(2131362950, 23);
        sViewsWithIds.put(2131362162, 24);
        sViewsWithIds.put(2131362952, 25);
        sViewsWithIds.put(2131362954, 26);
    }

}
