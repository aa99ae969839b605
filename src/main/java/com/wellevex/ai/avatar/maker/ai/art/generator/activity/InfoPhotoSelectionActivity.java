/*
 * Shows a static info screen about choosing a photo, with two tappable views whose actions go to
 * InfoPhotoClickListener under indexes 0 and 1.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import app.feedback.AppUtils;
import app.listeners.InfoPhotoClickListener;
import app.listeners.MultiCallbackListener;
import app.ui.ActivityThemeHelper;
import app.ui.binding.TitleRowBinding;

import insets.InsetsHelper;

import app.binding.ViewBindingInflater;

import android.os.Bundle;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;

import compat.ColorCompat;

public class InfoPhotoSelectionActivity extends BaseActivity {
    public TitleRowBinding binding;
    public static final int defaultCount = 0;

    @Override // android.app.Activity
    public final void onBackPressed() {
        finish();
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityThemeHelper.applyTheme(this);
        this.binding = (TitleRowBinding) ViewBindingInflater.inflate(this, R.layout.info_photo_selection_activity);
        InsetsHelper.setInsetsListener(findViewById(R.id.main), new MultiCallbackListener(3));
        AppUtils.setupEdgeToEdge(this, ColorCompat.getColor(this, R.color.safe_scaffold), ColorCompat.getColor(this, R.color.safe_scaffold));
        AppUtils.logAnalyticsEvent(null, "Activity_InfoPhotoSelection");
        this.binding.title.setOnClickListener(new InfoPhotoClickListener(this, 0));
        this.binding.image.setOnClickListener(new InfoPhotoClickListener(this, 1));
    }
}
