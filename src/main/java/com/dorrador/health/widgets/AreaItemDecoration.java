/*
 * Reserves a gap below every RecyclerView item and paints it grey. getItemOffsets makes the room
 * and onDraw fills it, and both use the same pixel height, converted once from dp.
 */
package com.dorrador.health.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvavia.utils.DensityUtil;

/**
 * A grey band of the given height in dp under every item, separating cards in a vertical list.
 */
public class AreaItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final Paint paint = new Paint();

    public AreaItemDecoration(Context context, float spaceDp) {
        space = DensityUtil.dp2px(context, spaceDp);
        paint.setColor(0xFFF5F5F5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is offset, so the last item also gets a band below it.
        outRect.set(0, 0, 0, space);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The band spans the parent's width inside its horizontal padding and starts at the
            // child's bottom edge. onDraw paints before the items, so any item content that
            // overlaps it covers it.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + space, paint);
        }
    }
}
