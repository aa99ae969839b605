/*
 * Keeps final references to nine views supplied by a subclass, including a gradient title view and
 * a Lottie animation view, after giving the root view to BindingBase with component 0 and no
 * holder. It adds no behaviour of its own. Callers reach the views only through these public
 * fields, each assigned once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellevex.ai.avatar.maker.ai.art.generator.view.LinearGradientTextView;
import com.airbnb.lottie.LottieAnimationView;

import databinding.BindingBase;

public abstract class GradientTextBinding2 extends BindingBase {
    public final View leftDivider;
    public final View rightDivider;
    public final LinearGradientTextView gradientTitle;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final LottieAnimationView animationView;
    public final ConstraintLayout gradientLayout;
    public final FrameLayout bottomFrame;
    public final FrameLayout topFrame;

    /**
     * Parameter order differs from field declaration order. A subclass must pass the two frames
     * first, then the animation, the layout, the title, the two TextViews and finally the two
     * plain Views.
     */
    public GradientTextBinding2(View view, FrameLayout topFrame, FrameLayout bottomFrame,
                                LottieAnimationView animationView, ConstraintLayout gradientLayout,
                                LinearGradientTextView gradientTitle, TextView primaryText,
                                TextView secondaryText, View leftDivider, View rightDivider) {
        super(view, 0, null);
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.animationView = animationView;
        this.gradientLayout = gradientLayout;
        this.gradientTitle = gradientTitle;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
    }
}
