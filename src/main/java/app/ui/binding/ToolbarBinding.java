/*
 * Locates the views of a toolbar layout without binding variables. The constructor marks bit 1 and
 * requests a rebind, and executeBindings just clears the bits so hasPendingBindings turns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarBinding extends BaseBinding {

   public static final SparseIntArray viewIdIndex;
   public long dirtyFlags;


   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdIndex = ids;
      ids.put(2131362834, 1);
      ids.put(2131362378, 2);
      ids.put(2131362897, 3);
      ids.put(2131362831, 4);
      ids.put(2131362888, 5);
   }

   public ToolbarBinding(View view) {
      // Six slots: the five from the table plus slot 0, the ConstraintLayout whose tag is cleared.
      this(view, mapBindings(view, 6, viewIdIndex));
   }

   private ToolbarBinding(View view, Object[] bindings) {
      super(view, 0, null);
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(view);
      synchronized(this) {
         // Overwrites the -1 from above with bit 1 before the rebind is requested.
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
