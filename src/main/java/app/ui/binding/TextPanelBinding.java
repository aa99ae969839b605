/*
 * Holds two TextViews and two FrameLayouts in final fields, set once by the constructor after
 * BindingBase receives the root with 0 and null. Each pair shares a type, so swapped arguments
 * still compile.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import databinding.BindingBase;

public abstract class TextPanelBinding extends BindingBase {

    @NonNull
    public final TextView textLabel;
    @NonNull
    public final TextView textValue;
    @NonNull
    public final FrameLayout frameLeft;
    @NonNull
    public final FrameLayout frameRight;

    public TextPanelBinding(@NonNull View root, @NonNull TextView textLabel, @NonNull TextView textValue, @NonNull FrameLayout frameLeft, @NonNull FrameLayout frameRight) {
        super(root, 0, null);
        this.textLabel = textLabel;
        this.textValue = textValue;
        this.frameLeft = frameLeft;
        this.frameRight = frameRight;
    }


}
