/*
 * Gives typed access to the exit sheet's message text and its save and exit buttons. The inflate
 * overloads build the view tree detached from any parent, add it to the parent only when asked,
 * and then pass it to bind. bind reuses a binding already recorded on the root, or else builds a
 * new one. The public constructor walks the tree once with mapBindings, filling an array from the
 * id table, and the private constructor copies those slots into the final fields.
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
 * Binding for the exit sheet that offers to save before leaving.
 */
public final class ExitUpscaleDialogBinding extends BindingBase {
    public final ConstraintLayout root;

    public final TextView tvMessage;
    public final TextView btnSave;
    public final TextView btnExit;

    /**
     * Slot 0 is the root, found by its layout tag; slots 1 to 3 are found by view id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvMessage, 1);
        sViewsWithIds.put(R.id.btnSave, 2);
        sViewsWithIds.put(R.id.btnExit, 3);
    }

    public ExitUpscaleDialogBinding(@NonNull View root) {
        // bindings[3] is read below, so the array needs four slots: slot 0 for the root plus the
        // three id slots.
        this(root, BindingBase.mapBindings(root, 4, sViewsWithIds));
    }

    private ExitUpscaleDialogBinding(View root, Object[] bindings) {
        super(root, 0, null);
        this.root = (ConstraintLayout) root;
        this.tvMessage = (TextView) bindings[1];
        this.btnSave = (TextView) bindings[2];
        this.btnExit = (TextView) bindings[3];
        // The layout tag that identified the root during mapping is cleared first. setRootTag then
        // records this binding on the root, which is how bind later finds it and returns it.
        this.root.setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static ExitUpscaleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitUpscaleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout root itself rather
        // than the parent. Attaching is done separately below.
        View root = inflater.inflate(R.layout.exit_upscale_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The binding already made for this root, or a new one. */
    @NonNull
    public static ExitUpscaleDialogBinding bind(@NonNull View root) {
        BindingBase existing = BindingBase.getBinding(root);
        return existing instanceof ExitUpscaleDialogBinding ? (ExitUpscaleDialogBinding) existing : new ExitUpscaleDialogBinding(root);
    }
}
