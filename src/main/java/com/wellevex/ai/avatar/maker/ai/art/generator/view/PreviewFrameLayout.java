/*
 * Frame layout whose height is derived from its measured width and a width-to-height ratio set
 * through setAspectRatio. Children are then measured against that exact size.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame whose height follows its width by the aspect ratio (width / height) of the preview it
 * shows. A ratio of 0 or less leaves the measured size as the layout gives it.
 */
public class PreviewFrameLayout extends FrameLayout {
    private float aspectRatio;

    public PreviewFrameLayout(Context context) {
        super(context);
    }

    public PreviewFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(float ratio) {
        // Only a real change calls requestLayout, so repeating the same ratio causes no new layout
        // pass.
        if (ratio != aspectRatio) {
            aspectRatio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An infinite ratio would give width / infinity = 0 height, so it is skipped. A NaN ratio
        // fails the > 0 test and is skipped too.
        if (aspectRatio > 0f && width > 0 && !Float.isInfinite(aspectRatio)) {
            // The height is rounded, not truncated: width 1000 at ratio 1.5 gives 666.67, which
            // becomes 667.
            int height = Math.round(width / aspectRatio);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
