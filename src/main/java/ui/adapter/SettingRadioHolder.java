/*
 * Plain holder for a settings row with a layout, a radio button, a subtitle and an icon. All four
 * view fields start null and are assigned by whichever adapter inflates the row.
 */
package ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SettingRadioHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout rootLayout;
    public RadioButton selectRadio;
    public TextView subtitleText;
    public ImageView iconView;

    public SettingRadioHolder(View view) {
        super(view);
    }
}
