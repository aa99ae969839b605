/*
 * Abstract base storing a layout, an image, a Lottie animation and a VideoView as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class VideoBinding extends databinding.BindingBase {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final LottieAnimationView animationView;
    public final VideoView videoView;

    public VideoBinding(
            View root,
            ConstraintLayout rootLayout,
            ImageView imageView,
            LottieAnimationView animationView,
            VideoView videoView) {
        // BindingBase gets the root with 0 and null before the four views are assigned in
        // parameter order.
        super(root, 0, null);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.animationView = animationView;
        this.videoView = videoView;
    }
}
