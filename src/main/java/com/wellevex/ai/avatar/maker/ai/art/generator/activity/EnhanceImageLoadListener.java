/*
 * A Glide request listener whose two callbacks both return false. Glide still does its own
 * handling either way: it places the drawable on success and applies its error handling on
 * failure. Only success changes the activity, by setting isDone.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Marks the enhance screen's input image as loaded; a failed load is only logged and leaves the
 * image view empty.
 */
public class EnhanceImageLoadListener implements RequestListener<Drawable> {
    public final EnhanceScreen activity;
    public final int mode;

    public EnhanceImageLoadListener(EnhanceScreen activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Glide may pass a null exception, hence the check before printing.
        if (e != null) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // This is the only place here that sets isDone, and nothing in this class resets it.
        activity.isDone = true;
        // Returning false lets Glide set the drawable on the target itself.
        return false;
    }
}
