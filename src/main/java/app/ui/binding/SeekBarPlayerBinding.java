/*
 * Holds fourteen views passed in by a subclass, including a seek bar, three Lottie animation views
 * and a FaceSwapHolder, and forwards only the root view to BindingBase with component 0 and no
 * holder. It declares no methods of its own. Callers reach every view through its public final
 * fields, each assigned exactly once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import databinding.BindingBase;
import holder.FaceSwapHolder;

public abstract class SeekBarPlayerBinding extends BindingBase {
    public final ConstraintLayout bodyLayout;
    public final AppCompatImageView closeIcon;
    public final LottieAnimationView startAnimation;
    public final AppCompatTextView timeText;
    public final FrameLayout progressFrame;
    public final LottieAnimationView loopAnimation;
    public final FaceSwapHolder sliderState;
    public final LottieAnimationView endAnimation;
    public final AppCompatTextView durationText;
    public final AppCompatImageView playIcon;
    public final FrameLayout thumbnailFrame;
    public final ConstraintLayout headerLayout;
    public final AppCompatSeekBar seekBar;
    public final AppCompatImageView pauseIcon;

    /**
     * Takes fifteen parameters: the root view goes to the superclass and the other fourteen go
     * into same-named fields. Their order is unlike the field declarations, so a subclass must
     * match this list exactly, with seekBar eighth among the views and sliderState thirteenth.
     */
    public SeekBarPlayerBinding(View view, ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
                                AppCompatImageView closeIcon, FrameLayout thumbnailFrame,
                                AppCompatImageView playIcon, AppCompatImageView pauseIcon,
                                FrameLayout progressFrame, AppCompatSeekBar seekBar,
                                LottieAnimationView startAnimation, LottieAnimationView loopAnimation,
                                LottieAnimationView endAnimation, AppCompatTextView timeText,
                                FaceSwapHolder sliderState, AppCompatTextView durationText) {
        // This runs before any field is assigned, so anything the superclass constructor triggers
        // sees every view field still null.
        super(view, 0, null);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.closeIcon = closeIcon;
        this.thumbnailFrame = thumbnailFrame;
        this.playIcon = playIcon;
        this.pauseIcon = pauseIcon;
        this.progressFrame = progressFrame;
        this.seekBar = seekBar;
        this.startAnimation = startAnimation;
        this.loopAnimation = loopAnimation;
        this.endAnimation = endAnimation;
        this.timeText = timeText;
        this.sliderState = sliderState;
        this.durationText = durationText;
    }
}
