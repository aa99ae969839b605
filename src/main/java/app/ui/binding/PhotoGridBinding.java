/*
 * Holds a static key-to-slot table and a dirtyFlags word. The views come straight from its
 * constructor rather than from a slot array.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PhotoGridBinding extends ContainerBinding {

   /**
    * Keys map to slots 2 to 11; no key maps to slot 0 or 1.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();

   static
   {
      viewIds.put(2131362910, 2);
      viewIds.put(2131362350, 3);
      viewIds.put(2131362789, 4);
      viewIds.put(2131362072, 5);
      viewIds.put(2131362321, 6);
      viewIds.put(2131362663, 7);
      viewIds.put(2131362942, 8);
      viewIds.put(2131362616, 9);
      viewIds.put(2131362935, 10);
      viewIds.put(2131362539, 11);
   }

   /**
    * No initializer, so it starts at 0 and hasPendingBindings returns false until something sets a
    * bit.
    */
   public long dirtyFlags;

   @Override
   public final void invalidateAll() {
      synchronized(this) {
               dirtyFlags = 0;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (dirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   /**
    * Passes the given layout and two frames straight through; the constructor neither sets
    * dirtyFlags nor calls requestRebind.
    */
   public PhotoGridBinding(View root, ConstraintLayout container, FrameLayout firstFrame, FrameLayout secondFrame) {
      super(root, container, firstFrame, secondFrame);
   }
}
