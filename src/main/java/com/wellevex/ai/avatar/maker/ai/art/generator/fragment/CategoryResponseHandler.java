/*
 * Turns a category JSON response into the list shown by AiStyleFragment. It parses the body with
 * Gson into a CategoryResponse, inserts an ad entry after the first category unless the user is
 * premium, appends a feedback entry, and installs a CategoryAdapter on the fragment's
 * RecyclerView. An empty category list shows the header layout instead. A request failure, a
 * request error or any exception while parsing or building the list all fall back to the
 * fragment's loadAd().
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.JsonResponseListener;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.CategoryResponse;
import com.google.gson.Gson;

import config.AppConfig;

import java.util.List;

import org.json.JSONObject;

import ui.adapter.CategoryAdapter;

public final class CategoryResponseHandler implements JsonResponseListener {

    public final AiStyleFragment fragment;

    public CategoryResponseHandler(AiStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        fragment.loadAd();
    }

    @Override
    public final void onSuccess(JSONObject jsonObject) {
        AiStyleFragment f = this.fragment;
        f.binding.closeIcon.setVisibility(View.GONE);
        try {
            // Gson maps the whole body. Malformed JSON, or a missing categories list that makes
            // getCategories() null, throws inside the try and reaches the loadAd fallback.
            CategoryResponse cached = new Gson().fromJson(jsonObject.toString(), CategoryResponse.class);
            if (!cached.getCategories().isEmpty()) {
                f.binding.headerLayout.setVisibility(View.GONE);
                boolean nativeAdEnabled = MainApplication.isNativeAdEnabled;

                if (!AppConfig.isPremium()) {
                    CategoryResponse.Category adCategory = new CategoryResponse.Category();
                    adCategory.setName(CategoryResponse.Ad);
                    // Index 1 is valid because the list is known to be non-empty here. For [A, B,
                    // C] this gives [A, Ad, B, C] before the feedback entry is appended.
                    cached.getCategories().add(1, adCategory);
                }

                CategoryResponse.Category feedbackCategory = new CategoryResponse.Category();
                feedbackCategory.setName(CategoryResponse.FeedBack);
                List<CategoryResponse.Category> categories = cached.getCategories();
                // Adding at index size puts feedback last, so a premium user's [A, B, C] becomes
                // [A, B, C, FeedBack].
                categories.add(categories.size(), feedbackCategory);

                FragmentActivity activity = f.getActivity();
                CategoryAdapter categoryAdapter = new CategoryAdapter();
                categoryAdapter.contentViewType = 1;
                categoryAdapter.adViewType = 2;
                categoryAdapter.feedbackViewType = 4;
                categoryAdapter.activity = activity;
                categoryAdapter.categories = cached;
                // The fragment keeps the adapter in adHolder, and that same object is what the
                // RecyclerView receives below.
                f.adHolder = categoryAdapter;
                RecyclerView recyclerView = f.binding.recyclerView;
                recyclerView.setLayoutManager(new LinearLayoutManager(f.getActivity()));
                f.binding.recyclerView.setHasFixedSize(true);
                // With no item animator, item changes are drawn without RecyclerView's default
                // change animations.
                f.binding.recyclerView.setItemAnimator(null);
                f.binding.recyclerView.setItemViewCacheSize(20);
                f.binding.recyclerView.setAdapter(f.adHolder);

                return;
            }
            f.binding.headerLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            f.loadAd();
        }
    }

    @Override
    public final void onError() {
        fragment.loadAd();
    }
}
