/*
 * Binds a result screen of 34 slots, the largest table among these bindings, which includes grid
 * views, a list view, a recycler view and a progress bar. mapBindings fills the array from
 * viewIdIndex. The private constructor passes 27 views to MainScreenBinding in that class's
 * argument order and casts the remaining slots locally, such as the ProgressBar in slot 33. It
 * then clears the tag of the parent's frameLayout4, calls setRootTag, sets dirtyFlags to 1 and
 * calls requestRebind. executeBindings only clears that flag, and hasPendingBindings reads it;
 * both lock on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;

public final class ResultScreenBinding3 extends MainScreenBinding {
    
    /**
     * Maps each view id to one slot from 1 to 33; slot 0 has no entry.
     */
    public static final SparseIntArray viewIdIndex;
    /**
     * Non-zero means pending; it is -1 briefly during construction and 1 once the constructor
     * finishes.
     */
    public long dirtyFlags = -1L;
    
    public ResultScreenBinding3(View view) {
        // 34 slots: indices 0 to 33. The highest slot read, 33, must stay below this count, or the
        // cast for slot 33 throws ArrayIndexOutOfBoundsException.
        this(view, BindingBase.mapBindings(view, 34, viewIdIndex));
    }

    private ResultScreenBinding3(View view, Object[] views) {
        // Many arguments share a type (five ConstraintLayouts, seven AppCompatImageViews, six
        // TextViews), so a reordering that still compiles would give the parent the wrong views.
        // Slot 0 is cast to ConstraintLayout here.
        super(view, (LinearLayout) views[20], (LinearLayout) views[5], (FrameLayout) views[32], (ConstraintLayout) views[15], (ConstraintLayout) views[12], (ConstraintLayout) views[28], (ConstraintLayout) views[11], (GridView) views[24], (GridView) views[26], (ImageView) views[9], (AppCompatImageView) views[3], (AppCompatImageView) views[4], (AppCompatImageView) views[10], (AppCompatImageView) views[22], (AppCompatImageView) views[7], (AppCompatImageView) views[23], (AppCompatImageView) views[8], (ListView) views[25], (ConstraintLayout) views[0], (RecyclerView) views[19], (TextView) views[31], (TextView) views[14], (TextView) views[17], (TextView) views[27], (AppCompatTextView) views[18], (TextView) views[21], (TextView) views[6]);
        LinearLayout linearLayout0 = (LinearLayout) views[20];
        LinearLayout linearLayout1 = (LinearLayout) views[5];
        FrameLayout frameLayout32 = (FrameLayout) views[32];
        ConstraintLayout constraintLayout0 = (ConstraintLayout) views[15];
        ConstraintLayout layoutSeventh = (ConstraintLayout) views[12];
        ConstraintLayout eighthLayout = (ConstraintLayout) views[1];
        ConstraintLayout ninthLayout = (ConstraintLayout) views[28];
        ConstraintLayout tenthLayout = (ConstraintLayout) views[11];
        // Slots 24 and 26 are GridViews and slot 25 is a ListView, and each cast must match the
        // view in the tree.
        GridView noData = (GridView) views[24];
        GridView nodata2 = (GridView) views[26];
        ImageView animationTop = (ImageView) views[9];
        AppCompatImageView appCompatImageView0 = (AppCompatImageView) views[3];
        AppCompatImageView appCompatImageView1 = (AppCompatImageView) views[4];
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) views[10];
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) views[22];
        AppCompatImageView appCompatImageView4 = (AppCompatImageView) views[7];
        // Slot 29 is cast to plain ImageView. Any ImageView subclass, including
        // AppCompatImageView, passes that cast.
        ImageView animationMiddle = (ImageView) views[29];
        AppCompatImageView appCompatImageView5 = (AppCompatImageView) views[23];
        AppCompatImageView appCompatImageView6 = (AppCompatImageView) views[8];
        ListView fifthRV = (ListView) views[25];
        LinearLayout linearLayout2 = (LinearLayout) views[2];
        ConstraintLayout constraintLayout6 = (ConstraintLayout) views[0];
        // The last slot, 33, is cast locally and is not among the parent's arguments.
        ProgressBar progressBar = (ProgressBar) views[33];
        RecyclerView sixthRV = (RecyclerView) views[19];
        TextView textView0 = (TextView) views[31];
        TextView textView1 = (TextView) views[14];
        TextView textView2 = (TextView) views[17];
        TextView textView3 = (TextView) views[30];
        TextView textView4 = (TextView) views[27];
        AppCompatTextView appCompatTextView0 = (AppCompatTextView) views[18];
        TextView textView5 = (TextView) views[13];
        TextView textView6 = (TextView) views[16];
        // Argument order must match the parent constructor exactly; several slots, such as 1 and
        // 16, are resolved here but not passed on.
        // Only this layout is untagged; other views keep the tags set when they were inflated.
        super.frameLayout4.setTag((Object) null);
        setRootTag(view);
        synchronized (this) {
            // Locked on this, as in hasPendingBindings, so the write of 1 is seen by readers
            // holding the same monitor.
            this.dirtyFlags = 1;
        }
        // Called after the flag is 1, so the binding already reports pending work.
        requestRebind();
    }

    @Override // databinding.BindingBase
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, means pending.
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        // Each put adds one id; a repeated id would keep only the last slot, because
        // SparseIntArray.put replaces existing values.
        sparseIntArray.put(2131362051, 1);
        viewIdIndex.put(2131362437, 2);
        viewIdIndex.put(2131362350, 3);
        viewIdIndex.put(2131362364, 4);
        viewIdIndex.put(2131361892, 5);
        viewIdIndex.put(2131362948, 6);
        viewIdIndex.put(2131362375, 7);
        viewIdIndex.put(2131362404, 8);
        viewIdIndex.put(2131362320, 9);
        viewIdIndex.put(2131362372, 10);
        viewIdIndex.put(2131362079, 11);
        viewIdIndex.put(2131362016, 12);
        viewIdIndex.put(2131362902, 13);
        viewIdIndex.put(2131362849, 14);
        viewIdIndex.put(2131362015, 15);
        viewIdIndex.put(2131362903, 16);
        viewIdIndex.put(2131362856, 17);
        viewIdIndex.put(2131362865, 18);
        viewIdIndex.put(2131362633, 19);
        viewIdIndex.put(2131361891, 20);
        viewIdIndex.put(2131362947, 21);
        viewIdIndex.put(2131362374, 22);
        viewIdIndex.put(2131362403, 23);
        viewIdIndex.put(2131362269, 24);
        viewIdIndex.put(2131362428, 25);
        viewIdIndex.put(2131362291, 26);
        viewIdIndex.put(2131362859, 27);
        viewIdIndex.put(2131362066, 28);
        viewIdIndex.put(2131362385, 29);
        viewIdIndex.put(2131362857, 30);
        viewIdIndex.put(2131362827, 31);
        // The same id is at slot 14 in HomeScreenBinding, slot 8 in MainTabsBinding and slot 23 in
        // ProfileScreenBinding; each class has its own table, so slots differ per layout.
        viewIdIndex.put(2131361941, 32);
        viewIdIndex.put(2131362614, 33);
    }

    @Override // databinding.BindingBase
    public final void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is all that runs; no list, grid or text is filled here.
            this.dirtyFlags = 0;
        }
    }
}
