/*
 * An abstract binding base that keeps one view reference beside the root; the root, 0 and null go
 * unchanged to BindingBase.
 */
package app.ui.binding;

import android.view.View;

import databinding.BindingBase;

/**
 * Holds the one view of a pager layout that callers reach.
 */
public abstract class BasePagerBinding extends BindingBase {
    public final View pagerView;

    public BasePagerBinding(View view, View pagerView) {
        super(view, 0, null);
        this.pagerView = pagerView;
    }
}
