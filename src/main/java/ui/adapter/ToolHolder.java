package ui.adapter;

import app.action.ExoPlayerHolder;
import app.ui.binding.PlayerBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;

import config.AppConfig;
import player.PlayerListener;
import video.VideoListener;

/**
 * Holder for a video tool row built from a PlayerBinding.
 */
public final class ToolHolder extends RecyclerView.ViewHolder {
    public final PlayerBinding itemBinding;
    /**
     * The loader and listeners are attached later and may be null until set.
     */
    public ExoPlayerHolder loader;

    /**
     * Reads the application-wide config cache once, when the holder is created.
     */
    public final AppConfig appConfig = MainApplication.cache;
    public PlayerListener playerListener;
    public VideoListener videoListener;

    public ToolHolder(PlayerBinding playerBinding) {
        super(playerBinding.root);
        this.itemBinding = playerBinding;
    }
}
