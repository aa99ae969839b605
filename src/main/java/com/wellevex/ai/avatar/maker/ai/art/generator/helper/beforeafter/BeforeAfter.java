/*
 * Holds the state of a before/after comparison view: the position where the before image ends and
 * the slider view the user drags. Setting the position redraws the view.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.helper.beforeafter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A before/after comparison: beforeAfterX is where the before image ends, in image pixels at
 * scale 1, and divider is the slider the user drags.
 */
public class BeforeAfter extends FrameLayout {
    /**
     * A starting offset of zero.
     */
    public static final int defaultOffset = 0;
    public BeforeAfterSlider divider;
    private float beforeAfterX;
    /**
     * Nothing in this class changes it, so it stays 1.
     */
    private float curScale = 1f;

    public BeforeAfter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getBeforeAfterX() {
        return beforeAfterX;
    }

    public void setBeforeAfterX(float x) {
        beforeAfterX = x;
        // Forces a redraw so the new split appears at once.
        invalidate();
    }

    public float getCurScale() {
        return curScale;
    }
}
