/*
 * Abstract holder for four views that a subclass passes in with the root. The constructor gives
 * BindingBase the root with 0 and null, then stores each view in a final field, so the references
 * never change after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import databinding.BindingBase;

/**
 * Holds a list with a header text, a tappable text and a loading animation.
 */
public abstract class RecyclerHeaderBinding extends BindingBase {
    public final RecyclerView recyclerView;
    public final TextView thumbnailFrame;
    public final LottieAnimationView closeIcon;
    public final TextView headerLayout;

    public RecyclerHeaderBinding(View view, RecyclerView recyclerView, TextView thumbnailFrame, LottieAnimationView closeIcon, TextView headerLayout) {
        super(view, 0, null);
        this.recyclerView = recyclerView;
        this.thumbnailFrame = thumbnailFrame;
        this.closeIcon = closeIcon;
        this.headerLayout = headerLayout;
    }
}
