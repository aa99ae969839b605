/*
 * Holds final references to a screen's root, container, two edit fields, an image and a label,
 * each set once from the constructor that a subclass calls.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingBase;

public abstract class EditScreenBinding extends BindingBase {
   public final ConstraintLayout container;
   public final EditText edit1;
   public final EditText edit2;
   public final ImageView image;
   public final TextView label;
   public final ConstraintLayout root;

   /**
    * Views must arrive in this parameter order; edit1 and edit2 share a type, so swapping them
    * still compiles but binds the wrong fields.
    */
   public EditScreenBinding(View view, ConstraintLayout root, ConstraintLayout container, EditText edit1, EditText edit2, ImageView image, TextView label) {
      super(view, 0, null);
      this.root = root;
      this.container = container;
      this.edit1 = edit1;
      this.edit2 = edit2;
      this.image = image;
      this.label = label;
   }
}
