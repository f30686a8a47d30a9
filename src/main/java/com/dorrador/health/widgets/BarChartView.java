/*
 * Draws 24 fixed-width vertical bars for integer values, with dashed guide lines labelled at the
 * maximum and at the midpoint of max and min. onDraw derives a units-per-pixel scale from the data
 * range and draws both labels at the left. Guides and bars start after the midpoint label, and
 * that start is stored in offsetX for getOffsetX. Slots past the end of the data, or every slot
 * when the data is null, get a 2-pixel stub on the baseline; values beyond the 24th are not drawn.
 */
package com.dorrador.health.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.zenvavia.utils.DensityUtil;
import com.dorrador.health.R;

import java.util.List;

public class BarChartView extends View {
    private static final String TAG = "BarChartView";
    private Paint linePaint;
    private Paint barPaint;
    private Paint txtPaint;
    private List<Integer> datas;
    /**
     * Pixel margin used for the label x position, for the right end of the guides, and above and
     * below the plot.
     */
    private int padding = 12;
    private int targetTextSize = 26;
    private int textColor = R.color.color_ccc;
    private int offsetX;

    public BarChartView(Context context) {
        super(context);
        linePaint = new Paint();
        txtPaint = new Paint();
        barPaint = new Paint();
    }

    public BarChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        linePaint = new Paint();
        txtPaint = new Paint();
        barPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // The maximum is seeded with 0, so it is never below 0 for non-empty data. The minimum is
        // seeded with the first value instead.
        int max = getMaxValue(datas, 0);
        int min = getMinValue(datas, 0);
        // yp is data units per pixel, the inverse of the scale in AngeChartView. With max 100, min
        // 0 and height 224, it is 100/200 = 0.5.
        double yp = (double) (max - min) / (height - padding * 2);

        int xp = DensityUtil.dp2px(getContext(), 8);
        int xPad = DensityUtil.dp2px(getContext(), 4);


        // (max - min)/yp equals the plot height, so for any non-zero range this is the top padding
        // line: 224-12-200 = 12.
        int maxLineY = (int) (height - padding - (max - min) / yp);
        // Half the plot height up from the bottom, so 112 for the same numbers.
        int centerLineY = (int) (height - padding - (max - min) / yp / 2);

        Log.d(TAG, "单位高度yp=" + yp + " maxLineY=" + maxLineY);

        drawText(canvas, txtPaint, String.valueOf(max), padding, maxLineY, targetTextSize, textColor);
        // Integer midpoint of max and min: 51 and 0 give 25.
        int txtend = drawText(canvas, txtPaint, String.valueOf((max + min) / 2), padding, centerLineY, targetTextSize, textColor);
        // The midpoint label's right edge plus a 5dp gap. getOffsetX returns this value only after
        // a draw has run.
        offsetX = padding + txtend + DensityUtil.dp2px(getContext(), 5);

        drawtargetLine(canvas, linePaint, offsetX, maxLineY, width - padding, maxLineY);
        drawtargetLine(canvas, linePaint, offsetX, centerLineY, width - padding, centerLineY);

        drawBar(canvas, barPaint, offsetX, xp, xPad, max, min);

    }

    public void setDatas(List<Integer> datas) {
        this.datas = datas;
        invalidate();
    }

    private int getMaxValue(List<Integer> datas, int targetValue) {
        if (datas == null || datas.size() == 0) return 0;
        int max = targetValue;
        for (int i = 0; i < datas.size(); i++) {
            if (max < datas.get(i)) {
                max = datas.get(i);
            }
        }

        return max;
    }

    private int getMinValue(List<Integer> datas, int targetValue) {
        if (datas == null || datas.size() == 0) return 0;
        int min = datas.get(0);
        for (int i = 0; i < datas.size(); i++) {
            if (min > datas.get(i)) {
                min = datas.get(i);
            }
        }
        return min;
    }

    /**
     * The baseline is y plus half the text size (integer division, so 26 gives 13), which roughly
     * centres the label on its guide. Returns the right edge of the measured text bounds relative
     * to x.
     */
    public int drawText(Canvas canvas, Paint mPaint, String testString, float x, float y, int targetTextSize, int color) {
        mPaint.setStrokeWidth(3);
        mPaint.setTextSize(targetTextSize);
        mPaint.setColor(ContextCompat.getColor(getContext(), color));
        mPaint.setTextAlign(Paint.Align.LEFT);
        Rect bounds = new Rect();
        mPaint.getTextBounds(testString, 0, testString.length(), bounds);
        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        float c = fontMetrics.bottom - fontMetrics.top;
        Log.d(TAG, "drawText:c= " + c + "bounds.right" + bounds.right);
        float baseline = targetTextSize / 2 + y;
        canvas.drawText(testString, x, baseline, mPaint);
        return bounds.right;
    }
    /**
     * Restyles the shared line paint on every call, then strokes one dashed segment with the 15-5
     * pattern.
     */
    private void drawtargetLine(Canvas canvas,Paint paintTargetLine, float xstart, float ystart, float xend, float yend) {
        paintTargetLine.setAntiAlias(true);
        paintTargetLine.setColor(ContextCompat.getColor(getContext(), textColor));
        paintTargetLine.setStyle(Paint.Style.STROKE);
        paintTargetLine.setStrokeWidth(2f);
        paintTargetLine.setPathEffect(new DashPathEffect(new float[]{5, 2}, 0));
        Path path = new Path();
        path.moveTo(xstart, ystart);
        path.lineTo(xend, yend);
        PathEffect effects = new DashPathEffect(new float[]{15, 5, 15, 5}, 1);
        paintTargetLine.setPathEffect(effects);
        canvas.drawPath(path, paintTargetLine);
    }

    /**
     * Each slot is xp wide with xpadding between slots, so slot i starts at offsetx +
     * i*(xp+xpadding). At density 2, with 8dp and 4dp, slot 3 starts 72 pixels after offsetx.
     */
    private void drawBar(Canvas canvas, Paint paint, int offsetx, int xp, int xpadding, int max, int min) {
        int x = offsetx;
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        paint.setAntiAlias(true);
        for (int i = 0; i < 24; i++) {
            // By default the top sits 2 pixels above the baseline, giving a stub bar for a missing
            // value.
            int y = getHeight() - padding -2;
            if (datas == null || i >= datas.size()) {
                canvas.drawRect(x, y, x + xp, getHeight() - padding, paint);
            } else {
                // Subtracting 2 keeps the bar for the minimum value 2 pixels tall instead of zero
                // height.
                y = getPostionY(getHeight(), padding, max, min, datas.get(i)) - 2;
                canvas.drawRect(x, y, x + xp, getHeight() - padding, paint);
            }
            x = x + xp + xpadding;
        }
    }

    /**
     * Maps a value to a screen y with the same units-per-pixel scale as onDraw; a flat range
     * returns the baseline. With height 224, padding 12, range 0 to 100 and value 50, this gives
     * 224-12-100 = 112.
     */
    private int getPostionY(int height, int padding, int max, int min, int value) {
        if (max == min) return height - padding;
        double yp = (double) (max - min) / (height - padding * 2);
        return (int) (height - padding - (value - min) / yp);
    }

    /**
     * Returns zero until the first onDraw has run.
     */
    public int getOffsetX() {
        return offsetX;
    }
}
