/*
 * Concrete VideoBinding for an overlay made of a root ConstraintLayout, an image, a Lottie
 * animation and a VideoView, all passed straight to the superclass. Its dirty flags start at 0,
 * invalidateAll keeps them at 0, and hasPendingBindings reads them under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class PlayerOverlayBindingImpl extends VideoBinding {
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slot numbers are local to this map: the key at slot 3 here is paired with slot 4 in
        // PlayerBindingImpl.
        idIndexMap.put(2131362973, 1);
        idIndexMap.put(2131362371, 2);
        idIndexMap.put(2131362611, 3);
    }

    public PlayerOverlayBindingImpl(View view, ConstraintLayout rootLayout, ImageView imageView,
                                    LottieAnimationView animationView, VideoView videoView) {
        super(view, rootLayout, imageView, animationView, videoView);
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
