/*
 * A plain holder of views already found by the screen: the constructor only stores the references
 * it is given, and getRoot returns the sheet's top ConstraintLayout.
 */
package sheets;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the photo-permission sheet: two option panels, a frame and image per option.
 * The screen finds the views and builds it.
 */
public final class SheetBinding {
    public final ConstraintLayout root;
    public final View panelOne;
    public final View panelTwo;
    public final View frameOne;
    public final View imageOne;
    public final View frameTwo;

    public SheetBinding(ConstraintLayout root, View panelOne, View panelTwo, View frameOne, View imageOne, View frameTwo) {
        this.root = root;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.frameOne = frameOne;
        this.imageOne = imageOne;
        this.frameTwo = frameTwo;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
