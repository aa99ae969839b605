/*
 * Receives a bitmap decoded by Glide and pushes it into an ImageResultFragment's views, with the
 * mode fixed at construction. Mode 0 hands the bitmap to the comparison view as its before image
 * and touches nothing else. Any other mode treats it as the result: layout types 2 and 3 show it
 * as the comparison's after image, while other layouts resize the container to the bitmap's aspect
 * ratio and show it in the plain image view. The result path then swaps the placeholder for the
 * controls, decides ad visibility and stores the bitmap in lastBitmap. Load start and clear
 * callbacks change nothing.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;

import java.math.BigInteger;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import config.AppConfig;

public final class ImageLoadCallback extends CustomTarget<Bitmap> {
    public final int mode; // 0 - before image, otherwise - after image
    public final ImageResultFragment holder;

    public ImageLoadCallback(ImageResultFragment holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    private final void hidePlaceholder(Drawable drawable) {}

    private final void showPlaceholder(Drawable drawable) {}

    @Override
    public final void onLoadStarted(Drawable drawable) {
        int i = this.mode;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> iTransition) {
        ImageResultFragment holder = this.holder;
        switch (mode) {
            case 0:
                holder.views.comparisonView.setBeforeImage((Bitmap) obj);
                break;
            default:
                Bitmap bitmap = (Bitmap) obj;

                // Layout types 2 and 3 skip the ratio change, so the comparison view keeps
                // whatever size its own measuring gives it.
                if (holder.layoutType == 3 || holder.layoutType == 2) {
                    holder.views.comparisonView.setVisibility(View.VISIBLE);
                    holder.views.comparisonView.setAfterImage(bitmap);
                } else {
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();
                    // The greatest common divisor reduces the size to a small ratio, e.g.
                    // 1080x1920 has gcd 120 and yields "9:16".
                    int gcd = BigInteger.valueOf(w).gcd(BigInteger.valueOf(h)).intValue();
                    String ratioString = w / gcd + ":" + h / gcd;

                    ConstraintSet constraintSet = new ConstraintSet();
                    // Cloning the parent's constraints keeps every other constraint as it is and
                    // changes only the container's ratio; the parent must be a ConstraintLayout or
                    // the cast fails.
                    constraintSet.clone((ConstraintLayout) holder.views.container.getParent());
                    constraintSet.setDimensionRatio(holder.views.container.getId(), ratioString);
                    constraintSet.applyTo((ConstraintLayout) holder.views.container.getParent());

                    holder.views.imageView.setVisibility(View.VISIBLE);
                    holder.views.imageView.setImageBitmap(bitmap);
                }
                holder.views.placeholder.setVisibility(View.GONE);
                holder.views.controls.setVisibility(View.VISIBLE);
                boolean isApproveNativeAds = MainApplication.isNativeAdEnabled;

                // The ad container is visible only for non-premium users whose fragment has
                // hideAds false.
                if (!AppConfig.isPremiumUser()) {
                    if (holder.hideAds) {
                        holder.views.adContainer.setVisibility(View.GONE);
                    } else {
                        holder.views.adContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.views.adContainer.setVisibility(View.GONE);
                }

                // lastBitmap is set only on this result path, never from a before image.
                holder.lastBitmap = (Bitmap) obj;
                break;
        }
    }
}
