/*
 * Holds final references to three text labels and a Lottie animation view, assigned once after
 * BindingBase receives the root view with 0 and null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class StatsBinding extends databinding.BindingBase {

    /**
     * Constant 0 shared by all instances, matching the literal 0 the constructor passes to
     * BindingBase.
     */
    public static final int rootTag = 0;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final LottieAnimationView animation;

    public StatsBinding(View view, TextView labelOne, TextView labelTwo, TextView labelThree,
            LottieAnimationView animation) {
        super(view, 0, null);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.animation = animation;
    }
}
