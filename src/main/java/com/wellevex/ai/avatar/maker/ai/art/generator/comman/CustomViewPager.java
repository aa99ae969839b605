/*
 * View pager whose swipe paging can be turned off, leaving page changes to code such as
 * setCurrentItem. Both touch hooks are gated on the same flag, so while it is false the pager
 * neither takes nor handles drags.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.comman;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's view pager for its tabbed screens; pages change through the tabs.
 */
public class CustomViewPager extends ViewPager {
    /** When false, swipes do not change pages; only setCurrentItem (the tabs) does. */
    public boolean pagingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The flag is checked first, so while paging is off super is never reached and false
        // reports the event as not consumed.
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here leaves every touch to the child views instead of the pager taking
        // over a drag.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }
}
