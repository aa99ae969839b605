/*
 * Binds the dialog_ratio layout with two TextView options, square and portrait, under a
 * ConstraintLayout root. inflate inflates the layout and passes its root to bind, which returns an
 * existing binding of this class or constructs one from the mapped slots.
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
 * Binding for the ratio dialog with square and portrait options.
 */
public final class DialogRatioBinding extends BindingBase {
    public final ConstraintLayout root;

    public final TextView squareOption;
    public final TextView portraitOption;

    /**
     * Slot 0 is the root, found by its layout tag; slots 1 to 2 are found by view id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.squareOption, 1);
        // These values differ from DialogCropBinding, where portrait is 1; each binding has its
        // own table, so indexes are not shared.
        sViewsWithIds.put(R.id.portraitOption, 2);
    }

    public DialogRatioBinding(@NonNull View root) {
        // Three slots: the root at 0, squareOption at 1 and portraitOption at 2.
        this(root, BindingBase.mapBindings(root, 3, sViewsWithIds));
    }

    private DialogRatioBinding(View root, Object[] bindings) {
        super(root, 0, null);
        this.root = (ConstraintLayout) root;
        this.squareOption = (TextView) bindings[1];
        this.portraitOption = (TextView) bindings[2];
        // The tag is cleared after the slots are built, and setRootTag comes last.
        this.root.setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static DialogRatioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.dialog_ratio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The binding already made for this root, or a new one. */
    @NonNull
    public static DialogRatioBinding bind(@NonNull View root) {
        BindingBase existing = BindingBase.getBinding(root);
        return existing instanceof DialogRatioBinding ? (DialogRatioBinding) existing : new DialogRatioBinding(root);
    }
}
