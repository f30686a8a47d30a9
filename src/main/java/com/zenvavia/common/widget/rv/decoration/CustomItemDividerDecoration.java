/*
 * Draws colored strips in the gaps that getItemOffsets reserves around each RecyclerView item, so
 * the same four widths (mLeft, mTop, mRight, mBottom) both size the gaps and size the strips. The
 * constructors fix the orientation through setOrientation and resolve the divider color into a
 * single Paint once. onDraw then picks a drawing routine by that orientation on every frame. In a
 * vertical list each visible child gets up to four rectangles, one for each non-zero width, and
 * the last adapter item is skipped when drawLastOne is false.
 */
package com.zenvavia.common.widget.rv.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvavia.common.R;

public class CustomItemDividerDecoration extends RecyclerView.ItemDecoration {

    private String TAG = getClass().getSimpleName();

    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

    /**
     * Color resource id, not a color value; each constructor resolves it against the Context into
     * mPaint.
     */
    private int divideColor = R.color.divider_light;

    /**
     * Pixel widths of the gap on each side of an item; a width of 0 reserves no space and draws no
     * strip on that side.
     */
    private int mLeft = 0;
    private int mTop = 0;
    private int mRight = 0;
    private int mBottom = 16;
    private Paint mPaint;
    private int mOrientation;

    /**
     * 最后一条item是否划分线
     */
    private boolean drawLastOne;

    /**
     * Keeps the default widths, so only a 16-pixel strip under each item is reserved and drawn.
     */
    public CustomItemDividerDecoration(Context context, int mOrientation, boolean drawLastOne) {
        this.drawLastOne = drawLastOne;
        setOrientation(mOrientation);
        this.mPaint = new Paint();
        this.mPaint.setColor(context.getResources().getColor(divideColor));
    }

    public CustomItemDividerDecoration(Context context, int mOrientation, boolean drawLastOne, int left, int top, int right, int bottom) {
        this.drawLastOne = drawLastOne;
        setOrientation(mOrientation);
        this.mLeft = left;
        this.mTop = top;
        this.mRight = right;
        this.mBottom = bottom;
        this.mPaint = new Paint();
        this.mPaint.setColor(context.getResources().getColor(divideColor));
    }


    public void setOrientation(int orientation) {
        // Only LinearLayoutManager's HORIZONTAL and VERTICAL are accepted; both constructors call
        // this, so any other value makes construction throw.
        if (orientation != CustomItemDividerDecoration.HORIZONTAL_LIST && orientation != CustomItemDividerDecoration.VERTICAL_LIST) {
            throw new IllegalArgumentException("方向参数错误！");
        }
        this.mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // RecyclerView calls onDraw before it draws the children, so the strips sit beneath the
        // item views.
        if (this.mOrientation == CustomItemDividerDecoration.VERTICAL_LIST) {
            this.DrawVerticalList(c, parent, state);
        } else {
            this.DrawHorizontalList(c, parent, state);
        }
    }

    /**
     * 绘制垂直分割线
     */
    private void DrawVerticalList(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Holds the adapter position of the last item (9 for 10 items), which is compared with
        // each child's adapter position below.
        int childCount = parent.getAdapter().getItemCount() - 1;
        int visiableChildCount;
        // With drawLastOne false the loop also stops one child short, so the last attached child
        // gets no strip even before the position check.
        if (this.drawLastOne) {
            visiableChildCount = parent.getChildCount();
        } else {
            visiableChildCount = parent.getChildCount() - 1;
        }
        int paddingLeft = parent.getPaddingLeft();
        int paddingRight = parent.getPaddingRight();


        for (int i = 0; i < visiableChildCount; i++) {
            View itemView = parent.getChildAt(i);
            // When drawLastOne is false, drawing stops at the child whose adapter position is the
            // last one (9 for 10 items), so that child gets no strip.
            if (!this.drawLastOne && parent.getChildAdapterPosition(itemView) == childCount) {
                break;
            }
            if (mLeft > 0) {
                // Sits at the parent's left padding edge and is mLeft wide; vertically it spans
                // the item plus both gaps, e.g. an item from 100 to 200 with mTop 0 and mBottom 16
                // gives 100 to 216.
                float left = paddingLeft;
                float top = itemView.getTop() - mTop;
                float right = paddingLeft + mLeft;
                float bottom = itemView.getBottom() + mBottom;
                c.drawRect(left, top, right, bottom, mPaint);
            }
            if (mTop > 0) {
                float left = paddingLeft;
                float top = itemView.getTop() - mTop;
                // Top and bottom strips span the parent's width inside its padding, not just the
                // item's width.
                float right = parent.getWidth() - paddingRight;
                float bottom = itemView.getTop();
                c.drawRect(left, top, right, bottom, mPaint);
            }
            if (mRight > 0) {
                // The right strip starts at the item's own right edge rather than at the parent's
                // padding, and is mRight wide.
                float left = itemView.getRight();
                float top = itemView.getTop() - mTop;
                float right = itemView.getRight() + mRight;
                float bottom = itemView.getBottom() + mBottom;
                c.drawRect(left, top, right, bottom, mPaint);
            }
            if (mBottom > 0) {
                float left = paddingLeft;
                // Fills exactly the gap reserved below the item: a bottom of 200 with mBottom 16
                // gives a rectangle from 200 to 216.
                float top = itemView.getBottom();
                float right = parent.getWidth() - paddingRight;
                float bottom = itemView.getBottom() + mBottom;
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    /**
     * 绘制水平分割线
     */
    private void DrawHorizontalList(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int top = parent.getPaddingTop();
        int bottom;
        bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {

        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserves the same four widths around every item whatever the orientation or drawLastOne,
        // so the last item keeps its gap even when its strip is not drawn.
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}
