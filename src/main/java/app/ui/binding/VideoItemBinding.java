/*
 * Holds final references to the views of a video item: a Lottie animation, a thumbnail, a play
 * icon, a controls row, a close button, two ConstraintLayouts and a VideoView. The constructor
 * passes the root view to BindingBase with 0 and null. It then stores its eight view arguments in
 * the public fields in parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class VideoItemBinding extends databinding.BindingBase {

    public final LottieAnimationView animationView;

    public final AppCompatImageView thumbnailImage;

    public final ImageView playIcon;

    public final LinearLayout controlsLayout;

    public final AppCompatImageView closeButton;

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final VideoView videoView;

    public VideoItemBinding(View view, LottieAnimationView animationView, AppCompatImageView thumbnailImage,
            ImageView playIcon, LinearLayout controlsLayout, AppCompatImageView closeButton,
            ConstraintLayout rootLayout, ConstraintLayout contentLayout, VideoView videoView) {
        // The base constructor must run before any final field is assigned.
        super(view, 0, null);
        this.animationView = animationView;
        this.thumbnailImage = thumbnailImage;
        this.playIcon = playIcon;
        this.controlsLayout = controlsLayout;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.videoView = videoView;
    }
}
