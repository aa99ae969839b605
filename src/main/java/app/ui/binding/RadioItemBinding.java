/*
 * Finds an image, a RadioButton and a plain view in a list item and hands them to
 * RadioItemBinding2. With no bound variables, executeBindings only clears the pending bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RadioItemBinding extends RadioItemBinding2 {

   public static final SparseIntArray viewIdIndex;
   public long dirtyFlags;


   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdIndex = ids;
      ids.put(2131362976, 1);
      ids.put(2131362392, 2);
      ids.put(2131362687, 3);
   }

   public RadioItemBinding(View view) {
      // Four slots: the table fills 1 to 3, and slot 0 is the ConstraintLayout whose tag is
      // cleared below.
      this(view, mapBindings(view, 4, viewIdIndex));
   }

   private RadioItemBinding(View view, Object[] bindings) {
      // The superclass order is slot 2, then 3, then 1, not the table order.
      super(view, (AppCompatImageView)bindings[2], (RadioButton)bindings[3], (View)bindings[1]);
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
