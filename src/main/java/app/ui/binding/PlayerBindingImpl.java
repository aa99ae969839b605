/*
 * Binds a player layout. The public constructor gathers child views into a seven-slot array
 * through mapBindings and idIndexMap. The private constructor passes slots 1, 5, 4, 2 and 3 to
 * PlayerBinding and keeps slot 0 as the root playerContainer. After clearing the root's tag and
 * setting the root tag, it marks one dirty flag and requests a rebind; invalidateAll later clears
 * the flags without a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerBindingImpl extends PlayerBinding {
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    /**
     * -1L sets every bit, but this initializer is replaced with 1 inside the constructor.
     */
    public long dirtyFlags = -1L;

    public final FrameLayout playerContainer;

    static {
        // Keys map to slots 1 to 6; slot 0 has no key here and is read as the root.
        idIndexMap.put(2131361797, 1);
        idIndexMap.put(2131362787, 2);
        idIndexMap.put(2131362974, 3);
        idIndexMap.put(2131362611, 4);
        idIndexMap.put(2131362253, 5);
        idIndexMap.put(2131362936, 6);
    }

    public PlayerBindingImpl(View view) {
        // Seven slots cover indices 0 through 6, the range the private constructor reads.
        this(view, mapBindings(view, 7, idIndexMap));
    }

    private PlayerBindingImpl(View view, Object[] bindings) {
        super(view, (FrameLayout) bindings[1], (FrameLayout) bindings[5], (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[2], (PlayerView) bindings[3]);
        FrameLayout overlayFrame = (FrameLayout) bindings[1];
        FrameLayout frameLayout = (FrameLayout) bindings[5];
        AppCompatTextView titleView = (AppCompatTextView) bindings[4];
        AppCompatImageView thumbnailView = (AppCompatImageView) bindings[2];
        // Slot 6 is the only slot read that is not passed to PlayerBinding or kept as the root.
        AppCompatTextView subtitleView = (AppCompatTextView) bindings[6];
        // Slot 3 is cast inline to PlayerView; the argument order must match the PlayerBinding
        // constructor.
        // Assigned after super because a final field cannot be set before the superclass is
        // constructed.
        playerContainer = (FrameLayout) bindings[0];
        playerContainer.setTag(null);
        setRootTag(view);

        synchronized (this) {
            // Locked so the write pairs with the locked read in hasPendingBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
