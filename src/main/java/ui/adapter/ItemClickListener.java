/*
 * Handles row taps for three adapters, chosen by mode: 0 marks a language as chosen in
 * LanguageAdapter, 1 maps a tapped setting to an action code for SettingAdapter's dispatcher, and
 * any other mode opens ShareScreenActivity for a saved video entry of MultiTypeAdapter. owner and
 * data are cast to the types each mode expects, so a listener must be built with a matching
 * adapter and data object. position is fixed when the listener is created at bind time.
 */
package ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.action.ActionDispatcher;
import app.io.VideoInfo;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.LanguageActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ShareScreenActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.FragmentHolder;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.LanguageModel;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.Setting;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {
    public final Object data;
    public final int mode;
    public final RecyclerView.Adapter owner;
    public final int position;

    /**
     * Language constructor: mode is always 0 and data is the row holder.
     */
    public ItemClickListener(LanguageAdapter adapter, int i, SettingRadioHolder holder) {
        this.mode = 0;
        this.owner = adapter;
        this.position = i;
        this.data = holder;
    }

    /**
     * Position comes third and mode last, so (adapter, setting, 2, 1) gives a settings listener
     * for row 2.
     */
    public ItemClickListener(RecyclerView.Adapter adapter, Object panelHolder, int i, int i2) {
        this.mode = i2;
        this.owner = adapter;
        this.data = panelHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                LanguageAdapter adapter = (LanguageAdapter) this.owner;
                // The activity is updated only when a listener is set, but the shared selection
                // below is updated either way.
                if (adapter.listener != null) {
                    String action = ((LanguageModel) adapter.Languages.get(position)).getCode();
                    LanguageActivity activity = (LanguageActivity) adapter.listener.target;
                    activity.selectedLanguage = action;
                    activity.binding.image1.setVisibility(View.VISIBLE);
                }
                // The static code must be stored before notifyDataSetChanged, because every rebind
                // checks its radio against it; afterwards only the tapped language's row is
                // checked.
                LanguageAdapter.selectedLanguageCode = ((LanguageModel) adapter.Languages.get(position)).getCode();
                ((SettingRadioHolder) data).selectRadio.setClickable(false);
                adapter.notifyDataSetChanged();
                break;
            case 1:
                SettingAdapter settingAdapter = (SettingAdapter) this.owner;
                // With no dispatcher set, taps on settings do nothing.
                if (settingAdapter.clickCallback != null) {
                    // Settings are matched by display name against string resources read at tap
                    // time, in this order; the first match picks the code passed to onSelect.
                    if (((Setting) data).name.equals(settingAdapter.screen.getString(2131952125))) {
                        ActionDispatcher callback = settingAdapter.clickCallback;
                        ArrayList settings = settingAdapter.settings;
                        int index = position;
                        Setting setting = (Setting) settings.get(index);
                        callback.onSelect(3);
                    } else if (((Setting) data).name.equals(settingAdapter.screen.getString(2131951939))) {
                        ActionDispatcher callback = settingAdapter.clickCallback;
                        ArrayList settings = settingAdapter.settings;
                        int index = position;
                        Setting setting = (Setting) settings.get(index);
                        callback.onSelect(4);
                    } else if (((Setting) data).name.equals(settingAdapter.screen.getString(2131952059))) {
                        ActionDispatcher callback = settingAdapter.clickCallback;
                        ArrayList settings = settingAdapter.settings;
                        int index = position;
                        Setting setting = (Setting) settings.get(index);
                        callback.onSelect(2);
                    } else if (((Setting) data).name.equals(settingAdapter.screen.getString(2131952166))) {
                        ActionDispatcher callback = settingAdapter.clickCallback;
                        ArrayList settings = settingAdapter.settings;
                        int index = position;
                        Setting setting = (Setting) settings.get(index);
                        callback.onSelect(5);
                    } else if (!((Setting) data).name.equals(settingAdapter.screen.getString(2131952117))) {
                        if (((Setting) data).name.equals(settingAdapter.screen.getString(2131952212))) {
                            ActionDispatcher callback = settingAdapter.clickCallback;
                            ArrayList settings = settingAdapter.settings;
                            int index = position;
                            Setting setting = (Setting) settings.get(index);
                            callback.onSelect(8);
                        } else if (((Setting) data).name.equals(settingAdapter.screen.getString(2131951995))) {
                            ActionDispatcher callback = settingAdapter.clickCallback;
                            ArrayList settings = settingAdapter.settings;
                            int index = position;
                            Setting setting = (Setting) settings.get(index);
                            callback.onSelect(6);
                        } else if (((Setting) data).name.equals(settingAdapter.screen.getString(2131952203))) {
                            ActionDispatcher callback = settingAdapter.clickCallback;
                            ArrayList settings = settingAdapter.settings;
                            int index = position;
                            Setting setting = (Setting) settings.get(index);
                            callback.onSelect(9);
                        } else if (((Setting) data).name.equals(settingAdapter.screen.getString(2131951715))) {
                            ActionDispatcher callback = settingAdapter.clickCallback;
                            ArrayList settings = settingAdapter.settings;
                            int index = position;
                            Setting setting = (Setting) settings.get(index);
                            callback.onSelect(11);
                        }
                    } else {
                        ActionDispatcher callback = settingAdapter.clickCallback;
                        ArrayList settings = settingAdapter.settings;
                        int index = position;
                        Setting setting = (Setting) settings.get(index);
                        callback.onSelect(7);
                    }
                }
                break;
            default:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.owner;
                // holderRef must be a FragmentHolder whose target fragment supplies both the
                // context for the intent and the startActivity call.
                FragmentHolder fragmentHolder = (FragmentHolder) multiTypeAdapter.holderRef;
                ((PanelHolder) data).getAdapterPosition();
                // The entry is looked up by the position captured at bind time, not by the
                // holder's current adapter position.
                VideoInfo history = (VideoInfo) ((ArrayList) multiTypeAdapter.entries).get(this.position);
                Fragment fragment = fragmentHolder.target;
                // cropRatio joins mediaId and category with a colon, so mediaId 12 and category
                // "art" give "12:art".
                String string = history.mediaId + ":" + history.category;
                Intent intent = new Intent(fragment.getActivity(), ShareScreenActivity.class);
                intent.putExtra("path", history.path);
                intent.putExtra("cropRatio", string);
                intent.putExtra("iscreation", true);
                intent.putExtra("ratepop", false);
                intent.putExtra("isImage", false);
                fragment.startActivity(intent);
        }
    }
}
