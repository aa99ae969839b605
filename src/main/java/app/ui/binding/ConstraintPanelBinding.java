/*
 * Keeps one content ConstraintLayout in a final field, set by the constructor after BindingBase
 * receives the root; subclasses provide the view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingBase;

public abstract class ConstraintPanelBinding extends BindingBase {

    @NonNull
    public final ConstraintLayout layoutContent;

    public ConstraintPanelBinding(@NonNull View root, @NonNull ConstraintLayout layoutContent) {
        super(root, 0, null);
        this.layoutContent = layoutContent;
    }


}
