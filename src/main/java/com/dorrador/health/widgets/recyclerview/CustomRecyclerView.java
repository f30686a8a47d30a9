/*
 * Horizontal list that moves one item per swipe. On release, onTouchEvent compares the horizontal
 * travel with DRAG_WEIGHT times the first child's width. It then steps currentPos forward or back,
 * or snaps back to the current item. It also tells the listener when a swipe runs past either end,
 * which item is current, and when a downward swipe is longer than 0.7 of the child height.
 * scrollToPosition keeps currentPos matched to jumps made in code.
 */
package com.dorrador.health.widgets.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvavia.common.widget.rv.layoutmanager.SmoothScrollLayoutManager;

public class CustomRecyclerView extends RecyclerView {
  private String TAG = this.getClass().getSimpleName();
  private Context mContext;
  private MyScrollListener mOnScrollListener;
  private SmoothScrollLayoutManager mLayoutManager;
  private int currentPos = 0;
  /**
   * Share of a child's width that a swipe must cover to change item; with 300 px children the
   * threshold is 90 px.
   */
  private float DRAG_WEIGHT = 0.3f;
  private int childCount;
  private int childWidth;
  private int childHeight;
  private float downX;
  private float downY;
  private float upX;
  private float upY;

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
    mContext = context;
    mLayoutManager = new SmoothScrollLayoutManager(mContext, SmoothScrollLayoutManager.HORIZONTAL, false);
    setLayoutManager(mLayoutManager);
  }

  @Override public boolean onTouchEvent(MotionEvent e) {
    switch (e.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = e.getRawX();
        downY = e.getRawY();
        // Item count and child size are read again on every touch-down, so the thresholds follow
        // the current data and layout.
        childCount = mLayoutManager.getItemCount();
        // 子项的宽高
        childWidth = childCount > 0 ? getChildAt(0).getWidth() : 0;
        childHeight = childCount > 0 ? getChildAt(0).getHeight() : 0;
        break;
      case MotionEvent.ACTION_UP:
        upX = e.getRawX();
        upY = e.getRawY();
        //如果手指向左移动
        if (downX > upX) {
          //如果移动距离不小于子项宽度的 DRAG_WEIGHT 倍，且还可以继续滚动，移动到下一项
          if (Math.abs(downX - upX) >= childWidth * DRAG_WEIGHT
              && canScrollHorizontally(1)) {
            // Example: with 300 px children, a 120 px swipe to the left with content still to the
            // right moves currentPos from 2 to 3; it never goes past the last index.
            if (currentPos != childCount - 1) {
              currentPos += 1;
            }
            smoothScrollToPosition(currentPos);
          } else if (Math.abs(downX - upX) < childWidth * DRAG_WEIGHT
              && canScrollHorizontally(1)) {
            // A short swipe scrolls back to the current item, so the list is not left resting
            // between two items.
            smoothScrollToPosition(currentPos);
          } else if (Math.abs(downX - upX) >= childWidth * DRAG_WEIGHT
              && !canScrollHorizontally(1)) {
            // A long swipe when nothing lies further right reports LATER, then sets currentPos
            // back to 0.
            if (mOnScrollListener != null) {
              mOnScrollListener.onScrollOver(ScrollOrientation.LATER);
            }
            currentPos = 0;
          }
        } else if (downX < upX) {
          //如果手指向右移动，且移动距离不小于子项宽度的 DRAG_WEIGHT 倍，且还可以继续滚动，移动到上一项
          if (Math.abs(upX - downX) >= childWidth * DRAG_WEIGHT
              && canScrollHorizontally(-1)) {
            if (currentPos != 0) {
              currentPos -= 1;
            }
            smoothScrollToPosition(currentPos);
          } else if (Math.abs(upX - downX) < childWidth * DRAG_WEIGHT
              && canScrollHorizontally(-1)) {
            smoothScrollToPosition(currentPos);
          } else if (Math.abs(upX - downX) >= childWidth * DRAG_WEIGHT
              && !canScrollHorizontally(-1)) {
            // The same case at the start reports FRONT and sets currentPos back to 0.
            if (mOnScrollListener != null) {
              mOnScrollListener.onScrollOver(ScrollOrientation.FRONT);
            }
            currentPos = 0;
          }
        }
        if (mOnScrollListener != null) {
          // Runs after every release, taps and vertical swipes included, with the adapter's item
          // at currentPos.
          mOnScrollListener.onScrollHorizontal(currentPos, ((BaseQuickAdapter) getAdapter()).getItem(currentPos));
        }
        // Downward swipe: with 200 px children, the raw Y must grow by more than 140 px.
        if (upY > downY && (upY - downY > childHeight * 0.7)) {
          if (mOnScrollListener != null) {
            mOnScrollListener.onScrollDown();
          }
        }
        // The release is consumed without calling super, so RecyclerView's own release handling,
        // such as a fling, does not run, and the smooth scroll above decides where the list
        // settles.
        return true;
    }
    return super.onTouchEvent(e);
  }

  public void setMyScrollListener(MyScrollListener mOnScrollListener) {
    this.mOnScrollListener = mOnScrollListener;
  }

  public interface MyScrollListener {
    void onScrollDown();

    void onScrollOver(ScrollOrientation orientation);

    void onScrollHorizontal(int position, Object currentItem);
  }

  public enum ScrollOrientation {
    FRONT, LATER;
  }

  @Override public void scrollToPosition(int position) {
    super.scrollToPosition(position);
    currentPos = position;
  }
}
