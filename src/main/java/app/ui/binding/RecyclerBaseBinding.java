/*
 * Stores final references to an icon, a root ConstraintLayout, a RecyclerView and a title text
 * that a subclass supplies through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;

public abstract class RecyclerBaseBinding extends BindingBase {
    public final AppCompatImageView imageIcon;

    public final ConstraintLayout layoutRoot;

    public final RecyclerView recyclerItems;

    public final AppCompatTextView textTitle;

    /**
     * Each argument has a distinct type, so the four views cannot be swapped without a compile
     * error.
     */
    public RecyclerBaseBinding(View view, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        super(view, 0, null);
        this.imageIcon = appCompatImageView;
        this.layoutRoot = constraintLayout;
        this.recyclerItems = recyclerView;
        this.textTitle = appCompatTextView;
    }
}
