/*
 * Binds the activity_up_scale_result layout, giving typed access to the back and info buttons, the
 * result image, the save button, a progress layout with its ProgressBar, and the ad frames. Unlike
 * the other result bindings, the nested placeholder field is named adLoadingLayout, matching its
 * view id. Data flows from inflate to bind to the constructors, where the mapBindings slot array
 * is cast field by field.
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
import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import databinding.BindingBase;

/**
 * Binding for the upscale result: image, save, info and native ad.
 */
public final class ActivityUpScaleResultBinding extends BindingBase {
    public final ConstraintLayout root;

    public final ImageView btnBack;
    public final ImageView btnInfo;
    public final ImageView ivResult;
    public final TextView btnSave;
    public final ConstraintLayout progressLayout;
    public final ProgressBar progressSave;
    public final FrameLayout adContainer;
    public final AdPlaceholderBinding adLoadingLayout;
    public final FrameLayout nativeAdFrame;

    /**
     * Slot 0 is the root, found by its layout tag; slots 1 to 9 are found by view id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.btnInfo, 2);
        sViewsWithIds.put(R.id.ivResult, 3);
        sViewsWithIds.put(R.id.btnSave, 4);
        sViewsWithIds.put(R.id.progressLayout, 5);
        sViewsWithIds.put(R.id.progressSave, 6);
        sViewsWithIds.put(R.id.adContainer, 7);
        sViewsWithIds.put(R.id.adLoadingLayout, 8);
        sViewsWithIds.put(R.id.nativeAdFrame, 9);
    }

    public ActivityUpScaleResultBinding(@NonNull View root) {
        // Ten slots hold the root plus the nine ids mapped below; for example, progressSave sits
        // at index 6 both in sViewsWithIds and in the constructor.
        this(root, BindingBase.mapBindings(root, 10, sViewsWithIds));
    }

    private ActivityUpScaleResultBinding(View root, Object[] bindings) {
        super(root, 0, null);
        this.root = (ConstraintLayout) root;
        this.btnBack = (ImageView) bindings[1];
        this.btnInfo = (ImageView) bindings[2];
        this.ivResult = (ImageView) bindings[3];
        this.btnSave = (TextView) bindings[4];
        // progressLayout and progressSave are separate slots, so each field can be null on its own
        // if the layout lacks that id.
        this.progressLayout = (ConstraintLayout) bindings[5];
        this.progressSave = (ProgressBar) bindings[6];
        this.adContainer = (FrameLayout) bindings[7];
        // The adLoadingLayout include is bound only when slot 8 is non-null.
        this.adLoadingLayout = bindings[8] != null ? AdPlaceholderBinding.bind((View) bindings[8]) : null;
        this.nativeAdFrame = (FrameLayout) bindings[9];
        // Tag clearing needs the mapping to have finished; setRootTag follows once all nine fields
        // are set.
        this.root.setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static ActivityUpScaleResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpScaleResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done here rather than by inflate, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_up_scale_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The binding already made for this root, or a new one. */
    @NonNull
    public static ActivityUpScaleResultBinding bind(@NonNull View root) {
        BindingBase existing = BindingBase.getBinding(root);
        return existing instanceof ActivityUpScaleResultBinding ? (ActivityUpScaleResultBinding) existing : new ActivityUpScaleResultBinding(root);
    }
}
