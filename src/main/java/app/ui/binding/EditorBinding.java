/*
 * Looks up the views of an editor screen and binds the nested layout at slot 2 through
 * FaceSwapHolder.bind. It then passes all of them to EditorPanelBinding. There are no bound
 * variables, so executeBindings only clears dirtyFlags. The constructor sets bit 1 and requests a
 * rebind, which keeps hasPendingBindings true until that first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import holder.FaceSwapHolder;

public final class EditorBinding extends EditorPanelBinding {

   /**
    * Maps view ids to array slots 2 to 18. Slots 0 and 1 are not listed here, yet the constructor
    * casts them to ConstraintLayout and FrameLayout.
    */
   public static final SparseIntArray viewIdIndex;
   public long dirtyFlags;


   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdIndex = ids;
      ids.put(2131362910, 2);
      ids.put(2131362020, 3);
      ids.put(2131362350, 4);
      ids.put(2131362022, 5);
      ids.put(2131362892, 6);
      ids.put(2131362852, 7);
      ids.put(2131362175, 8);
      ids.put(2131362394, 9);
      ids.put(2131362844, 10);
      ids.put(2131362635, 11);
      ids.put(2131361980, 12);
      ids.put(2131362347, 13);
      ids.put(2131362447, 14);
      ids.put(2131362846, 15);
      ids.put(2131362896, 16);
      ids.put(2131362539, 17);
      ids.put(2131362247, 18);
   }

   public EditorBinding(View view) {
      this(view, mapBindings(view, 19, viewIdIndex));
   }

   private EditorBinding(View view, Object[] bindings) {
      // The nested binding is built only when slot 2 was found. Otherwise the superclass gets null
      // for it, and code using it must check.
      super(view, (ConstraintLayout)bindings[12], (AppCompatEditText)bindings[8], (FrameLayout)bindings[18], (FrameLayout)bindings[1], (AppCompatImageView)bindings[13], (AppCompatImageView)bindings[4], (AppCompatImageView)bindings[9], (ConstraintLayout)bindings[0], (FrameLayout)bindings[17], (RecyclerView)bindings[11], (AppCompatTextView)bindings[16], bindings[2] != null ? FaceSwapHolder.bind((View)bindings[2]) : null);
      this.dirtyFlags = -1L;
      this.centerContainer.setTag((Object)null);
      this.headerLayout.setTag((Object)null);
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
