/*
 * Wraps an inflated LinearPanelBinding as a RecyclerView row, using the binding's root as the item
 * view and keeping the FeatureAdapter that created it for callbacks.
 */
package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LinearPanelBinding;

public final class ItemWrapperHolder extends RecyclerView.ViewHolder {
    public final FeatureAdapter callback;
    public final LinearPanelBinding itemBinding;

    public ItemWrapperHolder(LinearPanelBinding linearPanelBinding, FeatureAdapter featureAdapter) {
        super(linearPanelBinding.root);
        this.itemBinding = linearPanelBinding;
        this.callback = featureAdapter;
    }
}
