/*
 * Keeps final references to the views of a drawing screen. These are the DrawBoardView canvas; the
 * brush, eraser, undo, redo, save, close and share image controls; two seek bars; several labels;
 * frames for header, sheet, overlay and ads; a loading animation; and an included FaceSwapHolder.
 * A subclass supplies all twenty-three views plus the root to the one constructor, which only
 * stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellevex.ai.avatar.maker.ai.art.generator.view.draw.DrawBoardView;
import com.airbnb.lottie.LottieAnimationView;

import holder.FaceSwapHolder;
import databinding.BindingBase;

public abstract class DrawBoardBaseBinding extends BindingBase {
    public final LottieAnimationView animationLoading;

    public final DrawBoardView drawBoard;

    public final FrameLayout frameAds;

    public final FrameLayout frameHeader;

    public final FrameLayout frameOverlay;

    public final FrameLayout frameSheet;

    public final FaceSwapHolder includedBinding;

    public final AppCompatImageView imageBrush;

    public final AppCompatImageView imageClose;

    public final AppCompatImageView imageEraser;

    public final AppCompatImageView imageRedo;

    public final AppCompatImageView imageSave;

    public final AppCompatImageView imageShare;

    public final AppCompatImageView imageUndo;

    public final ConstraintLayout layoutCanvas;

    public final ConstraintLayout layoutTools;

    public final AppCompatSeekBar seekBarOpacity;

    public final AppCompatSeekBar seekBarSize;

    public final AppCompatTextView textCounter;

    public final AppCompatTextView textHint;

    public final AppCompatTextView textLabel;

    public final AppCompatTextView textStatus;

    public final AppCompatTextView textTitleBar;

    /**
     * The constructor takes twenty-three positional arguments, many of one type. The seven image
     * views are read in the order brush, eraser, undo, redo, save, close, share. The five text
     * views are split: the first becomes textLabel and the last four become textStatus, textHint,
     * textTitleBar and textCounter. Reordering same-typed arguments still compiles but binds the
     * wrong view.
     */
    public DrawBoardBaseBinding(View view, FrameLayout frameLayout, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, DrawBoardView drawBoardView, AppCompatTextView appCompatTextView, FrameLayout frameLayout2, FrameLayout frameLayout3, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, AppCompatImageView appCompatImageView7, FrameLayout frameLayout4, LottieAnimationView lottieAnimationView, AppCompatSeekBar appCompatSeekBar, AppCompatSeekBar appCompatSeekBar2, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, FaceSwapHolder faceSwapHolder) {
        super(view, 0, null);
        // The four FrameLayouts are not adjacent: the first is frameHeader, the second and third
        // are frameSheet and frameOverlay, and the fourth, after the image views, is frameAds.
        this.frameHeader = frameLayout;
        this.layoutCanvas = constraintLayout;
        this.layoutTools = constraintLayout2;
        this.drawBoard = drawBoardView;
        this.textLabel = appCompatTextView;
        this.frameSheet = frameLayout2;
        this.frameOverlay = frameLayout3;
        this.imageBrush = appCompatImageView;
        this.imageEraser = appCompatImageView2;
        this.imageUndo = appCompatImageView3;
        this.imageRedo = appCompatImageView4;
        this.imageSave = appCompatImageView5;
        this.imageClose = appCompatImageView6;
        this.imageShare = appCompatImageView7;
        this.frameAds = frameLayout4;
        this.animationLoading = lottieAnimationView;
        // The first seek bar is stored as seekBarSize and the second as seekBarOpacity.
        this.seekBarSize = appCompatSeekBar;
        this.seekBarOpacity = appCompatSeekBar2;
        this.textStatus = appCompatTextView2;
        this.textHint = appCompatTextView3;
        this.textTitleBar = appCompatTextView4;
        this.textCounter = appCompatTextView5;
        // The included FaceSwapHolder is the last argument and is stored as given, so the field is
        // null whenever the caller passes null.
        this.includedBinding = faceSwapHolder;
    }
}
