/*
 * Binds the custom_dialog layout, exposing its loading ProgressBar and close ImageView as final
 * fields alongside the ConstraintLayout root. inflate creates the views and hands the root to
 * bind, which reuses or builds the binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import databinding.BindingBase;

/**
 * Binding for the loading dialog with a close button.
 */
public final class CustomDialogBinding extends BindingBase {
    public final ConstraintLayout root;

    public final ProgressBar progressLoading;
    public final ImageView btnClose;

    /**
     * Slot 0 is the root, found by its layout tag; slots 1 to 2 are found by view id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progressLoading, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
    }

    public CustomDialogBinding(@NonNull View root) {
        // Count 3 is the root slot plus progressLoading at 1 and btnClose at 2.
        this(root, BindingBase.mapBindings(root, 3, sViewsWithIds));
    }

    private CustomDialogBinding(View root, Object[] bindings) {
        super(root, 0, null);
        this.root = (ConstraintLayout) root;
        // A missing id leaves its field null rather than failing, since casting a null slot is
        // allowed.
        this.progressLoading = (ProgressBar) bindings[1];
        this.btnClose = (ImageView) bindings[2];
        this.root.setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the dialog root's own layout_ size attributes are not applied at
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is separate from inflation, so attachToParent true with a null parent throws
        // at addView.
        View root = inflater.inflate(R.layout.custom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The binding already made for this root, or a new one. */
    @NonNull
    public static CustomDialogBinding bind(@NonNull View root) {
        BindingBase existing = BindingBase.getBinding(root);
        return existing instanceof CustomDialogBinding ? (CustomDialogBinding) existing : new CustomDialogBinding(root);
    }
}
