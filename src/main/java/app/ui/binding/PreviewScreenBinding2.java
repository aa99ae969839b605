/*
 * Holds final references to a preview screen's four frames, four image views, a PreviewFrameLayout
 * and a Lottie animation, each assigned once from the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.wellevex.ai.avatar.maker.ai.art.generator.view.PreviewFrameLayout;
import com.airbnb.lottie.LottieAnimationView;

import databinding.BindingBase;

public abstract class PreviewScreenBinding2 extends BindingBase {
   public final LottieAnimationView animation;
   public final FrameLayout frame1;
   public final FrameLayout frame2;
   public final FrameLayout frame3;
   /**
    * The frame fields are named frame1, frame2, frame3 and frame5; there is no frame4.
    */
   public final FrameLayout frame5;
   public final ImageView image1;
   public final AppCompatImageView image2;
   public final ImageView image3;
   public final ImageView image4;
   public final PreviewFrameLayout previewLayout;

   /**
    * Arguments interleave frames and images, starting frame1, image1, frame2. image1, image3 and
    * image4 are plain ImageView and image2 is AppCompatImageView, so image1, image3 and image4 can
    * be swapped with no compile error.
    */
   public PreviewScreenBinding2(View view, FrameLayout frame1, ImageView image1, FrameLayout frame2, FrameLayout frame3, AppCompatImageView image2, ImageView image3, ImageView image4, FrameLayout frame5, PreviewFrameLayout previewLayout, LottieAnimationView animation) {
      super(view, 0, null);
      this.frame1 = frame1;
      this.image1 = image1;
      this.frame2 = frame2;
      this.frame3 = frame3;
      this.image2 = image2;
      this.image3 = image3;
      this.image4 = image4;
      this.frame5 = frame5;
      this.previewLayout = previewLayout;
      this.animation = animation;
   }
}
