/*
 * Passes an image, a layout, a Lottie animation and a RecyclerView straight to
 * RecyclerHolderBinding, and binds no variables of its own.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieListBinding extends RecyclerHolderBinding {

   /**
    * Maps view ids to slots 1 through 6.
    */
   public static final SparseIntArray viewIdIndex;
   public long dirtyFlags;


   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdIndex = ids;
      ids.put(2131362350, 1);
      ids.put(2131362789, 2);
      ids.put(2131362658, 3);
      ids.put(2131362611, 4);
      ids.put(2131362555, 5);
      ids.put(2131362943, 6);
   }

   /**
    * No slot array is built here, and this constructor leaves dirtyFlags at its default of 0. So
    * hasPendingBindings returns false until something sets a bit.
    */
   public LottieListBinding(View view, AppCompatImageView imageView, ConstraintLayout layout, LottieAnimationView animationView, RecyclerView recyclerView) {
      super(view, imageView, layout, animationView, recyclerView);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }
}
