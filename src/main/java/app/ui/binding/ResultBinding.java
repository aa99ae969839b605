/*
 * Binds a result layout whose eleven keyed views fill slots 1 to 11. Two views go to the
 * superclass: the layout in slot 9 and the image in slot 1. The rest, which include a Lottie
 * animation and several text views, are cast only. dirtyFlags under the instance monitor tracks a
 * pending rebind, which the constructor sets and then requests.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class ResultBinding extends ImageItemBinding {

    /**
     * Keys map to slots 1 to 11; the root in slot 0 has no key.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131362369, 1);
        viewIds.put(2131362378, 2);
        viewIds.put(2131362847, 3);
        viewIds.put(2131362901, 4);
        viewIds.put(2131361987, 5);
        viewIds.put(2131361983, 6);
        viewIds.put(2131362258, 7);
        viewIds.put(2131362846, 8);
        viewIds.put(2131361982, 9);
        viewIds.put(2131361977, 10);
        viewIds.put(2131362890, 11);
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

    public ResultBinding(View root) {
        // Passes 12, one past the highest slot 11.
        this(root, databinding.BindingBase.mapBindings(root, 12, viewIds));
    }

    private ResultBinding(View root, Object[] bindings) {
        // The superclass takes slot 9 as a ConstraintLayout, then slot 1 as an image view.
        super(root, (ConstraintLayout) bindings[9], (AppCompatImageView) bindings[1]);

        // Views without a field of their own are only cast
        AppCompatImageView footer = (AppCompatImageView) bindings[10];
        ConstraintLayout header = (ConstraintLayout) bindings[5];
        AppCompatImageView ivEffect = (AppCompatImageView) bindings[6];
        TextView tvProgress = (TextView) bindings[7];
        // Slot 2 must hold a Lottie view, or this cast throws ClassCastException.
        LottieAnimationView tvStatus = (LottieAnimationView) bindings[2];
        TextView tvTitle = (TextView) bindings[11];
        TextView videoBtn = (TextView) bindings[3];
        TextView vlMask = (TextView) bindings[8];
        TextView thumbnail = (TextView) bindings[4];

        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // Set to 1 so hasPendingBindings is true before the rebind runs.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
