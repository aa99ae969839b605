/*
 * Builds a seven-slot view array through VIEW_INDEX_MAP for a tab-and-pager layout. It forwards
 * five of the slots to TabPagerBinding, typed as an image view, the root ConstraintLayout, a
 * TabLayout, a plain View and a CustomViewPager. After construction, one dirty bit is set under
 * the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class CustomPagerBinding extends TabPagerBinding {
    public static final SparseIntArray VIEW_INDEX_MAP;
    public long dirtyFlags;

    // View id -> slot in the mapped bindings array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEX_MAP = sparseIntArray;
        sparseIntArray.put(2131362350, 1);
        sparseIntArray.put(2131362747, 2);
        sparseIntArray.put(2131362994, 3);
        sparseIntArray.put(2131362979, 4);
        sparseIntArray.put(2131362611, 5);
        sparseIntArray.put(2131362937, 6);
    }

    public CustomPagerBinding(View root) {
        // Length 7 covers slots 0 to 6: the six mapped ids use slots 1 to 6, and slot 0 is the
        // root.
        this(root, mapBindings(root, 7, VIEW_INDEX_MAP));
    }

    private CustomPagerBinding(View root, Object[] map) {
        // Slot 0 goes second and slot 4 goes before slot 3, matching the super parameter order. A
        // null slot passes through as null, and a wrong view class throws ClassCastException.
        super(root,
                (androidx.appcompat.widget.AppCompatImageView) map[1],
                (androidx.constraintlayout.widget.ConstraintLayout) map[0],
                (com.google.android.material.tabs.TabLayout) map[2],
                (android.view.View) map[4],
                (com.wellevex.ai.avatar.maker.ai.art.generator.comman.CustomViewPager) map[3]);
        this.dirtyFlags = -1L;
        this.constraintLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Clears all flags under the lock, so hasPendingBindings then reports false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
