/*
 * Binds a preview screen built around a PreviewFrameLayout and a LottieAnimationView. mapBindings
 * fills 15 slots from viewIdIndex, and ten of them go to the parent constructor. Slot 2 holds an
 * included layout, which FaceSwapHolder.bind wraps when it is present. The constructor then clears
 * the tags of a parent view and of the slot-0 CoordinatorLayout, calls setRootTag, sets dirtyFlags
 * to 1 and requests a rebind. hasPendingBindings and executeBindings only read and clear that flag
 * while locked on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.wellevex.ai.avatar.maker.ai.art.generator.view.PreviewFrameLayout;
import com.airbnb.lottie.LottieAnimationView;

import databinding.BindingBase;
import holder.FaceSwapHolder;

public final class PreviewScreenBinding extends PreviewScreenBinding2 {
    
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags = -1L;
    
    public PreviewScreenBinding(View view) {
        // 15 slots: indices 0 to 14, with 14 the highest in viewIdIndex.
        this(view, BindingBase.mapBindings(view, 15, viewIdIndex));
    }

    private PreviewScreenBinding(View view, Object[] views) {
        // Two ImageViews (slots 8 and 5) and four FrameLayouts are passed. Because they share
        // types, a reordered argument list would still compile but hand the parent different
        // views.
        super(view, (FrameLayout) views[14], (ImageView) views[8], (FrameLayout) views[1], (FrameLayout) views[13], (AppCompatImageView) views[10], (ImageView) views[5], (ImageView) views[7], (FrameLayout) views[12], (PreviewFrameLayout) views[9], (LottieAnimationView) views[11]);
        FrameLayout adContainer = (FrameLayout) views[14];
        ImageView imgOne = (ImageView) views[8];
        ConstraintLayout constraintLayout0 = (ConstraintLayout) views[4];
        FrameLayout frameFirst = (FrameLayout) views[1];
        FrameLayout frameSecond = (FrameLayout) views[13];
        AppCompatImageView appCompatImageView0 = (AppCompatImageView) views[10];
        ImageView imgPreview = (ImageView) views[5];
        ImageView imgTwo = (ImageView) views[7];
        ConstraintLayout toolBar = (ConstraintLayout) views[3];
        FrameLayout adView3 = (FrameLayout) views[12];
        PreviewFrameLayout previewFrameLayout0 = (PreviewFrameLayout) views[9];
        LottieAnimationView lottieAnimationView = (LottieAnimationView) views[11];
        TextView textView0 = (TextView) views[6];
        View includeView = (View) views[2];
        // The null check means a tree without the included layout still builds; bind is only
        // called on a real view.
        if (includeView != null) {
            FaceSwapHolder.bind(includeView);
        }
        // The parent receives ten views; slots 3, 4 and 6 are resolved but dropped.
        // Must come after super, which sets frameSecond.
        super.frame3.setTag((Object) null);
        // A null slot 0 would throw NullPointerException at the setTag call below.
        CoordinatorLayout coordinator2 = (CoordinatorLayout) views[0];
        // Both this view and the parent's frame3 are untagged before setRootTag runs.
        coordinator2.setTag((Object) null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Requested after the flag is 1, so the binding already counts as pending.
        requestRebind();
    }

    @Override // databinding.BindingBase
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, counts as pending.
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
        // Slots 0 and 1 have no id entry here; slot 1 still reaches the parent as its third
        // argument.
        sparseIntArray.put(2131362910, 2);
        viewIdIndex.put(2131362460, 3);
        viewIdIndex.put(2131362082, 4);
        viewIdIndex.put(2131362350, 5);
        viewIdIndex.put(2131362884, 6);
        viewIdIndex.put(2131362395, 7);
        viewIdIndex.put(2131362075, 8);
        viewIdIndex.put(2131362610, 9);
        viewIdIndex.put(2131362316, 10);
        viewIdIndex.put(2131362611, 11);
        viewIdIndex.put(2131362539, 12);
        viewIdIndex.put(2131362255, 13);
        viewIdIndex.put(2131361961, 14);
    }

    @Override // databinding.BindingBase
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; no image, text or animation on the preview is set here.
            this.dirtyFlags = 0;
        }
    }
}
