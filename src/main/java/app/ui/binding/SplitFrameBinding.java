/*
 * Abstract holder for two text views and two frame layouts, stored as final fields. The
 * constructor passes zero and null to BindingBase.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import databinding.BindingBase;

public abstract class SplitFrameBinding extends BindingBase {

   public final TextView hint;
   public final FrameLayout leftSplitView;
   public final TextView leftView;
   public final FrameLayout rightSplitView;


   /**
    * Arguments arrive as left text, hint, left frame, right frame.
    */
   public SplitFrameBinding(View view, TextView leftView, TextView hint, FrameLayout leftSplitView, FrameLayout rightSplitView) {
      super(view, 0, null);
      this.leftView = leftView;
      this.hint = hint;
      this.leftSplitView = leftSplitView;
      this.rightSplitView = rightSplitView;
   }
}
