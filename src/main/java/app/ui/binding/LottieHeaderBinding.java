/*
 * Finds three text views and a Lottie animation view in a header layout and passes them to
 * StatsBinding. Nothing is bound, so executeBindings only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieHeaderBinding extends StatsBinding {

   public static final SparseIntArray viewIdIndex;
   public long dirtyFlags;


   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdIndex = ids;
      ids.put(2131362129, 1);
      ids.put(2131362142, 2);
      ids.put(2131362128, 3);
      ids.put(2131361984, 4);
   }

   public LottieHeaderBinding(View view) {
      this(view, mapBindings(view, 5, viewIdIndex));
   }

   private LottieHeaderBinding(View view, Object[] bindings) {
      // The superclass takes slots in the order 4, 3, 1, 2, not table order. Any change to the
      // table or to StatsBinding's parameters must keep these indices in step.
      super(view, (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[1], (LottieAnimationView)bindings[2]);
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(view);
      synchronized(this) {
         // This bit is what makes hasPendingBindings true until the first pass.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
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
