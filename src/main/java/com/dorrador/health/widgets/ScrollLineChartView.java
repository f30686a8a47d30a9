/*
 * setValue stores the labels, values and axis marks, then asks for a new layout and a redraw.
 * onMeasure widens the view to fit one point every 50dp, plus 30dp of padding on each side. onDraw
 * draws grey grid lines with their marks, the x labels and a teal polyline through the points.
 * When a point is selected it also draws a dot with the point's value. A tap goes through
 * setSelectIndex, which also reports the choice to the callback.
 */
package com.dorrador.health.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Line chart with one point per x label, wider than the screen when there are many labels (put it
 * in a HorizontalScrollView). A tap selects the nearest point; points are numbered from 1.
 */
public class ScrollLineChartView extends View {

    public interface OnPointSelectCallback {
        void onPointSelect(int index);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Horizontal distance between neighbouring points, 50dp in pixels.
     */
    private final float mStep;
    /**
     * Margin around the plotting area, 30dp. Fractions of it also set the dot radius and the label
     * offsets.
     */
    private final float mPad;
    private Map<String, Integer> mValue = new HashMap<>();
    private List<String> mX = new ArrayList<>();
    private List<Integer> mY = new ArrayList<>();
    /**
     * 1-based index of the selected point; 0 means no point is marked.
     */
    private int mSelectIndex;
    private OnPointSelectCallback mCallback;

    public ScrollLineChartView(Context context) {
        this(context, null);
    }

    public ScrollLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mStep = 50 * density;
        mPad = 30 * density;
        mPaint.setTextSize(11 * density);
    }

    /**
     * value maps each x label to its y value; labels missing from the map draw at 0. yValue gives
     * the axis marks, the last one being the top of the chart.
     */
    public void setValue(Map<String, Integer> value, List<String> xValue, List<Integer> yValue) {
        mValue = value;
        mX = xValue;
        mY = yValue;
        // A selection beyond the new label count is cleared, while one equal to the count is kept.
        if (mSelectIndex > mX.size()) {
            mSelectIndex = 0;
        }
        // A new layout is needed because the view's width depends on the number of labels.
        requestLayout();
        invalidate();
    }

    /**
     * Selects point index (from 1) and reports it to the callback; out-of-range indexes are
     * ignored.
     */
    public void setSelectIndex(int index) {
        if (index < 1 || index > mX.size()) {
            return;
        }
        mSelectIndex = index;
        invalidate();
        if (mCallback != null) {
            mCallback.onPointSelect(index);
        }
    }

    public void setOnPointSelectCallback(OnPointSelectCallback callback) {
        this.mCallback = callback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int min = MeasureSpec.getSize(widthMeasureSpec);
        // For example, 10 labels at density 2 give 60 + 100 × 9 = 960px. The view is never
        // narrower than the width it is offered.
        int want = (int) (mPad * 2 + mStep * Math.max(0, mX.size() - 1));
        setMeasuredDimension(Math.max(min, want), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    private float xAt(int i) {
        return mPad + mStep * i;
    }

    private float yAt(int v) {
        // The top of the scale is the last y mark, at least 1, so there is no division by zero.
        // Values above it are clamped to the top. For example, height 400, pad 60, top 100 and v
        // 50 give 400 − 60 − 280 × 0.5 = 200.
        int top = mY.isEmpty() ? 1 : Math.max(1, mY.get(mY.size() - 1));
        float h = getHeight() - mPad * 2;
        return getHeight() - mPad - h * Math.min(v, top) / top;
    }

    private int valueAt(int i) {
        Integer v = mValue.get(mX.get(i));
        return v == null ? 0 : v;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(Color.LTGRAY);
        mPaint.setStyle(Paint.Style.FILL);
        for (Integer y : mY) {
            canvas.drawLine(0, yAt(y), getWidth(), yAt(y), mPaint);
            canvas.drawText(String.valueOf(y), 0, yAt(y), mPaint);
        }
        Path path = new Path();
        for (int i = 0; i < mX.size(); i++) {
            mPaint.setColor(Color.GRAY);
            // Each label is centred under its point and sits a third of the padding above the
            // bottom edge.
            canvas.drawText(mX.get(i), xAt(i) - mPaint.measureText(mX.get(i)) / 2, getHeight() - mPad / 3, mPaint);
            if (i == 0) {
                path.moveTo(xAt(i), yAt(valueAt(i)));
            } else {
                path.lineTo(xAt(i), yAt(valueAt(i)));
            }
        }
        mPaint.setColor(Color.parseColor("#52c6c8"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);
        canvas.drawPath(path, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        // The dot has a radius of a quarter of the padding, and the value is drawn above it, both
        // in the line's colour.
        if (mSelectIndex > 0) {
            int i = mSelectIndex - 1;
            canvas.drawCircle(xAt(i), yAt(valueAt(i)), mPad / 4, mPaint);
            String label = String.valueOf(valueAt(i));
            canvas.drawText(label, xAt(i) - mPaint.measureText(label) / 2, yAt(valueAt(i)) - mPad / 3, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !mX.isEmpty()) {
            // Finds the nearest point by rounding the tap's distance from the first point, counted
            // in steps, then clamping it to the valid range. For example, x = mPad + 1.6 × mStep
            // rounds to 2 and selects point 3.
            int i = Math.round((event.getX() - mPad) / mStep);
            setSelectIndex(Math.max(0, Math.min(mX.size() - 1, i)) + 1);
            performClick();
        }
        // Always returns true, so this view keeps receiving the gesture through to ACTION_UP.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
