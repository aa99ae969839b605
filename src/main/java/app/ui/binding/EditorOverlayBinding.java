/*
 * A binding whose views are mapped elsewhere and handed in: the constructor forwards all fifteen
 * to SeekBarPlayerBinding and also keeps bodyLayout as boundView. viewsWithIds maps each layout id
 * to its slot for that mapping. dirtyFlags works as a one-bit rebind flag: invalidateAll sets it
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * setting any view value.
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
 * Binding of fragment_generating. DataBinderMapperImpl maps the views and passes them in; slot 0
 * is the root, slot 2 the included ad placeholder.
 */
public final class EditorOverlayBinding extends SeekBarPlayerBinding {
    // view id -> slot in the bindings array
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Not set by the constructor, so it stays 0 and nothing is pending until invalidateAll runs.
     */
    public long dirtyFlags;
    /** The root view, bound as the layout's own view. */
    public final ConstraintLayout boundView;

    static {
        // Fourteen ids fill slots 1 to 14, so the bindings array this table serves needs 15
        // entries.
        viewsWithIds.put(R.id.thumbnailFrame, 1);
        viewsWithIds.put(R.id.sliderState, 2);
        viewsWithIds.put(R.id.pauseIcon, 3);
        viewsWithIds.put(R.id.timeText, 4);
        viewsWithIds.put(R.id.closeIcon, 5);
        viewsWithIds.put(R.id.headerLayout, 6);
        viewsWithIds.put(R.id.playIcon, 7);
        viewsWithIds.put(R.id.loopAnimation, 8);
        viewsWithIds.put(R.id.startAnimation, 9);
        viewsWithIds.put(R.id.endAnimation, 10);
        viewsWithIds.put(R.id.durationText, 11);
        viewsWithIds.put(R.id.seekBar, 12);
        viewsWithIds.put(R.id.statusText, 13);
        viewsWithIds.put(R.id.progressFrame, 14);
    }

    public EditorOverlayBinding(View root, ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
                                AppCompatImageView closeIcon, FrameLayout thumbnailFrame,
                                AppCompatImageView playIcon, AppCompatImageView pauseIcon,
                                FrameLayout progressFrame, AppCompatSeekBar seekBar,
                                LottieAnimationView startAnimation, LottieAnimationView loopAnimation,
                                LottieAnimationView endAnimation, AppCompatTextView timeText,
                                FaceSwapHolder sliderState, AppCompatTextView durationText) {
        super(root, headerLayout, bodyLayout, closeIcon, thumbnailFrame, playIcon, pauseIcon, progressFrame,
                seekBar, startAnimation, loopAnimation, endAnimation, timeText, sliderState, durationText);
        // bodyLayout is used twice: it goes to the superclass and is also stored as boundView.
        this.boundView = bodyLayout;
    }

    @Override
    public final void invalidateAll() {
        // Both the write and the read in hasPendingBindings and executeBindings lock this object,
        // so a flag change made on another thread is seen by the other methods.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The rebind is requested outside the lock, after the flag is already set.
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
            // Only the flag is cleared; no view is updated during the rebind.
            dirtyFlags = 0L;
        }
    }
}
