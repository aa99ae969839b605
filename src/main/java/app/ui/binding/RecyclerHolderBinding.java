/*
 * Keeps final references to an image view, a ConstraintLayout, a Lottie animation view and a
 * RecyclerView from a subclass, and gives BindingBase only the root view.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import databinding.BindingBase;

public abstract class RecyclerHolderBinding extends BindingBase {
    public final AppCompatImageView iconView;
    public final LottieAnimationView animationView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout contentLayout;

    /**
     * The layout comes second and the RecyclerView last, unlike the field order, so a subclass
     * must match this list.
     */
    public RecyclerHolderBinding(View view, AppCompatImageView iconView, ConstraintLayout contentLayout,
                                 LottieAnimationView animationView, RecyclerView recyclerView) {
        super(view, 0, null);
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.animationView = animationView;
        this.recyclerView = recyclerView;
    }
}
