/*
 * Turns the inflated activity_face_swap_result layout into typed final fields for the back, close,
 * ratio, edit and save controls, the result image and the ad frames. Both inflate overloads end in
 * bind, which reuses a binding already on the root or runs the public constructor. That
 * constructor fills an array of slots through mapBindings and sViewsWithIds, and the private one
 * casts each slot into its field.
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
 * Binding for the face swap result: image, save, ratio, edit and native ad.
 */
public final class ActivityFaceSwapResultBinding extends BindingBase {
    public final ConstraintLayout root;

    public final ImageView backButton;
    public final ImageView closeButton;
    public final ImageView resultImage;
    public final TextView ratioButton;
    public final TextView editButton;
    public final TextView saveButton;
    public final FrameLayout adContainer;
    public final AdPlaceholderBinding adPlaceholder;
    public final FrameLayout nativeAdFrame;

    /**
     * Slot 0 is the root, found by its layout tag; slots 1 to 9 are found by view id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.resultImage, 3);
        sViewsWithIds.put(R.id.ratioButton, 4);
        sViewsWithIds.put(R.id.editButton, 5);
        sViewsWithIds.put(R.id.saveButton, 6);
        sViewsWithIds.put(R.id.adContainer, 7);
        sViewsWithIds.put(R.id.adPlaceholder, 8);
        sViewsWithIds.put(R.id.nativeAdFrame, 9);
    }

    public ActivityFaceSwapResultBinding(@NonNull View root) {
        // The count 10 is the root slot plus the nine id slots, so bindings[9] is the highest
        // index read. Adding a view needs a new put, a larger count and a new cast.
        this(root, BindingBase.mapBindings(root, 10, sViewsWithIds));
    }

    private ActivityFaceSwapResultBinding(View root, Object[] bindings) {
        super(root, 0, null);
        this.root = (ConstraintLayout) root;
        this.backButton = (ImageView) bindings[1];
        this.closeButton = (ImageView) bindings[2];
        this.resultImage = (ImageView) bindings[3];
        this.ratioButton = (TextView) bindings[4];
        this.editButton = (TextView) bindings[5];
        this.saveButton = (TextView) bindings[6];
        this.adContainer = (FrameLayout) bindings[7];
        // The included placeholder is wrapped only when its slot is filled, because
        // AdPlaceholderBinding.bind takes a non-null root; a layout without it leaves the field
        // null.
        this.adPlaceholder = bindings[8] != null ? AdPlaceholderBinding.bind((View) bindings[8]) : null;
        this.nativeAdFrame = (FrameLayout) bindings[9];
        // Clearing the tag comes after mapBindings has used it for slot 0, and setRootTag runs
        // last, once every field is assigned.
        this.root.setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static ActivityFaceSwapResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFaceSwapResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached and added by hand, so parent only supplies layout
        // params. attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_face_swap_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The binding already made for this root, or a new one. */
    @NonNull
    public static ActivityFaceSwapResultBinding bind(@NonNull View root) {
        BindingBase existing = BindingBase.getBinding(root);
        return existing instanceof ActivityFaceSwapResultBinding ? (ActivityFaceSwapResultBinding) existing : new ActivityFaceSwapResultBinding(root);
    }
}
