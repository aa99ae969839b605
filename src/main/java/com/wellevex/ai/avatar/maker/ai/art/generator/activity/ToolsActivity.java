/*
 * Shows the list of available tools. It uses the static toolsModel when one is already present,
 * and otherwise requests the list from the API. The static field survives across instances of this
 * activity in the same process, so only the first visit without a cached model goes to the
 * network. setupToolList swaps in local icon URIs for four known tool names and then binds the
 * tools and featured tools to a single vertical adapter. When there is no network, fetchTools
 * reports failure through its callback, and handleFetchFailure offers a no-internet dialog.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import app.ui.ActivityThemeHelper;

import insets.WindowInsetsHelper;

import app.binding.ViewBindingInflater;

import app.ui.binding.RecyclerHolderBinding;

import app.api.ApiService;

import app.listeners.MultiCallbackListener;
import app.listeners.ToolsCallbackHandler;
import app.listeners.ActionClickListener;

import app.feedback.AppUtils;

import config.AppConfig;

import responses.ResponseCallback;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellevex.ai.avatar.maker.ai.art.generator.modal.Ratio;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.ToolsDatum;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.ToolsModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.work.internal.PlayerCallback;

import ui.adapter.MultiTypeAdapter;

import compat.ColorCompat;

public class ToolsActivity extends BaseActivity {

    public static ToolsModel toolsModel;
    public RecyclerHolderBinding binding;
    public ApiService makeOverApi;
    public List<ToolsDatum> toolsList = new ArrayList<>();
    public List<Ratio> featuredList = new ArrayList<>();
    public MultiTypeAdapter toolsAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityThemeHelper.applyTheme(this);
        binding = (RecyclerHolderBinding) ViewBindingInflater.inflate(this, 2131558539);
        WindowInsetsHelper.setOnApplyWindowInsetsListener(findViewById(2131362460), new MultiCallbackListener(16));
        AppUtils.setupEdgeToEdge(this, ColorCompat.getColor(this, 2131099702), ColorCompat.getColor(this, 2131099702));
        makeOverApi = AppConfig.getInstance(this);
        // A model already held in the static field skips the network request and loading animation
        // entirely.
        if (toolsModel != null) {
            setupToolList();
        } else {
            fetchTools();
        }
        binding.iconView.setOnClickListener(new ActionClickListener(this, 5));
    }

    /**
     * Shows the loading animation before the request is made. handleFetchFailure is what hides it
     * again on failure.
     */
    public final void fetchTools() {
        binding.animationView.setVisibility(View.VISIBLE);
        ApiService api = makeOverApi;
        ResponseCallback callback = new ResponseCallback(ToolsActivity.this, 14);
        if (AppUtils.isNetworkAvailable(this)) {
            // The body is an empty JSON object serialized as "{}", encrypted, and sent under the
            // single key "data".
            JsonElement emptyBody = new JsonObject();
            JsonObject request = new JsonObject();
            request.addProperty("data", AppUtils.encrypt(emptyBody.toString()));
            api.getToolsList(request).enqueue(new PlayerCallback(callback, 10));
            return;
        }
        // With no network, the callback's failure method is called directly, so being offline goes
        // through the same failure handling as a failed request.
        callback.onFailure();
    }

    public final void handleFetchFailure() {
        binding.animationView.setVisibility(View.GONE);
        // The dialog gets a ToolsCallbackHandler for this activity, the same handler type that
        // setupToolList attaches to the adapter.
        AppUtils.showNoInternetDialog(ToolsActivity.this, new ToolsCallbackHandler(ToolsActivity.this));
    }

    public final void setupToolList() {
        // Every tool must have a non-null name, because equalsIgnoreCase is called on it. Name
        // matching ignores case, so "Upscale" and "UPSCALE" both match. Tools with other names
        // keep their existing icon URI.
        for (int i = 0; i < toolsModel.getTools().size(); i++) {
            if (toolsModel.getTools().get(i).getName().equalsIgnoreCase("face_change")) {
                toolsModel.getTools().get(i).setIconUri(
                        String.valueOf(Uri.parse("android.resource://" + getPackageName() + "/2131886085"))
                );
            } else if (toolsModel.getTools().get(i).getName().equalsIgnoreCase("cloths_change")) {
                toolsModel.getTools().get(i).setIconUri(
                        String.valueOf(Uri.parse("android.resource://" + getPackageName() + "/2131886084"))
                );
            } else if (toolsModel.getTools().get(i).getName().equalsIgnoreCase("upscale")) {
                toolsModel.getTools().get(i).setIconUri(
                        String.valueOf(Uri.parse("android.resource://" + getPackageName() + "/2131886087"))
                );
            } else if (toolsModel.getTools().get(i).getName().equalsIgnoreCase("text_to_image")) {
                toolsModel.getTools().get(i).setIconUri(
                        String.valueOf(Uri.parse("android.resource://" + getPackageName() + "/2131886086"))
                );
            }
        }
        toolsList = toolsModel.getTools();
        featuredList = toolsModel.getFeaturedTools();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The tools and featured tools are set directly on the adapter's fields before it is
        // attached, so the first layout pass already has both lists.
        MultiTypeAdapter adapter = new MultiTypeAdapter(1);
        adapter.source = toolsList;
        adapter.entries = featuredList;
        toolsAdapter = adapter;
        binding.recyclerView.setAdapter(adapter);

        toolsAdapter.holderRef = new ToolsCallbackHandler(ToolsActivity.this);
    }

    @Override
    public final void onBackPressed() {
        // Closes the screen with finish() directly, in place of the superclass back handling.
        finish();
    }
}
