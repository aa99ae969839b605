/*
 * Binds an inflated preview card. Six keys map to slots 1 to 6, and mapBindings fills a seven-slot
 * array. Only slot 5, a FrameLayout, goes to the superclass, and the other keyed views are cast
 * only. The top view in slot 0 is a CardView, and its tag is cleared before the rebind is
 * requested.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.wellevex.ai.avatar.maker.ai.art.generator.view.PreviewFrameLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;

public final class PreviewBinding extends ItemLabelBinding {

    /**
     * Keys fill slots 1 to 6; slot 0 has no key.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131361797, 1);
        viewIds.put(2131362787, 2);
        viewIds.put(2131362974, 3);
        viewIds.put(2131362611, 4);
        viewIds.put(2131362253, 5);
        viewIds.put(2131362936, 6);
    }

    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public PreviewBinding(View root) {
        // Seven covers slots 0 to 6.
        this(root, databinding.BindingBase.mapBindings(root, 7, viewIds));
    }

    private PreviewBinding(View root, Object[] bindings) {
        // The superclass gets a single view, the FrameLayout from slot 5.
        super(root, (FrameLayout) bindings[5]);

        // Views without a field of their own are only cast
        PreviewFrameLayout container = (PreviewFrameLayout) bindings[1];
        LottieAnimationView itemContainer = (LottieAnimationView) bindings[4];
        AppCompatImageView itemImage = (AppCompatImageView) bindings[2];
        AppCompatTextView itemTitle = (AppCompatTextView) bindings[6];
        PlayerView titleBackground = (PlayerView) bindings[3];

        ((CardView) bindings[0]).setTag(null);

        setRootTag(root);
        synchronized(this) {
            // Set before requestRebind so the pending rebind is already recorded when it is asked
            // for.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
