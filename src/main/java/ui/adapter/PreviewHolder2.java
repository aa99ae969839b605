/*
 * Keeps the views of one effect preview row: a frame, an image, a title, a container, a Lottie
 * animation and a video PlayerView. The constructor finds them by id once, so binding never
 * searches the view tree again. The holder also keeps its owning EffectAdapter and has slots for
 * an ExoPlayer and for HTTP and cache data-source factories, which start null and are filled by
 * code outside this class. The cache is taken from the application when the holder is built.
 */
package ui.adapter;

import com.google.android.exoplayer2.ExoPlayer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;
import com.wellevex.ai.avatar.maker.ai.art.generator.view.PreviewFrameLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

public final class PreviewHolder2 extends RecyclerView.ViewHolder {
    public final PreviewFrameLayout previewFrame;
    public final ImageView previewImage;
    public final TextView titleText;
    public final FrameLayout previewContainer;
    public final LottieAnimationView lottieView;
    public final PlayerView videoPlayer;
    /**
     * Left null by the constructor. Whatever code creates a player for this row stores it here.
     */
    public ExoPlayer player;
    public final EffectAdapter owner;
    /**
     * Both factories start null, and nothing in this class creates them.
     */
    public DefaultHttpDataSource.Factory httpDataSourceFactory;
    public CacheDataSource.Factory cacheDataSourceFactory;

    /**
     * Reads the application-wide video cache once, when the holder is created.
     */
    public final Cache cache = MainApplication.cache;

    public PreviewHolder2(EffectAdapter effectAdapter, View view) {
        super(view);
        this.owner = effectAdapter;
        // Each lookup is cast to a concrete view type, so the inflated layout must use matching
        // classes for these ids or construction throws ClassCastException. An id that is missing
        // leaves its field null.
        this.previewFrame = (PreviewFrameLayout) view.findViewById(R.id.item_effect_container);
        this.previewImage = (ImageView) view.findViewById(R.id.itemImage);
        this.titleText = (TextView) view.findViewById(R.id.itemTitle);
        this.previewContainer = (FrameLayout) view.findViewById(R.id.item_effect_line);
        this.lottieView = (LottieAnimationView) view.findViewById(R.id.animation2);
        this.videoPlayer = (PlayerView) view.findViewById(R.id.titleBackground);
    }
}
