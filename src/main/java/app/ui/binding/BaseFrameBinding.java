/*
 * Abstract base holding two FrameLayout references, a content frame and an overlay frame, stored
 * once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class BaseFrameBinding extends databinding.BindingBase {
    public final FrameLayout contentFrame;
    public final FrameLayout overlayFrame;

    public BaseFrameBinding(View root, FrameLayout contentFrame, FrameLayout overlayFrame) {
        super(root, 0, null);
        this.contentFrame = contentFrame;
        this.overlayFrame = overlayFrame;
    }
}
