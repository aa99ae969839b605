/*
 * Abstract holder exposing a single view, line, set once in the constructor.
 */
package app.ui.binding;

import android.view.View;

import databinding.BindingBase;

public abstract class ItemLabelBinding extends BindingBase {

   public final View line;


   public ItemLabelBinding(View view, View line) {
      super(view, 0, null);
      this.line = line;
   }
}
