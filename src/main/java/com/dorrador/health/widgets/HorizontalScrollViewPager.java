/*
 * The scrollable flag gates both touch entry points. When it is false the pager neither takes
 * gestures from its children nor drags itself.
 */
package com.dorrador.health.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be turned off; pages then change only through setCurrentItem.
 */
public class HorizontalScrollViewPager extends ViewPager {

    private boolean scrollable = true;

    public HorizontalScrollViewPager(Context context) {
        super(context);
    }

    public HorizontalScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit skips ViewPager's own handling entirely, so returning false leaves the
        // touch events with the children.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here means the pager does not consume the gesture, so the touch is not
        // handled here.
        return scrollable && super.onTouchEvent(ev);
    }
}
