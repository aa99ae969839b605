/*
 * Binds a drawing editor's view tree of 32 slots, which the public constructor gets from
 * BindingBase.mapBindings using root and sViewsWithIds. The private constructor casts 22 slots
 * into DrawBoardBaseBinding's constructor and binds slot 2 through FaceSwapHolder when that slot
 * is present. It then clears two tags, tags the root, sets mDirtyFlags to 1 and calls
 * requestRebind. mDirtyFlags is read and written only while synchronized on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.wellevex.ai.avatar.maker.ai.art.generator.view.draw.DrawBoardView;
import com.airbnb.lottie.LottieAnimationView;

import databinding.BindingBase;
import holder.FaceSwapHolder;

public final class DrawingEditorBinding extends DrawBoardBaseBinding {

    /**
     * Filled once in the static block and shared by every instance; it is read at the public
     * constructor's mapBindings call.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * The value is still 0 while DrawBoardBaseBinding's constructor runs, becomes -1 when it
     * returns, and becomes 1 in the constructor body.
     */
    public long mDirtyFlags = -1;

    public DrawingEditorBinding(@NonNull View root) {
        // 32 is one more than the highest slot read, 31.
        this(root, BindingBase.mapBindings(root, 32, sViewsWithIds));
    }

    private DrawingEditorBinding(@NonNull View root, Object[] bindings) {
        // When slot 2 is null the base gets a null holder and FaceSwapHolder.bind is not called.
        // Every other slot goes through a cast that throws ClassCastException on a view of another
        // type but lets null through.
        super(root, (FrameLayout) bindings[31], (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[11], (DrawBoardView) bindings[13], (AppCompatTextView) bindings[23], (FrameLayout) bindings[30], (FrameLayout) bindings[1], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[18], (AppCompatImageView) bindings[6], (FrameLayout) bindings[29], (LottieAnimationView) bindings[14], (AppCompatSeekBar) bindings[20], (AppCompatSeekBar) bindings[21], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[16], bindings[2] != null ? FaceSwapHolder.bind((View) bindings[2]) : null);
        // None of these locals is used after its cast. Slots 3, 4, 10, 15, 25, 26, 27 and 28
        // appear only here, so these casts are the one place their types are checked.
        ConstraintLayout constraint3 = (ConstraintLayout) bindings[3];
        FrameLayout frame31 = (FrameLayout) bindings[31];
        ConstraintLayout constraint24 = (ConstraintLayout) bindings[24];
        ConstraintLayout constraint11 = (ConstraintLayout) bindings[11];
        ConstraintLayout constraint4 = (ConstraintLayout) bindings[4];
        ConstraintLayout constraint15 = (ConstraintLayout) bindings[15];
        ConstraintLayout constraint10 = (ConstraintLayout) bindings[10];
        DrawBoardView drawBoard13 = (DrawBoardView) bindings[13];
        AppCompatTextView text23 = (AppCompatTextView) bindings[23];
        FrameLayout frame30 = (FrameLayout) bindings[30];
        FrameLayout frame1 = (FrameLayout) bindings[1];
        AppCompatImageView image25 = (AppCompatImageView) bindings[25];
        AppCompatImageView image5 = (AppCompatImageView) bindings[5];
        AppCompatImageView image19 = (AppCompatImageView) bindings[19];
        AppCompatImageView image8 = (AppCompatImageView) bindings[8];
        AppCompatImageView image12 = (AppCompatImageView) bindings[12];
        AppCompatImageView image7 = (AppCompatImageView) bindings[7];
        AppCompatImageView image18 = (AppCompatImageView) bindings[18];
        AppCompatImageView image6 = (AppCompatImageView) bindings[6];
        LinearLayout linear26 = (LinearLayout) bindings[26];
        FrameLayout frame29 = (FrameLayout) bindings[29];
        LottieAnimationView lottie14 = (LottieAnimationView) bindings[14];
        AppCompatSeekBar seekBar20 = (AppCompatSeekBar) bindings[20];
        AppCompatSeekBar seekBar21 = (AppCompatSeekBar) bindings[21];
        AppCompatTextView text17 = (AppCompatTextView) bindings[17];
        AppCompatTextView text27 = (AppCompatTextView) bindings[27];
        AppCompatTextView text22 = (AppCompatTextView) bindings[22];
        AppCompatTextView text9 = (AppCompatTextView) bindings[9];
        AppCompatTextView text16 = (AppCompatTextView) bindings[16];
        AppCompatTextView text28 = (AppCompatTextView) bindings[28];
        // This slot is read without a cast, so a view of any type passes at this point.
        Object included2 = bindings[2];
        // Argument order must match the DrawBoardBaseBinding constructor exactly. Views of the
        // same type, such as the image views, would still compile if swapped.
        // Both frameOverlay and the slot-0 coordinator have their tags cleared before the root is
        // tagged.
        this.frameOverlay.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);

        synchronized(this) {
            // One pending rebind is recorded before requestRebind runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Resets the flag to 0, so hasPendingBindings reports false afterwards.
                mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // For example, -1 and 1 both return true here; only 0 falls through to false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 have no entry in this table. Slot 1 is still the frame passed seventh to
        // the base, and slot 0 is cast to CoordinatorLayout near the end of the constructor.
        sViewsWithIds.put(2131362910, 2);
        sViewsWithIds.put(2131361908, 3);
        sViewsWithIds.put(2131362018, 4);
        sViewsWithIds.put(2131362350, 5);
        sViewsWithIds.put(2131362402, 6);
        sViewsWithIds.put(2131362393, 7);
        sViewsWithIds.put(2131362373, 8);
        sViewsWithIds.put(2131362868, 9);
        sViewsWithIds.put(2131362074, 10);
        sViewsWithIds.put(2131362014, 11);
        sViewsWithIds.put(2131362379, 12);
        sViewsWithIds.put(2131362153, 13);
        sViewsWithIds.put(2131362663, 14);
        sViewsWithIds.put(2131362021, 15);
        sViewsWithIds.put(2131362876, 16);
        sViewsWithIds.put(2131362842, 17);
        sViewsWithIds.put(2131362396, 18);
        sViewsWithIds.put(2131362370, 19);
        sViewsWithIds.put(2131362682, 20);
        sViewsWithIds.put(2131362683, 21);
        sViewsWithIds.put(2131362862, 22);
        sViewsWithIds.put(2131362175, 23);
        sViewsWithIds.put(2131361979, 24);
        sViewsWithIds.put(2131362347, 25);
        sViewsWithIds.put(2131362447, 26);
        sViewsWithIds.put(2131362846, 27);
        sViewsWithIds.put(2131362896, 28);
        sViewsWithIds.put(2131362539, 29);
        sViewsWithIds.put(2131362247, 30);
        sViewsWithIds.put(2131361961, 31);
    }

}
