/*
 * Binds a settings layout with sixteen keyed views. Fifteen go to the superclass as five
 * ConstraintLayouts, five ImageViews and five TextViews, and one title text is cast only. Unlike
 * most bindings here, invalidateAll sets a pending flag and requests a rebind. dirtyFlags is
 * written under the instance monitor in both invalidateAll and the constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SettingsBinding extends GridItemBinding2 {

    /**
     * Sixteen keys fill slots 1 to 16; slot 0 has no key.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131362872, 1);
        viewIds.put(2131362084, 2);
        viewIds.put(2131362387, 3);
        viewIds.put(2131362893, 4);
        viewIds.put(2131362070, 5);
        viewIds.put(2131362388, 6);
        viewIds.put(2131362836, 7);
        viewIds.put(2131362077, 8);
        viewIds.put(2131362389, 9);
        viewIds.put(2131362860, 10);
        viewIds.put(2131362073, 11);
        viewIds.put(2131362390, 12);
        viewIds.put(2131362853, 13);
        viewIds.put(2131362065, 14);
        viewIds.put(2131362391, 15);
        viewIds.put(2131362861, 16);
    }

    public long dirtyFlags = -1L;

    /**
     * Sets the flag to 1 and then calls requestRebind, so after invalidateAll hasPendingBindings
     * reports true until a rebind clears it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public SettingsBinding(View root) {
        // Seventeen covers slots 0 to 16.
        this(root, databinding.BindingBase.mapBindings(root, 17, viewIds));
    }

    private SettingsBinding(View root, Object[] bindings) {
        // Grouped by type rather than slot: layouts from slots 5, 11, 8, 14 and 2, images from 3,
        // 6, 9, 12 and 15, and texts from 7, 13, 10, 16 and 4.
        super(root,
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[11],
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[14],
                (ConstraintLayout) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[6],
                (ImageView) bindings[9],
                (ImageView) bindings[12],
                (ImageView) bindings[15],
                (TextView) bindings[7],
                (TextView) bindings[13],
                (TextView) bindings[10],
                (TextView) bindings[16],
                (TextView) bindings[4]);

        // Views without a field of their own are only cast
        TextView title = (TextView) bindings[1];

        ((ConstraintLayout) bindings[0]).setTag(null);

        // The root tag is set before the flag and the rebind request.
        setRootTag(root);
        synchronized(this) {
            // Marks one pending change, so hasPendingBindings is true until bindings run.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
