/*
 * Intro screen for an upscale tool. It loops the tool's preview video and, when the select button
 * is tapped, forwards the tool flags and model to ImageSelectionActivity. onCreate reads three
 * boolean extras and a ToolsDatum, then fills the native ad slot. It uses the static
 * NativeAds.cachedNativeAd when one is waiting, and otherwise falls back to a fresh showNativeAd
 * request. After using a cached ad it clears that shared cache and starts loading the next ad, so
 * the cache is state shared between screens.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import ads.NativeAdListener;
import ads.NativeAdLoadedHandler;
import ads.NativeAds;
import app.binding.ViewBindingInflater;
import databinding.ActivityUpScaleBinding;
import app.feedback.AppUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellevex.ai.avatar.maker.ai.art.generator.modal.ToolsDatum;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.json.JSONObject;

public class UpScaleActivity extends BaseActivity implements View.OnClickListener {

    public ActivityUpScaleBinding binding;
    /**
     * These are boxed, but onCreate assigns all three from getBooleanExtra, so they are non-null
     * once onCreate has run.
     */
    public Boolean isUpScale, isTools, isReplace;
    public ToolsDatum toolsModel;

    @Override
    public void onClick(View v) {
        if (v == binding.selectButton) {
            Intent intent = new Intent(UpScaleActivity.this, ImageSelectionActivity.class);
            intent.putExtra("isReplace", isReplace);
            intent.putExtra("isTools", isTools);
            intent.putExtra("isUpScale", isUpScale);
            intent.putExtra("toolsModel", toolsModel);
            // Both face-related flags are always sent as false from this screen.
            intent.putExtra("isgetFaceImage", false);
            intent.putExtra("isFaceSwap", false);
            startActivity(intent);
        } else if (v == binding.backButton) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityUpScaleBinding) ViewBindingInflater.setContentView(this, 2131558455);
        AppUtils.logAnalyticsEvent(null, "Activity_UpScale");

        isUpScale = getIntent().getBooleanExtra("isUpScale", false);
        isTools = getIntent().getBooleanExtra("isTools", false);
        isReplace = getIntent().getBooleanExtra("isReplace", false);
        // The model is read under the key "toolsmodel", while onClick forwards it under
        // "toolsModel".
        toolsModel = (ToolsDatum) getIntent().getSerializableExtra("toolsmodel");

        String mp4 = toolsModel.getVideoUrl();

        binding.videoView.setVideoURI(Uri.parse(mp4));
        binding.videoView.start();

        // Looping is enabled once the player is prepared, so the preview restarts after each pass.
        binding.videoView.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setLooping(true);
        });

        binding.selectButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);

        if (AppUtils.isNetworkAvailable(UpScaleActivity.this)) {
            boolean purchased = MainApplication.isNativeAdEnabled;
            if (!com.google.common.reflect.AuX_2.break_()) { binding.adContainer.setVisibility(View.VISIBLE);
                // An ad left in the static cache by an earlier load is shown directly instead of
                // making a new request.
                if (NativeAds.cachedNativeAd != null) {
                    NativeAd nativeAd = NativeAds.cachedNativeAd;
                    NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(2131558461, null);
                    NativeAds.populateNativeAdView(nativeAd, adView);

                    binding.nativeAdFrame.setVisibility(View.VISIBLE);
                    ConstraintLayout shimmerLayout = (ConstraintLayout) binding.adPlaceholder.root;
                    // The placeholder is hidden because the real ad is already available.
                    shimmerLayout.setVisibility(View.GONE);

                    // Existing children are removed first so that ads do not stack when the frame
                    // is refilled.
                    binding.nativeAdFrame.removeAllViews();
                    binding.nativeAdFrame.addView(adView);

                    // Clearing the cache stops the same ad object from being shown on another
                    // screen, and it makes the null check below true so the preload runs.
                    NativeAds.cachedNativeAd = null;

                // preload the next native ad for later screens
                if (!com.google.common.reflect.AuX_2.break_()) {
                    if (NativeAds.cachedNativeAd == null) {
                        try {
                            JSONObject json = NativeAds.getAdConfig("native_upscale");
                            // Both "enable" and "id" must be present; only then is "enable" read,
                            // so a config missing either key skips loading.
                            boolean enabledFlag = json.has("enable") && json.has("id");

                            if (enabledFlag && json.getBoolean("enable")) {
                                String NATIVE_AD = json.getString("id");
                                // An empty id falls back to the built-in unit id; "" becomes the
                                // fallback string.
                                String ids = NATIVE_AD.length() > 0 ? NATIVE_AD : "ca-app-pub-0000000000000000/0000000003";
                                AdLoader.Builder builder = new AdLoader.Builder(this, ids);
                                builder.forNativeAd(new NativeAdLoadedHandler(this , ids,6))
                                        .withAdListener(new NativeAdListener(this , ids,1));
                                // The load runs in the background, and NativeAdLoadedHandler
                                // receives the ad when it arrives.
                                NativeAds.loadNativeAd(builder);
                            }
                        } catch (Exception e) {
                            // a missing or malformed ad config skips the preload
                        }
                    }
                }}
                else {
                    // With no cached ad, showNativeAd requests one using the "native_upscale"
                    // config key and the fallback id.
                    ConstraintLayout layoutAd = (ConstraintLayout) binding.adPlaceholder.root;
                    FrameLayout frameAd = binding.adContainer;
                    NativeAds.showNativeAd(this, layoutAd, binding.nativeAdFrame, 2131558469, frameAd, "native_upscale", "ca-app-pub-0000000000000000/0000000003");
                }
            } else {
                // INVISIBLE keeps the container's space in the layout, unlike the GONE used on the
                // result screens.
                binding.adContainer.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.adContainer.setVisibility(View.INVISIBLE);
        }
    }
}
