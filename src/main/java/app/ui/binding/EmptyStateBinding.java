/*
 * Holds an animation, a list and an empty-state text view for subclasses, passing zero and null to
 * BindingBase.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import databinding.BindingBase;

public abstract class EmptyStateBinding extends BindingBase {

   public final LottieAnimationView animationView;
   public final AppCompatTextView emptyView;
   public final RecyclerView listView;


   /**
    * The parameter order is animation, list, empty view, which differs from the field order above.
    */
   public EmptyStateBinding(View view, LottieAnimationView animationView, RecyclerView listView, AppCompatTextView emptyView) {
      super(view, 0, null);
      this.animationView = animationView;
      this.listView = listView;
      this.emptyView = emptyView;
   }
}
