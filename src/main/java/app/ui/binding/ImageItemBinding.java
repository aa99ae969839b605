/*
 * Wraps one image and its ConstraintLayout root as final fields for a subclass to fill.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingBase;

public abstract class ImageItemBinding extends BindingBase {
   public static final int flagNone = 0;
   public final AppCompatImageView image;
   public final ConstraintLayout rootLayout;

   /**
    * The root parameter is stored in rootLayout, not in a field named root.
    */
   public ImageItemBinding(View view, ConstraintLayout root, AppCompatImageView image) {
      super(view, 0, null);
      this.rootLayout = root;
      this.image = image;
   }
}
