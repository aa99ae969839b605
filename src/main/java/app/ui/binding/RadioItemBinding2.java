/*
 * Holds final references to an icon, a radio button and a plain divider View, each assigned once
 * after BindingBase receives the root view with 0 and null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class RadioItemBinding2 extends databinding.BindingBase {

    public final AppCompatImageView iconView;

    public final RadioButton radioButton;

    public final View divider;

    public RadioItemBinding2(View view, AppCompatImageView iconView, RadioButton radioButton, View divider) {
        super(view, 0, null);
        this.iconView = iconView;
        this.radioButton = radioButton;
        this.divider = divider;
    }
}
