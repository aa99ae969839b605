/*
 * Concrete binding for a grid of six rows, five LinearLayouts and one ConstraintLayout, which the
 * constructor passes straight to LinearGroupBinding. Its static idIndexMap pairs twenty-two
 * integer keys with slots 1 to 22. The dirty-flag field starts at 0 and nothing in this class
 * raises it, so hasPendingBindings reports false unless other code changes the public field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class GridBindingImpl extends LinearGroupBinding {
    /**
     * Slot numbers follow the put order, not the order of the keys.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    /**
     * Has no initializer, so Java starts it at 0.
     */
    public long dirtyFlags;

    static {
        idIndexMap.put(2131362955, 1);
        idIndexMap.put(2131362951, 2);
        idIndexMap.put(2131362430, 3);
        idIndexMap.put(2131362307, 4);
        idIndexMap.put(2131362920, 5);
        idIndexMap.put(2131362921, 6);
        idIndexMap.put(2131362431, 7);
        idIndexMap.put(2131362308, 8);
        idIndexMap.put(2131362922, 9);
        idIndexMap.put(2131362923, 10);
        idIndexMap.put(2131362434, 11);
        idIndexMap.put(2131362311, 12);
        idIndexMap.put(2131362928, 13);
        idIndexMap.put(2131362929, 14);
        idIndexMap.put(2131362433, 15);
        idIndexMap.put(2131362310, 16);
        idIndexMap.put(2131362926, 17);
        idIndexMap.put(2131362927, 18);
        idIndexMap.put(2131362432, 19);
        idIndexMap.put(2131362309, 20);
        idIndexMap.put(2131362924, 21);
        idIndexMap.put(2131362925, 22);
    }

    public GridBindingImpl(View view, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree,
                           LinearLayout rowFour, LinearLayout rowFive, ConstraintLayout rowSix) {
        super(view, rowOne, rowTwo, rowThree, rowFour, rowFive, rowSix);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets 0 and requests no rebind.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll writes under, so the check sees the latest
        // value from any thread.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
