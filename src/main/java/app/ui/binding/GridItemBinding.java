/*
 * Binds a layout rooted at a ConstraintLayout whose RecyclerView, two TextViews and Lottie
 * animation view are all passed to RecyclerHeaderBinding. The public constructor has mapBindings
 * fill five slots, indices 0 to 4. The private constructor sets the lock-guarded dirty word to 1L
 * and requests a rebind. executeBindings only clears that word.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class GridItemBinding extends RecyclerHeaderBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(2131362000, 1);
        VIEW_IDS.put(2131362611, 2);
        VIEW_IDS.put(2131362555, 3);
        VIEW_IDS.put(2131362943, 4);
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

    public GridItemBinding(View rootView) {
        this(rootView, mapBindings(rootView, 5, VIEW_IDS));
    }

    private GridItemBinding(View rootView, Object[] bindings) {
        // The superclass takes the RecyclerView from slot 1, a TextView from slot 3, the animation
        // from slot 2 and a TextView from slot 4, not in slot order.
        super(rootView, (RecyclerView) bindings[1], (TextView) bindings[3], (LottieAnimationView) bindings[2],
                (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(rootView);

        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
