// Stands in for androidx.constraintlayout.widget.ConstraintSet (ConstraintLayout) under the name the
// app imports (app.layout.LayoutConstraints): clone, setDimensionRatio and applyTo come from it.
package app.layout;

import androidx.constraintlayout.widget.ConstraintSet;

public class LayoutConstraints extends ConstraintSet {
}
