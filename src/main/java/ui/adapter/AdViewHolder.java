/*
 * Holds one ad row; CategoryAdapter assigns binding right after construction, before any bind
 * reads it.
 */
package ui.adapter;

import app.ui.binding.BaseFrameBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public BaseFrameBinding binding;

    public AdViewHolder(View view) {
        super(view);
    }
}
