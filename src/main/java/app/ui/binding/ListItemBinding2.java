/*
 * Binds a list row's view tree of 30 slots to a parent binding that keeps three views: the text
 * view in slot 29, the image in slot 1 and the ConstraintLayout in slot 0. The public constructor
 * fills the slot array through BindingBase.mapBindings and viewIdIndex. The private one passes
 * those three views to super and casts the other slots locally. It then untags super.root, calls
 * setRootTag, sets the dirty flag and requests a rebind. hasPendingBindings and executeBindings
 * share only dirtyFlags under a lock on this, and executeBindings clears it without touching any
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingBase;

public final class ListItemBinding2 extends TitleRowBinding {
    
    /**
     * Keys are view ids and values are slots 1 to 29. Slot 0 has no key, so its array entry does
     * not come from this table.
     */
    public static final SparseIntArray viewIdIndex;
    /**
     * Non-zero means bindings are pending; the constructor leaves it at 1, and executeBindings
     * sets it to 0.
     */
    public long dirtyFlags = -1L;
    
    public ListItemBinding2(View view) {
        // 30 slots cover indices 0 to 29, and 29 is the highest value in viewIdIndex.
        this(view, BindingBase.mapBindings(view, 30, viewIdIndex));
    }

    private ListItemBinding2(View view, Object[] views) {
        // The parent takes slots 29, 1 and 0 in that order, not in slot order. Slot 29 is cast
        // again as a local on the next line, and both casts read the same array element.
        super(view, (AppCompatTextView) views[29], (AppCompatImageView) views[1], (ConstraintLayout) views[0]);
        AppCompatTextView appCompatTextView0 = (AppCompatTextView) views[29];
        ConstraintLayout constraintLayout0 = (ConstraintLayout) views[17];
        ConstraintLayout constraintLayout1 = (ConstraintLayout) views[5];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) views[3];
        AppCompatImageView appCompatImageView0 = (AppCompatImageView) views[10];
        AppCompatImageView appCompatImageView1 = (AppCompatImageView) views[11];
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) views[12];
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) views[14];
        AppCompatImageView appCompatImageView4 = (AppCompatImageView) views[15];
        AppCompatImageView appCompatImageView5 = (AppCompatImageView) views[16];
        AppCompatImageView appCompatImageView6 = (AppCompatImageView) views[1];
        AppCompatImageView appCompatImageView7 = (AppCompatImageView) views[18];
        AppCompatImageView appCompatImageView8 = (AppCompatImageView) views[22];
        AppCompatImageView appCompatImageView9 = (AppCompatImageView) views[23];
        AppCompatImageView appCompatImageView10 = (AppCompatImageView) views[24];
        AppCompatImageView appCompatImageView11 = (AppCompatImageView) views[26];
        AppCompatImageView appCompatImageView12 = (AppCompatImageView) views[27];
        AppCompatImageView appCompatImageView13 = (AppCompatImageView) views[28];
        AppCompatImageView appCompatImageView14 = (AppCompatImageView) views[6];
        LinearLayout linearLayout0 = (LinearLayout) views[25];
        LinearLayout linearLayout1 = (LinearLayout) views[20];
        LinearLayout linearLayout2 = (LinearLayout) views[21];
        LinearLayout linearLayout3 = (LinearLayout) views[13];
        LinearLayout linearLayout4 = (LinearLayout) views[8];
        LinearLayout linearLayout5 = (LinearLayout) views[9];
        ConstraintLayout constraintLayout3 = (ConstraintLayout) views[0];
        AppCompatTextView appCompatTextView1 = (AppCompatTextView) views[2];
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) views[19];
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) views[4];
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) views[7];
        // The remaining local casts still throw if a view has an unexpected type, even though
        // those views are not kept.
        // Clearing the root's tag before setRootTag lets the root carry this binding instead.
        super.root.setTag((Object) null);
        setRootTag(view);
        // Writes happen under the same monitor that hasPendingBindings reads with, so the value 1
        // is visible to other threads that check it.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Comes after the flag is set, so a pending check at this point already returns true.
        requestRebind();
    }

    @Override // databinding.BindingBase
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Both -1 and 1 count as pending; only 0 from executeBindings means none.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        // Values rise from 1 to 29 with one put per id. Putting an id twice would keep only the
        // later slot, because SparseIntArray.put replaces an existing value.
        sparseIntArray.put(2131362350, 1);
        viewIdIndex.put(2131362789, 2);
        viewIdIndex.put(2131362049, 3);
        viewIdIndex.put(2131362850, 4);
        viewIdIndex.put(2131362048, 5);
        viewIdIndex.put(2131362377, 6);
        viewIdIndex.put(2131362851, 7);
        viewIdIndex.put(2131362444, 8);
        viewIdIndex.put(2131362445, 9);
        viewIdIndex.put(2131362339, 10);
        viewIdIndex.put(2131362340, 11);
        viewIdIndex.put(2131362341, 12);
        // Ids 2131362443, 2131362444 and 2131362445 map to slots 13, 8 and 9, so neighbouring ids
        // need not get neighbouring slots.
        viewIdIndex.put(2131362443, 13);
        viewIdIndex.put(2131362342, 14);
        viewIdIndex.put(2131362343, 15);
        viewIdIndex.put(2131362344, 16);
        viewIdIndex.put(2131362047, 17);
        viewIdIndex.put(2131362353, 18);
        viewIdIndex.put(2131362826, 19);
        viewIdIndex.put(2131362439, 20);
        viewIdIndex.put(2131362440, 21);
        viewIdIndex.put(2131362354, 22);
        viewIdIndex.put(2131362355, 23);
        viewIdIndex.put(2131362356, 24);
        viewIdIndex.put(2131362438, 25);
        viewIdIndex.put(2131362357, 26);
        viewIdIndex.put(2131362358, 27);
        viewIdIndex.put(2131362359, 28);
        viewIdIndex.put(2131361981, 29);
    }

    @Override // databinding.BindingBase
    public final void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the only work done: no text or image is set on any of the 30
            // slots.
            this.dirtyFlags = 0;
        }
    }
}
