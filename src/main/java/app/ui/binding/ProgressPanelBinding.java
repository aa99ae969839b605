/*
 * Builds a fifteen-slot binding. The public constructor has BindingBase.mapBindings fill an array
 * from the root using sViewsWithIds. The private constructor casts those slots into the argument
 * order that ContainerBaseBinding expects, and wraps slot 2 in a FaceSwapHolder when it is
 * present. It then tags the root and sets mDirtyFlags to 1 under the instance lock before it
 * requests a rebind; hasPendingBindings reads the same flag under that lock. The static
 * initializer fills sViewsWithIds at class load, so the map is ready before any constructor runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellevex.ai.avatar.maker.ai.art.generator.view.Container;
import com.airbnb.lottie.LottieAnimationView;

import databinding.BindingBase;
import holder.FaceSwapHolder;

/**
 * Binding for a screen with content and empty-state frames and an optional included layout in slot
 * 2.
 */
public final class ProgressPanelBinding extends ContainerBaseBinding {

    /**
     * Maps a view id to its slot in the bindings array. Only slots 2 to 14 are listed, so slots 0
     * and 1 never come from this map.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, with every bit set, and the constructor replaces it with 1. Any nonzero value
     * counts as pending.
     */
    public long mDirtyFlags = -1;

    public ProgressPanelBinding(@NonNull View root) {
        // 15 slots cover indices 0 to 14.
        this(root, BindingBase.mapBindings(root, 15, sViewsWithIds));
    }

    private ProgressPanelBinding(@NonNull View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 14 goes first and
        // the slot 0 ConstraintLayout goes fourth. Each cast must match the view found for its
        // slot, or construction throws ClassCastException.
        super(root, (FrameLayout) bindings[14], (AppCompatImageView) bindings[3], (ProgressBar) bindings[12], (ConstraintLayout) bindings[0], (FrameLayout) bindings[1], (AppCompatTextView) bindings[13], (LottieAnimationView) bindings[10], (AppCompatTextView) bindings[4], (ConstraintLayout) bindings[11],
                bindings[2] != null ? FaceSwapHolder.bind((View) bindings[2]) : null, (AppCompatImageView) bindings[5],
                (Container) bindings[8], (Container) bindings[6]);
        LottieAnimationView lottie9 = (LottieAnimationView) bindings[9];
        LottieAnimationView lottie7 = (LottieAnimationView) bindings[7];
        FrameLayout frame14 = (FrameLayout) bindings[14];
        AppCompatImageView image3 = (AppCompatImageView) bindings[3];
        ProgressBar progress12 = (ProgressBar) bindings[12];
        ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
        FrameLayout frame1 = (FrameLayout) bindings[1];
        AppCompatTextView text13 = (AppCompatTextView) bindings[13];
        LottieAnimationView lottie10 = (LottieAnimationView) bindings[10];
        AppCompatTextView text4 = (AppCompatTextView) bindings[4];
        ConstraintLayout constraint11 = (ConstraintLayout) bindings[11];
        Object included2 = bindings[2];
        // A missing include gives a null holder. Slots 8 and 6, both Container, go in that order,
        // so swapping them would still compile but bind the wrong views.
        // Both frames have their tags cleared before the root is tagged.
        this.frameRoot.setTag(null);
        this.frameEmpty.setTag(null);
        setRootTag(root);

        // Flags start at 1 and a rebind is requested.
        synchronized(this) {
            // Written under the instance lock, the same lock hasPendingBindings reads under, so
            // another thread sees either the old value or 1.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero flag, including the initial -1, reports pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Each of slots 2 to 14 appears once. A new view needs its own slot here and a count
        // larger than 15 in the public constructor.
        sViewsWithIds.put(2131362910, 2);
        sViewsWithIds.put(2131362306, 3);
        sViewsWithIds.put(2131362766, 4);
        sViewsWithIds.put(2131362918, 5);
        sViewsWithIds.put(2131362960, 6);
        sViewsWithIds.put(2131361905, 7);
        sViewsWithIds.put(2131362958, 8);
        sViewsWithIds.put(2131361904, 9);
        sViewsWithIds.put(2131362739, 10);
        sViewsWithIds.put(2131362800, 11);
        sViewsWithIds.put(2131362450, 12);
        sViewsWithIds.put(2131362620, 13);
        sViewsWithIds.put(2131362254, 14);
    }

}
