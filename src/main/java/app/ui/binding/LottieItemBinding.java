/*
 * Binds a layout rooted at a ConstraintLayout with an image view, a Lottie animation view and a
 * TextView, none of which are kept. The superclass gets only the root view, component 0 and no
 * holder, and the three views are only cast to check their types. The constructor then tags the
 * root, sets the lock-guarded dirty word to 1L and requests a rebind. executeBindings only clears
 * that word, so hasPendingBindings turns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieItemBinding extends BaseBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(2131362932, 1);
        VIEW_IDS.put(2131362028, 2);
        VIEW_IDS.put(2131362453, 3);
    }

    public LottieItemBinding(View rootView) {
        // Four slots, indices 0 to 3, cover the three mapped ids plus slot 0, which is read as the
        // root.
        this(rootView, mapBindings(rootView, 4, VIEW_IDS));
    }

    private LottieItemBinding(View rootView, Object[] bindings) {
        super(rootView, 0, null);
        // views the superclass does not keep are still type-checked
        AppCompatImageView imageView = (AppCompatImageView) bindings[2];
        LottieAnimationView animationView = (LottieAnimationView) bindings[3];
        TextView textView = (TextView) bindings[1];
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
