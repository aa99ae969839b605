/*
 * Shows a two-column grid of four app features, plus a native ad for users who are not premium.
 * onCreate applies the saved locale and picks the ad source. It then builds the feature list and
 * adapter and passes feature taps to an ActionDispatcher bound to this activity. The system back
 * action is swallowed on this screen.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import app.ui.ActivityThemeHelper;

import app.action.ActionDispatcher;

import app.common.AdRewardOptions;

import compat.ViewTagHelper;

import app.binding.ViewBindingInflater;

import app.ui.binding.RecyclerContainerBinding;

import app.listeners.ActionClickListener;

import app.feedback.AppUtils;

import ui.adapter.FeatureAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.FeaturesModel;

import java.util.ArrayList;

import ads.AdManager;

import compat.ColorCompat;

import config.AppConfig;

public class FeaturesActivity extends BaseActivity {
    public static final int INITIAL_TYPE;
    public RecyclerContainerBinding binding;
    public FeatureAdapter adapter;
    public int type;

    static {
        INITIAL_TYPE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityThemeHelper.apply(this);

        binding = (RecyclerContainerBinding) ViewBindingInflater.inflate(this, R.layout.activity_image_selection_feature);
        ViewTagHelper.setOnApplyWindowInsetsListener(findViewById(R.id.main), new AdRewardOptions(26));


        AppUtils.setupEdgeToEdge(this, ColorCompat.getColor(this, R.color.bgColor), ColorCompat.getColor(this, R.color.bgColor));
        AppUtils.setAppLocale(this, AppConfig.getLocale());
        AppUtils.logAnalyticsEvent(null, "activity_features_load");

        // Read with a default of 0 when the launching Intent sends no "type".
        type = getIntent().getIntExtra("type", 0);



        // For users who are not premium, a cached ad in AdManager.featuresNativeAd is shown and
        // the static slot is cleared, so that ad is used only once; when the slot is empty, a
        // fresh ad is requested instead.
        if (!AppConfig.isPremium()) {
            binding.listFrame.setVisibility(View.VISIBLE);
            if (AdManager.featuresNativeAd != null) {
                AdManager.showCachedNativeAd(this, AdManager.featuresNativeAd, (ConstraintLayout) binding.listState.root, binding.emptyFrame, R.layout.native_media_layout_new);
                AdManager.featuresNativeAd = null;
            } else {
                AdManager.loadNativeAd(this, (ConstraintLayout) binding.listState.root, binding.emptyFrame, R.layout.native_media_layout_new,  binding.listFrame,"native_features", "ca-app-pub-0000000000000000/0000000000");
            }

        } else {
            binding.listFrame.setVisibility(View.GONE);
        }

        // With two columns, the four entries form a 2x2 grid.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.recyclerView.setLayoutManager(layoutManager);

        // The adapter is built only when this instance has none; the four entries appear in this
        // order: text to image, photo to video, face swap, photo enhancer.
        if (adapter == null) {
            ArrayList<FeaturesModel> featuresDataModels = new ArrayList<>();

            featuresDataModels.add(new FeaturesModel(R.drawable.ic_feature_one, getResources().getString(R.string.text_to_image)));
            featuresDataModels.add(new FeaturesModel(R.drawable.ic_feature_two, getResources().getString(R.string.photo_to_video)));
            featuresDataModels.add(new FeaturesModel(R.drawable.ic_feature_four, getResources().getString(R.string.faceswap)));
            featuresDataModels.add(new FeaturesModel(R.drawable.ic_feature_three, getResources().getString(R.string.photo_enhancer)));


            adapter = new FeatureAdapter(this, featuresDataModels, 0);
            binding.recyclerView.setAdapter(adapter);
        }

        adapter.setFeatureClickListener(new ActionDispatcher(this, 10));
        binding.backIcon.setOnClickListener(new ActionClickListener(this, 0));
    }





    /**
     * The override is empty and never calls super, so a system back press does nothing on this
     * screen.
     */
    @Override
    public final void onBackPressed() {

    }
}
