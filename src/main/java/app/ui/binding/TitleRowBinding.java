/*
 * Holds a row's title text, image and ConstraintLayout root as final fields set once by the
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingBase;

public abstract class TitleRowBinding extends BindingBase {
   public final AppCompatImageView image;
   public final ConstraintLayout root;
   public final AppCompatTextView title;

   /**
    * Arguments come in the order title, image, root, which differs from the field order; the three
    * types differ, so a misordered call does not compile.
    */
   public TitleRowBinding(View view, AppCompatTextView title, AppCompatImageView image, ConstraintLayout root) {
      super(view, 0, null);
      this.title = title;
      this.image = image;
      this.root = root;
   }
}
