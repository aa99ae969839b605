/*
 * Keeps five LinearLayouts and one root ConstraintLayout in final fields, each assigned once from
 * the constructor's arguments after BindingBase receives the root with 0 and null. Subclasses
 * supply the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingBase;

public abstract class LinearGroupBinding extends BindingBase {

    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final LinearLayout layoutThird;
    @NonNull
    public final LinearLayout layoutFourth;
    @NonNull
    public final LinearLayout layoutFifth;
    @NonNull
    public final ConstraintLayout layoutRoot;

    /**
     * The five LinearLayout parameters share a type, so passing them in the wrong order still
     * compiles and each field simply holds whatever view arrives in its position.
     */
    public LinearGroupBinding(@NonNull View root, @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond, @NonNull LinearLayout layoutThird, @NonNull LinearLayout layoutFourth, @NonNull LinearLayout layoutFifth, @NonNull ConstraintLayout layoutRoot) {
        super(root, 0, null);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.layoutRoot = layoutRoot;
    }


}
