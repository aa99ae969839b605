/*
 * Holds an item layout's views, two constraint layouts and an image, in final fields that the
 * constructor sets once; subclasses supply the views. The static inflate gets an instance from
 * ViewBindingInflater and returns it typed as this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingBase;
import app.binding.ViewBindingInflater;

public abstract class ConstraintItemBinding extends BindingBase {

    @NonNull
    public final ConstraintLayout layoutItemLeft;
    @NonNull
    public final ConstraintLayout layoutItemRight;
    @NonNull
    public final AppCompatImageView imageItem;

    /**
     * Each view is stored unchanged, and BindingBase receives the root with 0 and null as given.
     */
    public ConstraintItemBinding(@NonNull View root, @NonNull ConstraintLayout layoutItemLeft, @NonNull ConstraintLayout layoutItemRight, @NonNull AppCompatImageView imageItem) {
        super(root, 0, null);
        this.layoutItemLeft = layoutItemLeft;
        this.layoutItemRight = layoutItemRight;
        this.imageItem = imageItem;
    }

    @NonNull
    public static ConstraintItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast throws ClassCastException if ViewBindingInflater returns any other binding type
        // for this number.
        return (app.ui.binding.ConstraintItemBinding)ViewBindingInflater.inflate(2131558541, inflater, null);
    }

}
