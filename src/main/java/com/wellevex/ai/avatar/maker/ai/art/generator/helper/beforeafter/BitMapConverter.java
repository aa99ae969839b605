/*
 * Overlays before and after captions on a BeforeAfterImageView, handing it the captions as bitmaps
 * instead of showing them as views. The constructor adds the image view and two inflated label
 * containers; onLayout renders each container into a new bitmap at its laid-out size and passes it
 * to the image view. The text, color and background setters change both labels as needed and
 * request layout so the captions are rendered again. setTextSize does not request layout itself,
 * so a new size reaches the bitmaps on the next layout pass. Touch events are refused before
 * reaching any child.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.helper.beforeafter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;

import app.touch.BeforeAfterImageView;

import compat.ColorCompat;

/**
 * Holds a BeforeAfterImageView together with the before and after labels, which are never shown
 * themselves: each layout pass draws them to bitmaps for the image view to paint.
 */
public class BitMapConverter extends FrameLayout {
    public final Context context;
    public final BeforeAfterImageView beforeAfterView;
    public final View beforeLabelContainer;
    public final TextView beforeLabel;
    public final View afterLabelContainer;
    public final TextView afterLabel;

    public BitMapConverter(Context c, AttributeSet attrs) {
        super(c, attrs);
        context = c;

        beforeAfterView = new BeforeAfterImageView(c);
        addView(beforeAfterView);

        // Inflating with a null parent means the layout's root parameters are not applied, and
        // addView gives the container the FrameLayout defaults.
        beforeLabelContainer = LayoutInflater.from(c).inflate(R.layout.text_image_container, null);
        beforeLabel = beforeLabelContainer.findViewById(R.id.tv_text);
        beforeLabel.setText(R.string.before);

        afterLabelContainer = LayoutInflater.from(c).inflate(R.layout.text_image_container_after, null);
        afterLabel = afterLabelContainer.findViewById(R.id.tv_text_after);
        afterLabel.setText(R.string.after);

        // INVISIBLE rather than GONE keeps the containers measured and laid out, so they have a
        // nonzero size to render in onLayout; a zero size would make createBitmap throw.
        beforeLabelContainer.setVisibility(INVISIBLE);
        afterLabelContainer.setVisibility(INVISIBLE);

        addView(beforeLabelContainer);
        addView(afterLabelContainer);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false means no child, including the image view, receives touches, and the
        // event is reported as unhandled to the parent.
        return false;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        View view = beforeLabelContainer;
        // The bitmap matches the container's laid-out size, and new bitmaps are created on each
        // layout pass.
        Bitmap b1 = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c1 = new Canvas(b1);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(c1);
        }
        view.draw(c1);
        beforeAfterView.setBeforeTextImage(b1);

        View view2 = afterLabelContainer;
        Bitmap b2 = Bitmap.createBitmap(view2.getWidth(), view2.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c2 = new Canvas(b2);
        Drawable bgDrawable2 = view2.getBackground();
        if (bgDrawable2 != null) {
            bgDrawable2.draw(c2);
        }
        view2.draw(c2);
        beforeAfterView.setAfterTextImage(b2);
    }

    public void setTextAfter(String text) {
        afterLabel.setText(text);
        requestLayout();
    }

    public void setTextBackground(int resId) {
        // One Drawable instance is set as the background of both labels.
        Drawable background = ColorCompat.getDrawable(context, resId);
        beforeLabel.setBackground(background);
        afterLabel.setBackground(background);
        requestLayout();
    }

    public void setTextBefore(String text) {
        beforeLabel.setText(text);
        requestLayout();
    }

    public void setTextColor(int color) {
        beforeLabel.setTextColor(color);
        afterLabel.setTextColor(color);
        requestLayout();
    }

    public void setTextSize(int size) {
        beforeLabel.setTextSize(size);
        afterLabel.setTextSize(size);
    }
}
