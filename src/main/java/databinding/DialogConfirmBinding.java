/*
 * Binds the dialog_confirm layout: a message TextView and cancel and confirm TextViews under a
 * ConstraintLayout root. The static inflate overloads produce the views, and bind turns a root
 * into a binding, reusing one of this class if getBinding returns it.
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
 * Binding for the confirm dialog with cancel and confirm buttons.
 */
public final class DialogConfirmBinding extends BindingBase {
    public final ConstraintLayout root;

    public final TextView tvConfirmMessage;
    public final TextView btnCancel;
    public final TextView btnConfirm;

    /**
     * Slot 0 is the root, found by its layout tag; slots 1 to 3 are found by view id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvConfirmMessage, 1);
        sViewsWithIds.put(R.id.btnCancel, 2);
        sViewsWithIds.put(R.id.btnConfirm, 3);
    }

    public DialogConfirmBinding(@NonNull View root) {
        // Four slots: the root at 0 and the three ids at 1, 2 and 3, matching the reads in the
        // private constructor.
        this(root, BindingBase.mapBindings(root, 4, sViewsWithIds));
    }

    private DialogConfirmBinding(View root, Object[] bindings) {
        super(root, 0, null);
        this.root = (ConstraintLayout) root;
        this.tvConfirmMessage = (TextView) bindings[1];
        // Both buttons are cast to TextView, so the ids must point to TextView or a subclass, or
        // the cast throws.
        this.btnCancel = (TextView) bindings[2];
        this.btnConfirm = (TextView) bindings[3];
        // The tag is cleared only after mapping, and setRootTag is called once every field is set.
        this.root.setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The binding already made for this root, or a new one. */
    @NonNull
    public static DialogConfirmBinding bind(@NonNull View root) {
        BindingBase existing = BindingBase.getBinding(root);
        // A root holding some other binding class is not reused; this makes a second binding over
        // the same views.
        return existing instanceof DialogConfirmBinding ? (DialogConfirmBinding) existing : new DialogConfirmBinding(root);
    }
}
