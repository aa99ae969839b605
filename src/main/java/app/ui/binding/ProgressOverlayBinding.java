/*
 * mapBindings fills a 10-slot array from root, and slots 1 to 9 are cast and passed to
 * SeekBarBaseBinding in slot order: two inner ConstraintLayouts, a frame, two images, a second
 * frame, the seek bar, the animation and the text. The root's layout tag is then cleared, the
 * binding is attached to root with setRootTag, and it is marked dirty with a rebind requested.
 * executeBindings only resets dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.wellevex.ai.avatar.maker.ai.art.generator.R;

/**
 * Binding of activity_generating: progress frames, seek bar, animation and text.
 */
public final class ProgressOverlayBinding extends SeekBarBaseBinding {
    // view id -> slot in the bindings array; slot 0 is the root, found by its layout tag
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Each slot number here must match the cast used for that slot in the private constructor;
        // a layout view whose type differs from its cast throws ClassCastException there.
        viewsWithIds.put(R.id.constraintLayout, 1);
        viewsWithIds.put(R.id.constraintLayout2, 2);
        viewsWithIds.put(R.id.frameLayout, 3);
        viewsWithIds.put(R.id.appCompatImageView, 4);
        viewsWithIds.put(R.id.imageView, 5);
        viewsWithIds.put(R.id.frameLayout2, 6);
        viewsWithIds.put(R.id.seekBar, 7);
        viewsWithIds.put(R.id.lottieAnimationView, 8);
        viewsWithIds.put(R.id.textView, 9);
    }

    public ProgressOverlayBinding(View root) {
        // 10 slots: the root plus nine ids.
        this(root, mapBindings(root, 10, viewsWithIds));
    }

    private ProgressOverlayBinding(View root, Object[] bindings) {
        super(root, (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[2],
                (FrameLayout) bindings[3],
                (AppCompatImageView) bindings[4],
                (ImageView) bindings[5],
                (FrameLayout) bindings[6],
                (SeekBar) bindings[7],
                (LottieAnimationView) bindings[8],
                (TextView) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
            dirtyFlags = 0L;
        }
    }
}
