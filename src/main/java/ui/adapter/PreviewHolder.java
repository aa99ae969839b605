/*
 * View holder for a RadioItemBinding2; the constructor leaves itemBinding null for its creator to
 * assign.
 */
package ui.adapter;

import app.ui.binding.RadioItemBinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PreviewHolder extends RecyclerView.ViewHolder{
    public RadioItemBinding2 itemBinding;

    public PreviewHolder(View view){
        super(view);
    }
}
