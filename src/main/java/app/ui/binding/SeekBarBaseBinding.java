/*
 * Stores final references to the views of a panel: two ConstraintLayouts, top and bottom frames,
 * an icon and a logo image, a SeekBar, a Lottie loader and a label. A subclass passes them all
 * through one constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import databinding.BindingBase;

public abstract class SeekBarBaseBinding extends BindingBase {
    public final LottieAnimationView animationLoader;

    public final ConstraintLayout layoutInner;

    public final ConstraintLayout layoutRootSeek;

    public final FrameLayout frameBottom;

    public final FrameLayout frameTop;

    public final AppCompatImageView imageIcon;

    public final ImageView imageLogo;

    public final SeekBar seekBarVolume;

    public final TextView textLabel;

    /**
     * The first ConstraintLayout becomes layoutRootSeek and the second layoutInner; the first
     * FrameLayout is frameTop and the later one frameBottom. Same-typed arguments can be swapped
     * without a compile error.
     */
    public SeekBarBaseBinding(View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, FrameLayout frameLayout, AppCompatImageView appCompatImageView, ImageView imageView, FrameLayout frameLayout2, SeekBar seekBar, LottieAnimationView lottieAnimationView, TextView textView) {
        super(view, 0, null);
        this.layoutRootSeek = constraintLayout;
        this.layoutInner = constraintLayout2;
        this.frameTop = frameLayout;
        this.imageIcon = appCompatImageView;
        // Since AppCompatImageView extends ImageView, the icon view could also be passed in the
        // logo position and still compile.
        this.imageLogo = imageView;
        this.frameBottom = frameLayout2;
        this.seekBarVolume = seekBar;
        this.animationLoader = lottieAnimationView;
        this.textLabel = textView;
    }
}
