/*
 * Binds the activity_up_scale layout, exposing the back button, the VideoView, the select button
 * and the ad frames as final fields. The inflate overloads inflate the layout and pass its root to
 * bind, which reuses a matching binding or constructs one from the slot array mapBindings builds.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import databinding.BindingBase;

/**
 * Binding for the upscale intro: demo video, select button and native ad.
 */
public final class ActivityUpScaleBinding extends BindingBase {
    public final ConstraintLayout root;

    public final ImageView backButton;
    public final VideoView videoView;
    public final TextView selectButton;
    public final FrameLayout adContainer;
    public final AdPlaceholderBinding adPlaceholder;
    public final FrameLayout nativeAdFrame;

    /**
     * Slot 0 is the root, found by its layout tag; slots 1 to 6 are found by view id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.videoView, 2);
        sViewsWithIds.put(R.id.selectButton, 3);
        sViewsWithIds.put(R.id.adContainer, 4);
        sViewsWithIds.put(R.id.adPlaceholder, 5);
        sViewsWithIds.put(R.id.nativeAdFrame, 6);
    }

    public ActivityUpScaleBinding(@NonNull View root) {
        // Seven slots: the root at index 0 plus ids 1 to 6, matching the largest index, 6, read
        // for nativeAdFrame.
        this(root, BindingBase.mapBindings(root, 7, sViewsWithIds));
    }

    private ActivityUpScaleBinding(View root, Object[] bindings) {
        super(root, 0, null);
        this.root = (ConstraintLayout) root;
        this.backButton = (ImageView) bindings[1];
        // The VideoView is only looked up and cast here; nothing in this class sets its source or
        // starts it.
        this.videoView = (VideoView) bindings[2];
        this.selectButton = (TextView) bindings[3];
        this.adContainer = (FrameLayout) bindings[4];
        // Slot 5 becomes a nested AdPlaceholderBinding only when present, so a missing include
        // leaves adPlaceholder null rather than passing null to bind.
        this.adPlaceholder = bindings[5] != null ? AdPlaceholderBinding.bind((View) bindings[5]) : null;
        this.nativeAdFrame = (FrameLayout) bindings[6];
        this.root.setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static ActivityUpScaleBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent overload hands null and false down, so the root is inflated with no
        // container to size its layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_up_scale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The binding already made for this root, or a new one. */
    @NonNull
    public static ActivityUpScaleBinding bind(@NonNull View root) {
        BindingBase existing = BindingBase.getBinding(root);
        // The instanceof check also rejects null, so a root without a binding always gets a new
        // one.
        return existing instanceof ActivityUpScaleBinding ? (ActivityUpScaleBinding) existing : new ActivityUpScaleBinding(root);
    }
}
