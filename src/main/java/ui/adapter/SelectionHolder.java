/*
 * Bare RecyclerView row holder whose CardPreviewBinding is assigned after construction by the
 * adapter that creates it.
 */
package ui.adapter;

import app.ui.binding.CardPreviewBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectionHolder extends RecyclerView.ViewHolder {
    public CardPreviewBinding itemBinding;

    public SelectionHolder(View view) {
        super(view);
    }
}
