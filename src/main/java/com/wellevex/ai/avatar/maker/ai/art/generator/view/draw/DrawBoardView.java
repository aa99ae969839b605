/*
 * Finger-painting view that records each gesture as a Stroke, a path plus the paint built for the
 * mode at touch-down, and redraws every stored stroke in order. Undo moves the newest stroke onto
 * a redo stack and redo moves it back; every new stroke empties that stack. Erase strokes use a
 * CLEAR transfer mode that wipes pixels of earlier strokes, and the view draws in a software layer
 * so that clearing happens inside the view's own layer.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.view.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Board the user paints a mask on with a finger. Mode 1 draws lines, mode 9 erases; each stroke
 * can be undone and redone, and reset clears the board.
 */
public class DrawBoardView extends View {
    public static final int MODE_DRAW = 1;
    public static final int MODE_ERASE = 9;

    /**
     * Each stroke keeps its own Paint, so later changes to the mode or widths affect only strokes
     * started afterwards.
     */
    private static final class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * The redo stack. Undo fills it, and reset and every new touch-down empty it.
     */
    private final List<Stroke> undone = new ArrayList<>();
    /**
     * The stroke under the finger. It is null between gestures, so move events with no preceding
     * down are ignored.
     */
    private Stroke current;
    private int drawMode = MODE_DRAW;
    private float lineStrokeWidth = 20f;
    private float eraserStrokeWidth = 20f;
    private int lineColor = Color.WHITE;

    public DrawBoardView(Context context) {
        super(context);
        // Both constructors switch to a software layer so the CLEAR eraser acts inside this view's
        // layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public DrawBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Any value other than MODE_ERASE draws lines. The mode is read only when a stroke starts.
     */
    public void setDrawMode(int mode) {
        drawMode = mode;
    }

    public void setLineStrokeWidth(float width) {
        lineStrokeWidth = width;
    }

    public void setEraserStrokeWidth(float width) {
        eraserStrokeWidth = width;
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            // Moves the newest stroke onto the redo stack. On an empty board nothing changes.
            undone.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            invalidate();
        }
    }

    public void reset() {
        strokes.clear();
        undone.clear();
        // Dropping current stops moves from an ongoing gesture from extending a stroke that is no
        // longer on the board.
        current = null;
        invalidate();
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (drawMode == MODE_ERASE) {
            paint.setStrokeWidth(eraserStrokeWidth);
            // CLEAR ignores colour and wipes the pixels under the stroke. An erase stroke removes
            // what earlier strokes drew, and undoing it brings them back.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setStrokeWidth(lineStrokeWidth);
            paint.setColor(lineColor);
        }
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The stroke is stored at touch-down, so even a tap with no movement becomes an
                // undoable entry.
                current = new Stroke(newPaint());
                current.path.moveTo(x, y);
                strokes.add(current);
                // A new stroke ends redo history, so redo never brings back a stroke on top of
                // newer work.
                undone.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
            default:
                // Other actions, such as a second finger going down, are not consumed and cause no
                // redraw.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes are replayed oldest first, so an eraser clears only what was drawn before it.
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }
}
