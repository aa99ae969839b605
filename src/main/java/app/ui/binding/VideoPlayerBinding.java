/*
 * Finds the views of a video screen and passes them to VideoItemBinding: a Lottie animation,
 * images, a LinearLayout, two ConstraintLayouts and a VideoView. No variables are bound. The
 * constructor sets bit 1 and requests a rebind, executeBindings clears the bits, and
 * hasPendingBindings reports whether any bit remains.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class VideoPlayerBinding extends VideoItemBinding {

   public static final SparseIntArray viewIdIndex;
   public long dirtyFlags;


   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdIndex = ids;
      ids.put(2131362350, 1);
      ids.put(2131362299, 2);
      ids.put(2131362448, 3);
      ids.put(2131362971, 4);
      ids.put(2131361904, 5);
      ids.put(2131362386, 6);
      ids.put(2131362406, 7);
   }

   public VideoPlayerBinding(View view) {
      // Eight slots: the table fills 1 to 7, and slot 0 holds the ConstraintLayout passed seventh.
      this(view, mapBindings(view, 8, viewIdIndex));
   }

   private VideoPlayerBinding(View view, Object[] bindings) {
      // Slots go up in the order 5, 2, 1, 6, 7, 3, 0, 4, so changes to VideoItemBinding's
      // parameters must keep these casts matching.
      super(view, (LottieAnimationView)bindings[5], (AppCompatImageView)bindings[2], (ImageView)bindings[1], (LinearLayout)bindings[6], (AppCompatImageView)bindings[7], (ConstraintLayout)bindings[3], (ConstraintLayout)bindings[0], (VideoView)bindings[4]);
      this.dirtyFlags = -1L;
      this.contentLayout.setTag((Object)null);
      this.setRootTag(view);
      synchronized(this) {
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
