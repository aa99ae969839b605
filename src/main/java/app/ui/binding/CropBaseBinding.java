/*
 * Stores final references to a CropImageView from the canhub cropper library, its container, three
 * image controls, a controls layout and a RecyclerView of aspect choices.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;

import databinding.BindingBase;

public abstract class CropBaseBinding extends BindingBase {
    public final CropImageView cropImage;

    public final FrameLayout frameContainer;

    public final AppCompatImageView imageFlipH;

    public final AppCompatImageView imageFlipV;

    public final AppCompatImageView imageRotate;

    public final ConstraintLayout layoutControls;

    public final RecyclerView recyclerAspects;

    /**
     * The three image views are taken in the order imageRotate, imageFlipH, imageFlipV; because
     * they share a type, a swap compiles silently.
     */
    public CropBaseBinding(View view, CropImageView cropImageView, FrameLayout frameLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        super(view, 0, null);
        this.cropImage = cropImageView;
        this.frameContainer = frameLayout;
        this.imageRotate = appCompatImageView;
        this.imageFlipH = appCompatImageView2;
        this.imageFlipV = appCompatImageView3;
        this.layoutControls = constraintLayout;
        this.recyclerAspects = recyclerView;
    }
}
