/*
 * Binds a toolbar with two rows. The public constructor gathers twelve views through mapBindings
 * and idIndexMap. The private constructor passes the rows from slots 9 and 5 and the icon from
 * slot 1 to ConstraintItemBinding and casts the other slots from 1 to 11 to local image or text
 * views. Slot 0, the root, only has its tag cleared, and construction ends by marking one dirty
 * flag and requesting a rebind; invalidateAll clears the flags without one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarBindingImpl extends ConstraintItemBinding {
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Eleven keys fill slots 1 to 11; slot numbers follow the put order, so slot 10 is paired
        // with the smallest key.
        idIndexMap.put(2131362365, 1);
        idIndexMap.put(2131362378, 2);
        idIndexMap.put(2131362847, 3);
        idIndexMap.put(2131362901, 4);
        idIndexMap.put(2131361987, 5);
        idIndexMap.put(2131361983, 6);
        idIndexMap.put(2131362258, 7);
        idIndexMap.put(2131362846, 8);
        idIndexMap.put(2131361982, 9);
        idIndexMap.put(2131361977, 10);
        idIndexMap.put(2131362890, 11);
    }

    public ToolbarBindingImpl(View view) {
        // Twelve slots cover indices 0 through 11.
        this(view, mapBindings(view, 12, idIndexMap));
    }

    private ToolbarBindingImpl(View view, Object[] bindings) {
        // Argument order is fixed by ConstraintItemBinding: top row, bottom row, then leading
        // icon; reordering these casts changes which view each superclass field holds.
        super(view, (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[5], (AppCompatImageView) bindings[1]);
        AppCompatImageView navIcon = (AppCompatImageView) bindings[10];
        ConstraintLayout topRow = (ConstraintLayout) bindings[9];
        AppCompatImageView menuIcon = (AppCompatImageView) bindings[6];
        ConstraintLayout bottomRow = (ConstraintLayout) bindings[5];
        TextView titleText = (TextView) bindings[7];
        AppCompatImageView leadingIcon = (AppCompatImageView) bindings[1];
        AppCompatImageView trailingIcon = (AppCompatImageView) bindings[2];
        TextView subtitleText = (TextView) bindings[8];
        TextView captionText = (TextView) bindings[3];
        TextView badgeText = (TextView) bindings[11];
        TextView actionText = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);

        synchronized (this) {
            // Written under the lock that hasPendingBindings reads under.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
