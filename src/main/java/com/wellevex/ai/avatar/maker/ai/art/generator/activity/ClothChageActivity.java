/*
 * Shows a looping demo video for the outfit-change tool and sends the user on to image selection.
 * onCreate reads a tool model and a ratio list from the launching intent, plays the tool's demo
 * URL in the video view, and shows or hides a native ad frame. The ad frame depends on network
 * availability and on AuX_2.break_(). Tapping the try-now button starts ImageSelectionActivity
 * with the outfit flag set and passes both objects along, then closes this screen.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.ToolsDatum;

import java.io.Serializable;
import java.util.List;

public class ClothChageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Untyped list taken from the incoming intent and passed unchanged to the outgoing one; this
     * screen never reads its elements.
     */
    public List ratioList;
    public ToolsDatum toolsDatum;
    public databinding.ActivityClothChageBinding binding;

    @Override
    public void onClick(View v) {
        if (v == binding.btnTryNow) {
            Intent intent = new Intent(ClothChageActivity.this, ImageSelectionActivity.class);
            // Of the five mode flags only isOutFit is true; the other four are set to false
            // explicitly rather than left absent.
            intent.putExtra("isReplace", false);
            intent.putExtra("isOutFit", true);
            intent.putExtra("isUpScale", false);
            intent.putExtra("isFaceSwap", false);
            intent.putExtra("isgetFaceImage", false);
            intent.putExtra("toolsModel", toolsDatum);
            // The list is cast to Serializable so it can travel as an intent extra under
            // "ratioModel", the key image selection reads it from.
            intent.putExtra("ratioModel", (Serializable) ratioList);
            startActivity(intent);
            // Finishing here removes this screen from the back stack, so backing out of image
            // selection does not return to the demo.
            finish();
        } else if (v == binding.ivBack) {
            onBackPressed();

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = (databinding.ActivityClothChageBinding) app.binding.ViewBindingInflater.setContentView(this, R.layout.activity_cloth_chage);
        app.feedback.AppUtils.logAnalyticsEvent(null, "Activity_Cloth_Change");
        // The extras are read under the lower-case keys "toolsmodel" and "ratiomodel". toolsDatum
        // must be present, because getDemoUrl() is called on it with no null check.
        toolsDatum = (ToolsDatum) getIntent().getSerializableExtra("toolsmodel");
        ratioList = (List) getIntent().getSerializableExtra("ratiomodel");

        String demourl = toolsDatum.getDemoUrl();
        binding.videoView.setVideoURI(Uri.parse(demourl));
        // The ad frame is visible only when the device is online and break_() returns false. Every
        // other outcome sets it to GONE, so it takes no layout space.
        if (app.feedback.AppUtils.isNetworkAvailable(ClothChageActivity.this)) {
            if (!com.google.common.reflect.AuX_2.break_()) {
                binding.adFrame.setVisibility(View.VISIBLE);
                ads.NativeAds.loadNativeAd(this, (ConstraintLayout) binding.adPlaceholder.root, binding.nativeAdContainer, R.layout.small_native_ad_layout_new, binding.adFrame, ("native_cloth_change"), "YOUR_CLOTH_CHANGE_NATIVE_AD_UNIT_ID");
            } else {
                binding.adFrame.setVisibility(View.GONE);
            }
        } else {

            binding.adFrame.setVisibility(View.GONE);

        }


        binding.btnTryNow.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);

        // Playback starts from a size-changed listener registered inside onPrepared, so start()
        // runs only after the player is prepared and has reported dimensions. setLooping(true)
        // makes the demo repeat.
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i1) {
                        mediaPlayer.setLooping(true);
                        binding.videoView.start();
                    }
                });
            }
        });
    }


}
