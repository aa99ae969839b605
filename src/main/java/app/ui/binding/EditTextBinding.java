/*
 * Binds a layout rooted at a ConstraintLayout. The public constructor has mapBindings fill seven
 * view slots from six mapped ids. The private constructor passes an EditText, an ImageView and a
 * TextView up to EditTextRowBinding and only casts the other views. It then clears the root's tag,
 * tags the root and sets the lock-guarded dirty word to 1L before requesting a rebind.
 * executeBindings only resets that word to zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EditTextBinding extends EditTextRowBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(2131362083, 1);
        VIEW_IDS.put(2131362364, 2);
        VIEW_IDS.put(2131362841, 3);
        VIEW_IDS.put(2131362839, 4);
        VIEW_IDS.put(2131362892, 5);
        VIEW_IDS.put(2131362175, 6);
    }

    public EditTextBinding(View rootView) {
        this(rootView, mapBindings(rootView, 7, VIEW_IDS));
    }

    private EditTextBinding(View rootView, Object[] bindings) {
        // The superclass takes the EditText from slot 6, the ImageView from slot 2 and the
        // TextView from slot 4, not in slot order. Slots 1, 3 and 5 are only cast below, and a
        // wrong view type throws ClassCastException during construction.
        super(rootView, (EditText) bindings[6], (ImageView) bindings[2], (TextView) bindings[4]);
        // views the superclass does not keep are still type-checked
        ConstraintLayout innerLayout = (ConstraintLayout) bindings[1];
        TextView firstText = (TextView) bindings[3];
        TextView secondText = (TextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
