package ui.adapter;

import app.action.ExoPlayerHolder;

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

import config.AppConfig;
import player.PlayerListener;
import video.VideoListener;

/**
 * Holder for an effect preview that can show an image, a Lottie animation or a video player.
 */
public final class PreviewHolder2 extends RecyclerView.ViewHolder {
    public final PreviewFrameLayout previewFrame;
    public final ImageView previewImage;
    public final TextView titleText;
    public final FrameLayout previewContainer;
    public final LottieAnimationView lottieView;
    public final PlayerView videoPlayer;
    /**
     * Player holder and listeners are attached after construction and may be null until then.
     */
    public ExoPlayerHolder imageLoader;
    public final EffectAdapter owner;
    public PlayerListener playerCallback;
    public VideoListener videoListener;

    /**
     * Reads the application-wide config cache once, when the holder is created.
     */
    public final AppConfig appConfig = MainApplication.cache;

    public PreviewHolder2(EffectAdapter effectAdapter, View view) {
        super(view);
        this.owner = effectAdapter;
        // All views are looked up once here so binding does not repeat findViewById for each row.
        this.previewFrame = (PreviewFrameLayout) view.findViewById(R.id.ComparatorBeforeAfterElement);
        this.previewImage = (ImageView) view.findViewById(R.id.verticalDescriptionInformationContainer);
        this.titleText = (TextView) view.findViewById(R.id.welcomeNewFaceSwap);
        this.previewContainer = (FrameLayout) view.findViewById(R.id.bookNowBtn);
        this.lottieView = (LottieAnimationView) view.findViewById(R.id.skQualityDemoFaceSwap);
        this.videoPlayer = (PlayerView) view.findViewById(R.id.wallImagePreview);
    }
}
