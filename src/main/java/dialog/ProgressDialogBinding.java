/*
 * Gives typed access to a progress dialog's bar and OK button. The inflate overloads build the
 * layout detached, attach it only on request, and then go through bind. bind returns the binding
 * already recorded on the root, or else makes a new one. The public constructor maps the tree once
 * into an array indexed by sViewsWithIds, and the private constructor copies those entries into
 * the final fields.
 */
package dialog;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import databinding.BindingBase;

/**
 * Binding for the progress dialog with an OK button.
 */
public final class ProgressDialogBinding extends BindingBase {
    public final ConstraintLayout root;

    public final ProgressBar progressBar;
    public final TextView okButton;

    /**
     * Slot 0 is the root, found by its layout tag; slots 1 to 2 are found by view id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.okButton, 2);
    }

    public ProgressDialogBinding(@NonNull View root) {
        // Three slots: slot 0 for the root, and slots 1 and 2 for the progress bar and OK button
        // read below.
        this(root, BindingBase.mapBindings(root, 3, sViewsWithIds));
    }

    private ProgressDialogBinding(View root, Object[] bindings) {
        super(root, 0, null);
        this.root = (ConstraintLayout) root;
        this.progressBar = (ProgressBar) bindings[1];
        this.okButton = (TextView) bindings[2];
        // Clears the root's layout tag, then records this binding on the root so that a later bind
        // returns this instance.
        this.root.setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the dialog's root and not the parent.
        View root = inflater.inflate(R.layout.progress_dialog_legacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The binding already made for this root, or a new one. */
    @NonNull
    public static ProgressDialogBinding bind(@NonNull View root) {
        BindingBase existing = BindingBase.getBinding(root);
        return existing instanceof ProgressDialogBinding ? (ProgressDialogBinding) existing : new ProgressDialogBinding(root);
    }
}
