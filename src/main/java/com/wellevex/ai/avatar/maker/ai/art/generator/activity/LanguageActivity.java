/*
 * Shows the language list with the current default language moved to the top, plus an optional
 * native ad. The lan_type extra picks the mode. In mode 1, the default, the stored language is
 * preselected and back closes the screen. In mode 0, the second header image is hidden, back is
 * ignored, and the ad flow runs: a preloaded native ad is used once, or a new one is loaded when
 * the network is up and the user is not premium.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import insets.InsetsHelper;

import app.binding.ViewBindingInflater;

import app.action.ActionDispatcher;
import app.feedback.AppUtils;
import app.listeners.LanguageClickListener;
import app.listeners.MultiCallbackListener;
import app.ui.ActivityThemeHelper;
import app.ui.binding.HomeScreenBinding2;

import config.AppConfig;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.LanguageModel;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import ads.AdManager;

import ui.adapter.LanguageAdapter;

import compat.ColorCompat;

public class LanguageActivity extends BaseActivity {
    public static int defaultType;
    public LanguageAdapter languageAdapter;
    public HomeScreenBinding2 binding;
    public String selectedLanguage;
    public int languageType = 1;
    public ArrayList<LanguageModel> Langual_model = new ArrayList<>();
    public final ArrayList<LanguageModel> sortedLanguages = new ArrayList<>();

    @Override // android.app.Activity
    public final void onBackPressed() {
        if (languageType == 1) {
            finish();
            overridePendingTransition(R.anim.hold, R.anim.down);
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityThemeHelper.applyTheme(this);
        this.binding = (HomeScreenBinding2) ViewBindingInflater.inflate(this, R.layout.activity_home_screen2);
        InsetsHelper.setInsetsListener(findViewById(R.id.main), new MultiCallbackListener(4));
        AppUtils.setupEdgeToEdge(this, ColorCompat.getColor(this, R.color.safe_scaffold), ColorCompat.getColor(this, R.color.safe_scaffold));
        AppUtils.logAnalyticsEvent(null, "Activity_Language");
        this.languageType = getIntent().getIntExtra("lan_type", 1);
        this.Langual_model = AppUtils.getLanguageList();
        // Builds sortedLanguages by inserting each entry that matches the default code at index 0
        // and appending the rest in order. For example, [en, fr, hi] with default hi becomes [hi,
        // en, fr]. If several entries match, the last one ends up first.
        for (int i = 0; i < this.Langual_model.size(); i++) {
            if (this.Langual_model.get(i).getLanguageCode().equals(AppConfig.getDefaultLanguageCode())) {
                this.sortedLanguages.add(0, this.Langual_model.get(i));
            } else {
                this.sortedLanguages.add(this.Langual_model.get(i));
            }
        }
        this.binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        LanguageAdapter adapter = new LanguageAdapter();
        adapter.Languages = this.sortedLanguages;
        // Preselection applies only in mode 1. In mode 0 the adapter's static selected code is
        // left as it was.
        if (this.languageType == 1) {
            LanguageAdapter.selectedLanguageCode = AppConfig.getDefaultLanguageCode();
        }
        this.languageAdapter = adapter;
        this.binding.recycler.setAdapter(adapter);
        this.languageAdapter.listener = new ActionDispatcher(this, 13);
        this.binding.image1.setOnClickListener(new LanguageClickListener(this, 0));
        // 8 and 0 are View.GONE and View.VISIBLE.
        this.binding.image2.setVisibility(this.languageType == 0 ? 8 : 0);
        this.binding.image2.setOnClickListener(new LanguageClickListener(this, 1));
        if (this.languageType == 0) {
            if (AppUtils.isNetworkAvailable(this)) {
                if (AppConfig.isPremium()) {
                    this.binding.frame3.setVisibility(View.GONE);
                    return;
                }
                this.binding.frame3.setVisibility(View.VISIBLE);
                this.binding.root.setVisibility(View.GONE);
                // A preloaded ad is shown once, and the static slot is cleared so it is not shown
                // again. Otherwise a new one is requested under this screen's placement name.
                NativeAd nativeAd = AdManager.languageNativeAd;
                if (nativeAd != null) {
                    AdManager.populateNativeAd(this, nativeAd, (ConstraintLayout) this.binding.viewHolder.root, this.binding.frame4, R.layout.achive);
                    AdManager.languageNativeAd = null;
                    return;
                } else {
                    AdManager.loadNativeAd(this, (ConstraintLayout) this.binding.viewHolder.root, this.binding.frame4, R.layout.achive, this.binding.frame3, "native_language_selection_screen", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                    return;
                }
            }
            // Offline, the ad container is hidden.
            this.binding.frame3.setVisibility(View.GONE);
        }
    }
}
