/*
 * Builds a seven-slot binding. mapBindings fills slots from viewsWithIds, slot 5 is wrapped in a
 * new AdPlaceholderBinding when present, and the rest are cast for the superclass. dirtyFlags
 * follows the usual cycle: the constructor and invalidateAll set it to 1 and request a rebind,
 * executeBindings resets it to 0, and hasPendingBindings tests it for nonzero, always under the
 * instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import databinding.ActivityClothChageBinding;
import databinding.AdPlaceholderBinding;

/**
 * Binding of activity_cloth_chage: demo video, try button and native ad.
 */
public final class VideoCardBinding extends ActivityClothChageBinding {
    // view id -> slot in the bindings array; slot 0 is the root, found by its layout tag
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, which already counts as pending.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 6 each appear once; together with root slot 0, that is the 7 passed to
        // mapBindings.
        viewsWithIds.put(R.id.ivBack, 1);
        viewsWithIds.put(R.id.videoView, 2);
        viewsWithIds.put(R.id.btnTryNow, 3);
        viewsWithIds.put(R.id.adFrame, 4);
        viewsWithIds.put(R.id.adPlaceholder, 5);
        viewsWithIds.put(R.id.nativeAdContainer, 6);
    }

    public VideoCardBinding(View root) {
        this(root, mapBindings(root, 7, viewsWithIds));
    }

    private VideoCardBinding(View root, Object[] bindings) {
        // Slots 1 to 6 go in order. Slot 0, the root, is not passed to the superclass and is used
        // here only to clear its tag.
        super(root, (ImageView) bindings[1],
                (VideoView) bindings[2],
                (TextView) bindings[3],
                (FrameLayout) bindings[4],
                bindings[5] != null ? new AdPlaceholderBinding((View) bindings[5]) : null,
                (FrameLayout) bindings[6]);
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
            // Re-marks the binding as pending before a rebind is requested.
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
            // Clearing is all this does, so hasPendingBindings stays false until invalidateAll
            // runs again.
            dirtyFlags = 0L;
        }
    }
}
