/*
 * Draws a line chart of a list of floats with a dashed reference line at a target value, and lets
 * a horizontal drag shift the whole drawing sideways. onDraw takes the vertical range from the
 * data and the target together, draws the target value as text at the left, runs a dashed line
 * from just right of that text to the right edge, then places one dot per value and joins
 * neighbours with straight segments. onTouchEvent stores the drag distance in moveX, which onDraw
 * applies through a canvas matrix that also stretches everything three times horizontally.
 * setDatas triggers a redraw; setTargetValue only stores the value.
 */
package com.dorrador.health.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.zenvavia.utils.DensityUtil;
import com.dorrador.health.R;

import java.util.ArrayList;
import java.util.List;

public class BaseLineChartView extends View {

    private final String TAG = "AngeChartView";
    private float targetValue;
    private int targetTextSize = 26;
    private int textColor = R.color.color_ccc;
    private Paint paintTxt;
    private Point startPoint;
    private Point endPoint;
    private Paint paintTargetLine;
    private List<Float> datas;
    private Paint paintLine;
    private Paint paintCircle;
    /**
     * Horizontal distance of the last completed drag, from finger down to finger up; each gesture
     * replaces it rather than adding to it.
     */
    private int moveX;
    private int moveY;
    private float max;
    private float min;

    public BaseLineChartView(Context context) {
        super(context);
        paintTxt = new Paint();
        paintTargetLine = new Paint();
        paintCircle = new Paint();
        paintLine = new Paint();
    }

    public BaseLineChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paintTxt = new Paint();
        paintTargetLine = new Paint();
        paintCircle = new Paint();
        paintLine = new Paint();
    }

    public void setDatas(List<Float> datas) {
        this.datas = datas;
        invalidate();
    }

    public float getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(float targetValue) {
        this.targetValue = targetValue;
    }

    public int getTargetTextSize() {
        return targetTextSize;
    }

    // 执行顺序：dispatchTouchEvent->onTouch->onTouchEvent
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down and up are acted on; returning true for ACTION_DOWN is what makes Android keep
        // sending this gesture's later events to the view, so the ACTION_UP branch can run.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:// 按下
                startPoint = new Point((int) event.getX(), (int) event.getY());
                break;
            case MotionEvent.ACTION_MOVE:// 移动

                break;
            case MotionEvent.ACTION_UP:// 抬起
                endPoint = new Point((int) event.getX(), (int) event.getY());
                // startPoint comes from the ACTION_DOWN of the same gesture, and the difference
                // becomes the x translation used by the next onDraw.
                moveX = endPoint.x - startPoint.x;
                invalidate();
                break;
            default:
                return super.onTouchEvent(event);
        }

        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix = getMatrix();
        // Combined with preScale below, a point at x is drawn at 3 * x + moveX, so the chart is
        // three times wider than the view and the drag picks which part is visible.
        matrix.setTranslate(moveX, 0);
        matrix.preScale(3, 1);//设置缩放
        canvas.concat(matrix);
        int width = getWidth();
        int height = getHeight();
        int offsety = 20;
        // 取到最大值和最小值，设置最小值到 最大值的范围
        max = getMaxValue(datas, targetValue);
        min = getMinValue(datas, targetValue);
        // Pixels per data unit, keeping offsety free at top and bottom. Example: height 400, data
        // [60, 80], target 70 gives max 80, min 60, yp = 360 / 20 = 18; when max equals min it is
        // 0 and every value lands on the bottom margin.
        float yp =max-min==0? 0:(height - offsety * 2) / (max - min);
        float targetWidth = DensityUtil.dp2px(getContext(), targetTextSize);

        float offsetx = targetWidth;
        // Continuing the example, targetY = 400 - 20 - (70 - 60) * 18 = 200, the middle of the
        // plot area.
        float targetY = height - offsety - ((targetValue - min) * yp);
        //画文字
        paintTxt.setColor(ContextCompat.getColor(getContext(), textColor));
        paintTxt.setTextSize(targetTextSize);
        int targetTextWidth = drawText(canvas, paintTxt, String.valueOf(targetValue), DensityUtil.dp2px(getContext(), 10), targetY);
        // The dashed line and the first dot start 12dp right of the returned text width, so the
        // label never overlaps them.
        offsetx = targetTextWidth + DensityUtil.dp2px(getContext(), 12);
        // 画 虚线
        paintTargetLine.setAntiAlias(true);
        paintTargetLine.setColor(ContextCompat.getColor(getContext(), textColor));
        paintTargetLine.setStyle(Paint.Style.STROKE);
        paintTargetLine.setStrokeWidth(2);
        paintTargetLine.setPathEffect(new DashPathEffect(new float[]{5, 2}, 0));
        drawtargetLine(canvas, paintTargetLine, offsetx, targetY, width, targetY);


        // 画圆圈和 连接线
        paintCircle.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        paintCircle.setAntiAlias(true);
        // Spacing between dots so the last dot sits offsetx from the right edge. Example: width
        // 1000, offsetx 100, three values gives xp = 400 and dots at x 100, 500 and 900; with
        // fewer than two values xp is 0 and a single dot sits at offsetx.
        float xp = datas == null || datas.size() < 2 ? 0 :(width - offsetx * 2) / (datas.size() - 1);
        List<Point> points = drawCir(canvas, paintCircle, xp, yp, datas, min, offsetx, offsety);

        paintLine.setAntiAlias(true);
        paintLine.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        drawLine(canvas, paintLine, points);
    }

    private float getMaxValue(List<Float> datas, float targetValue) {
        if (datas==null||datas.size()==0){
            return 0;
        }
        // Starting from targetValue rather than the first element means the result is the larger
        // of the target and every data value.
        float f = targetValue;
        for (int i = 0; i < datas.size(); i++) {
            if (f < datas.get(i)) {
                f = datas.get(i);
            }
        }

        return f;
    }

    private float getMinValue(List<Float> datas, float targetValue) {
        if (datas==null||datas.size()==0){
            return 0;
        }
        float f = targetValue;
        for (int i = 0; i < datas.size(); i++) {
            if (f > datas.get(i)) {
                f = datas.get(i);
            }
        }
        return f;
    }

    /**
     * 从起点位置向右画文字
     *
     * @param canvas
     * @param mPaint
     * @param testString
     * @param x          起点位置
     * @param y
     * @return 文字边界的右侧坐标
     */
    public int drawText(Canvas canvas, Paint mPaint, String testString, float x, float y) {
        mPaint.setStrokeWidth(3);    //设置画笔宽度
        mPaint.setTextSize(targetTextSize);     //设置画笔文字大小

        mPaint.setColor(ContextCompat.getColor(getContext(), textColor));   //设置画笔颜色
        mPaint.setTextAlign(Paint.Align.LEFT);   //设置为左对齐
        Rect bounds = new Rect();
        mPaint.getTextBounds(testString, 0, testString.length(), bounds);
        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        float c = fontMetrics.bottom - fontMetrics.top;
        Log.d(TAG, "drawText:c= " + c + "bounds.right" + bounds.right);
        // Moves the baseline down by half the text size (26 / 2 = 13 in integer division) so the
        // text sits roughly centred on the line at y.
        float baseline = ((targetTextSize / 2) + y);   //计算baseline

        canvas.drawText(testString, x, baseline, mPaint);


        // bounds is measured from the text origin, so this is the text width without the starting
        // x passed in.
        return bounds.right;
    }


    /**
     * 画点 根据datas集合中的值画圆点
     *
     * @param canvas
     * @param mPaint
     * @param xp       x轴方向点间距
     * @param yp       y轴单位值对应的高度
     * @param datas    y轴取值集合
     * @param min      y轴集合中最小值
     * @param offsetx  x轴偏移
     * @param offsety  y轴偏移
     * @return 各点位置集合
     */
    private List<Point> drawCir(Canvas canvas, Paint mPaint, float xp, float yp, List<Float> datas,
                                float min, float offsetx, float offsety) {

        List<Point> points = new ArrayList<>();
        Log.d(TAG, "drawCir: " + "============================");
        for (int i = 0; datas != null && i < datas.size(); i++) {
            float x = i * xp;
            // Same mapping as targetY in onDraw, so a value equal to the target sits exactly on
            // the dashed line.
            float y = getHeight() - (datas.get(i) - min) * yp - offsety;

            Log.d(TAG, "drawCir: x=" + x + " y=" + y);
            Point point = new Point();
            // Coordinates are truncated to int here, and drawLine joins these stored points rather
            // than the float positions used for the circles.
            point.x = (int) (x + offsetx);
            point.y = (int) y;
            canvas.drawCircle(x + offsetx, y, 5, mPaint);
            points.add(point);
        }

        return points;
    }

    /**
     * 画线--折线
     * 将点用折线连接
     *
     * @param canvas
     * @param mPaint
     * @param points 点集合
     */
    private void drawLine(Canvas canvas, Paint mPaint, List<Point> points) {
        // n points give n - 1 segments; with fewer than two points nothing is drawn.
        for (int i = 1; i < points.size(); i++) {
            canvas.drawLine(points.get(i - 1).x, points.get(i - 1).y, points.get(i).x, points.get(i).y, mPaint);
        }
    }

    /**
     * 画虚线
     */
    private void drawtargetLine(Canvas canvas, Paint pMyPaint,
                                float xstart, float ystart, float xend, float yend) {
        Path path = new Path();
        path.moveTo(xstart, ystart);
        path.lineTo(xend, yend);

        // Replaces whatever path effect the paint already had with a 15 on, 5 off dash pattern
        // before stroking.
        PathEffect effects = new DashPathEffect(new float[]{15, 5, 15, 5}, 1);
        pMyPaint.setPathEffect(effects);
        canvas.drawPath(path, pMyPaint);
    }
}
