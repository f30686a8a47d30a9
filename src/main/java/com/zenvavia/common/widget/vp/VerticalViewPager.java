/*
 * Turns a horizontal pager vertical. The page transformer cancels each page's horizontal offset
 * and moves it down instead. Touch events have their x and y swapped, scaled to the view's size,
 * before the pager handles them.
 */
package com.zenvavia.common.widget.vp;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * ViewPager that pages vertically: each page is drawn moved from the horizontal to the vertical
 * axis, and touches have their x and y swapped before the pager sees them.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setPageTransformer(true, (View page, float position) -> {
            // Pages more than one page away are hidden rather than moved.
            if (position < -1 || position > 1) {
                page.setAlpha(0);
            } else {
                page.setAlpha(1);
                // A page at position 0.5 on a 1080×1920 pager moves by -540 in x, cancelling its
                // horizontal slide, and by +960 in y.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getHeight() * position);
            }
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Maps x and y as fractions of the other axis. On 1080×1920, (100, 1920) becomes (1080,
        // about 177.8).
        ev.setLocation((ev.getY() / height) * width, (ev.getX() / width) * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // The event is changed in place and may go on to children, so it is swapped back after
        // intercept.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
