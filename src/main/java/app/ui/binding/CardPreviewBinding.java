/*
 * Abstract base holding a CardView, a FrameLayout and an image view; the constructor stores each
 * one once and passes 0 and null to BindingBase.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

public abstract class CardPreviewBinding extends databinding.BindingBase {
    public final CardView cardView;
    public final FrameLayout frameLayout;
    public final AppCompatImageView imageView;

    public CardPreviewBinding(View root, CardView cardView, FrameLayout frameLayout, AppCompatImageView imageView) {
        super(root, 0, null);
        this.cardView = cardView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }
}
