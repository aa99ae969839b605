/*
 * Binding for the enhance result layout, whose root is a CoordinatorLayout. mapBindings fills 7
 * slots using sViewsWithIds, and the constructor casts them into final view fields. inflate
 * inflates detached, attaches when asked, and goes through bind, which returns an existing binding
 * of this type for the root when getBinding has one.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import databinding.BindingBase;

/**
 * Binding for the enhance result: before/after view and the save sheet.
 */
public final class ActivityEnhanceScreenResultBinding extends BindingBase {
    public final CoordinatorLayout root;

    public final ConstraintLayout layoutContent;
    public final ImageView ivBack;
    public final ImageView ivBefore;
    public final ImageView ivResult;
    public final ConstraintLayout layoutBottomSheet;
    public final TextView btnSave;

    /**
     * Slot 0 is the root, found by its layout tag; slots 1 to 6 are found by view id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to the slot the constructor casts. The count of 7 passed to mapBindings
        // must exceed the largest slot.
        sViewsWithIds.put(R.id.layoutContent, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivBefore, 3);
        sViewsWithIds.put(R.id.ivResult, 4);
        sViewsWithIds.put(R.id.layoutBottomSheet, 5);
        sViewsWithIds.put(R.id.btnSave, 6);
    }

    public ActivityEnhanceScreenResultBinding(@NonNull View root) {
        // 7 slots: the root slot plus six id slots.
        this(root, BindingBase.mapBindings(root, 7, sViewsWithIds));
    }

    private ActivityEnhanceScreenResultBinding(View root, Object[] bindings) {
        super(root, 0, null);
        // The cast throws ClassCastException if the inflated root is not a CoordinatorLayout.
        this.root = (CoordinatorLayout) root;
        this.layoutContent = (ConstraintLayout) bindings[1];
        this.ivBack = (ImageView) bindings[2];
        this.ivBefore = (ImageView) bindings[3];
        this.ivResult = (ImageView) bindings[4];
        this.layoutBottomSheet = (ConstraintLayout) bindings[5];
        this.btnSave = (TextView) bindings[6];
        // Slot 0 was found by the root's layout tag. That tag is cleared here before setRootTag
        // records this binding on the root.
        this.root.setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static ActivityEnhanceScreenResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnhanceScreenResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches itself, so the returned view is the layout root. Attaching with
        // a null parent fails in addView.
        View root = inflater.inflate(R.layout.activity_enhance_screen_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The binding already made for this root, or a new one. */
    @NonNull
    public static ActivityEnhanceScreenResultBinding bind(@NonNull View root) {
        BindingBase existing = BindingBase.getBinding(root);
        // A root with no binding, or with one of another type, gets a new binding of this type.
        return existing instanceof ActivityEnhanceScreenResultBinding ? (ActivityEnhanceScreenResultBinding) existing : new ActivityEnhanceScreenResultBinding(root);
    }
}
