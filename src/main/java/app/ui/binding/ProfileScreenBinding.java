/*
 * Binds a profile screen's view tree. mapBindings fills 27 slots using viewIdIndex, and the
 * private constructor passes fifteen of them to SettingsBinding3 in that class's argument order
 * while casting the rest to local variables. It then clears the tag of super.root, calls
 * setRootTag, sets dirtyFlags to 1 and calls requestRebind. hasPendingBindings reads that flag and
 * executeBindings clears it, both inside synchronized(this). No view value is written when
 * bindings run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;

import databinding.BindingBase;

public final class ProfileScreenBinding extends SettingsBinding3 {
    
    public static final SparseIntArray viewIdIndex;
    /**
     * Starts at -1, is overwritten with 1 in the constructor, and returns to 0 in executeBindings.
     */
    public long dirtyFlags = -1L;
    
    public ProfileScreenBinding(View view) {
        // 27 slots: indices 0 to 26, with 26 the highest value in viewIdIndex.
        this(view, BindingBase.mapBindings(view, 27, viewIdIndex));
    }

    private ProfileScreenBinding(View view, Object[] views) {
        // The parent's order jumps between slots (23, 25, 26, 18, 13 and so on), so this list must
        // change together with the parent constructor. Three ConstraintLayouts and five
        // AppCompatImageViews share a type, so a swapped pair would still compile.
        super(view, (FrameLayout) views[23], (FrameLayout) views[25], (FrameLayout) views[26], (ConstraintLayout) views[18], (ConstraintLayout) views[13], (ConstraintLayout) views[9], (CoordinatorLayout) views[0], (FrameLayout) views[24], (AppCompatImageView) views[17], (AppCompatImageView) views[6], (AppCompatImageView) views[10], (AppCompatImageView) views[3], (AppCompatImageView) views[5], (LottieAnimationView) views[7], (AppCompatTextView) views[12]);
        FrameLayout frameLayout23 = (FrameLayout) views[23];
        FrameLayout frameLayout25 = (FrameLayout) views[25];
        FrameLayout frameLayout26 = (FrameLayout) views[26];
        ConstraintLayout constraintLayout0 = (ConstraintLayout) views[18];
        AppCompatImageView appCompatImageView0 = (AppCompatImageView) views[19];
        ConstraintLayout constraintLayout1 = (ConstraintLayout) views[13];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) views[9];
        ConstraintLayout constraintLayout3 = (ConstraintLayout) views[8];
        ConstraintLayout signInLayout = (ConstraintLayout) views[2];
        CoordinatorLayout coordinator2 = (CoordinatorLayout) views[0];
        FrameLayout frameLayout24 = (FrameLayout) views[24];
        AppCompatTextView appCompatTextView0 = (AppCompatTextView) views[21];
        AppCompatImageView infoIcon = (AppCompatImageView) views[17];
        // Slot 14 is cast but not passed to the parent; a different view type there still throws
        // ClassCastException.
        AppCompatImageView lock = (AppCompatImageView) views[14];
        AppCompatImageView appCompatImageView1 = (AppCompatImageView) views[6];
        AppCompatImageView goPremium = (AppCompatImageView) views[10];
        AppCompatImageView hugeEdit = (AppCompatImageView) views[3];
        AppCompatImageView imgUserImage = (AppCompatImageView) views[5];
        LinearLayout linearLayout0 = (LinearLayout) views[20];
        ConstraintLayout onlyLogin = (ConstraintLayout) views[1];
        // Slot 7 is cast to LottieAnimationView here and in the parent call, so both casts depend
        // on the same view type.
        LottieAnimationView logoutImg = (LottieAnimationView) views[7];
        AppCompatTextView txtBack = (AppCompatTextView) views[4];
        AppCompatTextView nameTxt = (AppCompatTextView) views[15];
        AppCompatTextView seeAll2 = (AppCompatTextView) views[11];
        AppCompatTextView seeAll = (AppCompatTextView) views[16];
        AppCompatTextView txtCoins = (AppCompatTextView) views[12];
        AppCompatTextView txtEmail = (AppCompatTextView) views[22];
        // Argument order is fixed by the parent constructor; slots such as 2, 4 and 22 are only
        // resolved locally.
        // Untagging the coordinator keeps it from being treated as a binding target a second time.
        super.root.setTag((Object) null);
        // super.root is untagged first, then setRootTag receives the view from the public
        // constructor.
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // By this point dirtyFlags is 1, so a pending check returns true.
        requestRebind();
    }

    @Override // databinding.BindingBase
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Both -1 and 1 count as pending.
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
        // Slot 0 has no id entry; the table runs from slot 1 to slot 26.
        sparseIntArray.put(2131362460, 1);
        viewIdIndex.put(2131362083, 2);
        viewIdIndex.put(2131362350, 3);
        viewIdIndex.put(2131362884, 4);
        viewIdIndex.put(2131362395, 5);
        viewIdIndex.put(2131362316, 6);
        viewIdIndex.put(2131362611, 7);
        viewIdIndex.put(2131362057, 8);
        viewIdIndex.put(2131362054, 9);
        viewIdIndex.put(2131362318, 10);
        viewIdIndex.put(2131362912, 11);
        viewIdIndex.put(2131362945, 12);
        viewIdIndex.put(2131362053, 13);
        viewIdIndex.put(2131362312, 14);
        viewIdIndex.put(2131362911, 15);
        viewIdIndex.put(2131362931, 16);
        viewIdIndex.put(2131362296, 17);
        viewIdIndex.put(2131361978, 18);
        viewIdIndex.put(2131361983, 19);
        viewIdIndex.put(2131362421, 20);
        viewIdIndex.put(2131362258, 21);
        viewIdIndex.put(2131362997, 22);
        viewIdIndex.put(2131361941, 23);
        viewIdIndex.put(2131362247, 24);
        viewIdIndex.put(2131361961, 25);
        viewIdIndex.put(2131361962, 26);
    }

    @Override // databinding.BindingBase
    public final void executeBindings() {
        synchronized (this) {
            // The rebind only resets the flag to 0; nothing on the profile views is set.
            this.dirtyFlags = 0;
        }
    }
}
