/*
 * Draggable divider of a before/after comparison, holding the touch state used to move it.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.helper.beforeafter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.touch.SliderMoveListener;

/**
 * The draggable divider of a before/after comparison: TouchHandler (mode 0) moves it sideways
 * within maxOffset of its start and tells moveListener.
 */
public class BeforeAfterSlider extends View {
    /**
     * Where the current drag began, used to measure how far the finger has moved.
     */
    public float touchStartX;
    /**
     * The largest distance the divider may move from startX.
     */
    public float maxOffset;
    public float startX;
    /**
     * Told of each move so the comparison can follow the divider.
     */
    public SliderMoveListener moveListener;

    public BeforeAfterSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
