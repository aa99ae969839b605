/*
 * Holds final references to a coordinator layout, its top, middle and bottom frames and constraint
 * layouts, two images, and title and subtitle texts. A subclass supplies all of them through one
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import databinding.BindingBase;

public abstract class CoordinatorBaseBinding extends BindingBase {
    public final CoordinatorLayout coordinator;

    public final FrameLayout frameBottom;

    public final FrameLayout frameMiddle;

    public final FrameLayout frameTop;

    public final AppCompatImageView imageBottom;

    public final AppCompatImageView imageTop;

    public final ConstraintLayout layoutBottom;

    /**
     * Parameter order does not follow field order. The first two FrameLayouts go to frameTop and
     * frameBottom, and the three ConstraintLayouts go to top, middle and bottom. The third
     * FrameLayout comes after them and becomes frameMiddle.
     */
    public CoordinatorBaseBinding(View view, CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, FrameLayout frameLayout2, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, FrameLayout frameLayout3, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, TextView textView) {
        super(view, 0, null);
        this.coordinator = coordinatorLayout;
        this.frameTop = frameLayout;
        this.frameBottom = frameLayout2;
        this.imageTop = appCompatImageView;
        this.layoutTop = constraintLayout;
        this.layoutMiddle = constraintLayout2;
        this.layoutBottom = constraintLayout3;
        this.frameMiddle = frameLayout3;
        this.imageBottom = appCompatImageView2;
        this.textTitle = appCompatTextView;
        this.textSubtitle = textView;
    }

    /**
     * Declared after the constructor but still a final field, so the constructor above must assign
     * it; where it sits in the class body does not change that.
     */
    public final AppCompatTextView textTitle;

    public final ConstraintLayout layoutTop;

    public final ConstraintLayout layoutMiddle;

    public final TextView textSubtitle;
}
