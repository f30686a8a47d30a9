/*
 * Horizontal one-item-at-a-time pager: init installs a horizontal SmoothScrollLayoutManager,
 * ACTION_DOWN records the touch point and the first child's size, and ACTION_UP turns the release
 * into a one-step change of currentPos with a smooth scroll, an end-of-list report, or a
 * downward-swipe report through MyScrollListener. currentPos is shared with scrollToPosition, so
 * programmatic jumps and swipes step from the same index.
 */
package com.zenvavia.common.widget.rv;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvavia.common.widget.rv.layoutmanager.SmoothScrollLayoutManager;

/**
 * 1.可横向滑动的banner
 * 2.支持下滑事件响应
 * 3.支持设置跳转位置
 */

public class CustomRecyclerView extends RecyclerView {

    private String TAG = getClass().getSimpleName();

    private float downX, upX; //横向滚动坐标
    private float downY, upY; //竖向滚动坐标
    private Context mContext;

    private int currentPos = 0;
    /**
     * Share of the first child's width a horizontal swipe must cover to count as a page turn; with
     * a 1000 px child that is 300 px.
     */
    private float DRAG_WEIGHT = 0.3f;

    private MyScrollListener mOnScrollListener;// 监听器
    private SmoothScrollLayoutManager mLayoutManager;

    private int childCount, childWidth, childHeight;

    public CustomRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        mLayoutManager = new SmoothScrollLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(mLayoutManager);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = e.getRawX();
                downY = e.getRawY();
                // childCount is the adapter's item count, while the size comes from the first
                // attached child, guarded by that count.
                childCount = mLayoutManager.getItemCount();
                childWidth = childCount>0?this.getChildAt(0).getWidth():0;
                childHeight = childCount>0?this.getChildAt(0).getHeight():0;
            }break;

            case MotionEvent.ACTION_UP: {

                upX = e.getRawX();
                upY = e.getRawY();
                if (downX > upX) {//手指从右向左滑动

                    // Example: child width 1000, down at 800, up at 400: 400 ≥ 300 with room to
                    // the right, so currentPos steps forward unless it is the last index; a
                    // shorter swipe re-snaps to currentPos, and a long swipe with no room left
                    // reports LATER and resets currentPos to 0 without scrolling.
                    if (Math.abs(downX - upX) >= childWidth * DRAG_WEIGHT && canScrollHorizontally(1)) {
                        /*当发生swipe事件  并且没有到最后一个子view */
                        if (currentPos != (childCount - 1)) {
                            currentPos++;
                        }
                        smoothScrollToPosition(currentPos);
                    }else if (Math.abs(downX - upX) < childWidth * DRAG_WEIGHT && canScrollHorizontally(1)) {
                        /*当swipe距离偏小而且没有到最后一个子view*/
                        smoothScrollToPosition(currentPos);
                    }
                    else if (Math.abs(downX - upX) >= childWidth * DRAG_WEIGHT && canScrollHorizontally(1) == false) {
                        /*当swipe事件  而且到达最后一个子view*/
                        if (mOnScrollListener != null) this.mOnScrollListener.onScrollOver(ScrollOrientation.LATER);
                        //重置currentPos=0
                        currentPos = 0;
                    }

                } else if (downX < upX) {//手指从左向右滑动

                    // Mirror of the right-to-left case: a long swipe steps back unless at 0, a
                    // short one re-snaps, and a long one at the start reports FRONT and resets
                    // currentPos to 0.
                    if (Math.abs(upX - downX) >= childWidth * DRAG_WEIGHT && canScrollHorizontally(-1)) {
                        /*当发生swipe事件  并且没有到第一个子view */
                        if (currentPos != 0) {
                            currentPos--;
                        }
                        smoothScrollToPosition(currentPos);
                    } else if (Math.abs(upX - downX) < childWidth * DRAG_WEIGHT && canScrollHorizontally(-1)){
                        /*当swipe距离偏小而且没有到第一个子view*/
                        smoothScrollToPosition(currentPos);
                    }
                    else if (Math.abs(upX - downX) >= childWidth * DRAG_WEIGHT && canScrollHorizontally(-1)==false) {
                        /*当swipe事件  而且到达第一个子view*/
                        if (mOnScrollListener != null) this.mOnScrollListener.onScrollOver(ScrollOrientation.FRONT);
                        //重置currentPos=0
                        currentPos = 0;
                    }

                }
                // Reported on every release, even without horizontal movement; the cast needs a
                // BaseQuickAdapter.
                if(mOnScrollListener != null)
                    mOnScrollListener.onScrollHorizontal(currentPos, ((BaseQuickAdapter)this.getAdapter()).getItem(currentPos));

                // A release more than 70% of the child height below the press counts as a downward
                // swipe; with a 500 px child that is over 350 px.
                if(upY>downY && ((upY-downY) > childHeight*0.7)){
                    if(mOnScrollListener != null) mOnScrollListener.onScrollDown();
                }

                // Consuming ACTION_UP keeps RecyclerView's own release handling, fling included,
                // from running, so the smooth scroll above decides where the list settles; other
                // actions still reach super.
                return true;
            }
        }
        return super.onTouchEvent(e);
    }

    /**
     * 横向滑动越界的方向
     */
    public enum ScrollOrientation {
        FRONT,
        LATER;
    }

    /**
     * Callbacks for the page after each release, a downward swipe, and an over-swipe at either
     * end.
     */
    public interface MyScrollListener {
        void onScrollHorizontal(int position, Object object);
        void onScrollDown();
        void onScrollOver(ScrollOrientation orientation);
    }


    public void setMyScrollListener(MyScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        // Keeps currentPos in step with programmatic jumps so the next swipe steps from the new
        // index.
        currentPos = position;
    }
}
