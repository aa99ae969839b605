/*
 * Abstract base that stores the views of a player screen as final fields: two frames, a title, a
 * thumbnail and an ExoPlayer PlayerView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerBinding extends databinding.BindingBase {
    public final FrameLayout frameLayout;
    public final FrameLayout overlayFrame;
    public final AppCompatTextView titleView;
    public final AppCompatImageView thumbnailView;
    public final PlayerView playerView;

    public PlayerBinding(
            View root,
            FrameLayout frameLayout,
            FrameLayout overlayFrame,
            AppCompatTextView titleView,
            AppCompatImageView thumbnailView,
            PlayerView playerView) {
        // BindingBase gets the root with 0 and null before the five view fields are assigned in
        // parameter order.
        super(root, 0, null);
        this.frameLayout = frameLayout;
        this.overlayFrame = overlayFrame;
        this.titleView = titleView;
        this.thumbnailView = thumbnailView;
        this.playerView = playerView;
    }
}
