/*
 * Binds a settings layout. The public constructor gathers views into a nine-slot array through
 * mapBindings and idIndexMap. The private constructor passes slots 7, 6, 8 and 1 to
 * TextPanelBinding, hands slot 2 to FaceSwapHolder.bind when present, and clears tags before
 * setting the root tag. Both the constructor and invalidateAll set dirtyFlags to 1 and call
 * requestRebind, so hasPendingBindings returns true after either.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SettingsBindingImpl extends TextPanelBinding {
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Keys fill slots 2 to 8 only; slots 0 and 1 are read by the constructor but have no key
        // in this map.
        idIndexMap.put(2131362910, 2);
        idIndexMap.put(2131362510, 3);
        idIndexMap.put(2131362511, 4);
        idIndexMap.put(2131362442, 5);
        idIndexMap.put(2131362138, 6);
        idIndexMap.put(2131362137, 7);
        idIndexMap.put(2131362254, 8);
    }

    public SettingsBindingImpl(View view) {
        // Nine slots cover indices 0 through 8.
        this(view, mapBindings(view, 9, idIndexMap));
    }

    private SettingsBindingImpl(View view, Object[] bindings) {
        super(view, (TextView) bindings[7], (TextView) bindings[6], (FrameLayout) bindings[8], (FrameLayout) bindings[1]);
        TextView firstText = (TextView) bindings[7];
        TextView secondText = (TextView) bindings[6];
        FrameLayout container = (FrameLayout) bindings[8];
        LinearLayout rowLayout = (LinearLayout) bindings[5];
        TextView thirdText = (TextView) bindings[3];
        TextView fourthText = (TextView) bindings[4];
        FrameLayout frame = (FrameLayout) bindings[1];
        Object mediaView = bindings[2];
        // Slot 2 may be null, and the bind call is skipped when the array holds nothing there.
        if (mediaView != null ) holder.FaceSwapHolder.bind((View) mediaView);
        ((ConstraintLayout) bindings[0]).setTag(null);
        frameRight.setTag(null);
        setRootTag(view);

        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One dirty bit schedules a rebind.
            dirtyFlags = 1L;
        }
        // Runs after the lock is released, in the same order as in the constructor.
        requestRebind();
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
