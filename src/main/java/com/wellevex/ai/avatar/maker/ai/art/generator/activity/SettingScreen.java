/*
 * Shows a vertical list of settings rows built from three parallel resource arrays (images, names
 * and details). The rows go to a SettingAdapter whose clicks are routed to an ActionDispatcher
 * with mode 15. Below Android 13, one or two rows at index 8 are dropped before the adapter sees
 * the list. Back finishes with a slide animation, and openStore opens this package's store page,
 * falling back to a web link.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import app.ui.ActivityThemeHelper;

import app.action.ActionDispatcher;

import androidx.core.view.ViewCompat;

import app.binding.ViewBindingInflater;

import app.ui.binding.ListItemBinding3;

import app.listeners.ActionClickListener;

import app.feedback.AppUtils;

import config.AppConfig;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.Setting;

import java.util.ArrayList;

import ui.adapter.SettingAdapter;

import resource.DrawableLoader;

import compat.ColorCompat;

public class SettingScreen extends BaseActivity {

    public ListItemBinding3 settingsBinding;
    public SettingAdapter settingsAdapter;
    public long lastClickTime = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityThemeHelper.applyTheme(this);
        AppUtils.logAnalyticsEvent(null, "setting_screen_load");
        settingsBinding = (ListItemBinding3) ViewBindingInflater.setContentView(this, R.layout.fragment_recycler);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root_container), (v, insets) -> {
            androidx.core.graphics.Insets systemBars = insets.getInsets(
                    androidx.core.view.WindowInsetsCompat.Type.systemBars()
            );
            v.setPadding(
                    systemBars.left,
                    systemBars.top,
                    systemBars.right,
                    systemBars.bottom
            );
            return insets;
        });
        AppUtils.setSystemBarColors(this, ColorCompat.getColor(this, R.color.colorPrimary), ColorCompat.getColor(this, R.color.colorPrimary));
        settingsBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        settingsBinding.recyclerView.setHasFixedSize(true);

        // The top icon's clicks go through ActionClickListener mode 3.
        settingsBinding.iconView.setOnClickListener(new ActionClickListener(this, 3));


        ArrayList<Setting> settingsList = new ArrayList<>();
        TypedArray imagesArray = getResources().obtainTypedArray(R.array.splashimages);
        String[] nameArray = getResources().getStringArray(R.array.name_array);
        String[] versionArray = getResources().getStringArray(R.array.detail_array);
        // The loop is bounded by the image array, so nameArray and versionArray must be at least
        // as long or indexing throws. A missing image id yields -1.
        for (int i = 0; i < imagesArray.length(); i++) {
            Setting settingItem = new Setting();
            settingItem.section = false;
            settingItem.image = imagesArray.getResourceId(i, -1);
            settingItem.name = nameArray[i];
            settingItem.subName = versionArray[i];
            settingItem.imageDrw = DrawableLoader.getDrawable(getResources(), settingItem.image, null);


            settingsList.add(settingItem);
        }

        // Removing index 8 twice drops two adjacent rows, because the second call takes the row
        // that shifted down from index 9. E.g. with 11 rows, a premium user keeps 10 and a free
        // user keeps 9. The list needs at least 9 rows (10 for a free user) or remove throws.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            settingsList.remove(8);
            if (!AppConfig.isPremium()) {
                settingsList.remove(8);
            }
        }

        settingsAdapter = new SettingAdapter();
        settingsAdapter.itemType = 1;
        settingsAdapter.bannerType = 2;
        settingsAdapter.screen = this;
        settingsAdapter.settings = settingsList;
        settingsBinding.recyclerView.setAdapter(settingsAdapter);

        settingsAdapter.clickCallback = new ActionDispatcher(this, 15);
    }

    @Override
    public final void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_start, R.anim.slide_out_start);
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * Tries the market: scheme first. If no app handles it, the resulting
     * ActivityNotFoundException leads to the http store URL, and any failure there is only
     * printed.
     */
    public final void openStore() {
        Uri marketUrl = Uri.parse("market://details?id=" + getPackageName());
        Intent shareIntent = new Intent("android.intent.action.VIEW", marketUrl);

        try {
            startActivity(shareIntent);
            overridePendingTransition(R.anim.slide_in_end, R.anim.slide_out_end);
            return;
        } catch (ActivityNotFoundException exception) {
            try {
                Intent innerIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(innerIntent);
                overridePendingTransition(R.anim.slide_in_end, R.anim.slide_out_end);
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        }
    }
}
