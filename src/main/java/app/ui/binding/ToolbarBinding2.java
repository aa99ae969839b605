/*
 * Keeps an icon, a label and a ConstraintLayout root as final fields for a subclass to supply.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingBase;

public abstract class ToolbarBinding2 extends BindingBase {
   public final AppCompatImageView icon;
   public final TextView label;
   public final ConstraintLayout root;

   /**
    * The order is icon, root, label; the three types differ, so passing them out of order fails to
    * compile.
    */
   public ToolbarBinding2(View view, AppCompatImageView icon, ConstraintLayout root, TextView label) {
      super(view, 0, null);
      this.icon = icon;
      this.root = root;
      this.label = label;
   }
}
