/*
 * Scroll helpers for a RecyclerView driven by a LinearLayoutManager, which includes
 * GridLayoutManager, or a StaggeredGridLayoutManager: getScollYDistance estimates the vertical
 * scroll offset from the first visible item, getVisibleItemIndex returns that item's position, and
 * MoveToPosition brings a target item into view. With the staggered manager only the first span's
 * positions are used, and with any other manager the distance and index are 0.
 */
package com.zenvavia.common.widget.rv;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 监控recyclerview滑动
 *
 */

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
     * 根据第一个可见条目的位置计算距离<br>
     * 注意：布局完成之后才能用
     */
    public int getScollYDistance() {
        int position, offset = 0;

        if (getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            // With nothing laid out this is RecyclerView.NO_POSITION (-1), for which no view is
            // found.
            position = layoutManager.findFirstVisibleItemPosition();
            View firstVisiableChildView = layoutManager.findViewByPosition(position);
            // findViewByPosition gives null when no item is laid out; the distance is then 0.
            if (firstVisiableChildView == null) {
                return 0;
            }
            int itemHeight = firstVisiableChildView.getHeight();
            // Assumes every earlier row has this row's height; e.g. position 3, height 200, top
            // -50 gives 600 - (-50) = 650.
            offset = (position) * itemHeight;
            return offset - firstVisiableChildView.getTop();
        }else if(getLayoutManager() instanceof  StaggeredGridLayoutManager){
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getLayoutManager();

            // One entry per span is filled; only span 0 is used.
            int firstPositions[] = new int[layoutManager.getSpanCount()];
            firstPositions = layoutManager.findFirstVisibleItemPositions(firstPositions);
            position = firstPositions[0];

            View firstVisiableChildView = layoutManager.findViewByPosition(position);
            if (firstVisiableChildView == null) {
                return 0;
            }
            int itemHeight = firstVisiableChildView.getHeight();
            // Slot 0 is counted as the BaseQuickAdapter header's height and every later slot as
            // itemHeight; e.g. position 3, header 300, item 200 and top -40 give 300 + 200 + 200 +
            // 40 = 740.
            for(int i = 0; i < position; i++) {
                if( i == 0 ){
                    offset += ((BaseQuickAdapter) getAdapter()).getHeaderLayout().getHeight();
                }else {
                    offset += itemHeight;
                }
            }

            return offset - firstVisiableChildView.getTop();
        }
        return 0;
    }


    /**
     * 返回可视的第一个条目索引
     */
    public int getVisibleItemIndex(){
        // Stays 0 for any other layout manager.
        int position = 0;
        if (getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            position = layoutManager.findFirstVisibleItemPosition();

        }else if(getLayoutManager() instanceof  StaggeredGridLayoutManager){
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getLayoutManager();

            int firstPositions[] = new int[layoutManager.getSpanCount()];
            firstPositions = layoutManager.findFirstVisibleItemPositions(firstPositions);
            position = firstPositions[0];
        }

        return position;
    }

    /**
     * 滑动到指定的条目索引
     */
    public void MoveToPosition(final int n) {
        int firstItem = 0;
        int lastItem = 0;
        if (getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            firstItem = layoutManager.findFirstVisibleItemPosition();
            lastItem = layoutManager.findLastVisibleItemPosition();
        }else if(getLayoutManager() instanceof  StaggeredGridLayoutManager){
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getLayoutManager();

            int firstPositions[] = new int[layoutManager.getSpanCount()];
            firstPositions = layoutManager.findFirstVisibleItemPositions(firstPositions);

            firstItem = firstPositions[0];

            int lastPositions[] = new int[layoutManager.getSpanCount()];
            // The passed array is filled in place, so the return value isn't needed.
            layoutManager.findLastVisibleItemPositions(lastPositions);
            lastItem = lastPositions[0];
        }

        // Targets at or before the first visible item, and those past the last visible one, go to
        // scrollToPosition; only an on-screen target is moved by a pixel scroll, e.g. first 5,
        // last 9, n 7 with top 420 scrolls by 420.
        if (n <= firstItem) {
            scrollToPosition(n);
        } else if (n <= lastItem) {
            // A visible target is scrolled by its top offset so it lands at the top edge.
            View target = getLayoutManager().findViewByPosition(n);
            // Falls back when the target position has no attached view.
            if (target == null) {
                scrollToPosition(n);
            } else {
                scrollBy(0, target.getTop());
            }
        } else {
            scrollToPosition(n);
        }

    }


}
