/*
 * View holder for a LinearGroupBinding; the constructor leaves itemBinding null for its creator to
 * assign.
 */
package ui.adapter;

import app.ui.binding.LinearGroupBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FilterHolder extends RecyclerView.ViewHolder{
    public LinearGroupBinding itemBinding;

    public FilterHolder(View view){
        super(view);
    }
}
