/*
 * Abstract holder for an icon image and a divider view, filled once by the constructor and exposed
 * as final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import databinding.BindingBase;

public abstract class ItemIconBinding extends BindingBase {

   public final AppCompatImageView ivIcon;
   public final View vDivider;


   public ItemIconBinding(View view, AppCompatImageView ivIcon, View vDivider) {
      super(view, 0, null);
      this.ivIcon = ivIcon;
      this.vDivider = vDivider;
   }
}
