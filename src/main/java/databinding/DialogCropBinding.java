/*
 * Binds the dialog_crop layout with three ratio choices, portrait, square and landscape, each a
 * TextView, under a ConstraintLayout root. Construction follows inflate to bind to the
 * constructors, where slots from mapBindings fill the fields.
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
 * Binding for the crop ratio dialog.
 */
public final class DialogCropBinding extends BindingBase {
    public final ConstraintLayout root;

    public final TextView portraitOption;
    public final TextView squareOption;
    public final TextView landscapeOption;

    /**
     * Slot 0 is the root, found by its layout tag; slots 1 to 3 are found by view id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The values here set slot numbers only: portrait is 1, square 2 and landscape 3, and the
        // constructor reads them at those indexes.
        sViewsWithIds.put(R.id.portraitOption, 1);
        sViewsWithIds.put(R.id.squareOption, 2);
        sViewsWithIds.put(R.id.landscapeOption, 3);
    }

    public DialogCropBinding(@NonNull View root) {
        // The count 4 covers index 0, the root, plus the three options.
        this(root, BindingBase.mapBindings(root, 4, sViewsWithIds));
    }

    private DialogCropBinding(View root, Object[] bindings) {
        super(root, 0, null);
        this.root = (ConstraintLayout) root;
        this.portraitOption = (TextView) bindings[1];
        this.squareOption = (TextView) bindings[2];
        this.landscapeOption = (TextView) bindings[3];
        // The layout tag is cleared only once slot 0 has been resolved from it by the mapping
        // call.
        this.root.setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static DialogCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout params from parent without adding
        // it; addView does the adding when asked.
        View root = inflater.inflate(R.layout.dialog_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The binding already made for this root, or a new one. */
    @NonNull
    public static DialogCropBinding bind(@NonNull View root) {
        BindingBase existing = BindingBase.getBinding(root);
        return existing instanceof DialogCropBinding ? (DialogCropBinding) existing : new DialogCropBinding(root);
    }
}
