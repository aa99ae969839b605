/*
 * Binds a tabbed screen that holds a CustomViewPager and a TabLayout. mapBindings fills 12 slots
 * from viewIdIndex, and the private constructor hands nine of them to the parent in the parent's
 * argument order. After clearing the tag of one parent view, it passes the view to setRootTag,
 * sets dirtyFlags to 1 and requests a rebind. executeBindings only clears the flag again, under
 * the same lock on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.wellevex.ai.avatar.maker.ai.art.generator.comman.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import databinding.BindingBase;

public final class MainTabsBinding extends TabPagerBinding3 {
    
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags = -1L;
    
    public MainTabsBinding(View view) {
        // 12 slots: slot 0, which has no id entry, and slots 1 to 11 from viewIdIndex.
        this(view, BindingBase.mapBindings(view, 12, viewIdIndex));
    }

    private MainTabsBinding(View view, Object[] views) {
        // The pager, slot 7, comes before the tab layout, slot 6, in the parent's order. Slot 0 is
        // cast to CoordinatorLayout, so a different type there throws ClassCastException.
        super(view, (FrameLayout) views[8], (FrameLayout) views[10], (FrameLayout) views[11], (CoordinatorLayout) views[0], (FrameLayout) views[9], (AppCompatImageView) views[2], (AppCompatImageView) views[4], (CustomViewPager) views[7], (TabLayout) views[6]);
        FrameLayout animatedContainer = (FrameLayout) views[8];
        FrameLayout adContainer = (FrameLayout) views[10];
        FrameLayout bannerContainerVisible = (FrameLayout) views[11];
        CoordinatorLayout coordinator2 = (CoordinatorLayout) views[0];
        FrameLayout loadingProgressLayout = (FrameLayout) views[9];
        AppCompatImageView backward = (AppCompatImageView) views[2];
        AppCompatImageView btnErrorLogs = (AppCompatImageView) views[4];
        ConstraintLayout constraintLayout0 = (ConstraintLayout) views[1];
        CustomViewPager customViewPager0 = (CustomViewPager) views[7];
        TabLayout tabLayout = (TabLayout) views[6];
        AppCompatTextView textView0 = (AppCompatTextView) views[3];
        AppCompatTextView textView1 = (AppCompatTextView) views[5];
        // frameLayout3 is a parent field, and its tag is cleared before setRootTag runs.
        super.frameLayout3.setTag((Object) null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The flag is set to 1 before this call, so pending checks already report true.
        requestRebind();
    }

    @Override // databinding.BindingBase
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero, including the initial -1, means pending.
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        // Slot 0 is not listed; ids start at slot 1 and end at slot 11.
        sparseIntArray.put(2131362460, 1);
        viewIdIndex.put(2131362350, 2);
        viewIdIndex.put(2131362789, 3);
        viewIdIndex.put(2131362395, 4);
        viewIdIndex.put(2131362904, 5);
        viewIdIndex.put(2131362746, 6);
        viewIdIndex.put(2131362642, 7);
        viewIdIndex.put(2131361941, 8);
        viewIdIndex.put(2131362247, 9);
        viewIdIndex.put(2131361961, 10);
        viewIdIndex.put(2131361962, 11);
    }

    @Override // databinding.BindingBase
    public final void executeBindings() {
        // Clearing the flag is the full rebind; no view on the tabbed screen is updated.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
