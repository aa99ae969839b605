/*
 * Binds an 18-slot result screen view tree, which the public constructor gets from
 * BindingBase.mapBindings using root and sViewsWithIds. The private constructor casts 11 slots
 * into CoordinatorBaseBinding's constructor and casts most of the rest only as a type check. It
 * then clears the coordinator field's tag, tags the root, sets mDirtyFlags to 1 and calls
 * requestRebind. hasPendingBindings and invalidateAll read and clear that flag under a lock on
 * this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;

import databinding.BindingBase;

public final class ResultScreenBinding extends CoordinatorBaseBinding {

    /**
     * Filled once in the static block and shared by all instances; it maps ids to slots 1 through
     * 17.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Holds 0 during the super call, then -1, then the 1 set in the constructor body.
     */
    public long mDirtyFlags = -1;

    public ResultScreenBinding(@NonNull View root) {
        // 18 is one more than the highest slot read, 17.
        this(root, BindingBase.mapBindings(root, 18, sViewsWithIds));
    }

    private ResultScreenBinding(@NonNull View root, Object[] bindings) {
        // Parameters of the same type do not follow slot order: the frames go in as 16, 17, 8 and
        // the constraint layouts as 10, 13, 3.
        super(root, (CoordinatorLayout) bindings[0], (FrameLayout) bindings[16], (FrameLayout) bindings[17], (AppCompatImageView) bindings[7], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[3], (FrameLayout) bindings[8], (AppCompatImageView) bindings[11],
                (AppCompatTextView) bindings[12], (TextView) bindings[5]);
        CoordinatorLayout coordinator0 = (CoordinatorLayout) bindings[0];
        FrameLayout frame16 = (FrameLayout) bindings[16];
        // Slots 1, 2, 4, 6, 9, 14 and 15 are cast only here and never reach the base.
        ConstraintLayout constraint9 = (ConstraintLayout) bindings[9];
        FrameLayout frame17 = (FrameLayout) bindings[17];
        AppCompatImageView image7 = (AppCompatImageView) bindings[7];
        ConstraintLayout constraint10 = (ConstraintLayout) bindings[10];
        ConstraintLayout constraint13 = (ConstraintLayout) bindings[13];
        ConstraintLayout constraint3 = (ConstraintLayout) bindings[3];
        ConstraintLayout constraint6 = (ConstraintLayout) bindings[6];
        ConstraintLayout constraint2 = (ConstraintLayout) bindings[2];
        FrameLayout frame8 = (FrameLayout) bindings[8];
        AppCompatImageView image11 = (AppCompatImageView) bindings[11];
        AppCompatImageView image14 = (AppCompatImageView) bindings[14];
        ConstraintLayout constraint1 = (ConstraintLayout) bindings[1];
        LottieAnimationView lottie4 = (LottieAnimationView) bindings[4];
        AppCompatTextView text12 = (AppCompatTextView) bindings[12];
        AppCompatTextView text15 = (AppCompatTextView) bindings[15];
        // Slot 5 is cast to TextView at the call, so its view must extend TextView. Many locals
        // above are never passed on; they only check each view's type when cast.
        // Clearing the tag on this view and then tagging the root marks the hierarchy as owned by
        // this binding.
        this.coordinator.setTag(null);
        setRootTag(root);

        synchronized(this) {
            // Recorded before requestRebind, so a pending state exists while that call runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Resets the flag to 0, after which hasPendingBindings returns false.
                mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending; 0 is the only value that falls through to false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362460, 1);
        sViewsWithIds.put(2131362095, 2);
        sViewsWithIds.put(2131362059, 3);
        sViewsWithIds.put(2131362613, 4);
        sViewsWithIds.put(2131362884, 5);
        sViewsWithIds.put(2131362088, 6);
        sViewsWithIds.put(2131361974, 7);
        sViewsWithIds.put(2131362250, 8);
        sViewsWithIds.put(2131361959, 9);
        sViewsWithIds.put(2131362013, 10);
        sViewsWithIds.put(2131362348, 11);
        sViewsWithIds.put(2131362822, 12);
        sViewsWithIds.put(2131362019, 13);
        sViewsWithIds.put(2131362345, 14);
        sViewsWithIds.put(2131362823, 15);
        // Slot 17's id is also slot 31 in DrawingEditorBinding, and both classes cast it to
        // FrameLayout.
        sViewsWithIds.put(2131361941, 16);
        sViewsWithIds.put(2131361961, 17);
    }

}
