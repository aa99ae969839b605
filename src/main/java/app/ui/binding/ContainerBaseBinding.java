/*
 * Holds fixed references to thirteen views of a screen. They cover a content area, a footer, an
 * empty state with an animation, a loading bar and two Container views. A subclass passes the
 * views into the single constructor, which stores each in a final field and gives BindingBase the
 * root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellevex.ai.avatar.maker.ai.art.generator.view.Container;
import com.airbnb.lottie.LottieAnimationView;

import holder.FaceSwapHolder;
import databinding.BindingBase;

public abstract class ContainerBaseBinding extends BindingBase {
    public final Container containerLeft;

    public final Container containerRight;

    public final LottieAnimationView animationEmpty;

    public final ConstraintLayout layoutContent;

    public final ConstraintLayout layoutFooter;

    public final FrameLayout frameEmpty;

    public final FrameLayout frameRoot;

    public final AppCompatImageView imageBack;

    public final AppCompatImageView imageBadge;

    public final ProgressBar progressLoading;

    public final FaceSwapHolder footerBinding;

    public final AppCompatTextView textAction;

    public final AppCompatTextView textMessage;

    /**
     * Arguments are positional and many share a type: two FrameLayouts, two ConstraintLayouts, two
     * image views, two text views and two Containers. Swapping two of the same type still compiles
     * but binds the wrong views. For example, the first FrameLayout becomes frameRoot and the
     * second frameEmpty; the first image view is imageBack and the later one imageBadge.
     */
    public ContainerBaseBinding(View view, FrameLayout frameLayout, AppCompatImageView appCompatImageView, ProgressBar progressBar, ConstraintLayout constraintLayout, FrameLayout frameLayout2, AppCompatTextView appCompatTextView, LottieAnimationView lottieAnimationView, AppCompatTextView appCompatTextView2, ConstraintLayout constraintLayout2, FaceSwapHolder faceSwapHolder, AppCompatImageView appCompatImageView2, Container container, Container container2) {
        super(view, 0, null);
        this.frameRoot = frameLayout;
        this.imageBack = appCompatImageView;
        this.progressLoading = progressBar;
        this.layoutContent = constraintLayout;
        this.frameEmpty = frameLayout2;
        this.textMessage = appCompatTextView;
        this.animationEmpty = lottieAnimationView;
        this.textAction = appCompatTextView2;
        this.layoutFooter = constraintLayout2;
        this.footerBinding = faceSwapHolder;
        this.imageBadge = appCompatImageView2;
        // The two Container arguments come last, with the first stored as containerLeft and the
        // second as containerRight.
        this.containerLeft = container;
        this.containerRight = container2;
    }
}
