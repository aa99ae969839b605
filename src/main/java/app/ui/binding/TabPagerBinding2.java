/*
 * Binds a layout rooted at a ConstraintLayout with a ViewPager2, a TabLayout, a Lottie animation
 * view and two TextViews, which are only cast to check their types. The one view kept is slot 2,
 * passed to ItemLabelBinding. The public constructor has mapBindings fill seven slots. The private
 * constructor clears the root's tag, tags the root, sets the lock-guarded dirty word to 1L and
 * requests a rebind, and executeBindings later clears that word.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding2 extends ItemLabelBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(2131362984, 1);
        VIEW_IDS.put(2131362986, 2);
        VIEW_IDS.put(2131362743, 3);
        VIEW_IDS.put(2131362611, 4);
        VIEW_IDS.put(2131362555, 5);
        VIEW_IDS.put(2131362943, 6);
    }

    public TabPagerBinding2(View rootView) {
        this(rootView, mapBindings(rootView, 7, VIEW_IDS));
    }

    private TabPagerBinding2(View rootView, Object[] bindings) {
        // Slot 2 is cast only to View, so any view type passes, and a null there is passed on
        // without a check.
        super(rootView, (View) bindings[2]);
        // views the superclass does not keep are still type-checked
        TextView titleText = (TextView) bindings[5];
        LottieAnimationView animationView = (LottieAnimationView) bindings[4];
        TabLayout tabLayout = (TabLayout) bindings[3];
        TextView typeText = (TextView) bindings[6];
        ViewPager2 viewPager = (ViewPager2) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(rootView);

        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

}
