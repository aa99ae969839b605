/*
 * Holds one frame image of a video effect: its file path and its decoded bitmap.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.modal.video;

import android.graphics.Bitmap;

/**
 * One frame image of a video effect: its file path and, once decoded, its bitmap.
 */
public class ImageDetails {
    private String path;
    /**
     * Stays null until a decoded bitmap is set.
     */
    private Bitmap bitmap;

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public Bitmap getBitmap() { return bitmap; }

    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
}
