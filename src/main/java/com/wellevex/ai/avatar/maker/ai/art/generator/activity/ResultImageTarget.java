/*
 * Glide target that puts a finished bitmap into whichever result or edit screen started the load.
 * The target is chosen by the runtime type of the stored activity, and the fields it writes are
 * the ones each screen later reads to save or to decide that loading finished.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives the loaded bitmap of an older result screen: keeps it for saving and shows it. On the
 * enhance result, mode 1 is the input image and any other mode the upscaled output.
 */
public class ResultImageTarget extends CustomTarget<Bitmap> {
    public final Object activity;
    public final int mode;

    public ResultImageTarget(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The branches are checked in order, and an object of any other type is silently ignored,
        // so a new screen needs its own branch here.
        if (activity instanceof EnhanceScreenResult) {
            EnhanceScreenResult screen = (EnhanceScreenResult) activity;
            // Mode 1 only fills the before view; it never touches upscaledBitmap, so saving still
            // uses the output image.
            if (mode == 1) {
                screen.binding.ivBefore.setImageBitmap(resource);
            } else {
                // Kept so the screen can save the same bitmap it shows.
                screen.upscaledBitmap = resource;
                screen.binding.ivResult.setImageBitmap(resource);
            }
        } else if (activity instanceof ClothResultActivity) {
            ClothResultActivity screen = (ClothResultActivity) activity;
            screen.resultBitmap = resource;
            screen.binding.ivResult.setImageBitmap(resource);
        } else if (activity instanceof FaceSwapResultActivity) {
            FaceSwapResultActivity screen = (FaceSwapResultActivity) activity;
            screen.resultBitmap = resource;
            screen.binding.resultImage.setImageBitmap(resource);
        } else if (activity instanceof TextImageResultActivity) {
            TextImageResultActivity screen = (TextImageResultActivity) activity;
            screen.resultBitmap = resource;
            screen.binding.resultImage.setImageBitmap(resource);
        } else if (activity instanceof UpScaleEditActivity) {
            ((UpScaleEditActivity) activity).binding.cropView.setImageBitmap(resource);
        } else if (activity instanceof UpScaleResultActivity) {
            UpScaleResultActivity screen = (UpScaleResultActivity) activity;
            screen.resultBitmap = resource;
            // Set together with the bitmap, so isLoaded being true means resultBitmap is not null.
            screen.isLoaded = true;
            screen.binding.ivResult.setImageBitmap(resource);
        }
    }

    /**
     * Nothing is cleared here, so the screen fields keep their bitmap after Glide clears the
     * target.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
