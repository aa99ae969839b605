/*
 * Keeps final references to five views of different kinds handed in by a subclass, including a
 * progress bar and a Lottie animation view, after giving the root view to BindingBase with
 * component 0 and no holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;

import databinding.BindingBase;

public abstract class LoadingBinding extends BindingBase {
    /**
     * Assigned in the static block rather than at its declaration, so it is not a compile-time
     * constant, and other classes read the field at run time instead of inlining 0.
     */
    public static final int STATE_IDLE;

    public final ProgressBar progressBar;
    public final AppCompatImageView iconView;
    public final TextView percentText;
    public final TextView messageText;
    public final LottieAnimationView loadingAnimation;

    public LoadingBinding(View view, AppCompatImageView iconView, TextView messageText,
                          LottieAnimationView lottieAnimation, ProgressBar progressBar, TextView percentText) {
        super(view, 0, null);
        this.iconView = iconView;
        this.messageText = messageText;
        this.loadingAnimation = lottieAnimation;
        this.progressBar = progressBar;
        this.percentText = percentText;
    }

    static {
        STATE_IDLE = 0;
    }
}
