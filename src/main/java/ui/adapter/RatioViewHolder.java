/*
 * Holds a ratio row's binding plus the FeatureAdapter that created it, so binding reads that
 * adapter's items and selectedPosition through this holder.
 */
package ui.adapter;

import app.ui.binding.LabeledRowBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class RatioViewHolder extends RecyclerView.ViewHolder {
    public final LabeledRowBinding binding;
    public final FeatureAdapter adapter;

    public RatioViewHolder(LabeledRowBinding labeledRowBinding, FeatureAdapter adapter) {
        super(labeledRowBinding.root);
        this.binding = labeledRowBinding;
        this.adapter = adapter;
    }
}
