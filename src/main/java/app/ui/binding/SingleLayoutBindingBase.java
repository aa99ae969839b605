package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.wellevex.ai.avatar.maker.ai.art.generator.helper.beforeafter.BeforeAfterView;

import databinding.BindingBase;

/**
 * Holds the image result page: the before/after view, its images and the panels around them.
 */
public abstract class SingleLayoutBindingBase extends BindingBase {
    public final ConstraintLayout container;
    public final TextView titleText;
    public final BeforeAfterView beforeAfter;
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;
    public final LinearLayout linearLayout;
    public final LottieAnimationView animationView;
    public final RelativeLayout relativeLayout;

    public SingleLayoutBindingBase(View view, ConstraintLayout container, TextView titleText, BeforeAfterView beforeAfter,
            AppCompatImageView firstImage, AppCompatImageView secondImage, LinearLayout linearLayout,
            LottieAnimationView animationView, RelativeLayout relativeLayout) {
        super(view, 0, null);
        this.container = container;
        this.titleText = titleText;
        this.beforeAfter = beforeAfter;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.linearLayout = linearLayout;
        this.animationView = animationView;
        this.relativeLayout = relativeLayout;
    }
}
