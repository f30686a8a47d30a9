/*
 * Draws a line chart of float values with a dashed horizontal target line, labelled with the
 * target value. Each onDraw recomputes max and min over the data and the target, then derives a
 * vertical scale from them. It draws the label, the dashed line after it, a circle per data point,
 * and straight segments joining consecutive circles. setDatas triggers a redraw but setTargetValue
 * does not, so set the target before the data or call invalidate yourself.
 */
package com.dorrador.health.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.zenvavia.utils.DensityUtil;
import com.dorrador.health.R;

import java.util.ArrayList;
import java.util.List;

public class AngeChartView extends View {

    private final String TAG = "AngeChartView";
    private Paint paintTxt;
    private Paint paintTargetLine;
    private Paint paintCircle;
    private Paint paintLine;
    private float max, min;
    /**
     * Applied to the label paint as a pixel text size.
     */
    private int targetTextSize = 26;
    private float targetValue;
    private List<Float> datas;
    /**
     * A colour resource id that is resolved through ContextCompat on every draw, not a colour
     * value.
     */
    private int textColor = R.color.color_ccc;

    /**
     * Paints are created in the attribute constructor, which this one delegates to.
     */
    public AngeChartView(Context context) {
        this(context, null);
    }

    public AngeChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paintTxt = new Paint();
        paintTargetLine = new Paint();
        paintCircle = new Paint();
        paintLine = new Paint();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // Pixels kept free above the highest value and below the lowest.
        int offsety = 20;
        max = getMaxValue(datas, targetValue);
        min = getMinValue(datas, targetValue);
        // yp is pixels per data unit: with height 240 and a range of 10 to 30, (240-40)/20 = 10. A
        // flat or empty range gives 0, which puts every point and the target line on the bottom
        // padding line.
        float yp = (max - min) == 0 ? 0 : (height - offsety * 2) / (max - min);
        float offsetx = DensityUtil.dp2px(getContext(), targetTextSize);
        // Screen y grows downward, so values are measured up from the bottom padding. With target
        // 20, min 10, yp 10 and height 240, this gives 240-20-100 = 120.
        float targetLineY = height - offsety - (targetValue - min) * yp;
        paintTxt.setColor(ContextCompat.getColor(getContext(), textColor));
        paintTxt.setTextSize(targetTextSize);
        int txtend = drawText(canvas, paintTxt, String.valueOf(targetValue), DensityUtil.dp2px(getContext(), 10), targetLineY);

        // The dashed line starts 12dp after the label's right edge. The same value insets the
        // first and last points horizontally.
        offsetx = txtend + DensityUtil.dp2px(getContext(), 12);

        paintTargetLine.setAntiAlias(true);
        paintTargetLine.setColor(ContextCompat.getColor(getContext(), textColor));
        paintTargetLine.setStyle(Paint.Style.STROKE);
        paintTargetLine.setStrokeWidth(2f);
        paintTargetLine.setPathEffect(new DashPathEffect(new float[]{5, 2}, 0));
        drawtargetLine(canvas, paintTargetLine, offsetx, targetLineY, width, targetLineY);

        paintCircle.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        paintCircle.setAntiAlias(true);
        // xp is the step between points. With width 1000, offsetx 100 and 5 values, (1000-200)/4 =
        // 200, which places the points from 100 to 900. Fewer than two values give a step of 0.
        float xp = (datas == null || datas.size() < 2) ? 0 : (width - offsetx * 2) / (datas.size() - 1);
        List<Point> points = drawCir(canvas, paintCircle, xp, yp, datas, min, offsetx, offsety);

        paintLine.setAntiAlias(true);
        paintLine.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        drawLine(canvas, paintLine, points);

    }

    public void setDatas(List<Float> datas){
        this.datas = datas;
        invalidate();
    }

    /**
     * Starts from targetValue so the target line always lies inside the range. A null or empty
     * list returns 0 whatever the target is.
     */
    private float getMaxValue(List<Float> datas, float targetValue){
        if(datas == null || datas.size() == 0)return 0;
        float max = targetValue;
        for(int i = 0 ; i < datas.size();i++){
            if(max < datas.get(i)){
                max = datas.get(i);
            }
        }

        return max;
    }

    /**
     * Mirrors getMaxValue, also seeded with targetValue, so the range always spans the target.
     */
    private float getMinValue(List<Float> datas, float targetValue){
        if(datas == null || datas.size() == 0)return 0;
        float min = targetValue;
        for(int i = 0 ; i < datas.size();i++){
            if(min > datas.get(i)){
                min = datas.get(i);
            }
        }
        return min;
    }

    /**
     * Does not invalidate; the new target appears on the next draw.
     */
    public void setTargetValue(float value){
        this.targetValue = value;
    }

    /**
     * Draws left-aligned text whose baseline is y plus half the text size (integer division, so 26
     * gives 13), which roughly centres it on y. Returns the right edge of the measured text bounds
     * relative to x, and the caller uses that to place what follows.
     */
    public int drawText(Canvas canvas, Paint mPaint, String testString, float x, float y){
        mPaint.setStrokeWidth(3);
        mPaint.setTextSize(targetTextSize);
        mPaint.setColor(ContextCompat.getColor(getContext(), textColor));
        mPaint.setTextAlign(Paint.Align.LEFT);
        Rect bounds = new Rect();
        mPaint.getTextBounds(testString, 0, testString.length(), bounds);
        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        float c  = fontMetrics.bottom - fontMetrics.top;
        Log.d(TAG, "drawText:c= " + c + "bounds.right" + bounds.right);
        float baseline = targetTextSize/2 + y;
        canvas.drawText(testString, x, baseline, mPaint);
        return bounds.right;
    }

    /**
     * Draws a circle for every data point and returns their positions.
     */
    private List<Point> drawCir(Canvas canvas, Paint mPaint, float xp, float yp, List<Float> datas, float min, float offsetx, float offsety){
        List<Point> points = new ArrayList<>();
        Log.d(TAG, "drawCir: ============================");
        for(int i = 0 ; datas != null && i < datas.size();i++){
            float x = (xp * i);
            // Uses the same bottom-up mapping as the target line, so a value equal to the target
            // lands exactly on it.
            float y = (getHeight() - ((datas.get(i) - min) * yp) - offsety);
            Log.d(TAG, "drawCir: x=" + x + " y=" + y);
                Point point = new Point();
                // Stored positions are truncated to whole pixels for the connecting lines, while
                // the circles use the exact floats.
                point.x = (int) (x + offsetx);
                point.y = (int) y;
                canvas.drawCircle(x + offsetx, y, 5, mPaint);
                points.add(point);
        }


        return points;
    }

    /**
     * Joins each point to the next one; zero or one point draws nothing.
     */
    private void drawLine(Canvas canvas, Paint mPaint, List<Point> points){
        for(int i = 1;i < points.size();i++) {
            canvas.drawLine(points.get(i - 1).x, points.get(i - 1).y, points.get(i).x, points.get(i).y, mPaint);
        }
    }

    /**
     * Replaces any path effect on the paint with a 15-on, 5-off dash, then strokes a single
     * segment.
     */
    private void drawtargetLine(Canvas canvas, Paint paint, float xstart, float ystart, float xend, float yend){
        Path path = new Path();
        path.moveTo(xstart, ystart);
        path.lineTo(xend, yend);
        PathEffect effects = new DashPathEffect(new float[]{15, 5, 15, 5}, 1);
        paint.setPathEffect(effects);
        canvas.drawPath(path, paint);
    }

    public float getTargetValue() {
        return targetValue;
    }

    public int getTargetTextSize() {
        return targetTextSize;
    }
}
