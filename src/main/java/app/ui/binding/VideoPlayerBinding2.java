/*
 * Holds seventeen views supplied by a subclass, including a VideoView, ten image views, a Lottie
 * animation view and a FaceSwapHolder, and forwards only the root view to BindingBase with
 * component 0 and no holder. It declares no methods. Callers work with the player views through
 * its public final fields, each assigned once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import databinding.BindingBase;
import holder.FaceSwapHolder;

public abstract class VideoPlayerBinding2 extends BindingBase {
    public final LottieAnimationView lottieAnimation;
    public final AppCompatImageView closeButton;
    public final AppCompatImageView backButton;
    public final AppCompatImageView nextButton;
    public final AppCompatImageView playButton;
    public final AppCompatImageView muteButton;
    public final AppCompatImageView shareButton;
    public final AppCompatImageView fullscreenButton;
    public final AppCompatImageView settingsButton;
    public final FaceSwapHolder toolbarState;
    public final AppCompatImageView repeatButton;
    public final AppCompatImageView captionButton;
    public final VideoView videoView;
    public final FrameLayout adContainer;
    public final LinearLayout controlsLayout;
    public final ConstraintLayout rootLayout;
    public final FrameLayout playerFrame;

    /**
     * Takes eighteen parameters in an order unlike the field declarations; for example,
     * adContainer comes fourth and videoView sixteenth. Each of the seventeen views goes into the
     * field of the same name, so a subclass must match this order exactly or views land in the
     * wrong fields when types agree.
     */
    public VideoPlayerBinding2(View view, LottieAnimationView lottieAnimation, AppCompatImageView closeButton,
                               FrameLayout adContainer, AppCompatImageView backButton, AppCompatImageView nextButton,
                               AppCompatImageView playButton, AppCompatImageView muteButton, LinearLayout controlsLayout,
                               AppCompatImageView shareButton, AppCompatImageView fullscreenButton, ConstraintLayout rootLayout,
                               AppCompatImageView settingsButton, FrameLayout playerFrame, FaceSwapHolder toolbarState,
                               VideoView videoView, AppCompatImageView repeatButton, AppCompatImageView captionButton) {
        // This runs before any field is assigned, so anything the superclass constructor triggers
        // would see all seventeen view fields as null.
        super(view, 0, null);
        this.lottieAnimation = lottieAnimation;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.playButton = playButton;
        this.muteButton = muteButton;
        this.shareButton = shareButton;
        this.fullscreenButton = fullscreenButton;
        this.settingsButton = settingsButton;
        this.toolbarState = toolbarState;
        this.repeatButton = repeatButton;
        this.captionButton = captionButton;
        this.videoView = videoView;
        this.adContainer = adContainer;
        this.controlsLayout = controlsLayout;
        this.rootLayout = rootLayout;
        this.playerFrame = playerFrame;
    }
}
