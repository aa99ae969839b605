/*
 * Gathers final references to a screen's twelve views, among them four frames, two images, a
 * RecyclerView, a FaceSwapHolder and two plain views. Callers reach these views as fields once a
 * subclass supplies them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;
import holder.FaceSwapHolder;

public abstract class HomeScreenBinding2 extends BindingBase {
   public final View blank1;
   public final View blank2;
   public final FrameLayout frame1;
   public final FrameLayout frame2;
   public final FrameLayout frame3;
   public final FrameLayout frame4;
   public final AppCompatImageView image1;
   public final AppCompatImageView image2;
   public final ConstraintLayout linearLayout2;
   public final RecyclerView recycler;
   public final ConstraintLayout root;
   public final FaceSwapHolder viewHolder;

   /**
    * Each argument is stored exactly as passed, with no null checks, so a null given here stays
    * null in its field. The order runs root, frame1, frame2, image1, frame3, image2,
    * linearLayout2, frame4, recycler, viewHolder, blank1, blank2, which differs from the field
    * order above.
    */
   public HomeScreenBinding2(View view, ConstraintLayout root, FrameLayout frame1, FrameLayout frame2, AppCompatImageView image1, FrameLayout frame3, AppCompatImageView image2, ConstraintLayout linearLayout2, FrameLayout frame4, RecyclerView recycler, FaceSwapHolder viewHolder, View blank1, View blank2) {
      super(view, 0, null);
      this.root = root;
      this.frame1 = frame1;
      this.frame2 = frame2;
      this.image1 = image1;
      this.frame3 = frame3;
      this.image2 = image2;
      this.linearLayout2 = linearLayout2;
      this.frame4 = frame4;
      this.recycler = recycler;
      this.viewHolder = viewHolder;
      this.blank1 = blank1;
      this.blank2 = blank2;
   }
}
