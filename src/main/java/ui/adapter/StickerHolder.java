/*
 * View holder for a RecyclerTitleBinding; the constructor leaves itemBinding null, so whoever
 * creates it must assign it.
 */
package ui.adapter;

import app.ui.binding.RecyclerTitleBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class StickerHolder extends RecyclerView.ViewHolder{
    public RecyclerTitleBinding itemBinding;

    public StickerHolder(View view){
        super(view);
    }
}
