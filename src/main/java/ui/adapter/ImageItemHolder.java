/*
 * View holder for a ProfileHeaderBinding; the constructor leaves itemBinding null, so whoever
 * creates it must assign it.
 */
package ui.adapter;

import app.ui.binding.ProfileHeaderBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageItemHolder extends RecyclerView.ViewHolder{
    public ProfileHeaderBinding itemBinding;

    public ImageItemHolder(View view){
        super(view);
    }
}
