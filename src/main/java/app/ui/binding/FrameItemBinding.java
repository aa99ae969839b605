/*
 * Binds a 13-slot item view tree, which the public constructor gets from BindingBase.mapBindings
 * using root and sViewsWithIds. The private constructor passes frames 1 and 12 to FrameBaseBinding
 * and calls FaceSwapHolder.bind on slot 2 when that slot is present, discarding the result. It
 * then clears two tags, tags the root, sets mDirtyFlags to 1 and calls requestRebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import databinding.BindingBase;
import holder.FaceSwapHolder;

public final class FrameItemBinding extends FrameBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Holds 0 during the super call, -1 after it, and 1 once the constructor body runs.
     */
    public long mDirtyFlags = -1;

    public FrameItemBinding(@NonNull View root) {
        // 13 covers indices 0 through 12, the highest being the frame passed second to the base.
        this(root, BindingBase.mapBindings(root, 13, sViewsWithIds));
    }

    private FrameItemBinding(@NonNull View root, Object[] bindings) {
        // Only two slots reach the base, so the base sees none of the card, video, Lottie or text
        // views cast below.
        super(root, (FrameLayout) bindings[1], (FrameLayout) bindings[12]);
        ConstraintLayout constraint9 = (ConstraintLayout) bindings[9];
        CardView card6 = (CardView) bindings[6];
        FrameLayout frame1 = (FrameLayout) bindings[1];
        ImageView image4 = (ImageView) bindings[4];
        AppCompatImageView image10 = (AppCompatImageView) bindings[10];
        FrameLayout frame12 = (FrameLayout) bindings[12];
        LottieAnimationView lottie8 = (LottieAnimationView) bindings[8];
        ConstraintLayout constraint3 = (ConstraintLayout) bindings[3];
        TextView text11 = (TextView) bindings[11];
        TextView text5 = (TextView) bindings[5];
        Object included2 = bindings[2];
        // A null slot 2 skips the bind call, and the returned holder is not kept in any field.
        if (included2 != null) {
            FaceSwapHolder.bind((View) included2);
        }
        VideoView video7 = (VideoView) bindings[7];
        // Only frame1 and frame12 reach the base class. The other casts just confirm the type of
        // each view.
        // frameStart is assumed to be the frame1 argument. Its tag and the slot-0 tag are cleared
        // before the root is tagged.
        this.frameStart.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);

        synchronized(this) {
            // Marks the binding as pending before requestRebind runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the flag to 0, so hasPendingBindings returns false afterwards.
                mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero flag, for example the 1 that the constructor sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slot 2's id is also slot 2 in DrawingEditorBinding, which binds it through
        // FaceSwapHolder too, and slot 12's id is slot 29 there.
        sViewsWithIds.put(2131362910, 2);
        sViewsWithIds.put(2131362798, 3);
        sViewsWithIds.put(2131362350, 4);
        sViewsWithIds.put(2131362884, 5);
        sViewsWithIds.put(2131362023, 6);
        sViewsWithIds.put(2131362975, 7);
        sViewsWithIds.put(2131362611, 8);
        sViewsWithIds.put(2131361976, 9);
        sViewsWithIds.put(2131362363, 10);
        sViewsWithIds.put(2131362832, 11);
        sViewsWithIds.put(2131362539, 12);
    }

}
