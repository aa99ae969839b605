/*
 * Custom view that draws a row of five-point stars and fills each one in proportion to the rating.
 * Touches go to a TouchHandler built with this view. updateRating clamps the value, triggers a
 * redraw and reports the rounded whole-star count to the ItemSelectListener. Cell sizes come from
 * starSize and starPadding, which are pixel values scaled from dp by the screen density at
 * construction.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.touch.TouchHandler;
import selection.ItemSelectListener;

/**
 * Row of stars the user rates with a touch (see TouchHandler); the listener hears the new rating
 * in whole stars.
 */
public class RatingBar extends View {
    /**
     * It is static, so a change affects only bars created afterwards, through maxRating's initial
     * value.
     */
    public static int defaultNumStars = 5;

    public boolean isIndicator;
    /** A touch inside a star counts that star: TouchHandler rounds the touched cell up to the step. */
    public boolean roundUp = true;
    public float stepSize = 1f;
    /**
     * May be fractional. onMeasure and onDraw round it up to a whole number of stars, so 4.5 gives
     * five cells.
     */
    public float maxRating = defaultNumStars;
    public float starSize;
    public float starPadding;
    /**
     * Filled star count, possibly fractional. updateRating keeps it within 0 to maxRating, but a
     * direct write to this public field skips that clamp, the redraw and the listener.
     */
    public float rating;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One path is reused for every star: buildStar resets and refills it before each draw, so
     * drawing allocates no new paths.
     */
    private final Path star = new Path();
    private ItemSelectListener listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // The defaults are 32dp per star with 4dp of padding on each side. On a density-2 screen a
        // cell is 64 + 8 * 2 = 80px.
        starSize = 32f * density;
        starPadding = 4f * density;
        emptyPaint.setColor(Color.LTGRAY);
        filledPaint.setColor(Color.rgb(255, 193, 7));
        // Touch input goes through this handler rather than through an onTouchEvent override.
        setOnTouchListener(new TouchHandler(1, this));
    }

    public void setOnRatingBarChangeListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    /** Sets the rating (0 to maxRating), redraws and tells the listener. */
    public void updateRating(float value) {
        // The value is clamped before it is stored. With maxRating 5, updateRating(7) stores 5 and
        // updateRating(-1) stores 0.
        rating = Math.max(0f, Math.min(maxRating, value));
        invalidate();
        if (listener != null) {
            // The listener gets the nearest whole star, so a rating of 2.5 reports 3 and 2.4
            // reports 2.
            listener.onSelect(Math.round(rating));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A cell is one star plus padding on both sides. The width asks for one cell per star,
        // rounded up, and the height for one cell; resolveSize lets the parent's spec reduce
        // these. Five stars at density 2 ask for 400 by 80.
        int cell = (int) (starSize + starPadding * 2);
        setMeasuredDimension(resolveSize((int) Math.ceil(maxRating) * cell, widthMeasureSpec),
                resolveSize(cell, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = starSize + starPadding * 2;
        for (int i = 0; i < (int) Math.ceil(maxRating); i++) {
            float left = i * cell + starPadding;
            buildStar(left, starPadding, starSize);
            canvas.drawPath(star, emptyPaint);
            // This is the fraction of star i to fill. With rating 2.3, stars 0 and 1 get 1, star 2
            // gets 0.3 and the rest get 0, which skips them.
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                // Saving and restoring keeps this clip from cutting off the stars drawn after this
                // one.
                canvas.save();
                // Clipping to the left fill fraction of the star's width paints a partial gold
                // star over the grey one drawn just before.
                canvas.clipRect(left, 0, left + starSize * fill, getHeight());
                canvas.drawPath(star, filledPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        // The inner vertices sit at 40% of the outer radius, which sets how deep the star's
        // notches are.
        float inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            // Ten vertices, 36 degrees apart. Starting at minus 90 degrees puts the first outer
            // point straight above the centre, because screen y grows downward. Even steps use the
            // outer radius and odd steps the inner one.
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (p == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
