/*
 * Builds a concrete binding over FrameBaseBinding. mapViews fills a nine-slot view array from the
 * inflated layout through a static id-to-slot table. It also binds the included layout found in
 * slot 2 through FaceSwapHolder. The private constructor then passes slots 1 and 8 to the base and
 * clears the tags on frameStart and the root. A lock-guarded dirtyFlags word is set to 1 on
 * construction and read by hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import databinding.BindingBase;
import holder.FaceSwapHolder;

public final class PhotoPreviewBinding extends FrameBaseBinding {
   /**
    * Slots run from 2 to 8; slots 0 and 1 are not looked up through this table.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIdMap.put(2131362910, 2);
      viewIdMap.put(2131362083, 3);
      viewIdMap.put(2131362789, 4);
      viewIdMap.put(2131362663, 5);
      viewIdMap.put(2131362848, 6);
      viewIdMap.put(2131362350, 7);
      viewIdMap.put(2131362539, 8);
   }

   public PhotoPreviewBinding(View view) {
      // mapViews has to run inside the this(...) call because Java allows no statements before it.
      this(view, mapViews(view));
   }

   // Maps the layout's views and binds the included layout before the base constructor runs.
   private static Object[] mapViews(View view) {
      Object[] views = BindingBase.mapBindings(view, 9, viewIdMap);
      ConstraintLayout layout = (ConstraintLayout)views[3];
      TextView firstText = (TextView)views[7];
      LottieAnimationView animation = (LottieAnimationView)views[5];
      TextView secondText = (TextView)views[4];
      TextView thirdText = (TextView)views[6];
      Object included = views[2];
      // The included view may be absent, so FaceSwapHolder.bind runs only when slot 2 holds an
      // object.
      if (included != null) {
         FaceSwapHolder.bind((View)included);
      }
      return views;
   }

   private PhotoPreviewBinding(View view, Object[] views) {
      super(view, (FrameLayout)views[1], (FrameLayout)views[8]);
      // frameStart is inherited and is read only after super returns, so it holds whatever the
      // base constructor stored.
      frameStart.setTag((Object)null);
      ((ConstraintLayout)views[0]).setTag((Object)null);
      setRootTag(view);
      synchronized (this) {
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
         // Zero is the only value that reports no pending work; the 1 set above returns true.
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }
}
