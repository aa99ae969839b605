/*
 * Holds final references to six views of one layout, among them a Lottie animation and a Container
 * view, each set once after the base class receives the root view with 0 and null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.wellevex.ai.avatar.maker.ai.art.generator.view.Container;
import com.airbnb.lottie.LottieAnimationView;

public abstract class ContainerBinding2 extends databinding.BindingBase {

    public final LottieAnimationView animation;

    public final FrameLayout frame;

    public final AppCompatImageView icon;

    public final LinearLayout linear;

    public final RelativeLayout relative;

    public final Container container;

    public ContainerBinding2(View view, LottieAnimationView animation, FrameLayout frame, AppCompatImageView icon,
            LinearLayout linear, RelativeLayout relative, Container container) {
        // The base constructor must run before any final field is assigned.
        super(view, 0, null);
        this.animation = animation;
        this.frame = frame;
        this.icon = icon;
        this.linear = linear;
        this.relative = relative;
        this.container = container;
    }
}
