/*
 * Shows one media file full screen, chosen from the launching intent. When the "isImage" extra is
 * set, the image view is shown and loaded through Glide from the "path" extra; otherwise the video
 * container is shown and the video view gets that path. Taps on the controls layout then toggle
 * video playback, switching the close button's icon, its opacity and a Lottie animation along with
 * it. The play icon and the back key both close the screen.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import ui.AdRequestOptions;

import app.ui.binding.VideoItemBinding;

import compat.InsetsCompat;
import compat.ViewTagHelper;

import anim.AnimationEndListener;

import app.binding.ViewBindingInflater;

import app.listeners.VideoPreparedListener;

import app.feedback.AppUtils;

import app.callbacks.AdRewardOptions;

import compat.ColorCompat;


import android.os.Bundle;
import android.view.View;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.bumptech.glide.Glide;

import java.util.WeakHashMap;

public class FullViewScreen extends BaseActivity implements View.OnClickListener {

    /**
     * File path or URI string from the "path" extra, used either as the Glide source or as the
     * video path.
     */
    public String mediaPath;

    public boolean isImage;
    public VideoItemBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mode = AdRequestOptions.MODE;
        AdRequestOptions.configure(this);
        binding = (VideoItemBinding) ViewBindingInflater.inflate(this, R.layout.activity_full_view_screen);

        WeakHashMap tagMap = ViewTagHelper.TAG_MAP;
        InsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new AdRewardOptions(27));

        AppUtils.setupEdgeToEdge(this, ColorCompat.getColor(this, R.color.black), ColorCompat.getColor(this, R.color.black));
        AppUtils.logAnalyticsEvent(null, "Activity_FullScreen");

        // This defaults to false when the extra is absent, so the video branch is the fallback.
        isImage = getIntent().getBooleanExtra("isImage", false);
        mediaPath = getIntent().getStringExtra("path");
        if (isImage) {
            binding.thumbnailImage.setVisibility(View.VISIBLE);
            binding.rootLayout.setVisibility(View.GONE);
            // If starting the load throws, the exception is printed and the screen stays open with
            // an empty image view.
            try {
                Glide.with(FullViewScreen.this).load(mediaPath).into(binding.thumbnailImage);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            binding.thumbnailImage.setVisibility(View.GONE);
            binding.rootLayout.setVisibility(View.VISIBLE);

            // Playback is not started here; the first tap on the controls layout starts it.
            binding.videoView.setVideoPath(mediaPath);
            binding.videoView.setOnPreparedListener(new VideoPreparedListener(this, 0));

        }

        binding.controlsLayout.setOnClickListener(this);
        binding.animationView.setOnClickListener(this);

        binding.playIcon.setOnClickListener(this);

    }

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onBackPressed() {
        finish();

    }

    @Override
    public void onClick(View view) {
        // Tapping the play icon closes the screen, the same as the back key.
        if (view == binding.playIcon) {
            finish();
        } else if (view == binding.controlsLayout) {
            // Pausing leaves the button fully opaque with the play icon, so the paused state stays
            // visible.
            if (binding.videoView.isPlaying()) {
                binding.closeButton.setVisibility(View.VISIBLE);
                binding.closeButton.setImageResource(R.drawable.ic_play_data);
                // stop the Lottie animation
                binding.animationView.pauseAnimation();
                binding.closeButton.setAlpha(1f);
                binding.videoView.pause();

            } else {
                binding.closeButton.setVisibility(View.VISIBLE);
                // start the Lottie animation
                binding.animationView.playAnimation();
                binding.closeButton.setImageResource(R.drawable.ic_pause_data);
                // Alpha fades to DEFAULT_INDEX, which is 0, over 500 ms, so the button disappears
                // once playback resumes.
                binding.closeButton.animate().alpha(DEFAULT_INDEX).setDuration(500).setListener(new AnimationEndListener(this, 3));
                binding.videoView.start();
            }
        }

    }

}
