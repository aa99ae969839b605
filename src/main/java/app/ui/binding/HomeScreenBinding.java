/*
 * Attaches a home-screen view tree to its typed parent binding. The public constructor asks
 * BindingBase.mapBindings for a 16-slot array, using the static viewIdIndex table to place views
 * by id. The private constructor casts those slots into the parent constructor's argument order,
 * clears the tags of three parent-held views, passes the view to setRootTag, marks itself dirty
 * and calls requestRebind. The methods share one piece of state, dirtyFlags, and every access to
 * it locks on this: the constructor sets it, executeBindings clears it and hasPendingBindings
 * reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;
import holder.FaceSwapHolder;

public final class HomeScreenBinding extends HomeScreenBinding2 {
    
    /**
     * Maps view ids to slot indices in the array from mapBindings. The static block fills it
     * before any constructor can run, because class initialization comes first.
     */
    public static final SparseIntArray viewIdIndex;
    /**
     * The -1 initializer runs when super(...) returns, and the same constructor then overwrites it
     * with 1, so a finished instance starts at 1.
     */
    public long dirtyFlags = -1L;
    
    public HomeScreenBinding(View view) {
        // 16 is the slot count; the highest slot read below is 15.
        this(view, BindingBase.mapBindings(view, 16, viewIdIndex));
    }

    private HomeScreenBinding(View view, Object[] views) {
        // Slot 3 holds an included layout. When it is present, FaceSwapHolder.bind wraps it; when
        // it is null, the parent receives null instead of a holder.
        super(view, (ConstraintLayout) views[12], (android.widget.FrameLayout) views[14], (android.widget.FrameLayout) views[2], (androidx.appcompat.widget.AppCompatImageView) views[8], (android.widget.FrameLayout) views[1], (androidx.appcompat.widget.AppCompatImageView) views[6], (ConstraintLayout) views[0], (android.widget.FrameLayout) views[11], (RecyclerView) views[9], (View) views[3] != null ? FaceSwapHolder.bind((View) views[3]) : null, (View) views[15], (View) views[13]);
        ConstraintLayout constraintLayout0 = (ConstraintLayout) views[10];
        ConstraintLayout constraintLayout1 = (ConstraintLayout) views[12];
        android.widget.FrameLayout frameLayout14 = (android.widget.FrameLayout) views[14];
        android.widget.FrameLayout frameLayout2 = (android.widget.FrameLayout) views[2];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) views[5];
        androidx.appcompat.widget.AppCompatImageView appCompatImageView8 = (androidx.appcompat.widget.AppCompatImageView) views[8];
        android.widget.FrameLayout frameLayout1 = (android.widget.FrameLayout) views[1];
        androidx.appcompat.widget.AppCompatImageView appCompatImageView6 = (androidx.appcompat.widget.AppCompatImageView) views[6];
        ConstraintLayout constraintLayout3 = (ConstraintLayout) views[0];
        android.widget.FrameLayout frameLayout11 = (android.widget.FrameLayout) views[11];
        androidx.recyclerview.widget.RecyclerView recyclerView9 = (RecyclerView) views[9];
        androidx.appcompat.widget.AppCompatTextView appCompatTextView7 = (androidx.appcompat.widget.AppCompatTextView) views[7];
        View includeView = (View) views[3];
        // Three parent fields are untagged before setRootTag. The locals above are only cast, but
        // a slot of the wrong type still throws ClassCastException.
        super.frame2.setTag((Object) null);
        super.frame3.setTag((Object) null);
        super.linearLayout2.setTag((Object) null);
        View optionalView = (View) views[4];
        ConstraintLayout constraintLayout4 = optionalView == null ? null : (ConstraintLayout) optionalView;
        setRootTag(view);
        // Locking on this matches hasPendingBindings and executeBindings, so another thread reads
        // either the old flag or 1.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The flag is already 1 here, so hasPendingBindings returns true by the time the rebind is
        // requested.
        requestRebind();
    }

    @Override // databinding.BindingBase
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1 and the constructor's
            // 1.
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
        // Slots 0, 1, 2 and 4 have no entry in this table, although the constructor reads all
        // four; the first id maps to the included layout in slot 3.
        sparseIntArray.put(2131362910, 3);
        viewIdIndex.put(2131362083, 5);
        viewIdIndex.put(2131362350, 6);
        viewIdIndex.put(2131362789, 7);
        viewIdIndex.put(2131362141, 8);
        viewIdIndex.put(2131362656, 9);
        viewIdIndex.put(2131361798, 10);
        viewIdIndex.put(2131362539, 11);
        viewIdIndex.put(2131361871, 12);
        viewIdIndex.put(2131362993, 13);
        viewIdIndex.put(2131361941, 14);
        viewIdIndex.put(2131362981, 15);
    }

    @Override // databinding.BindingBase
    public final void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is the whole rebind: no view property is written, so
            // hasPendingBindings turns false after the first call.
            this.dirtyFlags = 0;
        }
    }
}
