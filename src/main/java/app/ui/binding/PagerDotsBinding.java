/*
 * Builds its views from a 13-slot array that mapBindings fills from root. Slot 0, the root
 * ConstraintLayout, is also passed to ViewPagerHeaderBinding as one of its views, between the
 * title text and the bottom frame, so the argument order does not follow slot order. Slot 10,
 * pageState, is wrapped by holder.FaceSwapHolder.bind when found and passed as null otherwise. The
 * constructor then clears the root tag, attaches the binding, marks it dirty and requests a
 * rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import holder.FaceSwapHolder;

/**
 * Binding of activity_tutorial: pager, dots indicator, header and footer frames.
 */
public final class PagerDotsBinding extends ViewPagerHeaderBinding {
    // view id -> slot in the bindings array; slot 0 is the root, found by its layout tag
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.headerFrame, 1);
        viewsWithIds.put(R.id.contentFrame, 2);
        viewsWithIds.put(R.id.dotsIndicator, 3);
        viewsWithIds.put(R.id.footerFrame, 4);
        viewsWithIds.put(R.id.iconImage, 5);
        viewsWithIds.put(R.id.titleText, 6);
        viewsWithIds.put(R.id.bottomFrame, 7);
        viewsWithIds.put(R.id.viewPager, 8);
        viewsWithIds.put(R.id.subtitleText, 9);
        viewsWithIds.put(R.id.pageState, 10);
        viewsWithIds.put(R.id.dividerTop, 11);
        viewsWithIds.put(R.id.dividerBottom, 12);
    }

    public PagerDotsBinding(View root) {
        // 13 slots: the root at 0 plus ids 1 to 12.
        this(root, mapBindings(root, 13, viewsWithIds));
    }

    private PagerDotsBinding(View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, with slot 0 coming seventh. A
        // wrong slot number here hands the wrong view to a field of the same type, or throws
        // ClassCastException when the types differ.
        super(root, (FrameLayout) bindings[1],
                (FrameLayout) bindings[2],
                (DotsIndicator) bindings[3],
                (FrameLayout) bindings[4],
                (AppCompatImageView) bindings[5],
                (AppCompatTextView) bindings[6],
                (ConstraintLayout) bindings[0],
                (FrameLayout) bindings[7],
                (ViewPager) bindings[8],
                (AppCompatTextView) bindings[9],
                bindings[10] != null ? FaceSwapHolder.bind((View) bindings[10]) : null,
                (View) bindings[11],
                (View) bindings[12]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // The binding starts dirty, so the first rebind clears the flag.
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
