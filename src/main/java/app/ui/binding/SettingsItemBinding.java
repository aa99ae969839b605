/*
 * Binds a settings view tree of 19 slots, passing three to the parent (an image, a
 * ConstraintLayout and a text view) and casting the others locally. mapBindings fills the array
 * from viewIdIndex. The constructor then clears the tag of super.root, calls setRootTag, sets
 * dirtyFlags to 1 and requests a rebind. hasPendingBindings and executeBindings share only that
 * flag, and both lock on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingBase;

public final class SettingsItemBinding extends ToolbarBinding2 {
    
    public static final SparseIntArray viewIdIndex;
    /**
     * Starts at -1, is set to 1 by the constructor and cleared to 0 by executeBindings.
     */
    public long dirtyFlags = -1L;
    
    public SettingsItemBinding(View view) {
        // 19 slots: indices 0 to 18, with 18 the highest value in viewIdIndex.
        this(view, BindingBase.mapBindings(view, 19, viewIdIndex));
    }

    private SettingsItemBinding(View view, Object[] views) {
        super(view, (AppCompatImageView) views[2], (ConstraintLayout) views[0], (TextView) views[18]);
        // Slots 6, 8, 10 and 12 are all AppCompatImageViews; a type mismatch in any of them throws
        // ClassCastException even though none of them is passed on.
        AppCompatImageView appCompatImageView0 = (AppCompatImageView) views[6];
        AppCompatImageView appCompatImageView1 = (AppCompatImageView) views[8];
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) views[10];
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) views[12];
        AppCompatImageView rate = (AppCompatImageView) views[2];
        AppCompatImageView header = (AppCompatImageView) views[1];
        ConstraintLayout constraintLayout0 = (ConstraintLayout) views[0];
        TextView rateUs = (TextView) views[17];
        TextView newFeature = (TextView) views[4];
        TextView Logout = (TextView) views[18];
        TextView rateUs2 = (TextView) views[15];
        TextView newFeature2 = (TextView) views[3];
        TextView nointernet = (TextView) views[16];
        TextView privacyPolicy = (TextView) views[14];
        TextView share = (TextView) views[7];
        TextView privacyPolicy2 = (TextView) views[9];
        TextView TermService = (TextView) views[11];
        TextView version = (TextView) views[13];
        TextView restore = (TextView) views[5];
        // Slots are cast again here in the parent's argument order of 2, 0 and 18; they refer to
        // the same views as the locals above.
        // Untagging the root, slot 0, lets setRootTag attach this binding to it.
        super.root.setTag((Object) null);
        setRootTag(view);
        synchronized (this) {
            // Same monitor as the two overrides below, so they read the value 1 after
            // construction.
            this.dirtyFlags = 1;
        }
        // The flag is already 1 here, so hasPendingBindings returns true.
        requestRebind();
    }

    @Override // databinding.BindingBase
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Both the initial -1 and the constructor's 1 count as pending.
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
        // Slot 0 has no entry. Ids 2131362301 to 2131362304 map to slots 6, 8, 10 and 12, and ids
        // 2131362905 to 2131362908 map to 7, 9, 11 and 13, so the two id runs alternate in slot
        // order.
        sparseIntArray.put(2131362378, 1);
        viewIdIndex.put(2131362351, 2);
        viewIdIndex.put(2131362885, 3);
        viewIdIndex.put(2131362840, 4);
        viewIdIndex.put(2131362915, 5);
        viewIdIndex.put(2131362301, 6);
        viewIdIndex.put(2131362905, 7);
        viewIdIndex.put(2131362302, 8);
        viewIdIndex.put(2131362906, 9);
        viewIdIndex.put(2131362303, 10);
        viewIdIndex.put(2131362907, 11);
        viewIdIndex.put(2131362304, 12);
        viewIdIndex.put(2131362908, 13);
        // This id maps to slot 16 in ResultScreenBinding3; the tables are separate, so one id can
        // take different slots.
        viewIdIndex.put(2131362903, 14);
        viewIdIndex.put(2131362883, 15);
        viewIdIndex.put(2131362900, 16);
        viewIdIndex.put(2131362828, 17);
        viewIdIndex.put(2131362879, 18);
    }

    @Override // databinding.BindingBase
    public final void executeBindings() {
        synchronized (this) {
            // The rebind only resets the flag; no text or image on the settings views is updated.
            this.dirtyFlags = 0;
        }
    }
}
