/*
 * Replaces the default smooth scroll with a LinearSmoothScroller that aligns the target with the
 * start edge on both axes. It moves at a fixed physical speed, and that scroller is started for
 * each call.
 */
package com.zenvavia.common.widget.rv.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * LinearLayoutManager whose smoothScrollToPosition brings the target item to the start edge at a
 * steady, page-like speed.
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {

    /**
     * Milliseconds to scroll one inch.
     */
    private static final float MILLISECONDS_PER_INCH = 100f;

    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getHorizontalSnapPreference() {
                // Aligns the target's left or top edge with the list's start instead of scrolling
                // it just into view.
                return SNAP_TO_START;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Gives the time per pixel. At 480 dpi that is 100/480, about 0.208 ms, so 1000 px
                // takes about 208 ms and one inch takes 100 ms on any screen.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
