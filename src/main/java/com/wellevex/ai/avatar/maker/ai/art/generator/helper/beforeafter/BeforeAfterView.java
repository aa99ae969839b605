/*
 * Shows a before image in full with the after image painted over it from a vertical split line to
 * the right edge, so moving the split reveals more of one or the other. setBeforeImage and
 * setAfterImage shrink their input and request layout. onMeasure fits the view to the before
 * image's proportions, builds scaled copies at that size and centers the split whenever a new
 * after copy is made. setX, reused here to mean the split position rather than the view's
 * position, clamps the split and cuts the after copy into the strip that onDraw paints beside the
 * before copy. A SplitTouchListener holding this view is installed as the touch listener, and the
 * split position is kept across state saves in a Bundle.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.helper.beforeafter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;

import comparison.SplitGestureCallback;
import comparison.SplitGestureDetector;
import comparison.SplitTouchListener;

public class BeforeAfterView extends View {
    public final Paint paint = new Paint();

    public int scaleMode = 0;  // 1: scale the view to the measured size, other values leave the scale unchanged

    /**
     * setCurScale copies the current value into prevScale before replacing it.
     */
    public float curScale = 1.0f;
    public float prevScale = 1.0f;

    /**
     * splitX is the raw split position; clipOffset is the same value clamped to the range 1 to
     * scaledWidth - 1 and is where the after strip starts.
     */
    public float splitX = 0;
    public float clipOffset = 0;

    public int viewWidth;
    public int viewHeight;
    public int widthMode;
    public int heightMode;
    /**
     * Fitted size computed in onMeasure, used for the measured dimension, the scaled bitmaps and
     * the split clamp.
     */
    public int scaledWidth;
    public int scaledHeight;

    public Bitmap beforeImage;
    public Bitmap scaledBeforeImage;

    public Bitmap afterImage;
    public Bitmap scaledAfterImage;

    public Bitmap clippedAfterImage;

    public BeforeAfterView(Context c, AttributeSet attrs) {
        super(c, attrs);
        SplitTouchListener splitTouchListener = new SplitTouchListener();

        splitTouchListener.gestureDetector = new SplitGestureDetector(new SplitGestureCallback(splitTouchListener));
        splitTouchListener.gestureDetector = new SplitGestureDetector(new SplitGestureCallback(splitTouchListener));
        splitTouchListener.view = this;
        this.setOnTouchListener(splitTouchListener);


        // The styleable's first attribute gives the starting split, 0 when it is absent.
        TypedArray arr = c.obtainStyledAttributes(attrs, R.styleable.BeforeAfterView);
        try {
            splitX = arr.getFloat(0, 0);
        } finally {
            arr.recycle();
        }
    }

    /**
     * Returns a new bitmap capped near 1500 pixels on its longer side, but only once the pixel
     * count exceeds 1500x1500. For example, 3000x2000 has 6,000,000 pixels, so s = 1500 / 3000 =
     * 0.5 and the result is 1500x1000, while 2000x1000 is under the cap and is copied at full
     * size.
     */
    public static Bitmap scaleDownBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w * h > 1500 * 1500) {
            float ratio = w / (float) h;
            float s = 1500.0f / (ratio > 1 ? w : h);
            Matrix matrix = new Matrix();
            matrix.setScale(s, s);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } else {
            // Small images are copied as immutable ARGB_8888 rather than kept, so the view's later
            // recycling acts on its own copy.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }

        return bitmap;
    }

    /**
     * Only mode 1 acts: it sets the view's scale to the view size over the fitted size on the
     * chosen side (dim 0 uses width, any other value height), e.g. 1080 / 540 = 2.0, clamped to
     * the range 0.0001 to 10000.
     */
    public final void updateScale(int dim, int mode) {
        if (mode == 1) {
            float newScale;
            if (dim == 0) {
                newScale = viewWidth / (float) this.scaledWidth;
            } else {
                newScale = viewHeight / (float) this.scaledHeight;
            }
            newScale = Math.min(newScale, 10000.0f);
            newScale = Math.max(newScale, 0.0001f);

            setCurScale(newScale);
            setScaleX(newScale);
            setScaleY(newScale);
        }
    }

    public void setBeforeImage(Bitmap beforeImage) {
        this.beforeImage = scaleDownBitmap(beforeImage);
        // Clearing the scaled copy makes the next onMeasure rebuild it from the new image.
        this.scaledBeforeImage = null;
        requestLayout();
    }

    public void setAfterImage(Bitmap afterImage) {
        this.afterImage = scaleDownBitmap(afterImage);
        // Clearing the scaled copy makes the next onMeasure rebuild it and recenter the split.
        this.scaledAfterImage = null;
        requestLayout();
    }

    public void setCurScale(float curScale) {
        this.prevScale = this.curScale;
        this.curScale = curScale;
    }

    @Override
    public float getX() {
        return splitX;
    }

    @Override
    public void setX(float x) {
        // With scaledWidth 800, a split of 0.5 gives clipOffset 1, 400 gives 400 and 900 gives
        // 799, so the strip is at least one pixel wide.
        splitX = x;
        // keep the split line inside the image
        if (splitX <= 1) {
            clipOffset = 1;
        } else if (splitX < scaledWidth - 1) {
            clipOffset = splitX;
        } else {
            clipOffset = scaledWidth - 1;
        }

        if (scaledAfterImage != null && !scaledAfterImage.isRecycled()) {
            try {
                // The strip runs from clipOffset to the right edge; its width and height are the
                // smaller of the fitted size and the bitmap's own so the crop stays inside the
                // bitmap.
                Bitmap result = Bitmap.createBitmap(scaledAfterImage,
                        (int) clipOffset,
                        0,
                        Math.min(scaledWidth - (int) clipOffset, scaledAfterImage.getWidth() - (int) clipOffset),
                        Math.min(scaledHeight, scaledAfterImage.getHeight()));

                if (result != null) {
                    // The previous strip is recycled only after a new one exists; if createBitmap
                    // throws, the old strip stays in use.
                    if (clippedAfterImage != null) {
                        clippedAfterImage.recycle();
                    }
                    clippedAfterImage = result;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        invalidate();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Each bitmap is recycled and cleared, so the view draws nothing until new images are set.
        if (beforeImage != null) {
            if (!beforeImage.isRecycled()) {
                beforeImage.recycle();
                beforeImage = null;
            }
        }
        if (afterImage != null) {
            if (!afterImage.isRecycled()) {
                afterImage.recycle();
                afterImage = null;
            }
        }
        if (scaledBeforeImage != null) {
            if (!scaledBeforeImage.isRecycled()) {
                scaledBeforeImage.recycle();
                scaledBeforeImage = null;
            }
        }
        if (scaledAfterImage != null) {
            if (!scaledAfterImage.isRecycled()) {
                scaledAfterImage.recycle();
                scaledAfterImage = null;
            }
        }
        if (clippedAfterImage != null) {
            if (!clippedAfterImage.isRecycled()) {
                clippedAfterImage.recycle();
                clippedAfterImage = null;
            }
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawing order matters: the before copy goes first and the after strip covers it from the
        // split to the right edge.
        if (scaledBeforeImage != null) {
            canvas.drawBitmap(scaledBeforeImage, 0, 0, paint);
        }

        if (clippedAfterImage != null && !clippedAfterImage.isRecycled()) {
            canvas.drawBitmap(clippedAfterImage, clipOffset, 0, paint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The spec sizes are used as the available space, whatever the measure mode.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (beforeImage != null) {
            int origWidth = beforeImage.getWidth();
            int origHeight = beforeImage.getHeight();

            if (widthMode == MeasureSpec.AT_MOST) {
                scaledWidth = viewWidth;
            } else {
                scaledWidth = Math.min(origWidth, viewWidth);
            }

            if (heightMode == MeasureSpec.AT_MOST) {
                scaledHeight = viewHeight;
            } else {
                scaledHeight = Math.min(origHeight, viewHeight);
            }

            //Scaling
            if (origWidth / (float) viewWidth >= origHeight / (float) viewHeight) {
                scaledHeight = (int) (origHeight / (float) origWidth * scaledWidth);

                setMeasuredDimension(scaledWidth, scaledHeight);

                updateScale(1, scaleMode);
            } else {
                scaledWidth = (int) (origWidth / (float) origHeight * scaledHeight);

                setMeasuredDimension(scaledWidth, scaledHeight);

                updateScale(0, scaleMode);
            }

            //Create temp bitmaps
            if (scaledBeforeImage == null || scaledBeforeImage.getWidth() != scaledWidth || scaledBeforeImage.getHeight() != scaledHeight) {
                if (origWidth != scaledWidth || origHeight != scaledHeight) {
                    scaledBeforeImage = Bitmap.createScaledBitmap(beforeImage, scaledWidth, scaledHeight, false);
                } else {
                    scaledBeforeImage = beforeImage.copy(Bitmap.Config.ARGB_8888, false);
                }
            }

            if (afterImage != null) {
                if (scaledAfterImage == null || scaledAfterImage.isRecycled() || scaledAfterImage.getWidth() != scaledWidth || scaledAfterImage.getHeight() != scaledHeight) {
                    if (afterImage.getWidth() != scaledWidth || afterImage.getHeight() != scaledHeight) {
                        scaledAfterImage = Bitmap.createScaledBitmap(afterImage, scaledWidth, scaledHeight, false);
                    } else {
                        scaledAfterImage = afterImage.copy(Bitmap.Config.ARGB_8888, false);
                    }

                    // A freshly built after copy puts the split in the middle, and setX then cuts
                    // the first strip from it.
                    clipOffset = (float) scaledWidth / 2;
                    setX((float) scaledWidth / 2);
                }
            }
        }

    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // A Bundle carries the split under "x" and the parent's state under "superState"; any
        // other state goes straight to the superclass.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            splitX = bundle.getFloat("x");
            setX(splitX);
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        // The keys written here must match those read in onRestoreInstanceState.
        state.putParcelable("superState", super.onSaveInstanceState());

        state.putFloat("x", splitX);

        return state;
    }
}
