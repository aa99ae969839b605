/*
 * Text view whose glyphs are painted with a horizontal gradient shader spanning its full width.
 * The gradient runs from the current text colour at the left edge to the current hint colour at
 * the right.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text painted with a left-to-right gradient, from the text colour (android:textColor) to the
 * hint colour (android:textColorHint).
 */
public class LinearGradientTextView extends AppCompatTextView {

    public LinearGradientTextView(Context context) {
        super(context);
    }

    public LinearGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shader is rebuilt only here, so later text or hint colour changes do not reach the
        // gradient until the size changes again. A zero width is skipped.
        if (w > 0) {
            getPaint().setShader(new LinearGradient(0, 0, w, 0, getCurrentTextColor(),
                    getCurrentHintTextColor(), Shader.TileMode.CLAMP));
        }
    }
}
