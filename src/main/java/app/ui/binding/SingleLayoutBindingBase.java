/*
 * Abstract holder for eight views of a result page, filled once by a subclass constructor. The
 * root goes to BindingBase with 0 and null, and each view lands in a final field, so callers read
 * the same references for the binding's lifetime.
 */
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
    public final BeforeAfterView comparisonView;
    public final AppCompatImageView imageView;
    public final AppCompatImageView secondImage;
    public final LinearLayout controls;
    public final LottieAnimationView placeholder;
    public final RelativeLayout adContainer;

    /**
     * Parameters run in field order. imageView and secondImage share a type, so passing them
     * swapped would still compile but bind the wrong views.
     */
    public SingleLayoutBindingBase(View view, ConstraintLayout container, TextView titleText, BeforeAfterView comparisonView,
            AppCompatImageView imageView, AppCompatImageView secondImage, LinearLayout controls,
            LottieAnimationView placeholder, RelativeLayout adContainer) {
        super(view, 0, null);
        this.container = container;
        this.titleText = titleText;
        this.comparisonView = comparisonView;
        this.imageView = imageView;
        this.secondImage = secondImage;
        this.controls = controls;
        this.placeholder = placeholder;
        this.adContainer = adContainer;
    }
}
