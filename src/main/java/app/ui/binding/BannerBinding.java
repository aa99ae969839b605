/*
 * Looks up the views of a layout but binds no variables, so a pass only clears the pending bit.
 * The constructor sets bit 1 and requests a rebind, so hasPendingBindings reports true until the
 * first executeBindings runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class BannerBinding extends BaseBinding {

   public static final SparseIntArray viewIdIndex;
   public long dirtyFlags;


   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdIndex = ids;
      ids.put(2131362834, 1);
      ids.put(2131362378, 2);
      ids.put(2131362831, 3);
      ids.put(2131362888, 4);
   }

   public BannerBinding(View view) {
      // Five slots: slot 0 holds the ConstraintLayout whose tag is cleared below, and slots 1 to 4
      // come from the id table.
      this(view, mapBindings(view, 5, viewIdIndex));
   }

   private BannerBinding(View view, Object[] bindings) {
      super(view, 0, null);
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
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
