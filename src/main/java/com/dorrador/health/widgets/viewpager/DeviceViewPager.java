package com.dorrador.health.widgets.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dorrador.health.widgets.HorizontalScrollViewPager;

/**
 * Pager of the device tabs: swiping can be turned off as a whole, or only on the last page, whose
 * content takes the swipes itself.
 */
public class DeviceViewPager extends HorizontalScrollViewPager {
    private boolean lastCanScrollable = true;

    public DeviceViewPager(Context context) {
        super(context);
    }

    public DeviceViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLastCanScrollable(boolean lastCanScrollable) {
        this.lastCanScrollable = lastCanScrollable;
    }

    private boolean onLastPage() {
        PagerAdapter adapter = getAdapter();
        return adapter != null && getCurrentItem() == adapter.getCount() - 1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return (lastCanScrollable || !onLastPage()) && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return (lastCanScrollable || !onLastPage()) && super.onTouchEvent(ev);
    }
}
