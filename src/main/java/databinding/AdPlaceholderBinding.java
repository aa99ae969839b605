/*
 * Binds the ad_placeholder_legacy layout, whose single mapped view is the adLoadingText TextView.
 * Besides inflate, the activity bindings reach it through bind on the root view found in their own
 * adPlaceholder or adLoadingLayout slot.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import databinding.BindingBase;

/**
 * Binding for the shimmer placeholder shown while a native ad loads.
 */
public final class AdPlaceholderBinding extends BindingBase {
    public final ConstraintLayout root;

    public final TextView adLoadingText;

    /**
     * Slot 0 is the root, found by its layout tag; slots 1 to 1 are found by view id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.adLoadingText, 1);
    }

    public AdPlaceholderBinding(@NonNull View root) {
        // Two slots suffice: index 0 for the root and index 1 for adLoadingText.
        this(root, BindingBase.mapBindings(root, 2, sViewsWithIds));
    }

    private AdPlaceholderBinding(View root, Object[] bindings) {
        super(root, 0, null);
        // This cast throws ClassCastException if the included layout's root is not a
        // ConstraintLayout, which also breaks the enclosing binding's constructor that calls bind.
        this.root = (ConstraintLayout) root;
        this.adLoadingText = (TextView) bindings[1];
        this.root.setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static AdPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_placeholder_legacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The binding already made for this root, or a new one. */
    @NonNull
    public static AdPlaceholderBinding bind(@NonNull View root) {
        BindingBase existing = BindingBase.getBinding(root);
        // Calling bind again on a root that already carries an AdPlaceholderBinding returns that
        // instance instead of mapping the views anew.
        return existing instanceof AdPlaceholderBinding ? (AdPlaceholderBinding) existing : new AdPlaceholderBinding(root);
    }
}
