/*
 * Binds a splash layout whose six keyed views are only cast; the superclass gets the root with 0
 * and null. Slot 0's tag is cleared, dirtyFlags is set to 1 under the monitor, and a rebind is
 * requested.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SplashBinding extends BaseBinding {

    /**
     * Keys map to slots 1 to 6.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131362366, 1);
        viewIds.put(2131362378, 2);
        viewIds.put(2131362884, 3);
        viewIds.put(2131362824, 4);
        viewIds.put(2131362076, 5);
        viewIds.put(2131362066, 6);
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

    public SplashBinding(View root) {
        // Seven covers slots 0 to 6.
        this(root, databinding.BindingBase.mapBindings(root, 7, viewIds));
    }

    private SplashBinding(View root, Object[] bindings) {
        // The superclass holds no view fields for this layout.
        super(root, 0, null);

        // Views without a field of their own are only cast
        ConstraintLayout container = (ConstraintLayout) bindings[6];
        ConstraintLayout lottie = (ConstraintLayout) bindings[5];
        AppCompatImageView container2 = (AppCompatImageView) bindings[1];
        AppCompatImageView ivLogo = (AppCompatImageView) bindings[2];
        TextView tvTitle = (TextView) bindings[4];
        TextView tvTip = (TextView) bindings[3];

        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        synchronized(this) {
            // Records one pending change before requestRebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
