/*
 * Feeds a list of categories in which each row, judged by its name, becomes a banner ad slot, a
 * five-choice feedback panel or a titled horizontal strip of effects. getItemViewType maps names
 * to the three type fields, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * checks both the type and the holder class before filling it. Feedback leads to showColorPicker,
 * which shares the static MainApplication.isNativeAdEnabled flag with DialogDismissListener so
 * only one feedback dialog is open at a time.
 */
package ui.adapter;

import ads.AdManager;
import app.ui.binding.BaseFrameBinding;
import app.ui.binding.LinearGroupBinding;
import app.ui.binding.RecyclerTitleBinding;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import config.AppConfig;
import app.feedback.FeedbackDialog;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifOptions;
import app.binding.ViewBindingInflater;
import app.action.ActionDispatcher;
import app.ui.click.ItemClickListener;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.CategoryResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The three view type fields are assigned outside this class and must hold distinct values; if two
 * match, the ad test runs first in both getItemViewType and onCreateViewHolder, so the ad layout
 * wins.
 */
public final class CategoryAdapter extends RecyclerView.Adapter {
    public int adViewType;
    /**
     * Replaced by a fresh AdView on every ad bind, so it refers only to the banner of the most
     * recently bound ad row.
     */
    public AdView adView;
    public FragmentActivity activity;
    /**
     * Row source; every position-based method indexes its category list, so it must be set before
     * the adapter is attached.
     */
    public CategoryResponse categories;
    public int contentViewType;
    public int feedbackViewType;

    @Override
    public final int getItemCount() {
        return this.categories.getCategories().size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The type depends only on the category name, compared without case to the Ad and FeedBack
        // constants; any other name, such as a real category title, is a content row.
        String lowerCase = ((CategoryResponse.Category) this.categories.getCategories().get(i)).getName();
        if (lowerCase.equalsIgnoreCase(CategoryResponse.Ad)) {
            return this.adViewType;
        }
        if (lowerCase.equalsIgnoreCase(CategoryResponse.FeedBack)) {
            return this.feedbackViewType;
        }
        return this.contentViewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == this.adViewType) {
            // Each type inflates its own binding and stores it on the holder at once, because
            // onBindViewHolder reads the binding fields without null checks.
            BaseFrameBinding inflate = (BaseFrameBinding) ViewBindingInflater.inflate(2131558542, LayoutInflater.from(viewGroup.getContext()), viewGroup);
            AdViewHolder adViewHolder = new AdViewHolder(inflate.root);
            adViewHolder.binding = inflate;
            return adViewHolder;
        } else if (i == this.feedbackViewType) {
            LinearGroupBinding inflate2 = (LinearGroupBinding) ViewBindingInflater.inflate(2131558536, LayoutInflater.from(viewGroup.getContext()), viewGroup);
            FilterHolder filterHolder = new FilterHolder(inflate2.root);
            filterHolder.itemBinding = inflate2;
            return filterHolder;
        } else {
            RecyclerTitleBinding inflate3 = (RecyclerTitleBinding) ViewBindingInflater.inflate(2131558543, LayoutInflater.from(viewGroup.getContext()), viewGroup);
            StickerHolder stickerHolder = new StickerHolder(inflate3.root);
            stickerHolder.itemBinding = inflate3;
            return stickerHolder;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int position) {
        // Both the computed type and the holder class must match; a holder of another class falls
        // through every branch and is left unbound.
        if (this.getItemViewType(position) == this.contentViewType && itemHolder instanceof StickerHolder) {
            StickerHolder holder = (StickerHolder) itemHolder;
            CategoryResponse categories = CategoryAdapter.this.categories;
            holder.itemBinding.titleText.setText(((CategoryResponse.Category) categories.getCategories().get(position)).getName());
            // Taps on the row's icon go to an external click handler with code 6 and this
            // position.
            holder.itemBinding.iconView.setOnClickListener(new ItemClickListener(position, 6, CategoryAdapter.this));
            String type2 = ((CategoryResponse.Category) categories.getCategories().get(position)).getName();
            ArrayList list = ((CategoryResponse.Category) categories.getCategories().get(position)).getItems();
            // Category ids arrive as strings and must be numeric; a non-numeric id throws
            // NumberFormatException during binding.
            int preferanceId = Integer.parseInt(((CategoryResponse.Category) categories.getCategories().get(position)).getId());
            ActionDispatcher clickCallback = new ActionDispatcher(CategoryAdapter.this, 23);
            // A new EffectAdapter is built on every bind and given the category name, its items,
            // its numeric id and a dispatcher with code 23.
            EffectAdapter itemAdapter = new EffectAdapter(0);
            itemAdapter.activity = CategoryAdapter.this.activity;
            itemAdapter.mediaUrl = type2;
            itemAdapter.effects = list;
            itemAdapter.tag = clickCallback;
            itemAdapter.playerIndex = preferanceId;
            RequestManager requestManager = Glide.with(CategoryAdapter.this.activity);
            BaseRequestOptions baseOptions = new RequestOptions();
            // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, so a 200 by 200
            // thumbnail takes about 80 KB rather than 160 KB.
            DecodeFormat decodeFormat = DecodeFormat.PREFER_RGB_565;
            // The same format is set for still images and GIF frames, so both decode paths use the
            // smaller format.
            RequestOptions loadOptions = (RequestOptions) baseOptions.set(Downsampler.DECODE_FORMAT, decodeFormat).set(GifOptions.DECODE_FORMAT, decodeFormat);
            // Apply the RGB_565 decode options as the request manager's defaults
            synchronized (requestManager) {
                requestManager.applyDefaultRequestOptions(loadOptions);
            }
            // Glide.with(activity) returns the activity-scoped manager, so these defaults also
            // reach other loads made through it; as(Drawable.class) then gives the strip a builder
            // that yields Drawables.
            itemAdapter.requestManager = requestManager.as(Drawable.class);
            // One span with orientation 0 (horizontal) makes the inner list a single scrolling
            // row.
            holder.itemBinding.itemList.setLayoutManager(new StaggeredGridLayoutManager(1, 0));
            holder.itemBinding.itemList.setNestedScrollingEnabled(true);
            holder.itemBinding.itemList.setAdapter(itemAdapter);
        } else if (this.getItemViewType(position) == this.adViewType && itemHolder instanceof AdViewHolder) {
            AdViewHolder adViewHolder = (AdViewHolder) itemHolder;
            // A new AdView is created on each bind, even when the slot ends up hidden.
            adView = new AdView(activity);
            AdView adView2 = adView;
            FrameLayout adLayout = adViewHolder.binding.overlayFrame;
            boolean nativeAdEnabled = MainApplication.isNativeAdEnabled;
            // Ad-free users see the slot collapsed, and no ad config is read.
            if (AppConfig.isAdFree()) {
                adLayout.setVisibility(View.GONE);
                return;
            }
            try {
                JSONObject adSetting = AdManager.getAdConfig("banner_dashboard_Exo");
                // Without both keys nothing changes here, so the frame keeps whatever visibility
                // the recycled view last had.
                if (adSetting.has("enable") && adSetting.has("id")) {
                    if (adSetting.getBoolean("enable")) {
                        adLayout.setVisibility(View.VISIBLE);
                        String adUnitId = adSetting.getString("id");
                        // An enabled entry with an empty id falls back to the fixed unit id.
                        if (adUnitId.isEmpty()) {
                            adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
                        }
                        AdManager.loadBanner(activity, adUnitId, adLayout, adView2, AdSize.MEDIUM_RECTANGLE);
                    } else {
                        adLayout.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                // Any exception while reading the config, such as a JSON error, still loads a
                // banner, using the fixed unit id.
                e.printStackTrace();
                AdManager.loadBanner(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adLayout, adView2, AdSize.MEDIUM_RECTANGLE);
            }
        } else if (this.getItemViewType(position) == this.feedbackViewType && itemHolder instanceof FilterHolder) {
            FilterHolder viewHolder = (FilterHolder) itemHolder;
            // Each of the five rating areas gets its own dispatcher index, 0 for the first through
            // 4 for the fifth.
            viewHolder.itemBinding.layoutFirst.setOnClickListener(new ClickDispatcher(this, 0));
            LinearGroupBinding binding = viewHolder.itemBinding;
            binding.layoutSecond.setOnClickListener(new ClickDispatcher(this, 1));
            binding.layoutThird.setOnClickListener(new ClickDispatcher(this, 2));
            binding.layoutFourth.setOnClickListener(new ClickDispatcher(this, 3));
            binding.layoutFifth.setOnClickListener(new ClickDispatcher(this, 4));
        }
    }

    /**
     * Shows the feedback dialog for a rating unless the shared flag says one is already open; the
     * flag is set after show() and cleared by DialogDismissListener, so repeated taps open at most
     * one dialog.
     */
    public final void showColorPicker(int rating) {
        if (MainApplication.isNativeAdEnabled) {
            return;
        }
        FeedbackDialog feedbackDialog = new FeedbackDialog(activity, 2132017537);
        feedbackDialog.rating = rating;
        // Five color strings passed to the dialog as its messages, the same count as the panel's
        // five rating areas.
        String[] strArr = {"#eb2228", "#fa6837", "#ffae38", "#EBE325", "#26b539"};
        feedbackDialog.messages = strArr;
        feedbackDialog.activity = activity;
        feedbackDialog.show();
        feedbackDialog.setOnDismissListener(new DialogDismissListener());
        MainApplication.isNativeAdEnabled = true;
    }
}
