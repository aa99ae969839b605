/*
 * Binds the dialog_info layout: an info TextView, a close ImageView and an action TextView under a
 * ConstraintLayout root. Callers inflate it or bind an existing root, and the constructors cast
 * the slots produced by mapBindings from sViewsWithIds.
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
 * Binding for the info dialog with close and action buttons.
 */
public final class DialogInfoBinding extends BindingBase {
    public final ConstraintLayout root;

    public final TextView tvInfo;
    public final ImageView btnClose;
    public final TextView btnAction;

    /**
     * Slot 0 is the root, found by its layout tag; slots 1 to 3 are found by view id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvInfo, 1);
        // btnClose is cast to ImageView but btnAction to TextView, so each slot must keep its own
        // type in the layout.
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.btnAction, 3);
    }

    public DialogInfoBinding(@NonNull View root) {
        // Slot count 4 is the root at index 0 plus tvInfo, btnClose and btnAction at 1 to 3.
        this(root, BindingBase.mapBindings(root, 4, sViewsWithIds));
    }

    private DialogInfoBinding(View root, Object[] bindings) {
        super(root, 0, null);
        this.root = (ConstraintLayout) root;
        this.tvInfo = (TextView) bindings[1];
        this.btnClose = (ImageView) bindings[2];
        this.btnAction = (TextView) bindings[3];
        this.root.setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload gives no parent, so nothing is attached and the root has no container to
        // resolve layout params against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The binding already made for this root, or a new one. */
    @NonNull
    public static DialogInfoBinding bind(@NonNull View root) {
        BindingBase existing = BindingBase.getBinding(root);
        // Only an instance of this class is reused; null from getBinding leads to new mapping and
        // casting.
        return existing instanceof DialogInfoBinding ? (DialogInfoBinding) existing : new DialogInfoBinding(root);
    }
}
