/*
 * Wraps a PlayerBinding row for a RecyclerView, using its root as the item view, and keeps a slot
 * for the ExoPlayer that plays in it. The application-wide cache is captured at construction. The
 * player and both data-source factories start null and are filled in elsewhere.
 */
package ui.adapter;

import com.google.android.exoplayer2.ExoPlayer;
import app.ui.binding.PlayerBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

public final class ToolHolder extends RecyclerView.ViewHolder {
    public final PlayerBinding itemBinding;
    public ExoPlayer loader;

    /**
     * Reads the application-wide video cache once, when the holder is created.
     */
    public final Cache cache = MainApplication.cache;
    public DefaultHttpDataSource.Factory httpDataSourceFactory;
    public CacheDataSource.Factory cacheDataSourceFactory;

    public ToolHolder(PlayerBinding playerBinding) {
        super(playerBinding.root);
        this.itemBinding = playerBinding;
    }
}
