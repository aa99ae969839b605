/*
 * Frame layout that forces its measured size to an aspect ratio read from static fields shared by
 * every instance. The ratio comes from ratioX/ratioY when both are positive; otherwise each side
 * falls back to containerWidth/containerHeight. With no usable ratio, or zero width, measuring
 * uses the parent's specs unchanged. Because the fields are static, a change reaches an instance
 * only on its next measure pass.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that keeps the aspect ratio of the video being rendered. The ratio and the size of the
 * output are shared by every instance (set by the processing screen and the result screen).
 */
public class Container extends FrameLayout {
    public static int ratioX;
    public static int ratioY;
    public static int containerWidth;
    public static int containerHeight;

    public Container(Context context) {
        super(context);
    }

    public Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int x = ratioX > 0 ? ratioX : containerWidth;
        int y = ratioY > 0 ? ratioY : containerHeight;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (x > 0 && y > 0 && width > 0) {
            // Height follows width using integer maths. Width 1080 at a 9:16 ratio gives 1080 * 16
            // / 9 = 1920.
            int height = width * y / x;
            int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
            // If the height is bounded and too tall, the height takes the limit and the width
            // shrinks to match. With a limit of 1600, the width becomes 1600 * 9 / 16 = 900.
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED && height > maxHeight && maxHeight > 0) {
                height = maxHeight;
                width = height * x / y;
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
