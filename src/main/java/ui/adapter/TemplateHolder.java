/*
 * View holder for an ItemIconBinding; the constructor leaves itemBinding null for its creator to
 * assign.
 */
package ui.adapter;

import app.ui.binding.ItemIconBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TemplateHolder extends RecyclerView.ViewHolder{
    public ItemIconBinding itemBinding;

    public TemplateHolder(View view){
        super(view);
    }
}
