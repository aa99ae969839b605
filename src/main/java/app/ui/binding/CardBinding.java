/*
 * Looks up an image, a ConstraintLayout and a RecyclerView in a card layout and hands them to the
 * superclass. No variables are bound, so executeBindings only clears the pending bit set at
 * construction.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CardBinding extends ListItemBinding3 {

   public static final SparseIntArray viewIdIndex;
   public long dirtyFlags;


   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdIndex = ids;
      ids.put(2131362350, 1);
      ids.put(2131362789, 2);
      ids.put(2131362689, 3);
   }

   public CardBinding(View view) {
      // Four slots, covering indices 0 to 3. The table fills 1 to 3.
      this(view, mapBindings(view, 4, viewIdIndex));
   }

   private CardBinding(View view, Object[] bindings) {
      super(view, (AppCompatImageView)bindings[1], (ConstraintLayout)bindings[0], (RecyclerView)bindings[3]);
      this.dirtyFlags = -1L;
      this.rootLayout.setTag((Object)null);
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
         // Returns true until executeBindings clears the bit the constructor set.
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }
}
