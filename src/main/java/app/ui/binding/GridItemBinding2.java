/*
 * Holds final references to a five-cell layout in which each ConstraintLayout cell has a matching
 * ImageView and TextView, numbered one to five. The constructor takes all cells first, then all
 * images, then all labels, so a caller must pass fifteen views in that grouped order. Swapping two
 * arguments of the same type still compiles and stores the wrong view in a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class GridItemBinding2 extends databinding.BindingBase {

    /**
     * A constant 0 shared by all instances, equal to the literal 0 the constructor passes to
     * BindingBase.
     */
    public static final int rootTag = 0;

    public final ConstraintLayout cellOne;

    public final ConstraintLayout cellTwo;

    public final ConstraintLayout cellThree;

    public final ConstraintLayout cellFour;

    public final ConstraintLayout cellFive;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final ImageView imageThree;

    public final ImageView imageFour;

    public final ImageView imageFive;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public GridItemBinding2(View view, ConstraintLayout cellOne, ConstraintLayout cellTwo, ConstraintLayout cellThree,
            ConstraintLayout cellFour, ConstraintLayout cellFive, ImageView imageOne, ImageView imageTwo,
            ImageView imageThree, ImageView imageFour, ImageView imageFive, TextView labelOne, TextView labelTwo,
            TextView labelThree, TextView labelFour, TextView labelFive) {
        // BindingBase receives the root view with 0 and null before any field is set.
        super(view, 0, null);
        this.cellOne = cellOne;
        this.cellTwo = cellTwo;
        this.cellThree = cellThree;
        this.cellFour = cellFour;
        this.cellFive = cellFive;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }
}
