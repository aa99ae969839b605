/*
 * Shows a before/after comparison split at a vertical line. The left slice of the before bitmap
 * and the right slice of the after bitmap are cut at offsetX and drawn side by side. setX is
 * overridden so that it never moves the view: it clamps the split position, recuts both slices and
 * invalidates. onDraw only blits the cached slices. onLayout puts the split at half the width.
 * Setting the after image recuts at the current split, while setting the before image waits for
 * the next setX.
 */
package app.touch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.appcompat.widget.AppCompatImageView;

public final class BeforeAfterImageView extends AppCompatImageView {
    public Bitmap afterImage;
    public float offsetX;
    public Bitmap afterClip;
    public Bitmap beforeClip;
    public Bitmap beforeImage;
    public final Paint paint;

    public BeforeAfterImageView(Context context) {
        super(context);
        this.paint = new Paint();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each clip is drawn only once it exists.
        if (this.beforeClip != null) {
            canvas.drawBitmap(this.beforeClip, 0.0F, 0.0F, this.paint);
        }
        if (this.afterClip != null) {
            // The after slice starts at the split, so together with the before slice drawn from 0
            // it spans the view's width.
            canvas.drawBitmap(this.afterClip, this.offsetX, 0.0F, this.paint);
        }

    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Integer division, so a width of 401 puts the split at 200.
        this.setX((float)(this.getWidth() / 2));
    }

    public void setAfterTextImage(Bitmap afterImage) {
        this.afterImage = afterImage;
        this.setX(this.offsetX);
    }

    public void setBeforeTextImage(Bitmap beforeImage) {
        this.beforeImage = beforeImage;
    }

    @Override
    public void setX(float x) {
        // Clamps the split to the range 1 to width. With a width of 400, an x of 0.5 gives 1, 250
        // stays 250, and 500 gives 400.
        if (x < 1.0F) {
            this.offsetX = 1.0F;
        } else if (x < (float)this.getWidth()) {
            this.offsetX = x;
        } else {
            this.offsetX = (float)this.getWidth();
        }

        int splitX = (int)this.offsetX;
        int width = this.getWidth();
        // Right part of the after image, drawn from the split line
        if (width > splitX && this.getHeight() > 0) {
            if (this.afterClip != null && !this.afterClip.isRecycled()) {
                this.afterClip.recycle();
            }

            Bitmap source = this.afterImage;
            if (source != null) {
                // Both source bitmaps must be at least as wide and tall as the view, or
                // createBitmap throws IllegalArgumentException.
                this.afterClip = Bitmap.createBitmap(source, splitX, 0, this.getWidth() - splitX, this.getHeight());
            }
        }

        // Left part of the before image, up to the split line
        if (splitX > 0 && this.getHeight() > 0) {
            Bitmap clip = this.beforeClip;
            if (clip != null) {
                clip.recycle();
            }

            Bitmap source = this.beforeImage;
            if (source != null) {
                this.beforeClip = Bitmap.createBitmap(source, 0, 0, splitX, this.getHeight());
            }
        }

        this.invalidate();
    }
}
