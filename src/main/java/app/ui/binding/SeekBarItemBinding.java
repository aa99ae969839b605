/*
 * Builds a fourteen-slot binding. mapBindings fills slots from viewsWithIds, and the private
 * constructor casts them for SeekBarPlayerBinding, wrapping slot 12 in a FaceSwapHolder when
 * present. The constructor and invalidateAll set dirtyFlags to 1 and request a rebind.
 * executeBindings sets it back to 0, and hasPendingBindings reads it; every access happens under
 * the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import holder.FaceSwapHolder;

/**
 * Binding of face_swap_generate_fragment: player with seek bar and animations.
 */
public final class SeekBarItemBinding extends SeekBarPlayerBinding {
    // view id -> slot in the bindings array; slot 0 is the root, found by its layout tag
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1; any nonzero value reports pending work.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 13 each appear once; adding the root slot 0 gives the 14 used by the public
        // constructor.
        viewsWithIds.put(R.id.headerLayout, 1);
        viewsWithIds.put(R.id.closeIcon, 2);
        viewsWithIds.put(R.id.thumbnailFrame, 3);
        viewsWithIds.put(R.id.playIcon, 4);
        viewsWithIds.put(R.id.pauseIcon, 5);
        viewsWithIds.put(R.id.progressFrame, 6);
        viewsWithIds.put(R.id.seekBar, 7);
        viewsWithIds.put(R.id.startAnimation, 8);
        viewsWithIds.put(R.id.loopAnimation, 9);
        viewsWithIds.put(R.id.endAnimation, 10);
        viewsWithIds.put(R.id.timeText, 11);
        viewsWithIds.put(R.id.sliderState, 12);
        viewsWithIds.put(R.id.durationText, 13);
    }

    public SeekBarItemBinding(View root) {
        this(root, mapBindings(root, 14, viewsWithIds));
    }

    private SeekBarItemBinding(View root, Object[] bindings) {
        // Slot 1 comes before the root: the slot 0 ConstraintLayout is the second view argument.
        // After that, slots 2 to 13 follow in order.
        super(root, (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[0],
                (AppCompatImageView) bindings[2],
                (FrameLayout) bindings[3],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[5],
                (FrameLayout) bindings[6],
                (AppCompatSeekBar) bindings[7],
                (LottieAnimationView) bindings[8],
                (LottieAnimationView) bindings[9],
                (LottieAnimationView) bindings[10],
                (AppCompatTextView) bindings[11],
                bindings[12] != null ? FaceSwapHolder.bind((View) bindings[12]) : null,
                (AppCompatTextView) bindings[13]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Called after slot 0's layout tag is cleared, so setRootTag decides the root's final tag.
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks work pending again; the rebind that requestRebind schedules ends in
            // executeBindings clearing the flag.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared, and no view changes, so the binding goes idle until
            // invalidateAll is called again.
            dirtyFlags = 0L;
        }
    }
}
