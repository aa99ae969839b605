/*
 * Feeds a RecyclerView of EffectModel items in one of two layouts chosen once by the constructor:
 * viewType 0 binds ToolHolder rows, capped at six, and any other value binds PreviewHolder2 cards.
 * Each bind shows either a looping video or an image loaded with Glide. The video is streamed over
 * HTTP through the holder's cache into a newly built ExoPlayer. That player is stored on the
 * holder, where the attach and detach callbacks resume and pause it and recycling releases it.
 * effects, activity and requestManager must be set before the RecyclerView queries or binds items.
 */
package ui.adapter;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.ui.binding.PlayerBinding;

import app.listeners.DialogClickListener;
import app.listeners.MultiClickListener;
import app.listeners.ViewHideListener;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.TemplateScreen;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.EffectModel;
import com.wellevex.ai.avatar.maker.ai.art.generator.view.PreviewFrameLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;

import app.binding.ViewBindingInflater;

import java.util.ArrayList;

public final class EffectAdapter extends RecyclerView.Adapter {
    /**
     * Fixed layout selector: 0 means tool rows and every other value means preview cards;
     * onCreateViewHolder uses this rather than its own itemType argument.
     */
    public final int viewType;
    /**
     * Holds EffectModel items and must be non-null before getItemCount runs.
     */
    public ArrayList effects;
    /**
     * Context for every ExoPlayer built here; in the preview layout it must be a TemplateScreen,
     * because bindPreview casts it.
     */
    public FragmentActivity activity;
    /**
     * Glide request builder whose load call starts each image request.
     */
    public RequestBuilder requestManager;

    public Object tag;
    public int playerIndex;
    public String mediaUrl;

    public EffectAdapter(int type) {
        this.viewType = type;
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {

            case 0x0:  // at most 6 items
                // For example, 10 effects give 6 rows and 4 effects give 4.
                return Math.min(effects.size(), 6);

            case 0x1:
            default:
                return effects.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {

            case 0x0: {
                ToolHolder ad = (ToolHolder) holder;
                EffectModel effect = (EffectModel) effects.get(position);
                // Video or image is chosen first; the click listeners below are attached whichever
                // branch ran.
                bindEffect(ad, effect);

                PlayerBinding b = ad.itemBinding;
                // Both listeners get this adapter and the row's position; their trailing argument
                // is 2 for tool rows and 3 for preview cards.
                b.frameLayout.setOnClickListener(
                        new DialogClickListener(this, effect, position, 2)
                );
                b.overlayFrame.setOnClickListener(
                        new MultiClickListener(this, ad, position, effect, 2)
                );
                return;
            }

            case 0x1:
            default: {
                PreviewHolder2 effect = (PreviewHolder2) holder;
                EffectModel model = (EffectModel) effects.get(position);

                // The cast happens before dividing, so 1080 by 1920 gives 0.5625 rather than
                // integer 0; a zero height gives an infinite or NaN ratio instead of throwing.
                effect.previewFrame.setAspectRatio((float) model.getWidth() / model.getHeight());

                String name = model.getName();
                effect.titleText.setText(name);

                FrameLayout locked = effect.previewContainer;
                PlayerView player = effect.videoPlayer;
                PreviewFrameLayout overlay = effect.previewFrame;
                LottieAnimationView lottie = effect.lottieView;

                // The view arguments are this holder's own fields, so bindPreview changes these
                // same views, and for an .mp4 it replaces the ratio just set.
                bindPreview(effect, effect.previewImage, model, locked, lottie, player, overlay);

                DialogClickListener playFlow =
                        new DialogClickListener(this, model, position, 3);
                effect.previewFrame.setOnClickListener(playFlow);

                MultiClickListener freeDialog =
                        new MultiClickListener(this, effect, position, model, 3);
                effect.previewContainer.setOnClickListener(freeDialog);
            }
        }
    }

    /**
     * A null or empty video string selects the image branch; otherwise the video branch returns
     * before reaching the image code.
     */
    public void bindEffect(ToolHolder holder, EffectModel model) {
        if (model.getVideo() != null && !model.getVideo().isEmpty()) {

            // video: stream through a cached player
            holder.itemBinding.thumbnailView.setVisibility(View.GONE);

            PlayerBinding b = holder.itemBinding;
            // In video mode the thumbnail, title and overlay are hidden, so only the player shows.
            b.playerView.setVisibility(View.VISIBLE);
            b.titleView.setVisibility(View.GONE);
            b.overlayFrame.setVisibility(View.GONE);

            String videoUrl = model.getVideo();
            DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
            // Lets HTTP redirects cross between http and https.
            httpFactory.setAllowCrossProtocolRedirects(true);
            holder.httpDataSourceFactory = httpFactory;
            FragmentActivity activity = this.activity;
            activity.getApplicationContext();
            CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory();
            cacheFactory.setCache(holder.cache);
            cacheFactory.setUpstreamDataSourceFactory(holder.httpDataSourceFactory);
            // After a cache error, later reads bypass the cache and go straight to the upstream
            // HTTP source.
            cacheFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
            holder.cacheDataSourceFactory = cacheFactory;
            // The progressive source reads through the cache factory, so repeated loads of the
            // same URL can be served from holder.cache.
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoUrl));
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(holder.cacheDataSourceFactory).createMediaSource(mediaItem);
            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(activity);
            DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(holder.cacheDataSourceFactory);
            // The builder may be configured only before it is built.
            playerBuilder.setMediaSourceFactory(sourceFactory);
            // Stored as the holder's loader, which is the field the attach, detach and recycle
            // callbacks read.
            ExoPlayer player = holder.loader = playerBuilder.build();
            b.playerView.setPlayer(player);
            // Starts playback as soon as the source is ready, repeating the whole item.
            holder.loader.setPlayWhenReady(true);
            holder.loader.setRepeatMode(Player.REPEAT_MODE_ALL);
            holder.loader.setMediaSource(mediaSource);
            holder.loader.prepare();
            return;
        }

        // image branch
        holder.itemBinding.thumbnailView.setVisibility(View.VISIBLE);

        PlayerBinding b = holder.itemBinding;
        // The thumbnail shows even when the image string is empty; in that case title and overlay
        // keep whatever visibility an earlier bind left them.
        b.playerView.setVisibility(View.GONE);

        // getImage must not return null here, because only the video string is null-checked.
        if (!model.getImage().isEmpty()) {
            b.titleView.setVisibility(View.VISIBLE);
            b.overlayFrame.setVisibility(View.GONE);

            String image = model.getImage();
            RequestBuilder imageRequest = requestManager.load(image);
            imageRequest.getClass();
            // fitCenter scales the whole image to fit inside the view without cropping.
            RequestBuilder request = (RequestBuilder) imageRequest.fitCenter();
            // The request fades in over 25 ms and uses DiskCacheStrategy.NONE, so Glide neither
            // writes these images to its disk cache nor reads them from it.
            DrawableTransitionOptions transition = new DrawableTransitionOptions();
            transition.crossFade(25);
            ((RequestBuilder) request.transition(transition).listener(new ViewHideListener(holder, 2))
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(b.thumbnailView);
        }
    }

    public void bindPreview(
            PreviewHolder2 effect,
            ImageView thumb,
            EffectModel model,
            FrameLayout locked,
            LottieAnimationView lottie,
            PlayerView player,
            PreviewFrameLayout overlay
    ) {

        // Only a non-null, non-empty video reaches the mp4 check, and a video that is not .mp4
        // returns without touching any view; the image branch runs only when there is no video.
        if (model.getVideo() != null && !model.getVideo().isEmpty()) {

            // The check takes the text from the last dot: "clip.mp4" gives ".mp4", while
            // "clip.MP4" or "clip.mp4?x=1" do not match; with no dot, lastIndexOf returns -1 and
            // substring throws.
            String video = model.getVideo();

            // only .mp4 previews are played
            if (video.substring(video.lastIndexOf(".")).equals(".mp4")) {

                // Uses the video's own dimensions, replacing the model ratio set in
                // onBindViewHolder.
                overlay.setAspectRatio((float) model.getVideoWidth() / model.getVideoHeight());

                // Only the player stays visible; the image, the animation view and the locked
                // container are hidden.
                thumb.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);
                lottie.setVisibility(View.GONE);
                locked.setVisibility(View.GONE);

                String videoUrl = model.getVideo();
                effect.getClass();
                DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
                httpFactory.setAllowCrossProtocolRedirects(true);
                effect.httpDataSourceFactory = httpFactory;
                // The owner's activity must be a TemplateScreen, or the casts here and below
                // throw.
                EffectAdapter adapter = effect.owner;
                ((TemplateScreen) adapter.activity).getApplicationContext();
                CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory();
                cacheFactory.setCache(effect.cache);
                cacheFactory.setUpstreamDataSourceFactory(effect.httpDataSourceFactory);
                cacheFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
                effect.cacheDataSourceFactory = cacheFactory;
                MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoUrl));
                MediaSource mediaSource = new ProgressiveMediaSource.Factory(effect.cacheDataSourceFactory).createMediaSource(mediaItem);
                ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder((TemplateScreen) adapter.activity);
                DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(effect.cacheDataSourceFactory);
                playerBuilder.setMediaSourceFactory(sourceFactory);
                // Releases any player left by an earlier bind of this holder before it is
                // replaced.
                if (effect.player != null) {
                    effect.player.release();
                }
                // Stored in effect.player, which the attach, detach and recycle callbacks use.
                ExoPlayer exoPlayer = effect.player = playerBuilder.build();
                effect.videoPlayer.setPlayer(exoPlayer);
                effect.player.setPlayWhenReady(true);
                effect.player.setRepeatMode(Player.REPEAT_MODE_ALL);
                effect.player.setMediaSource(mediaSource);
                effect.player.prepare();
                return;
            }
        } else {

            // With no video the thumbnail replaces the player; if the image is empty too, the
            // animation view and locked container keep their earlier visibility.
            thumb.setVisibility(View.VISIBLE);
            player.setVisibility(View.GONE);

            if (!model.getImage().isEmpty()) {

                // The animation view is shown while the request runs, and PreviewLoadListener is
                // handed both it and the locked container.
                lottie.setVisibility(View.VISIBLE);
                locked.setVisibility(View.GONE);

                String image = model.getImage();
                RequestBuilder imageRequest = requestManager.load(image);
                imageRequest.getClass();
                RequestBuilder request = (RequestBuilder) imageRequest.fitCenter();
                DrawableTransitionOptions transition = new DrawableTransitionOptions();
                transition.crossFade(25);
                ((RequestBuilder) request.transition(transition).listener(new PreviewLoadListener(lottie, locked))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)).into(thumb);
            }
        }
    }

    private void attachHolder(RecyclerView.ViewHolder holder) {}
    private void recycleHolder(RecyclerView.ViewHolder holder) {}
    private void clearHolder(RecyclerView.ViewHolder holder) {}

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        // The adapter-wide viewType decides the holder and itemType is ignored, so one adapter
        // never mixes the two layouts.
        if (this.viewType == 0x0) {

            PlayerBinding binding =
                    (PlayerBinding) ViewBindingInflater.inflate(
                            2131558638,
                            LayoutInflater.from(parent.getContext()),
                            parent
                    );

            return new ToolHolder(binding);
        } else {

            View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(2131558550, parent, false);

            return new PreviewHolder2(this, view);
        }

    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (this.viewType == 0x0) {
            ToolHolder ad = (ToolHolder) holder;
            ExoPlayer player = ad.loader;

            if (player != null) {
                // resume is false only when the player is ready, set to play and not suppressed,
                // the same three checks ExoPlayer's isPlaying makes; in every other case play is
                // requested again.
                boolean resume =
                        player.getPlaybackState() != Player.STATE_READY ||
                                !player.getPlayWhenReady() ||
                                player.getPlaybackSuppressionReason() != Player.PLAYBACK_SUPPRESSION_REASON_NONE;

                if (resume) {
                    ad.loader.setPlayWhenReady(true);
                }
            }
        } else if (((PreviewHolder2) holder).player != null) {
            ((PreviewHolder2) holder).player.setPlayWhenReady(true);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

        // Pauses without releasing, so a view reattached before recycling resumes its prepared
        // player without rebuilding it.
        if (this.viewType == 0x0) {
            ExoPlayer player = ((ToolHolder) holder).loader;
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        } else if (((PreviewHolder2) holder).player != null) {
            ((PreviewHolder2) holder).player.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (this.viewType == 0x0) {
            ToolHolder ad = (ToolHolder) holder;
            ExoPlayer player = ad.loader;

            if (player != null) {
                // release the player and everything it holds: decoders, audio, surface and listeners
                player.release();
                // Clearing the field makes attach and detach skip this holder until the next bind
                // builds a player.
                ad.loader = null;
            }
        } else if (((PreviewHolder2) holder).player != null) {
            ((PreviewHolder2) holder).player.release();
            ((PreviewHolder2) holder).player = null;
        }

    }
}
