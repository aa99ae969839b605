/*
 * Concrete CardPreviewBinding that passes a card, a frame and an image view straight to the
 * superclass. dirtyFlags starts at 0 and invalidateAll resets it to 0, so hasPendingBindings
 * returns false unless other code sets the public field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

public final class ProfileItemBindingImpl extends CardPreviewBinding {
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Pairs five keys with slots 1 to 5; four of the keys also appear in PlayerBindingImpl's
        // map, three of them at a slot one higher there.
        idIndexMap.put(2131361797, 1);
        idIndexMap.put(2131362299, 2);
        idIndexMap.put(2131362611, 3);
        idIndexMap.put(2131362253, 4);
        idIndexMap.put(2131362936, 5);
    }

    public ProfileItemBindingImpl(View view, CardView cardView, FrameLayout frameLayout,
                                  AppCompatImageView imageView) {
        super(view, cardView, frameLayout, imageView);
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
