/*
 * Holds final references to a Lottie animation view, a RecyclerView list and a title text view,
 * set once by the constructor in that order.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import databinding.BindingBase;

public abstract class LottieListBinding2 extends BindingBase {
   public final LottieAnimationView image;
   public final RecyclerView list;
   public final AppCompatTextView title;

   /**
    * No argument is checked; each reference is stored as passed.
    */
   public LottieListBinding2(View view, LottieAnimationView image, RecyclerView list, AppCompatTextView title) {
      super(view, 0, null);
      this.image = image;
      this.list = list;
      this.title = title;
   }
}
