// Stand-in for MagicIndicator's LinePagerIndicator
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators): a line along the bottom of the
// selected title that slides to the next title as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Rect> bounds = new ArrayList<>();
    private float lineHeight;
    private float lineWidth;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setLineHeight(float px) {
        lineHeight = px;
        invalidate();
    }

    /** Fixed line width in px; 0 (the default) spans the whole title. */
    public void setLineWidth(float px) {
        lineWidth = px;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        bounds = titleBounds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bounds.isEmpty()) return;
        Rect cur = bounds.get(Math.min(Math.max(position, 0), bounds.size() - 1));
        Rect next = bounds.get(Math.min(Math.max(position + 1, 0), bounds.size() - 1));
        float left = cur.left + (next.left - cur.left) * offset;
        float right = cur.right + (next.right - cur.right) * offset;
        // Any positive lineWidth fixes the width in this stub, while the library's
        // LinePagerIndicator uses its line width only in MODE_EXACTLY and otherwise follows the
        // title edges.
        if (lineWidth > 0) {
            float center = (left + right) / 2;
            left = center - lineWidth / 2;
            right = center + lineWidth / 2;
        }
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}
