/*
 * Abstract holder for three views that a subclass supplies with the root. BindingBase gets the
 * root with 0 and null, and the final fields keep the same views for the binding's whole lifetime.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;

/**
 * Holds a category row: its icon, its list of items and its title.
 */
public abstract class RecyclerTitleBinding extends BindingBase {
    public final AppCompatImageView iconView;
    public final RecyclerView itemList;
    public final AppCompatTextView titleText;

    public RecyclerTitleBinding(View view, AppCompatImageView iconView, RecyclerView itemList, AppCompatTextView titleText) {
        super(view, 0, null);
        this.iconView = iconView;
        this.itemList = itemList;
        this.titleText = titleText;
    }
}
