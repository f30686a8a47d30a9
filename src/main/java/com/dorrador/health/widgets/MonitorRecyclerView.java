/*
 * RecyclerView with helpers for a LinearLayoutManager: one estimates the vertical scroll offset,
 * one returns the first visible position, and one scrolls an item to the top. Each helper casts
 * getLayoutManager to LinearLayoutManager, so another manager type causes a ClassCastException.
 */
package com.dorrador.health.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class MonitorRecyclerView extends RecyclerView {

    public MonitorRecyclerView(Context context) {
        super(context);
    }

    public MonitorRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Counts items 0 to position-1 at the first visible item's height, then adds how far it has
     * scrolled past the top. Example: two 100 px children and a top of -30 give 230.
     */
    public int getScollYDistance() {
        int position;
        int firstVisiableChildView = 0;
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) getLayoutManager();
        position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView1 = layoutManager.findViewByPosition(position);
        // An empty list gives position NO_POSITION (-1) and no view, so the result is 0.
        if (firstVisiableChildView1 == null) {
            return 0;
        }
        int itemHeight = firstVisiableChildView1.getHeight();
        for (int i = 0; i < position; i++) {
            firstVisiableChildView += itemHeight;
        }
        return (firstVisiableChildView - firstVisiableChildView1.getTop());
    }

    public int getVisibleItemIndex() {
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) getLayoutManager();
        // NO_POSITION, -1, when nothing is laid out.
        int position = layoutManager.findFirstVisibleItemPosition();
        return position;
    }


    /**
     * Scrolls item n to the top when it is on screen; otherwise scrollToPosition only brings it
     * into view.
     */
    public void MoveToPosition(int n) {
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();

        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();

        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            scrollToPosition(n);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = getChildAt(n - firstItem).getTop();
            // getChildAt treats the children as starting at firstItem, so n - firstItem finds item
            // n's view; scrolling by its top moves it to the top edge. Example: firstItem 3, n 5,
            // top 240 scrolls down 240 px.
            scrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            scrollToPosition(n);
        }
    }

}
