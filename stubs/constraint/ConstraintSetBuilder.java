// Stands in for androidx.constraintlayout.widget.ConstraintSet (ConstraintLayout) under the name the
// app imports: attach copies a layout's constraints, setRatio sets a child's dimension ratio
// ("W:H"), apply writes the constraints back to the layout.
package constraint;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class ConstraintSetBuilder extends ConstraintSet {
    public void attach(ConstraintLayout layout) {
        clone(layout);
    }

    public void setRatio(int viewId, String ratio) {
        setDimensionRatio(viewId, ratio);
    }

    public void apply(ConstraintLayout layout) {
        applyTo(layout);
    }
}
