/*
 * Lists setting rows for SettingScreen, with index 0 of the settings list reserved for a banner
 * that only non-premium users see. When AppConfig.isPremium() is true, the count drops by one and
 * every adapter position is moved up by one before settings is read, so the banner entry is
 * skipped. Otherwise position 0 is a BannerHolder and the other positions are OptionViewHolder
 * rows. bannerType and itemType must be set before use, because getItemViewType returns them and
 * onCreateViewHolder compares against them.
 */
package ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.action.ActionDispatcher;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.SettingScreen;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.Setting;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import config.AppConfig;

public final class SettingAdapter extends RecyclerView.Adapter {
    public ActionDispatcher clickCallback;

    /**
     * View type codes returned by getItemViewType. They are public and assigned from outside
     * before the list is shown.
     */
    public int bannerType;
    public int itemType;
    public SettingScreen screen;
    public ArrayList settings;

    @Override
    public final int getItemCount() {
        boolean nativeAdEnabled = MainApplication.isNativeAdEnabled;
        if (AppConfig.isPremium()) {
            ArrayList arrayList = this.settings;
            // The premium count leaves out the banner entry. Example: 10 settings give 9 rows for
            // a premium user and 10 for everyone else.
            return arrayList.size() - 1;
        }
        return this.settings.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The first row is a banner unless the user is premium
        if (i == 0) {
            boolean nativeAdEnabled = MainApplication.isNativeAdEnabled;
            if (!AppConfig.isPremium()) {
                return this.bannerType;
            }
        }
        return this.itemType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        boolean visible;
        boolean nativeAdEnabled = MainApplication.isNativeAdEnabled;
        // Maps the adapter position to a list index. For a premium user, row 0 reads settings[1],
        // skipping the banner entry.
        if (AppConfig.isPremium()) {
            i++;
        }
        Setting setting = (Setting) this.settings.get(i);
        if (viewHolder instanceof OptionViewHolder) {
            OptionViewHolder optionViewHolder = (OptionViewHolder) viewHolder;
            optionViewHolder.flagIcon.setVisibility(View.GONE);
            optionViewHolder.iconView.setVisibility(View.VISIBLE);
            // The test uses the shifted index. A non-premium user never sees list index 9, while
            // for a premium user every row stays visible.
            if (AppConfig.isPremium() || i != 9) {
                visible = true;
            } else {
                visible = false;
            }
            if (!visible) {
                // A hidden row is made visible again when its recycled holder binds another
                // position.
                optionViewHolder.itemView.setVisibility(View.GONE);
            } else {
                optionViewHolder.itemView.setVisibility(View.VISIBLE);
            }
            String name = setting.name;
            TextView textView = optionViewHolder.labelView;
            textView.setText(name);
            // An empty subName falls back to a fixed label. A null subName would throw
            // NullPointerException on isEmpty().
            String subName = setting.subName.isEmpty() ? "8.1" : setting.subName;
            optionViewHolder.titleView.setText(subName);
            // Glide is bound to the screen's lifecycle and loads setting.image into the holder's
            // checkIcon view.
            Glide.with(this.screen).as(Drawable.class).load(setting.image).into(optionViewHolder.checkIcon);
            // The listener gets the shifted list index i, not the adapter position, along with
            // action code 1.
            optionViewHolder.container.setOnClickListener(new ItemClickListener(this, setting, i, 1));
        } else if (viewHolder instanceof BannerHolder) {
            ((BannerHolder) viewHolder).bannerLayout.setOnClickListener(new app.ui.click.ItemClickListener(i, 8, this));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // itemType is checked before bannerType, so if both fields hold the same value every row
        // becomes an option row.
        if (i == this.itemType) {
            // attachToRoot is false because RecyclerView attaches row views itself.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_setting, viewGroup, false);
            OptionViewHolder optionViewHolder = new OptionViewHolder(inflate);
            optionViewHolder.checkIcon = (ImageView) inflate.findViewById(R.id.backgroundText);
            optionViewHolder.iconView = (ImageView) inflate.findViewById(R.id.textView);
            optionViewHolder.flagIcon = (ImageView) inflate.findViewById(R.id.ivBackground);
            optionViewHolder.labelView = (TextView) inflate.findViewById(R.id.tvOriginalPriceLabel);
            optionViewHolder.titleView = (TextView) inflate.findViewById(R.id.container);
            optionViewHolder.container = inflate.findViewById(R.id.totalText);
            return optionViewHolder;
        } else if (i == this.bannerType) {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_setting_banner, viewGroup, false);
            BannerHolder bannerHolder = new BannerHolder(inflate2);
            bannerHolder.bannerLayout = (ConstraintLayout) inflate2.findViewById(R.id.MainContainer);
            return bannerHolder;
        } else {
            return null;
        }
    }
}
