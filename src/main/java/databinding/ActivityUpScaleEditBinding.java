/*
 * Binds the activity_up_scale_edit layout: the back button, the cropView image, the upscale button
 * and the ad frames become final fields. inflate leads to bind, and bind leads to the public
 * constructor when the root carries no binding of this class. The private constructor then casts
 * the mapped slots.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import databinding.BindingBase;

/**
 * Binding for the upscale step: the image, the upscale button and native ad.
 */
public final class ActivityUpScaleEditBinding extends BindingBase {
    public final ConstraintLayout root;

    public final ImageView backButton;
    public final ImageView cropView;
    public final TextView upscaleButton;
    public final FrameLayout adContainer;
    public final AdPlaceholderBinding adPlaceholder;
    public final FrameLayout nativeAdFrame;

    /**
     * Slot 0 is the root, found by its layout tag; slots 1 to 6 are found by view id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backButton, 1);
        // Slot numbers here are a contract with the constructor: cropView is read from
        // bindings[2], so changing this value without that index misassigns fields or fails a
        // cast.
        sViewsWithIds.put(R.id.cropView, 2);
        sViewsWithIds.put(R.id.upscaleButton, 3);
        sViewsWithIds.put(R.id.adContainer, 4);
        sViewsWithIds.put(R.id.adPlaceholder, 5);
        sViewsWithIds.put(R.id.nativeAdFrame, 6);
    }

    public ActivityUpScaleEditBinding(@NonNull View root) {
        // The count 7 leaves room for index 0, the root, and indexes 1 to 6.
        this(root, BindingBase.mapBindings(root, 7, sViewsWithIds));
    }

    private ActivityUpScaleEditBinding(View root, Object[] bindings) {
        super(root, 0, null);
        this.root = (ConstraintLayout) root;
        this.backButton = (ImageView) bindings[1];
        this.cropView = (ImageView) bindings[2];
        this.upscaleButton = (TextView) bindings[3];
        this.adContainer = (FrameLayout) bindings[4];
        // A null slot means the layout lacks the include, and the field is left null instead of
        // building a placeholder binding.
        this.adPlaceholder = bindings[5] != null ? AdPlaceholderBinding.bind((View) bindings[5]) : null;
        this.nativeAdFrame = (FrameLayout) bindings[6];
        this.root.setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static ActivityUpScaleEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpScaleEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_up_scale_edit, parent, false);
        // addView runs only after inflation with attach false, so the root is added once; a true
        // flag with a null parent fails here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The binding already made for this root, or a new one. */
    @NonNull
    public static ActivityUpScaleEditBinding bind(@NonNull View root) {
        BindingBase existing = BindingBase.getBinding(root);
        return existing instanceof ActivityUpScaleEditBinding ? (ActivityUpScaleEditBinding) existing : new ActivityUpScaleEditBinding(root);
    }
}
