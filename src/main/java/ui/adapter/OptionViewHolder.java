/*
 * Bundles six row views; the constructor leaves every field null, so the code that creates the
 * holder must assign them before any bind uses them.
 */
package ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public View container;
    public ImageView iconView;
    public ImageView flagIcon;
    public ImageView checkIcon;
    public TextView labelView;

    public OptionViewHolder(View view) {
        super(view);
    }
}
