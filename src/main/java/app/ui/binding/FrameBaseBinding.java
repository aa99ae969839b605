/*
 * Holds two final FrameLayout references for a subclass to fill: the first constructor argument
 * becomes frameStart and the second frameEnd.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import databinding.BindingBase;

public abstract class FrameBaseBinding extends BindingBase {
    public final FrameLayout frameEnd;

    public final FrameLayout frameStart;

    public FrameBaseBinding(View view, FrameLayout frameLayout, FrameLayout frameLayout2) {
        super(view, 0, null);
        this.frameStart = frameLayout;
        this.frameEnd = frameLayout2;
    }
}
