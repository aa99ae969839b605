/*
 * Maps the activity_text_image_result layout onto typed fields: a CoordinatorLayout root, a
 * content area with back, close and the result image, a loading ProgressBar, a bottom sheet with
 * the prompt, ratio and save controls, and the ad frames. Callers inflate it or bind an existing
 * root. bind returns the binding already on the root when it is of this class, else builds one,
 * and the constructors turn the slot array from mapBindings into casts in the order sViewsWithIds
 * assigns.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import databinding.BindingBase;

/**
 * Binding for the text-to-image result: image, prompt sheet and native ad.
 */
public final class ActivityTextImageResultBinding extends BindingBase {
    public final CoordinatorLayout root;

    public final ConstraintLayout layoutContent;
    public final ImageView backButton;
    public final ImageView closeButton;
    public final ImageView resultImage;
    public final ProgressBar loadingView;
    public final ConstraintLayout bottomSheet;
    public final TextView promptView;
    public final TextView ratioButton;
    public final TextView saveButton;
    public final FrameLayout adContainer;
    public final AdPlaceholderBinding adPlaceholder;
    public final FrameLayout nativeAdFrame;

    /**
     * Slot 0 is the root, found by its layout tag; slots 1 to 12 are found by view id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutContent, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.resultImage, 4);
        sViewsWithIds.put(R.id.loadingView, 5);
        sViewsWithIds.put(R.id.bottomSheet, 6);
        sViewsWithIds.put(R.id.promptView, 7);
        sViewsWithIds.put(R.id.ratioButton, 8);
        sViewsWithIds.put(R.id.saveButton, 9);
        sViewsWithIds.put(R.id.adContainer, 10);
        sViewsWithIds.put(R.id.adPlaceholder, 11);
        sViewsWithIds.put(R.id.nativeAdFrame, 12);
    }

    public ActivityTextImageResultBinding(@NonNull View root) {
        // Thirteen slots cover the root at 0 and ids 1 to 12; the count must exceed 12, the
        // highest index the constructor reads for nativeAdFrame.
        this(root, BindingBase.mapBindings(root, 13, sViewsWithIds));
    }

    private ActivityTextImageResultBinding(View root, Object[] bindings) {
        super(root, 0, null);
        // This cast throws ClassCastException if the layout's top view is not a CoordinatorLayout,
        // and so does each slot cast below on a type mismatch, while an empty slot simply yields a
        // null field.
        this.root = (CoordinatorLayout) root;
        this.layoutContent = (ConstraintLayout) bindings[1];
        this.backButton = (ImageView) bindings[2];
        this.closeButton = (ImageView) bindings[3];
        this.resultImage = (ImageView) bindings[4];
        this.loadingView = (ProgressBar) bindings[5];
        this.bottomSheet = (ConstraintLayout) bindings[6];
        this.promptView = (TextView) bindings[7];
        this.ratioButton = (TextView) bindings[8];
        this.saveButton = (TextView) bindings[9];
        this.adContainer = (FrameLayout) bindings[10];
        // Slot 11 holds the included placeholder's root view, which gets its own nested binding,
        // or null when the slot is empty.
        this.adPlaceholder = bindings[11] != null ? AdPlaceholderBinding.bind((View) bindings[11]) : null;
        this.nativeAdFrame = (FrameLayout) bindings[12];
        // The root tag is wiped only after the slot array is built from it, and setRootTag is
        // called last with every field in place.
        this.root.setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static ActivityTextImageResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTextImageResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and calling addView afterward keeps one path for both cases;
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_text_image_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The binding already made for this root, or a new one. */
    @NonNull
    public static ActivityTextImageResultBinding bind(@NonNull View root) {
        BindingBase existing = BindingBase.getBinding(root);
        // Any binding of a different class on this root, or none, is ignored, and a fresh one maps
        // the views again.
        return existing instanceof ActivityTextImageResultBinding ? (ActivityTextImageResultBinding) existing : new ActivityTextImageResultBinding(root);
    }
}
