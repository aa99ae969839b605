/*
 * Builds a seventeen-slot binding. The public constructor has mapBindings fill slots from
 * viewsWithIds, and the private one casts each slot to the type VideoPlayerBinding2 expects,
 * wrapping slot 13 in a FaceSwapHolder when present. dirtyFlags drives the rebind cycle: the
 * constructor and invalidateAll set it to 1 and call requestRebind, executeBindings clears it to
 * 0, and hasPendingBindings reports whether it is nonzero. All three touch the flag only under the
 * instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import holder.FaceSwapHolder;

/**
 * Binding of activity_share_screen: video player with its controls and ad frame.
 */
public final class ResultScreenBinding2 extends VideoPlayerBinding2 {
    // view id -> slot in the bindings array; slot 0 is the root, found by its layout tag
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so work counts as pending even before the constructor sets 1.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 16 each appear once. With the root in slot 0, that gives the count of 17 used
        // in the public constructor.
        viewsWithIds.put(R.id.lottieAnimation, 1);
        viewsWithIds.put(R.id.closeButton, 2);
        viewsWithIds.put(R.id.adContainer, 3);
        viewsWithIds.put(R.id.backButton, 4);
        viewsWithIds.put(R.id.nextButton, 5);
        viewsWithIds.put(R.id.playButton, 6);
        viewsWithIds.put(R.id.muteButton, 7);
        viewsWithIds.put(R.id.controlsLayout, 8);
        viewsWithIds.put(R.id.shareButton, 9);
        viewsWithIds.put(R.id.fullscreenButton, 10);
        viewsWithIds.put(R.id.settingsButton, 11);
        viewsWithIds.put(R.id.playerFrame, 12);
        viewsWithIds.put(R.id.toolbarState, 13);
        viewsWithIds.put(R.id.videoView, 14);
        viewsWithIds.put(R.id.repeatButton, 15);
        viewsWithIds.put(R.id.captionButton, 16);
    }

    public ResultScreenBinding2(View root) {
        this(root, mapBindings(root, 17, viewsWithIds));
    }

    private ResultScreenBinding2(View root, Object[] bindings) {
        // The superclass order is not slot order. The root ConstraintLayout from slot 0 is the
        // eleventh view argument, between slots 10 and 11.
        super(root, (LottieAnimationView) bindings[1],
                (AppCompatImageView) bindings[2],
                (FrameLayout) bindings[3],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[7],
                (LinearLayout) bindings[8],
                (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[10],
                (ConstraintLayout) bindings[0],
                (AppCompatImageView) bindings[11],
                (FrameLayout) bindings[12],
                bindings[13] != null ? FaceSwapHolder.bind((View) bindings[13]) : null,
                (VideoView) bindings[14],
                (AppCompatImageView) bindings[15],
                (AppCompatImageView) bindings[16]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // This runs after slot 0's layout tag is cleared, so the root's final tag is whatever
        // setRootTag sets.
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resetting to 1 re-marks the binding as pending; requestRebind then leads to
            // executeBindings clearing it.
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
            // No view is updated here. Clearing the flag makes hasPendingBindings return false
            // until the next invalidateAll.
            dirtyFlags = 0L;
        }
    }
}
