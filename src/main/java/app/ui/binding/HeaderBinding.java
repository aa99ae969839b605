/*
 * Keeps final references to a header's two frames, root layout, two text views and a
 * FaceSwapHolder, each assigned once from the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingBase;
import holder.FaceSwapHolder;

public abstract class HeaderBinding extends BindingBase {
   public final FrameLayout frame1;
   public final FrameLayout frame2;
   public final ConstraintLayout root;
   public final FaceSwapHolder title;
   public final AppCompatTextView tvSubTitle;
   public final AppCompatTextView tvTitle;

   /**
    * The parameter order differs from the field order and starts with tvSubTitle; frame1 and
    * frame2 are both FrameLayout, so a swapped argument compiles but binds the wrong frame.
    */
   public HeaderBinding(View view, AppCompatTextView tvSubTitle, FrameLayout frame1, ConstraintLayout root, FrameLayout frame2, AppCompatTextView tvTitle, FaceSwapHolder title) {
      super(view, 0, null);
      this.tvSubTitle = tvSubTitle;
      this.frame1 = frame1;
      this.root = root;
      this.frame2 = frame2;
      this.tvTitle = tvTitle;
      this.title = title;
   }
}
