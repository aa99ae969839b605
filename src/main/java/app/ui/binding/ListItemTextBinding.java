/*
 * Binds a layout whose root LinearLayout from slot 0, image view from slot 1 and TextView from
 * slot 2 all go to LabeledRowBinding, so no view is only cast here. After clearing the tag on the
 * superclass's group field, it tags the root, sets the lock-guarded dirty word to 1L and requests
 * a rebind. executeBindings only clears that word.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class ListItemTextBinding extends LabeledRowBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(2131362297, 1);
        VIEW_IDS.put(2131362767, 2);
    }

    public ListItemTextBinding(View rootView) {
        this(rootView, mapBindings(rootView, 3, VIEW_IDS));
    }

    private ListItemTextBinding(View rootView, Object[] bindings) {
        super(rootView, (LinearLayout) bindings[0], (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        group.setTag(null);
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
