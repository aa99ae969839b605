/*
 * Shows the user's creations in two swipeable tabs, all creations first and saved folders second,
 * with tab titles taken from string resources.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import app.ui.ActivityThemeHelper;
import app.listeners.ActionClickListener;
import app.listeners.MultiCallbackListener;
import app.feedback.AppUtils;
import app.ui.binding.TabPagerBinding;

import insets.InsetsHelper;

import app.binding.ViewBindingInflater;

import android.os.Bundle;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.AllCreationsFragment;
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.SaveFolderFragment;

import adapter.ViewPagerAdapter;

import compat.ColorCompat;

public class MyCreation extends BaseActivity {
    public static final int defaultTab = 0;

    public TabPagerBinding binding;
    public ViewPagerAdapter pagerAdapter;

    @Override // android.app.Activity
    public final void onBackPressed() {
        finish();
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityThemeHelper.applyTheme(this);
        this.binding = (TabPagerBinding) ViewBindingInflater.inflate(this, R.layout.activity_tab_layout);
        InsetsHelper.setInsetsListener(findViewById(R.id.main), new MultiCallbackListener(5));
        AppUtils.setupEdgeToEdge(this, ColorCompat.getColor(this, R.color.safe_scaffold), ColorCompat.getColor(this, R.color.safe_scaffold));

        // fragmentList and titleList are filled side by side, so index 0 pairs the all-creations
        // fragment with its title and index 1 pairs the saved-folder fragment with its title.
        // Entries must be added to both lists in matching order.
        this.pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        AllCreationsFragment allFragment = new AllCreationsFragment();
        String allTitle = getString(R.string.l_all);
        pagerAdapter.fragmentList.add(allFragment);
        pagerAdapter.titleList.add(allTitle);
        SaveFolderFragment savedFragment = new SaveFolderFragment();
        String savedTitle = getString(R.string.saved_folders);
        pagerAdapter.fragmentList.add(savedFragment);
        pagerAdapter.titleList.add(savedTitle);
        // Page 0, the all-creations tab, is the starting page.
        binding.viewPagerFrame.setCurrentItem(0);
        binding.viewPagerFrame.setAdapter(pagerAdapter);
        binding.viewPagerFrame.setPagingEnabled(true);
        // Links the tab strip to the pager after the pager's adapter has been set.
        binding.tabFrame.setupWithViewPager(binding.viewPagerFrame);
        binding.imageView.setOnClickListener(new ActionClickListener(this, 2));
    }
}
