/*
 * Holds final references to an icon, a root ConstraintLayout and a RecyclerView, assigned once
 * after BindingBase receives the root view with 0 and null.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding3 extends databinding.BindingBase {

    public final AppCompatImageView iconView;

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public ListItemBinding3(View view, AppCompatImageView iconView, ConstraintLayout rootLayout,
            RecyclerView recyclerView) {
        super(view, 0, null);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
}
