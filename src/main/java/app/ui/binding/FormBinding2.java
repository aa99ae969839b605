/*
 * Binds a layout rooted at a ConstraintLayout with nine view slots. Two TextViews and two
 * FrameLayouts go to SplitFrameBinding, while a LinearLayout and two more TextViews are only cast.
 * When slot 2 is set, it is handed to FaceSwapHolder.bind. The constructor then clears tags, tags
 * the root and sets the lock-guarded dirty word to 1L before requesting a rebind. executeBindings
 * only resets that word to zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import holder.FaceSwapHolder;

public final class FormBinding2 extends SplitFrameBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Indices here start at 2. Slots 0 and 1 have no id entry, yet slot 0 is cast as the root
        // and slot 1 is passed to the superclass as a FrameLayout.
        VIEW_IDS.put(2131362910, 2);
        VIEW_IDS.put(2131362510, 3);
        VIEW_IDS.put(2131362511, 4);
        VIEW_IDS.put(2131362442, 5);
        VIEW_IDS.put(2131362138, 6);
        VIEW_IDS.put(2131362137, 7);
        VIEW_IDS.put(2131362254, 8);
    }

    public FormBinding2(View rootView) {
        this(rootView, mapBindings(rootView, 9, VIEW_IDS));
    }

    private FormBinding2(View rootView, Object[] bindings) {
        // Superclass order is TextView from slot 7, TextView from slot 6, FrameLayout from slot 8,
        // then FrameLayout from slot 1.
        super(rootView, (TextView) bindings[7], (TextView) bindings[6], (FrameLayout) bindings[8],
                (FrameLayout) bindings[1]);
        // views the superclass does not keep are still type-checked
        LinearLayout linearLayout = (LinearLayout) bindings[5];
        TextView firstAreaText = (TextView) bindings[3];
        TextView secondAreaText = (TextView) bindings[4];
        Object includedView = bindings[2];
        // The check allows slot 2 to be null. FaceSwapHolder.bind is called only when the slot is
        // present, and any value it returns is not kept.
        if (includedView != null) {
            FaceSwapHolder.bind((View) includedView);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tag on the superclass's rightSplitView field, after the root layout's tag has
        // been cleared.
        rightSplitView.setTag(null);
        setRootTag(rootView);

        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

}
