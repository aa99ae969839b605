/*
 * Abstract holder for a row's LinearLayout group, an image and a text view. Each is stored once as
 * a final field by the constructor, which passes zero and null to BindingBase.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import databinding.BindingBase;

public abstract class LabeledRowBinding extends BindingBase {

   public final LinearLayout group;
   public final AppCompatImageView imgPro;
   public final TextView textView29;


   public LabeledRowBinding(View view, LinearLayout group, AppCompatImageView imgPro, TextView textView29) {
      super(view, 0, null);
      this.group = group;
      this.imgPro = imgPro;
      this.textView29 = textView29;
   }
}
