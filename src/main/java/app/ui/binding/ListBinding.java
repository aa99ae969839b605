/*
 * Binds a small layout with three keyed views: a Lottie animation, a RecyclerView and a text view.
 * These are passed to the superclass in that order. A dirtyFlags word under the instance monitor
 * records whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class ListBinding extends LottieListBinding2 {

    /**
     * Three keys fill slots 1 to 3, and slot 0 is the root layout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131362636, 1);
        viewIds.put(2131362611, 2);
        viewIds.put(2131362937, 3);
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

    public ListBinding(View root) {
        // Passes 4, covering slots 0 to 3.
        this(root, databinding.BindingBase.mapBindings(root, 4, viewIds));
    }

    private ListBinding(View root, Object[] bindings) {
        // The superclass takes slot 2 first, then 1, then 3; a slot holding another view type
        // throws ClassCastException.
        super(
                root,
                (LottieAnimationView) bindings[2],
                (RecyclerView) bindings[1],
                (AppCompatTextView) bindings[3]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // Marks the pending change before requestRebind is called.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
