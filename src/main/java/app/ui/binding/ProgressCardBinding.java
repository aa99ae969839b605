/*
 * mapBindings fills a 6-slot array from root, and slots 1 to 5 (icon, message, animation, progress
 * bar, percent text) are cast and given to LoadingBinding in slot order. The constructor then
 * clears the root ConstraintLayout's tag, attaches the binding to root with setRootTag, sets
 * dirtyFlags to 1 and requests a rebind. hasPendingBindings reports the flag, and executeBindings
 * clears it without setting any view value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.wellevex.ai.avatar.maker.ai.art.generator.R;

/**
 * Binding of dialog_download_template: icon, message, animation and progress.
 */
public final class ProgressCardBinding extends LoadingBinding {
    // view id -> slot in the bindings array; slot 0 is the root, found by its layout tag
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * The constructor overwrites this with 1, so hasPendingBindings never sees -1 once
     * construction is done.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.iconView, 1);
        viewsWithIds.put(R.id.messageText, 2);
        viewsWithIds.put(R.id.lottieAnimation, 3);
        viewsWithIds.put(R.id.progressBar, 4);
        viewsWithIds.put(R.id.percentText, 5);
    }

    public ProgressCardBinding(View root) {
        // 6 slots: the root plus five ids.
        this(root, mapBindings(root, 6, viewsWithIds));
    }

    private ProgressCardBinding(View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[1],
                (TextView) bindings[2],
                (LottieAnimationView) bindings[3],
                (ProgressBar) bindings[4],
                (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
