/*
 * Binds the largest layout here: 22 keys map to slots 2 to 23, and mapBindings fills 24 slots.
 * Fourteen arguments go to the superclass, mostly views cast from slots. Slot 2 is wrapped by
 * FaceSwapHolder.bind, but only when it is present. Ten further slots are cast without being kept.
 * After tags on two inherited views are cleared, dirtyFlags is set under the monitor and a rebind
 * is requested.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ProfileBinding extends HomeBinding {

    /**
     * Keys start at slot 2; no key maps to slot 0 or 1.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131362910, 2);
        viewIds.put(2131362083, 3);
        viewIds.put(2131362350, 4);
        viewIds.put(2131362837, 5);
        viewIds.put(2131362873, 6);
        viewIds.put(2131362099, 7);
        viewIds.put(2131362405, 8);
        viewIds.put(2131362870, 9);
        viewIds.put(2131362895, 10);
        viewIds.put(2131362400, 11);
        viewIds.put(2131362052, 12);
        viewIds.put(2131362871, 13);
        viewIds.put(2131362061, 14);
        viewIds.put(2131362657, 15);
        viewIds.put(2131362346, 16);
        viewIds.put(2131361978, 17);
        viewIds.put(2131362347, 18);
        viewIds.put(2131362447, 19);
        viewIds.put(2131362846, 20);
        viewIds.put(2131362896, 21);
        viewIds.put(2131362539, 22);
        viewIds.put(2131362247, 23);
    }

    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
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

    public ProfileBinding(View root) {
        // The count 24 covers slot 23, the highest index read below.
        this(root, databinding.BindingBase.mapBindings(root, 24, viewIds));
    }

    private ProfileBinding(View root, Object[] bindings) {
        // Slot 0 is passed as the top ConstraintLayout and slot 1 as a FrameLayout, though only
        // slots 2 and up have keys in viewIds. Order follows the superclass parameters, not slot
        // numbers.
        super(root,
                (ConstraintLayout) bindings[17],
                (ConstraintLayout) bindings[7],
                (FrameLayout) bindings[23],
                (FrameLayout) bindings[1],
                (AppCompatImageView) bindings[16],
                (AppCompatImageView) bindings[18],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[11],
                (ConstraintLayout) bindings[0],
                (FrameLayout) bindings[22],
                (RecyclerView) bindings[15],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[21],
                bindings[2] != null ? holder.FaceSwapHolder.bind((View) bindings[2]) : null);

        // Views without a field of their own are only cast
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[12];
        ConstraintLayout secondConstraintLayout = (ConstraintLayout) bindings[14];
        ConstraintLayout cameraFocus = (ConstraintLayout) bindings[3];
        AppCompatImageView btnFlash = (AppCompatImageView) bindings[8];
        LinearLayout wheelIdle = (LinearLayout) bindings[19];
        AppCompatTextView tvTipText = (AppCompatTextView) bindings[5];
        AppCompatTextView tvChangeText = (AppCompatTextView) bindings[20];
        AppCompatTextView cameraIdle = (AppCompatTextView) bindings[9];
        AppCompatTextView tvFlashSwingCard = (AppCompatTextView) bindings[13];
        AppCompatTextView tvFlashCard = (AppCompatTextView) bindings[6];

        // searchContainer and panel are fields the superclass holds; their tags are cleared here.
        searchContainer.setTag(null);
        panel.setTag(null);

        setRootTag(root);
        synchronized(this) {
            // Marks one pending change before requestRebind runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
