/*
 * Shows a bitmap delivered by Glide in the clothing editor's imageRedo view and stores it as the
 * activity's drawnBitmap. The mode set at construction decides how target is read. In mode 0 it is
 * the activity itself. In any other mode it is a PlayerCallback whose self field holds the
 * activity, and the draw board is also made visible and transparent, with its aspect ratio tied to
 * the bitmap's size.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.work.internal.PlayerCallback;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ClothSelect_EditActivity;

public final class BitmapLoadTarget extends CustomTarget<Bitmap> {
    public final Object target;
    public final int mode;

    /**
     * The target must match the mode: a ClothSelect_EditActivity for mode 0, a PlayerCallback
     * otherwise. A wrong pairing fails with ClassCastException only when the resource arrives.
     */
    public BitmapLoadTarget(Object target, int mode) {
        this.mode = mode;

        this.target = target;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Clearing does nothing in any mode, so the views and drawnBitmap keep the last bitmap
        // after Glide clears the request.
        switch (mode) {

            default:

        }
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        switch (mode) {
            case 0:
                Bitmap bitmap = (Bitmap) resource;

                ClothSelect_EditActivity activity = (ClothSelect_EditActivity) target;

                // Setting the view and drawnBitmap together keeps what is shown and what the
                // activity later works with the same bitmap.
                activity.binding.imageRedo.setImageBitmap(bitmap);
                activity.drawnBitmap = bitmap;
                break;
            default:
                Bitmap profileBitmap = (Bitmap) resource;
                PlayerCallback callback = (PlayerCallback) target;


                ((ClothSelect_EditActivity) callback.self).binding.drawBoard.setVisibility(View.VISIBLE);

                ClothSelect_EditActivity activityCallback =
                        (ClothSelect_EditActivity) callback.self;

                activityCallback.binding.drawBoard.setBackgroundColor(Color.TRANSPARENT);

                activityCallback.binding.imageRedo.setImageBitmap(profileBitmap);

                // The parent's constraints are cloned, only the ratio is changed, and the set is
                // applied back, so the other constraints stay as they were. For example, a
                // 1080x1920 bitmap gives the ratio string "1080:1920", so the board takes the
                // image's proportions.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone((ConstraintLayout) activityCallback.binding.drawBoard.getParent());
                constraintSet.setDimensionRatio(activityCallback.binding.drawBoard.getId(),
                        profileBitmap.getWidth() + ":" + profileBitmap.getHeight());
                constraintSet.applyTo((ConstraintLayout) activityCallback.binding.drawBoard.getParent());
                activityCallback.drawnBitmap = profileBitmap;
                break;
        }
    }

    private void showPlaceholder(Drawable drawable) {
    }

    private void showImage(Drawable drawable) {
    }

}
