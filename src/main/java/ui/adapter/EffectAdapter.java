package ui.adapter;

import B.COm2_2;
import B.CoM1_2;
import B.cOM4_2;
import B.cOM8_2;
import B.coM2_2;
import B.com7_2;

import app.ui.binding.PlayerBinding;

import app.listeners.DialogClickListener;
import app.listeners.MultiClickListener;
import app.listeners.ViewHideListener;

import android.media.AudioTrack;
import android.media.Spatializer;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Surface;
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

import inflater.ViewBindingInflater;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Adapter of effect cards: type 0 plays or shows a small grid capped at six, any other type shows
 * full previews.
 */
public final class EffectAdapter extends RecyclerView.Adapter {
    public final int viewType;
    public ArrayList effects;
    public FragmentActivity activity;
    /**
     * Must be set before any image-only item is bound, since both bind paths call it without a
     * null check.
     */
    public com.bumptech.glide.Con_2 requestManager;

    public Object tag;
    public int playerIndex;
    public String mediaUrl;

    public EffectAdapter(int type) {
        this.viewType = type;
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {

            // With ten effects, type 0 reports 6 items; with four, it reports 4.
            case 0x0:  // at most 6 items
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
                bindEffect(ad, effect);

                PlayerBinding b = ad.binding;
                b.itemLayout.setOnClickListener(
                        new DialogClickListener(this, effect, position, 2)
                );
                b.lockView.setOnClickListener(
                        new MultiClickListener(this, ad, position, effect, 2)
                );
                return;
            }

            case 0x1:
            default: {
                EffectPreviewHolder effect = (EffectPreviewHolder) holder;
                EffectModel model = (EffectModel) effects.get(position);

                // Integer sizes are cast to float first, so 1080 by 1920 gives 0.5625 rather than
                // 0.
                effect.previewFrame.setAspectRatio((float) model.getWidth() / model.getHeight());

                String name = model.getName();
                effect.nameView.setText(name);

                FrameLayout locked = effect.lockLayout;
                PlayerView player = effect.playerView;
                PreviewFrameLayout overlay = effect.previewFrame;
                LottieAnimationView lottie = effect.loadingView;

                bindPreview(effect, effect.thumbnailView, model, locked, lottie, player, overlay);

                DialogClickListener playFlow =
                        new DialogClickListener(this, model, position, 3);
                effect.previewFrame.setOnClickListener(playFlow);

                MultiClickListener freeDialog =
                        new MultiClickListener(this, effect, position, model, 3);
                effect.lockLayout.setOnClickListener(freeDialog);
            }
        }
    }

    /**
     * A non-empty video wins over the image; an item with neither leaves the views as last set.
     */
    public void bindEffect(ToolHolder holder, EffectModel model) {
        if (model.getVideo() != null && !model.getVideo().isEmpty()) {

            // video: stream through a cached player
            holder.binding.imageView.setVisibility(View.GONE);

            PlayerBinding b = holder.binding;
            b.playerView.setVisibility(View.VISIBLE);
            b.loadingView.setVisibility(View.GONE);
            b.lockView.setVisibility(View.GONE);

            String videoUrl = model.getVideo();
            // Each bind builds a fresh HTTP factory, cache factory and player for this holder.
            u0.nuL_2 httpFactory = new u0.nuL_2();
            httpFactory.public_ = true;
            holder.httpDataSourceFactory = httpFactory;
            FragmentActivity activity = this.activity;
            activity.getApplicationContext();
            w0.nUl_2 cacheFactory = new w0.nUl_2();
            cacheFactory.import_ = holder.cache;
            cacheFactory.public_ = holder.httpDataSourceFactory;
            // The cache factory reads through the holder's cache and falls back to the HTTP
            // factory.
            cacheFactory.while_ = 2;
            holder.cacheDataSourceFactory = cacheFactory;
            cOM4_2 mediaItem = cOM4_2.if_(Uri.parse(videoUrl));
            g0.prN_2 mediaSource = new g0.PRn_2(holder.cacheDataSourceFactory).if_(mediaItem);
            B.nuL_2 playerBuilder = new B.nuL_2(activity);
            g0.auX_2 sourceFactory = new g0.auX_2(holder.cacheDataSourceFactory);
            // The builder may be configured only before it is built; the flag set next marks it as
            // built.
            w0.Aux_2.catch_(!playerBuilder.native_);
            playerBuilder.try_ = new B.Nul_2(sourceFactory, 0);
            w0.Aux_2.catch_(!playerBuilder.native_);
            playerBuilder.native_ = true;
            // The new player is stored on the holder so attach, detach and recycle can reach it.
            cOM8_2 player = holder.loader = new cOM8_2(playerBuilder);
            b.playerView.setPlayer(player);
            // Starts playback as soon as the source is ready, repeating in the mode passed as 2.
            holder.loader.super_(true);
            holder.loader.setRepeatMode(2);
            holder.loader.f(mediaSource);
            holder.loader.prepare();
            return;
        }

        // image branch
        holder.binding.imageView.setVisibility(View.VISIBLE);

        PlayerBinding b = holder.binding;
        b.playerView.setVisibility(View.GONE);

        // A null image makes this throw; only a non-empty image starts a load.
        if (!model.getImage().isEmpty()) {
            // The loading view stays visible until the listener hides it.
            b.loadingView.setVisibility(View.VISIBLE);
            b.lockView.setVisibility(View.GONE);

            String image = model.getImage();
            lpt9.aux_2 imageRequest = requestManager.strictfp_(image);
            imageRequest.getClass();
            com.bumptech.glide.Con_2 request = (com.bumptech.glide.Con_2) imageRequest.const_(LPT7.CoN_2.new_, new LPT7.con(),
                    true);
            Lpt8.Aux_2 transition = new Lpt8.Aux_2();
            // Crossfades the loaded image in over 25 milliseconds.
            transition.while_ = new coM9.cOn_2(25, false);
            ((com.bumptech.glide.Con_2) request.volatile_(transition).continue_(new ViewHideListener(holder, 2))
                    .try_(lpt7.COn_2.for_))
                    .package_(b.imageView).if_();
        }
    }

    /**
     * Binds a full preview; an item with a video that does not end in .mp4 gets no changes at all.
     */
    public void bindPreview(
            EffectPreviewHolder effect,
            ImageView thumb,
            EffectModel model,
            FrameLayout locked,
            LottieAnimationView lottie,
            PlayerView player,
            PreviewFrameLayout overlay
    ) {

        if (model.getVideo() != null && !model.getVideo().isEmpty()) {

            String video = model.getVideo();

            // only .mp4 previews are played
            if (video.substring(video.lastIndexOf(".")).equals(".mp4")) {

                // The player frame uses the video's own size, not the card size set in binding.
                overlay.setAspectRatio((float) model.getVideoWidth() / model.getVideoHeight());

                thumb.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);
                lottie.setVisibility(View.GONE);
                locked.setVisibility(View.GONE);

                String videoUrl = model.getVideo();
                effect.getClass();
                u0.nuL_2 httpFactory = new u0.nuL_2();
                httpFactory.public_ = true;
                effect.httpDataSourceFactory = httpFactory;
                EffectAdapter adapter = effect.adapter;
                ((TemplateScreen) adapter.activity).getApplicationContext();
                w0.nUl_2 cacheFactory = new w0.nUl_2();
                cacheFactory.import_ = effect.cache;
                cacheFactory.public_ = effect.httpDataSourceFactory;
                cacheFactory.while_ = 2;
                effect.cacheDataSourceFactory = cacheFactory;
                cOM4_2 mediaItem = cOM4_2.if_(Uri.parse(videoUrl));
                g0.prN_2 mediaSource = new g0.PRn_2(effect.cacheDataSourceFactory).if_(mediaItem);
                B.nuL_2 playerBuilder = new B.nuL_2((TemplateScreen) adapter.activity);
                g0.auX_2 sourceFactory = new g0.auX_2(effect.cacheDataSourceFactory);
                w0.Aux_2.catch_(!playerBuilder.native_);
                playerBuilder.try_ = new B.Nul_2(sourceFactory, 0);
                w0.Aux_2.catch_(!playerBuilder.native_);
                playerBuilder.native_ = true;
                cOM8_2 exoPlayer = effect.player = new cOM8_2(playerBuilder);
                effect.playerView.setPlayer(exoPlayer);
                effect.player.super_(true);
                effect.player.setRepeatMode(2);
                effect.player.f(mediaSource);
                effect.player.prepare();
                return;
            }
        } else {

            thumb.setVisibility(View.VISIBLE);
            player.setVisibility(View.GONE);

            // Needs a non-null image; an empty image leaves the thumbnail visible but unloaded.
            if (!model.getImage().isEmpty()) {

                lottie.setVisibility(View.VISIBLE);
                locked.setVisibility(View.GONE);

                String image = model.getImage();
                lpt9.aux_2 imageRequest = requestManager.strictfp_(image);
                imageRequest.getClass();
                com.bumptech.glide.Con_2 request = (com.bumptech.glide.Con_2) imageRequest.const_(LPT7.CoN_2.new_, new LPT7.con(),
                        true);
                Lpt8.Aux_2 transition = new Lpt8.Aux_2();
                transition.while_ = new coM9.cOn_2(25, false);
                ((com.bumptech.glide.Con_2) request.volatile_(transition).continue_(new PreviewLoadListener(lottie, locked))
                        .try_(lpt7.COn_2.for_)).package_(thumb).if_();
            }
        }
    }

    private void attachHolder(RecyclerView.ViewHolder holder) {}
    private void recycleHolder(RecyclerView.ViewHolder holder) {}
    private void clearHolder(RecyclerView.ViewHolder holder) {}

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        // Per-item view types are ignored; the constructor's type alone picks the layout.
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

            // The preview holder is given this adapter so its bind can reach the activity.
            return new EffectPreviewHolder(this, view);
        }

    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Only type 0 holders own a player that needs pausing or resuming.
        if (this.viewType == 0x0) {
            ToolHolder ad = (ToolHolder) holder;
            cOM8_2 player = ad.loader;

            if (player != null) {
                // Resumes unless the player is already ready, set to play, and not held back by
                // any suppression reason.
                boolean resume =
                        player.getPlaybackState() != 3 ||
                                !player.case_() ||
                                player.default_() != 0;

                if (resume) {
                    ad.loader.super_(true);
                }
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

        if (this.viewType == 0x0) {
            cOM8_2 player = ((ToolHolder) holder).loader;
            if (player != null) {
                // Pauses without releasing, so a view that is attached again keeps its buffered
                // media.
                player.super_(false);
            }
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (this.viewType == 0x0) {
            ToolHolder ad = (ToolHolder) holder;
            cOM8_2 player = ad.loader;

            // Releasing frees decoders, audio, surface and listeners before the holder drops its
            // reference.
            if (player != null) {
                // release the player and everything it holds
                player.e();
                CoM1_2 impl = player.new_;
                impl.getClass();
                StringBuilder builder = new StringBuilder("Release ")
                        .append(Integer.toHexString(System.identityHashCode(impl)))
                        .append(" [ExoPlayerLib/2.19.1] [").append(w0.PRn_2.case_).append("] [");
                HashSet registeredModules = coM2_2.if_;
                String modules;
                synchronized (coM2_2.class) {
                    modules = coM2_2.for_;
                }
                w0.Aux_2.switch_("ExoPlayerImpl", builder.append(modules).append("]").toString());
                impl.w();
                int sdkInt = w0.PRn_2.if_;
                // Below API 21 the player's own audio track must be released here.
                if (sdkInt < 21) {
                    AudioTrack audioTrack = impl.c;
                    if (audioTrack != null) {
                        audioTrack.release();
                        impl.c = null;
                    }
                }
                impl.finally_.else_();
                impl.private_.getClass();
                impl.abstract_.getClass();
                B.AUx_2 audioFocus = impl.package_;
                audioFocus.new_ = null;
                audioFocus.if_();
                COm2_2 internalPlayer = impl.const_;
                boolean released;
                synchronized (internalPlayer) {
                    // Stops the internal playback thread only when it is not already released and
                    // is still running.
                    if (!internalPlayer.b && internalPlayer.extends_.getThread().isAlive()) {
                        internalPlayer.throws_.try_(7);
                        internalPlayer.t(new B.Nul_2(internalPlayer, 1), internalPlayer.implements_);
                        released = internalPlayer.b;
                    } else {
                        released = true;
                    }
                }
                // If the thread did not confirm release in time, listeners are sent an error
                // event.
                if (!released) {
                    impl.final_.case_(10, new B.NUl_2(1));
                }
                impl.final_.try_();
                impl.catch_.if_.removeCallbacksAndMessages(null);
                u0.AuX_2 bandwidthMeter = impl.return_;
                C.aUX_2 analytics = impl.native_;
                CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) ((u0.nUl_2) bandwidthMeter).for_.while_;
                // The list is copy-on-write, so removing while iterating does not throw.
                for (u0.auX_2 listener : (CopyOnWriteArrayList<u0.auX_2>) listeners) {
                    if (listener.for_ == analytics) {
                        listener.new_ = true;
                        listeners.remove(listener);
                    }
                }
                com7_2 playbackInfo = impl.u;
                if (playbackInfo.throw_) {
                    impl.u = playbackInfo.if_();
                }
                // Resets the stored playback state to idle with its position cleared to zero.
                com7_2 idleInfo = impl.u.else_(1);
                impl.u = idleInfo;
                com7_2 resetInfo = idleInfo.for_(idleInfo.for_);
                impl.u = resetInfo;
                resetInfo.while_ = resetInfo.native_;
                impl.u.import_ = 0L;
                C.aUX_2 analyticsCollector = impl.native_;
                w0.prn_2 analyticsHandler = analyticsCollector.throws_;
                w0.Aux_2.class_(analyticsHandler);
                analyticsHandler.new_(new AUx.coN_2(analyticsCollector, 2));
                s0.CoN_2 trackSelector = (s0.CoN_2) impl.break_;
                Object lock = trackSelector.new_;
                synchronized (lock) {
                    // Spatializer listeners exist only from API 32, so older devices skip this
                    // step.
                    if (sdkInt >= 32) {
                        H.prN_2 spatializer = trackSelector.goto_;
                        if (spatializer != null) {
                            s0.con stateListener = (s0.con) spatializer.try_;
                            if (stateListener != null && (Handler) spatializer.new_ != null) {
                                ((Spatializer) spatializer.for_).removeOnSpatializerStateChangedListener(stateListener);
                                ((Handler) spatializer.new_).removeCallbacksAndMessages(null);
                                spatializer.new_ = null;
                                spatializer.try_ = null;
                            }
                        }
                    }
                }
                trackSelector.if_ = null;
                trackSelector.for_ = null;
                impl.o();
                Surface surface = impl.e;
                if (surface != null) {
                    surface.release();
                    impl.e = null;
                }
                impl.p = i0.aUx_2.import_;
                // Cleared so a later recycle or attach does not touch a released player.
                ad.loader = null;
            }
        }

    }
}
