/*
 * Keeps final references to a screen's views: four frames, five AppCompat images, three
 * ConstraintLayout sections, a CoordinatorLayout root, a Lottie animation and one text view. All
 * of them are stored once by the constructor and exposed as fields for callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;

import databinding.BindingBase;

public abstract class SettingsBinding3 extends BindingBase {
   public final LottieAnimationView animation2;
   public final FrameLayout frame1;
   public final FrameLayout frame2;
   public final FrameLayout frame3;
   public final FrameLayout frame4;
   public final AppCompatImageView image1;
   public final AppCompatImageView image2;
   public final AppCompatImageView image3;
   public final AppCompatImageView image4;
   public final AppCompatImageView image5;
   public final ConstraintLayout linearLayout;
   public final ConstraintLayout linearLayout2;
   public final ConstraintLayout linearLayout3;
   public final AppCompatTextView punch;
   /**
    * root is a CoordinatorLayout, unlike the ConstraintLayout roots of most other bindings here.
    */
   public final CoordinatorLayout root;

   /**
    * The order is frame1 to frame3, the three layouts, root, then frame4, the five images,
    * animation2 and punch. frame4 comes after root rather than with the other frames, and the five
    * images share one type, so a misplaced argument can compile unnoticed.
    */
   public SettingsBinding3(View view, FrameLayout frame1, FrameLayout frame2, FrameLayout frame3, ConstraintLayout linearLayout, ConstraintLayout linearLayout2, ConstraintLayout linearLayout3, CoordinatorLayout root, FrameLayout frame4, AppCompatImageView image1, AppCompatImageView image2, AppCompatImageView image3, AppCompatImageView image4, AppCompatImageView image5, LottieAnimationView animation2, AppCompatTextView punch) {
      super(view, 0, null);
      this.frame1 = frame1;
      this.frame2 = frame2;
      this.frame3 = frame3;
      this.linearLayout = linearLayout;
      this.linearLayout2 = linearLayout2;
      this.linearLayout3 = linearLayout3;
      this.root = root;
      this.frame4 = frame4;
      this.image1 = image1;
      this.image2 = image2;
      this.image3 = image3;
      this.image4 = image4;
      this.image5 = image5;
      this.animation2 = animation2;
      this.punch = punch;
   }
}
