/*
 * Binds a layout whose root LinearLayout holds a CardView, an image view and a radio button. The
 * public constructor has mapBindings fill an array of view slots from the id map. The private
 * constructor type-checks those slots, tags the root and sets a lock-guarded dirty word so that
 * hasPendingBindings reports pending work. executeBindings writes nothing to views and only clears
 * that word.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

public final class CardItemBinding extends BaseBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Set to -1L once the superclass constructor returns, then narrowed to 1L later in the
     * constructor; any nonzero value means a rebind is pending.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(2131362295, 1);
        VIEW_IDS.put(2131362297, 2);
        VIEW_IDS.put(2131362687, 3);
    }

    public CardItemBinding(View rootView) {
        // Four slots, indices 0 to 3, cover the three mapped ids, plus slot 0, which the
        // constructor reads as the root.
        this(rootView, mapBindings(rootView, 4, VIEW_IDS));
    }

    private CardItemBinding(View rootView, Object[] bindings) {
        super(rootView, 0, null);
        // views the superclass does not keep are still type-checked
        CardView cardView = (CardView) bindings[1];
        AppCompatImageView imageView = (AppCompatImageView) bindings[2];
        RadioButton radioButton = (RadioButton) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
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
