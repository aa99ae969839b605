/*
 * Builds a concrete binding over SingleLayoutBindingBase for a layout with twelve id-mapped views
 * and a root. A static table maps each view id to a slot in an array, and mapViews has
 * BindingBase.mapBindings fill that array from the inflated view. The private constructor then
 * casts the slots and hands them to the base. A dirtyFlags word, guarded by the instance lock, is
 * set to 1 during construction and read by hasPendingBindings, and invalidateAll sets it to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellevex.ai.avatar.maker.ai.art.generator.helper.beforeafter.BeforeAfterView;
import com.airbnb.lottie.LottieAnimationView;

import databinding.BindingBase;

public final class BeforeAfterBinding extends SingleLayoutBindingBase {
   /**
    * Pairs each view id with its slot in the array that mapBindings fills; the slots run from 1 to
    * 12, so slot 0 is never looked up through this table.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * The -1 from this initializer is replaced by 1 before the constructor returns.
    */
   public long dirtyFlags = -1L;

   static {
      viewIdMap.put(2131362904, 1);
      viewIdMap.put(2131362055, 2);
      viewIdMap.put(2131362611, 3);
      viewIdMap.put(2131362078, 4);
      viewIdMap.put(2131362384, 5);
      viewIdMap.put(2131362314, 6);
      viewIdMap.put(2131362652, 7);
      viewIdMap.put(2131362998, 8);
      viewIdMap.put(2131362407, 9);
      viewIdMap.put(2131362175, 10);
      viewIdMap.put(2131362436, 11);
      viewIdMap.put(2131362868, 12);
   }

   public BeforeAfterBinding(View view) {
      // mapViews runs as an argument expression so the array exists before the super call, which
      // Java requires to come first.
      this(view, mapViews(view));
   }

   // Maps the layout's views before the base constructor runs.
   private static Object[] mapViews(View view) {
      Object[] views = BindingBase.mapBindings(view, 13, viewIdMap);
      ConstraintLayout layout = (ConstraintLayout)views[2];
      AppCompatTextView firstText = (AppCompatTextView)views[12];
      AppCompatTextView secondText = (AppCompatTextView)views[1];
      AppCompatImageView image = (AppCompatImageView)views[8];
      return views;
   }

   private BeforeAfterBinding(View view, Object[] views) {
      // Arguments must follow the base constructor's parameter order; slots 5 and 9 are both
      // AppCompatImageView, so swapping them would still compile but bind the wrong views.
      super(view, (ConstraintLayout)views[4], (TextView)views[10], (BeforeAfterView)views[6],
            (AppCompatImageView)views[5], (AppCompatImageView)views[9], (LinearLayout)views[11],
            (LottieAnimationView)views[3], (RelativeLayout)views[7]);
      ((ConstraintLayout)views[0]).setTag((Object)null);
      setRootTag(view);
      synchronized (this) {
         // While the word is 1, hasPendingBindings reports true, until invalidateAll sets it to 0.
         this.dirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Only an exact 0 reports nothing pending; 1, -1 or any other nonzero value falls through
         // to true.
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }
}
