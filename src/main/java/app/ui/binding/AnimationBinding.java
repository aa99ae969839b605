/*
 * Binds one inflated screen's views to typed references. A static table maps 13 integer keys to
 * slots 1 to 13, and the public constructor passes it to BindingBase.mapBindings to gather views
 * into an array of slots. The private constructor casts six slots into the superclass fields and
 * casts the rest without keeping them. A long dirtyFlags word, read and written under the instance
 * monitor, records whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellevex.ai.avatar.maker.ai.art.generator.view.Container;
import com.airbnb.lottie.LottieAnimationView;

public final class AnimationBinding extends ContainerBinding2 {

    /**
     * Each put pairs a lookup key with the array slot its view lands in; no key maps to slot 0,
     * which the constructor casts as the top ConstraintLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131362055, 1);
        viewIds.put(2131362611, 2);
        viewIds.put(2131362085, 3);
        viewIds.put(2131362958, 4);
        viewIds.put(2131361904, 5);
        viewIds.put(2131362652, 6);
        viewIds.put(2131362998, 7);
        viewIds.put(2131362407, 8);
        viewIds.put(2131362252, 9);
        viewIds.put(2131362315, 10);
        viewIds.put(2131362436, 11);
        viewIds.put(2131362313, 12);
        viewIds.put(2131362868, 13);
    }

    /**
     * Starts at -1 (every bit set), but the private constructor replaces it with 1 before
     * returning.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Every write to dirtyFlags in this class happens under this same monitor, so the check
        // sees the value set by the constructor or invalidateAll.
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public AnimationBinding(View root) {
        // Passes 14, one more than the highest slot index 13, so slots 0 through 13 can all be
        // read below.
        this(root, databinding.BindingBase.mapBindings(root, 14, viewIds));
    }

    private AnimationBinding(View root, Object[] bindings) {
        // Argument order must match the superclass parameters; for example slot 5 becomes the
        // Lottie view and slot 4 the Container, and a view of another type in any slot throws
        // ClassCastException.
        super(root,
                (LottieAnimationView) bindings[5],
                (FrameLayout) bindings[9],
                (AppCompatImageView) bindings[10],
                (LinearLayout) bindings[11],
                (RelativeLayout) bindings[6],
                (Container) bindings[4]);

        // Views without a field of their own are only cast
        ConstraintLayout btnChangeSize = (ConstraintLayout) bindings[3];
        ConstraintLayout animGif = (ConstraintLayout) bindings[1];
        AppCompatImageView containerLoading = (AppCompatImageView) bindings[12];
        AppCompatImageView containerFullscreen = (AppCompatImageView) bindings[8];
        LottieAnimationView containerTop = (LottieAnimationView) bindings[2];
        AppCompatTextView containerVideo = (AppCompatTextView) bindings[13];
        AppCompatImageView tvOriginalText = (AppCompatImageView) bindings[7];

        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // Set before requestRebind, so hasPendingBindings already returns true when the rebind is
        // requested.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
