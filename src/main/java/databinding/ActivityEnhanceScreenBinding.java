/*
 * Binding for the enhance screen layout that looks its views up once and keeps them as final
 * fields. mapBindings fills an array of 8 slots from sViewsWithIds, and the constructor casts each
 * slot to its view type. inflate attaches by hand after a detached inflate, and bind returns an
 * existing binding of this type when getBinding finds one for the root.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import databinding.BindingBase;

/**
 * Binding for the enhance screen: the image, its watermark and the upscale button.
 */
public final class ActivityEnhanceScreenBinding extends BindingBase {
    public final ConstraintLayout root;

    public final ImageView ivBack;
    public final ImageView ivDownload;
    public final ImageView ivImage;
    public final ConstraintLayout layoutWatermark;
    public final ImageView ivWatermark;
    public final TextView btnRemoveWatermark;
    public final TextView btnUpscale;

    /**
     * Slot 0 is the root, found by its layout tag; slots 1 to 7 are found by view id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The numbers are array slots read by the constructor. They must stay below the count of 8
        // passed to mapBindings, and each must match its cast.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivDownload, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.layoutWatermark, 4);
        sViewsWithIds.put(R.id.ivWatermark, 5);
        sViewsWithIds.put(R.id.btnRemoveWatermark, 6);
        sViewsWithIds.put(R.id.btnUpscale, 7);
    }

    public ActivityEnhanceScreenBinding(@NonNull View root) {
        // 8 slots: the root at 0 plus seven views found by id.
        this(root, BindingBase.mapBindings(root, 8, sViewsWithIds));
    }

    private ActivityEnhanceScreenBinding(View root, Object[] bindings) {
        super(root, 0, null);
        this.root = (ConstraintLayout) root;
        this.ivBack = (ImageView) bindings[1];
        this.ivDownload = (ImageView) bindings[2];
        this.ivImage = (ImageView) bindings[3];
        // Slot 4 is a layout, not an image. A view of another type in that slot fails with
        // ClassCastException at construction.
        this.layoutWatermark = (ConstraintLayout) bindings[4];
        this.ivWatermark = (ImageView) bindings[5];
        this.btnRemoveWatermark = (TextView) bindings[6];
        this.btnUpscale = (TextView) bindings[7];
        // The layout tag on the root was needed only for slot 0. It is removed before setRootTag
        // links the root to this binding.
        this.root.setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static ActivityEnhanceScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnhanceScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the root view itself is returned. A true attachToParent with
        // a null parent fails in addView.
        View root = inflater.inflate(R.layout.activity_enhance_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The binding already made for this root, or a new one. */
    @NonNull
    public static ActivityEnhanceScreenBinding bind(@NonNull View root) {
        BindingBase existing = BindingBase.getBinding(root);
        // Calling bind twice on the same root gives back the first binding of this type instead of
        // building another.
        return existing instanceof ActivityEnhanceScreenBinding ? (ActivityEnhanceScreenBinding) existing : new ActivityEnhanceScreenBinding(root);
    }
}
