/*
 * Finds its own views: the public constructor has mapBindings walk root into a 10-slot array using
 * viewsWithIds, and the private one casts slots 1 to 9 for GradientTextBinding2. It then clears
 * the root's layout tag, ties the binding to root through setRootTag, marks itself dirty and
 * requests a rebind. executeBindings only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.view.LinearGradientTextView;

/**
 * Binding of activity_splash_screen: animation, gradient title and texts.
 */
public final class GradientTextBinding extends GradientTextBinding2 {
    // view id -> slot in the bindings array; slot 0 is the root, found by its layout tag
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, but the constructor sets it to 1 before returning.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.topFrame, 1);
        viewsWithIds.put(R.id.bottomFrame, 2);
        viewsWithIds.put(R.id.animationView, 3);
        viewsWithIds.put(R.id.gradientLayout, 4);
        viewsWithIds.put(R.id.gradientTitle, 5);
        viewsWithIds.put(R.id.primaryText, 6);
        viewsWithIds.put(R.id.secondaryText, 7);
        viewsWithIds.put(R.id.leftDivider, 8);
        viewsWithIds.put(R.id.rightDivider, 9);
    }

    public GradientTextBinding(View root) {
        // 10 is one more than the highest slot, 9, because slot 0 holds the root.
        this(root, mapBindings(root, 10, viewsWithIds));
    }

    private GradientTextBinding(View root, Object[] bindings) {
        super(root, (FrameLayout) bindings[1],
                (FrameLayout) bindings[2],
                (LottieAnimationView) bindings[3],
                (ConstraintLayout) bindings[4],
                (LinearGradientTextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (View) bindings[8],
                (View) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // A new binding starts dirty, so its first rebind runs executeBindings once and clears the
        // flag.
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
