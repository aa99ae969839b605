/*
 * An abstract binding that keeps references to a row's three child views beside its root. Concrete
 * subclasses find these views and pass them in, and the root goes to BindingBase with 0 and null;
 * no logic runs here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.BindingBase;

/**
 * Holds a prompt row: its input, an icon and a label.
 */
public abstract class EditTextRowBinding extends BindingBase {
    public final EditText editText;
    public final ImageView iconView;
    public final TextView labelText;

    public EditTextRowBinding(View view, EditText editText, ImageView iconView, TextView labelText) {
        super(view, 0, null);
        this.editText = editText;
        this.iconView = iconView;
        this.labelText = labelText;
    }
}
