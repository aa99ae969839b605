/*
 * Holds a settings banner row for a RecyclerView; SettingAdapter assigns bannerLayout after
 * inflation and attaches its click listener.
 */
package ui.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class BannerHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout bannerLayout;

    public BannerHolder(View view) {
        super(view);
    }
}
