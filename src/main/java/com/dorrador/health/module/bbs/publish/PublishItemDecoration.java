package com.dorrador.health.module.bbs.publish;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gap around every cell of the picture grid. With three columns, the six gaps of one row are the
 * 6 * space that PublishFollowAdapter subtracts from the screen width when it sizes the cells.
 */
public class PublishItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    /**
     * @param space gap in px on each side of a cell
     */
    public PublishItemDecoration(Context context, int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
