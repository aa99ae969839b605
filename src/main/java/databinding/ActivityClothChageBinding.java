/*
 * Abstract binding that holds the cloth-change intro views as final fields. A subclass passes them
 * in through the constructor, which hands only the root on to BindingBase.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Base binding for the cloth change intro (activity_cloth_chage): demo video, try button and
 * native ad. The mapper's concrete binding for that layout fills these fields.
 */
public abstract class ActivityClothChageBinding extends BindingBase {
    public final ImageView ivBack;

    public final VideoView videoView;

    public final TextView btnTryNow;

    public final FrameLayout adFrame;

    public final AdPlaceholderBinding adPlaceholder;

    public final FrameLayout nativeAdContainer;

    public ActivityClothChageBinding(View root, ImageView ivBack, VideoView videoView, TextView btnTryNow, FrameLayout adFrame, AdPlaceholderBinding adPlaceholder, FrameLayout nativeAdContainer) {
        // Passes 0 and null to BindingBase's other two parameters, the same values the concrete
        // bindings in this package pass.
        super(root, 0, null);
        this.ivBack = ivBack;
        this.videoView = videoView;
        this.btnTryNow = btnTryNow;
        this.adFrame = adFrame;
        this.adPlaceholder = adPlaceholder;
        this.nativeAdContainer = nativeAdContainer;
    }
}
