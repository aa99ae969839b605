/*
 * Holder for a row that hosts a VideoBinding page and a nested MultiTypeAdapter, both assigned
 * after construction by the creating adapter.
 */
package ui.adapter;

import app.ui.binding.VideoBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SettingsBaseHolder extends RecyclerView.ViewHolder {
    public VideoBinding pageBinding;
    public MultiTypeAdapter pageAdapter;

    public SettingsBaseHolder(View view) {
        super(view);
    }
}
