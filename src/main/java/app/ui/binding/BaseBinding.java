/*
 * Passes the root view, component int and holder unchanged to BindingBase, for the subclasses
 * below.
 */
package app.ui.binding;

import android.view.View;

import databinding.BindingBase;

public abstract class BaseBinding extends BindingBase {
    public BaseBinding(View rootView, int dataBindingComponent, Object holder) {
        super(rootView, dataBindingComponent, holder);
    }
}
