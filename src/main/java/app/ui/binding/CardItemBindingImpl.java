/*
 * Binds a card layout whose root is a ConstraintLayout. The public constructor gathers child views
 * into an array through mapBindings and idIndexMap. The private constructor hands slot 0 to
 * ConstraintPanelBinding, reads slots 1 to 4, marks the binding dirty and requests a rebind.
 * invalidateAll clears the flags without a rebind, and hasPendingBindings reports any nonzero
 * flag, both under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardItemBindingImpl extends ConstraintPanelBinding {
    /**
     * Pairs each integer key with its slot in the bindings array; shared by every instance and
     * filled once in the static block.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    /**
     * -1L has every bit set, but the constructor replaces it with 1 before it returns.
     */
    public long dirtyFlags = -1L;

    static {
        idIndexMap.put(2131361991, 1);
        idIndexMap.put(2131362457, 2);
        idIndexMap.put(2131362917, 3);
        idIndexMap.put(2131362615, 4);
    }

    public CardItemBindingImpl(View view) {
        // The count 5 covers slots 0 through 4, the same range the private constructor reads.
        this(view, mapBindings(view, 5, idIndexMap));
    }

    private CardItemBindingImpl(View view, Object[] bindings) {
        super(view, (ConstraintLayout) bindings[0]);
        CardView cardView = (CardView) bindings[1];
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        LinearLayout contentLayout = (LinearLayout) bindings[2];
        ProgressBar progressBar = (ProgressBar) bindings[4];
        TextView label = (TextView) bindings[3];
        layoutContent.setTag(null);
        setRootTag(view);

        synchronized (this) {
            // Written under the lock so it pairs with the locked read in hasPendingBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets 0 and requests no rebind, so hasPendingBindings returns false right after.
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
