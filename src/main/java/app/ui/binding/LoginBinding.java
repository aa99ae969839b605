/*
 * Binds an inflated layout whose eleven keyed views are only cast, never stored. The superclass
 * receives the root with 0 and null, so the superclass holds no view fields for this layout. Slot
 * 0 is the root ConstraintLayout and its tag is cleared. The constructor then marks dirtyFlags and
 * requests a rebind, and hasPendingBindings reports that flag under the instance monitor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoginBinding extends BaseBinding {

    /**
     * Eleven keys map to slots 1 to 11; a key repeated here would overwrite its earlier slot,
     * since SparseIntArray keeps one value per key.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131362083, 1);
        viewIds.put(2131362364, 2);
        viewIds.put(2131362841, 3);
        viewIds.put(2131362839, 4);
        viewIds.put(2131362892, 5);
        viewIds.put(2131362175, 6);
        viewIds.put(2131361980, 7);
        viewIds.put(2131362347, 8);
        viewIds.put(2131362447, 9);
        viewIds.put(2131362846, 10);
        viewIds.put(2131362896, 11);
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

    public LoginBinding(View root) {
        // The count 12 matches slots 0 to 11.
        this(root, databinding.BindingBase.mapBindings(root, 12, viewIds));
    }

    private LoginBinding(View root, Object[] bindings) {
        // No views go to the superclass here; it gets only the root, 0 and null.
        super(root, 0, null);

        // Views without a field of their own are only cast
        ConstraintLayout btnDoneContainer = (ConstraintLayout) bindings[7];
        ConstraintLayout container = (ConstraintLayout) bindings[1];
        EditText email = (EditText) bindings[6];
        AppCompatImageView doneIcon = (AppCompatImageView) bindings[8];
        ImageView fb = (ImageView) bindings[2];
        LinearLayout google = (LinearLayout) bindings[9];
        TextView ivDone = (TextView) bindings[4];
        TextView title = (TextView) bindings[3];
        TextView doneCount = (TextView) bindings[10];
        TextView doneLabel = (TextView) bindings[5];

        // Slot 11 is the highest index read, matching the count of 12 passed to mapBindings.
        TextView spacer = (TextView) bindings[11];

        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        synchronized(this) {
            // Set to 1 so hasPendingBindings returns true once construction finishes.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
