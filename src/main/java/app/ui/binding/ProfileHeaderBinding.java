/*
 * Abstract holder for a toolbar layout, a back image, a title and a divider line, each stored as a
 * final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingBase;

public abstract class ProfileHeaderBinding extends BindingBase {

   public final AppCompatImageView imgBack;
   public final ConstraintLayout layoutToolbar;
   public final View line;
   public final AppCompatTextView tvTitle;


   /**
    * Passes zero and null to BindingBase. The views arrive in the order toolbar, back image,
    * title, line.
    */
   public ProfileHeaderBinding(View view, ConstraintLayout layoutToolbar, AppCompatImageView imgBack, AppCompatTextView tvTitle, View line) {
      super(view, 0, null);
      this.layoutToolbar = layoutToolbar;
      this.imgBack = imgBack;
      this.tvTitle = tvTitle;
      this.line = line;
   }
}
