/*
 * Two callbacks work as a pair. getItemOffsets leaves a gap of height pixels after each item, on
 * the side chosen by orientation. onDraw then paints a line of the same thickness into that gap.
 * Any orientation value other than VERTICAL is treated as horizontal.
 */
package com.dorrador.health.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A light grey line after every item of a list: below each row for VERTICAL, to the right of each
 * column for HORIZONTAL.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private final Paint paint = new Paint();
    /**
     * Thickness in pixels; 0 draws nothing.
     */
    private int height;

    public DividerItemDecoration(Context context, int orientation) {
        // The default thickness is 1 pixel, not 1 dp.
        this(context, orientation, 1);
    }

    public DividerItemDecoration(Context context, int orientation, int height) {
        this.orientation = orientation;
        this.height = height;
        paint.setColor(0xFFEEEEEE);
    }

    /**
     * Changes both the offset and the drawn line; the new value applies from the next layout and
     * draw.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the trailing side is offset, so the last item also gets a divider after it.
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, height, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (height <= 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                // The line starts past the child's bottom margin so it sits in the offset gap. For
                // example, bottom 200, margin 8 and height 1 fill pixel rows 208 to 209.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + height, paint);
            } else {
                // This mirrors the vertical case: the line begins past the right margin and spans
                // the parent's height inside its vertical padding.
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + height,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
