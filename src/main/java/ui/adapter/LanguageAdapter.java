/*
 * Lists languages with a name, a flag and a radio button that only shows state: taps go through
 * ItemClickListener mode 0, which stores the code in the static selectedLanguageCode and rebinds
 * all rows so the matching one is checked.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.action.ActionDispatcher;

import com.wellevex.ai.avatar.maker.ai.art.generator.modal.LanguageModel;

import java.util.ArrayList;

public final class LanguageAdapter extends RecyclerView.Adapter {
    /**
     * Static, so the chosen code outlives any one adapter and a new list shows it checked at once;
     * while it is null, no row is checked.
     */
    public static String selectedLanguageCode;
    public ArrayList Languages;
    public ActionDispatcher listener;

    @Override
    public final int getItemCount() {
        return this.Languages.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558552, parent, false);
        SettingRadioHolder settingRadioHolder = new SettingRadioHolder(view);
        settingRadioHolder.subtitleText = (TextView) view.findViewById(2131362411);
        settingRadioHolder.iconView = (ImageView) view.findViewById(2131362381);
        settingRadioHolder.rootLayout = (ConstraintLayout) view.findViewById(2131361796);
        settingRadioHolder.selectRadio = (RadioButton) view.findViewById(2131362623);
        return settingRadioHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder param1, final int position) {
        final SettingRadioHolder holder = (SettingRadioHolder) param1;
        holder.subtitleText.setText("" + ((LanguageModel) this.Languages.get(position)).getName());
        holder.iconView.setImageResource(((LanguageModel) this.Languages.get(position)).getFlag());
        // Every bind first clears the radio, so a recycled row never keeps an old check.
        holder.selectRadio.setChecked(false);
        // The radio stays unclickable; the whole row is the tap target.
        holder.selectRadio.setClickable(false);
        if (selectedLanguageCode != null) {
            if (selectedLanguageCode.equals(((LanguageModel) this.Languages.get(position)).getCode())) {
                holder.selectRadio.setChecked(true);
                holder.selectRadio.setClickable(false);
            } else {
                holder.selectRadio.setChecked(false);
                holder.selectRadio.setClickable(false);
            }
        }
        holder.rootLayout.setOnClickListener(new ItemClickListener(this, position, holder));
    }
}
