/*
 * Binds an inflated screen's views to typed references. Ten keys map to slots 1 to 10, and
 * mapBindings fills an array of 11 slots from the root. Six slots go to the superclass fields, and
 * four are cast only. dirtyFlags, guarded by the instance monitor, marks whether a rebind is
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EditBinding extends EditScreenBinding {

    /**
     * Keys pair with slot indices; slot 0 has no key and is cast as the top ConstraintLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131362866, 1);
        viewIds.put(2131362364, 2);
        viewIds.put(2131362163, 3);
        viewIds.put(2131362164, 4);
        viewIds.put(2131362063, 5);
        viewIds.put(2131362872, 6);
        viewIds.put(2131362398, 7);
        viewIds.put(2131362068, 8);
        viewIds.put(2131362874, 9);
        viewIds.put(2131362399, 10);
    }

    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public EditBinding(View root) {
        // The count 11 covers slots 0 through 10, the highest being 10.
        this(root, databinding.BindingBase.mapBindings(root, 11, viewIds));
    }

    private EditBinding(View root, Object[] bindings) {
        // Superclass order differs from slot order: slots 5 and 8 are the two layouts, 3 and 4 the
        // two EditTexts, 2 the image and 6 the text.
        super(root, (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[8], (EditText) bindings[3], (EditText) bindings[4], (ImageView) bindings[2], (TextView) bindings[6]);

        // Views without a field of their own are only cast
        ImageView bottomLogin = (ImageView) bindings[7];
        TextView icY = (TextView) bindings[9];
        ImageView ivLogo = (ImageView) bindings[10];
        TextView ivY = (TextView) bindings[1];

        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // Set to 1 under the monitor, then requestRebind, so the pending state is visible before
        // the rebind is requested.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
