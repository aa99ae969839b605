/*
 * Keeps final references to one ConstraintLayout and two FrameLayouts chosen by a subclass, after
 * giving the root view to BindingBase with component 0 and a null holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingBase;

/**
 * Base container layout with two content frames.
 */
public abstract class ContainerBinding extends BindingBase {
    public final FrameLayout bottomFrame;
    public final ConstraintLayout containerLayout;
    public final FrameLayout topFrame;

    public ContainerBinding(View view, ConstraintLayout containerLayout, FrameLayout topFrame,
                            FrameLayout bottomFrame) {
        super(view, 0, null);
        this.containerLayout = containerLayout;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
    }
}
