/*
 * Binds a list item made of a title text, an icon and a RecyclerView. The public constructor
 * gathers four views through mapBindings and idIndexMap, and the private constructor passes slots
 * 2, 3 and 1 to RecyclerTitleBinding in that order. Slot 0, the root ConstraintLayout, only has
 * its tag cleared before the root tag is set and a rebind is requested with one dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class VideoItemBindingImpl extends RecyclerTitleBinding {
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Keys fill slots 1 to 3; slot 0 has no key and is the root.
        idIndexMap.put(2131362818, 1);
        idIndexMap.put(2131362317, 2);
        idIndexMap.put(2131362634, 3);
    }

    public VideoItemBindingImpl(View view) {
        // Four slots, indices 0 through 3.
        this(view, mapBindings(view, 4, idIndexMap));
    }

    private VideoItemBindingImpl(View view, Object[] bindings) {
        super(view,
                (AppCompatImageView) bindings[2],
                (RecyclerView) bindings[3],
                (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);

        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets to 0 with no rebind request, so hasPendingBindings returns false right after.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
