/*
 * Lists the effects of one category in a two-column staggered grid. onCreate reads the category
 * name, categoryType, isReplace flag and effect list from the intent, and shows the name as the
 * title. It hands an EffectAdapter the list, the name, the type, an ActionDispatcher with mode 17,
 * and a Glide Drawable request builder that decodes in RGB_565. Back finishes with a slide
 * animation.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import app.ui.ActivityThemeHelper;

import app.action.ActionDispatcher;

import androidx.core.view.ViewCompat;

import app.binding.ViewBindingInflater;

import app.ui.binding.RecyclerBaseBinding;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

import app.listeners.ActionClickListener;

import com.bumptech.glide.load.resource.gif.GifOptions;

import app.feedback.AppUtils;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.DecodeFormat;

import ui.adapter.EffectAdapter;

import androidx.core.content.ContextCompat;

public class TemplateScreen extends BaseActivity {

    public String categoryName;
    public ArrayList effectModels;
    public boolean replaceMode;

    public int categoryType;
    public RecyclerBaseBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.logAnalyticsEvent(null, "setting_screen_load");
        ActivityThemeHelper.applyTheme(this);
        binding = (RecyclerBaseBinding) ViewBindingInflater.setContentView(this, R.layout.fragment_item_list);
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
        AppUtils.setupEdgeToEdge(this, ContextCompat.getColor(this, R.color.colorPrimary), ContextCompat.getColor(this, R.color.colorPrimary));

        categoryName = getIntent().getStringExtra("categoryName");
        categoryType = getIntent().getIntExtra("categoryType", 0);
        replaceMode = getIntent().getBooleanExtra("isReplace", false);
        // Raw list of effects from the "effectModel" extra, null when that extra is absent; the
        // adapter receives it as is.
        effectModels = (ArrayList) getIntent().getSerializableExtra("effectModel");

        binding.textTitle.setText(getIntent().getStringExtra("categoryName"));
        // Two columns scrolling vertically. setHasFixedSize below tells the RecyclerView that
        // adapter changes do not alter its own size.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerItems.setLayoutManager(layoutManager);
        binding.recyclerItems.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerItems.setHasFixedSize(true);
        // The title-bar icon's clicks go through ActionClickListener mode 4.
        binding.imageIcon.setOnClickListener(new ActionClickListener(this, 4));

        ActionDispatcher clickListener = new ActionDispatcher(this, 17);
        EffectAdapter adapter = new EffectAdapter(1);
        adapter.activity = this;
        adapter.effects = effectModels;
        // The category name reaches the adapter as mediaUrl and categoryType as playerIndex.
        adapter.mediaUrl = categoryName;
        adapter.playerIndex = categoryType;
        adapter.tag = clickListener;
        RequestManager requestManager = Glide.with(this);
        // Decode thumbnails as RGB_565 to lower memory use
        DecodeFormat format = DecodeFormat.PREFER_RGB_565;
        RequestOptions options = (RequestOptions) new RequestOptions()
                .set(Downsampler.DECODE_FORMAT, format)
                .set(GifOptions.DECODE_FORMAT, format);
        // The options become defaults for every request later built from this activity-bound
        // manager, including the Drawable builder handed to the adapter.
        synchronized (requestManager) {
            requestManager.applyDefaultRequestOptions(options);
        }
        adapter.requestManager = requestManager.as(Drawable.class);
        binding.recyclerItems.setAdapter(adapter);

    }

    @Override
    public final void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_start, R.anim.slide_out_start);
    }

    public static final int DEFAULT_TYPE = 0;
    /**
     * Static, so the value is shared by all instances and outlives any single screen.
     */
    public static int selectedPosition;
}
