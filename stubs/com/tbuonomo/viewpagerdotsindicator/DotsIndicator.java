// Stands in for com.tbuonomo.viewpagerdotsindicator.DotsIndicator (dots indicator library):
// draws one dot per page of its attached ViewPager/ViewPager2 and marks the current page's dot.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class DotsIndicator extends FrameLayout {

    /** The pager the dots follow. */
    public interface Pager {
        int getCount();

        int getCurrentPosition();

        void setCurrentPosition(int position);
    }

    public final LinearLayout linearLayout;
    public final List<View> dots = new ArrayList<>();
    public boolean dotsClickable = true;
    public Pager pager;
    public int dotsColor = Color.LTGRAY;
    public int selectedDotColor = 0xFF6A3DE8;
    private final int dotSize;

    public DotsIndicator(Context context) {
        this(context, null);
    }

    /**
     * Here attrs reaches only the FrameLayout, so XML settings such as app:dotsColor or
     * app:dotsSize are ignored and every dot is 8dp, whereas the library reads those attributes.
     */
    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotSize = (int) (8 * context.getResources().getDisplayMetrics().density);
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void attachTo(final ViewPager viewPager) {
        pager = new Pager() {
            public int getCount() {
                return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            }

            public int getCurrentPosition() {
                return viewPager.getCurrentItem();
            }

            public void setCurrentPosition(int position) {
                viewPager.setCurrentItem(position, true);
            }
        };
        // Dots are redrawn only when a page is selected, with none of the dot widening that the
        // library animates while a page scrolls.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshDots();
            }
        });
        refreshDots();
    }

    public void attachTo(final ViewPager2 viewPager) {
        pager = new Pager() {
            public int getCount() {
                return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
            }

            public int getCurrentPosition() {
                return viewPager.getCurrentItem();
            }

            public void setCurrentPosition(int position) {
                viewPager.setCurrentItem(position, true);
            }
        };
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                refreshDots();
            }
        });
        refreshDots();
    }

    public void setViewPager(ViewPager viewPager) {
        attachTo(viewPager);
    }

    public void setViewPager2(ViewPager2 viewPager) {
        attachTo(viewPager);
    }

    /** Makes one dot per page and colours the current page's dot. */
    public void refreshDots() {
        int count = pager == null ? 0 : pager.getCount();
        while (dots.size() < count) {
            final int position = dots.size();
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            params.setMargins(dotSize / 2, 0, dotSize / 2, 0);
            dot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dotsClickable && pager != null && position < pager.getCount()) {
                        pager.setCurrentPosition(position);
                    }
                }
            });
            linearLayout.addView(dot, params);
            dots.add(dot);
        }
        while (dots.size() > count) {
            linearLayout.removeViewAt(linearLayout.getChildCount() - 1);
            dots.remove(dots.size() - 1);
        }
        int current = pager == null ? -1 : pager.getCurrentPosition();
        for (int i = 0; i < dots.size(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // The current dot differs from the others only in colour here; the library also makes
            // it wider.
            shape.setColor(i == current ? selectedDotColor : dotsColor);
            dots.get(i).setBackground(shape);
            dots.get(i).setSelected(i == current);
        }
    }
}
