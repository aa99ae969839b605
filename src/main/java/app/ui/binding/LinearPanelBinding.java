/*
 * Stores a left LinearLayout, an icon image and a title TextView in final fields, set once by the
 * constructor after BindingBase receives the root with 0 and null; subclasses supply the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import databinding.BindingBase;

public abstract class LinearPanelBinding extends BindingBase {

    @NonNull
    public final LinearLayout layoutLeft;
    @NonNull
    public final AppCompatImageView imageIcon;
    @NonNull
    public final TextView textTitle;

    public LinearPanelBinding(@NonNull View root, @NonNull LinearLayout layoutLeft, @NonNull AppCompatImageView imageIcon, @NonNull TextView textTitle) {
        super(root, 0, null);
        this.layoutLeft = layoutLeft;
        this.imageIcon = imageIcon;
        this.textTitle = textTitle;
    }


}
