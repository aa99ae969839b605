/*
 * Binding that finds the cloth result layout's views once and exposes them as final fields. The
 * constructor calls BindingBase.mapBindings with the root, a slot count of 10 and sViewsWithIds,
 * then casts each slot to its view type. The ad placeholder slot gets its own nested binding.
 * inflate always inflates detached and attaches by hand, and bind reuses a binding of this type
 * when getBinding already has one for the root.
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
 * Binding for the cloth change result: image, save, watermark and native ad.
 */
public final class ActivityClothResultScreenBinding extends BindingBase {
    public final ConstraintLayout root;

    public final ImageView ivBack;
    public final ImageView btnClose;
    public final ImageView ivResult;
    public final TextView btnWatermark;
    public final TextView btnSave;
    public final TextView btnAction;
    public final FrameLayout adFrame;
    public final AdPlaceholderBinding adPlaceholder;
    public final FrameLayout nativeAdContainer;

    /**
     * Slot 0 is the root, found by its layout tag; slots 1 to 9 are found by view id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is the slot index the constructor reads. Adding a view needs a new entry
        // here, a larger count for mapBindings and a matching cast.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.ivResult, 3);
        sViewsWithIds.put(R.id.btnWatermark, 4);
        sViewsWithIds.put(R.id.btnSave, 5);
        sViewsWithIds.put(R.id.btnAction, 6);
        sViewsWithIds.put(R.id.adFrame, 7);
        sViewsWithIds.put(R.id.adPlaceholder, 8);
        sViewsWithIds.put(R.id.nativeAdContainer, 9);
    }

    public ActivityClothResultScreenBinding(@NonNull View root) {
        // 10 is the slot count: the root slot plus the nine id slots.
        this(root, BindingBase.mapBindings(root, 10, sViewsWithIds));
    }

    private ActivityClothResultScreenBinding(View root, Object[] bindings) {
        super(root, 0, null);
        this.root = (ConstraintLayout) root;
        this.ivBack = (ImageView) bindings[1];
        this.btnClose = (ImageView) bindings[2];
        this.ivResult = (ImageView) bindings[3];
        this.btnWatermark = (TextView) bindings[4];
        this.btnSave = (TextView) bindings[5];
        this.btnAction = (TextView) bindings[6];
        this.adFrame = (FrameLayout) bindings[7];
        // A null slot leaves adPlaceholder null instead of calling bind with no view.
        this.adPlaceholder = bindings[8] != null ? AdPlaceholderBinding.bind((View) bindings[8]) : null;
        this.nativeAdContainer = (FrameLayout) bindings[9];
        // The root's layout tag serves only to find slot 0. It is cleared before setRootTag ties
        // the root to this binding.
        this.root.setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static ActivityClothResultScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClothResultScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding by hand keeps the return value the layout root.
        // attachToParent true needs a non-null parent, or addView fails.
        View root = inflater.inflate(R.layout.activity_cloth_result_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The binding already made for this root, or a new one. */
    @NonNull
    public static ActivityClothResultScreenBinding bind(@NonNull View root) {
        BindingBase existing = BindingBase.getBinding(root);
        // A root bound to a different binding type, or to none, gets a new binding of this type.
        return existing instanceof ActivityClothResultScreenBinding ? (ActivityClothResultScreenBinding) existing : new ActivityClothResultScreenBinding(root);
    }
}
