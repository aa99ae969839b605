/*
 * Keeps final references to the views of an editor screen. These are an input field, five image
 * controls, five LinearLayout bars and sides, a root ConstraintLayout and thirteen numbered text
 * views. A subclass passes these twenty-five views and the root to the one constructor, which
 * stores them without further work.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingBase;

public abstract class EditorBaseBinding extends BindingBase {
    /**
     * A compile-time constant, so code reading it gets the value 0 fixed at the place of use;
     * changing it means recompiling those users.
     */
    public static final int DEFAULT_STATE = 0;

    public final AppCompatEditText editInput;

    public final AppCompatImageView imageClear;

    public final AppCompatImageView imageFilter;

    public final AppCompatImageView imageMenu;

    public final AppCompatImageView imageNavBack;

    public final AppCompatImageView imageSearch;

    public final LinearLayout layoutBottomBar;

    public final LinearLayout layoutLeft;

    public final LinearLayout layoutMidBar;

    public final LinearLayout layoutRight;

    public final ConstraintLayout layoutRootEditor;

    public final LinearLayout layoutTopBar;

    public final AppCompatTextView textEight;

    public final AppCompatTextView textEleven;

    public final AppCompatTextView textFive;

    public final AppCompatTextView textFour;

    public final AppCompatTextView textNine;

    public final AppCompatTextView textOne;

    public final AppCompatTextView textSeven;

    public final AppCompatTextView textSix;

    public final AppCompatTextView textTen;

    public final AppCompatTextView textThirteen;

    public final AppCompatTextView textThree;

    public final AppCompatTextView textTwelve;

    public final AppCompatTextView textTwo;

    /**
     * Fields are declared alphabetically but taken in another order. The image views come as
     * imageClear, imageSearch, imageMenu, imageNavBack, imageFilter. The LinearLayouts come as
     * layoutTopBar, layoutMidBar, layoutBottomBar, layoutLeft, layoutRight, followed by the root
     * ConstraintLayout and then the text views. Because so many arguments share a type, a shifted
     * argument compiles and binds the wrong view.
     */
    public EditorBaseBinding(View view, AppCompatEditText appCompatEditText, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13) {
        super(view, 0, null);
        this.editInput = appCompatEditText;
        this.imageClear = appCompatImageView;
        this.imageSearch = appCompatImageView2;
        this.imageMenu = appCompatImageView3;
        this.imageNavBack = appCompatImageView4;
        this.imageFilter = appCompatImageView5;
        this.layoutTopBar = linearLayout;
        this.layoutMidBar = linearLayout2;
        this.layoutBottomBar = linearLayout3;
        this.layoutLeft = linearLayout4;
        this.layoutRight = linearLayout5;
        // The root editor layout is the only ConstraintLayout argument and sits between the
        // LinearLayouts and the text views.
        this.layoutRootEditor = constraintLayout;
        // Text views map in argument order with no gaps: appCompatTextView becomes textOne and
        // appCompatTextView13 becomes textThirteen.
        this.textOne = appCompatTextView;
        this.textTwo = appCompatTextView2;
        this.textThree = appCompatTextView3;
        this.textFour = appCompatTextView4;
        this.textFive = appCompatTextView5;
        this.textSix = appCompatTextView6;
        this.textSeven = appCompatTextView7;
        this.textEight = appCompatTextView8;
        this.textNine = appCompatTextView9;
        this.textTen = appCompatTextView10;
        this.textEleven = appCompatTextView11;
        this.textTwelve = appCompatTextView12;
        this.textThirteen = appCompatTextView13;
    }
}
