// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts): a View that draws its LineData in
// onDraw: left/right Y axis labels and grid, X axis labels (through the axis' value formatter) at whole x values,
// each data set as a straight or cubic line with optional fill, point circles and value labels, then the legend
// and description. Touch settings are accepted but ignored: no gestures (drag/zoom) are handled.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;

public class LineChart extends View {
    /**
     * One fixed intensity for every cubic set; the library reads each data set's cubic intensity,
     * which defaults to this same 0.2.
     */
    private static final float CUBIC_INTENSITY = 0.2f;

    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private boolean drawGridBackground;
    /**
     * Fixed light gray; the library's grid background defaults to a lighter gray, RGB 240, 240,
     * 240, and has a setter.
     */
    private final int gridBackgroundColor = Color.LTGRAY;
    /**
     * Fixed text with no setter; MPAndroidChart's default no-data text is "No chart data
     * available." and can be changed.
     */
    private final String noDataText = "No data";

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return data;
    }

    /** Removes the data; the chart then shows the no-data text. */
    public void clear() {
        data = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** No gestures are handled, so the touch settings are not kept. */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private boolean hasEntries() {
        if (data == null) return false;
        for (ILineDataSet set : data.getDataSets()) if (set.isVisible() && set.getEntryCount() > 0) return true;
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            textPaint.setColor(Color.GRAY);
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        computeRange();
        float[] yTicks = yTicks();
        float pad = dp(8);

        // the content rectangle leaves room for the axis labels, the legend and the values above the points
        textPaint.setTextSize(dp(axisLeft.getTextSize()));
        float yLabelWidth = 0;
        for (float v : yTicks) yLabelWidth = Math.max(yLabelWidth, textPaint.measureText(axisLeft.getFormattedLabel(v)));
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelHeight = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? textPaint.getTextSize() + pad : 0;
        float legendHeight = legend.isEnabled() ? dp(legend.getTextSize()) + pad : 0;
        float left = getPaddingLeft() + pad + (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? yLabelWidth + pad : 0);
        float right = getWidth() - getPaddingRight() - pad - (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled() ? yLabelWidth + pad : 0);
        float top = getPaddingTop() + pad + (xAxis.getPosition() == XAxis.XAxisPosition.TOP ? xLabelHeight : 0);
        float bottom = getHeight() - getPaddingBottom() - pad - legendHeight
                - (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? xLabelHeight : 0);
        content.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));

        if (drawGridBackground) {
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(gridBackgroundColor);
            canvas.drawRect(content, fillPaint);
        }
        // Both axes use one range and the left axis' ticks; the library scales each Y axis from
        // the data sets that depend on it.
        drawYAxis(canvas, axisLeft, yTicks, true);
        drawYAxis(canvas, axisRight, yTicks, false);
        drawXAxis(canvas);
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(canvas, set);
        }
        drawLegendAndDescription(canvas);
    }

    private void computeRange() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) continue;
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            yMin = Math.min(yMin, set.getYMin());
            yMax = Math.max(yMax, set.getYMax());
        }
        xMin -= xAxis.getSpaceMin();
        xMax += xAxis.getSpaceMax();
        if (xMax - xMin < 1e-6f) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        float range = yMax - yMin;
        if (range < 1e-6f) range = Math.abs(yMax) > 1e-6f ? Math.abs(yMax) : 1f;
        yMin -= range * 0.1f;
        yMax += range * 0.1f;
    }

    /** Round-number Y values between yMin and yMax, about as many as the left axis' label count. */
    private float[] yTicks() {
        double raw = (yMax - yMin) / (axisLeft.getLabelCount() - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double norm = raw / magnitude;
        double step = (norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 5 ? 5 : 10) * magnitude;
        double first = Math.ceil(yMin / step) * step;
        int n = (int) Math.floor((yMax - first) / step) + 1;
        float[] ticks = new float[Math.max(n, 0)];
        for (int i = 0; i < ticks.length; i++) ticks[i] = (float) (first + i * step);
        return ticks;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] ticks, boolean leftSide) {
        if (!axis.isEnabled()) return;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setPathEffect(null);
        linePaint.setStrokeWidth(dp(0.75f));
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float v : ticks) {
            float y = py(v);
            if (axis.isDrawGridLinesEnabled()) {
                linePaint.setColor(axis.getGridColor());
                canvas.drawLine(content.left, y, content.right, y, linePaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                float x = leftSide ? content.left - dp(8) : content.right + dp(8);
                canvas.drawText(axis.getFormattedLabel(v), x, y + textPaint.getTextSize() / 3, textPaint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && yMin < 0 && yMax > 0) {
            linePaint.setColor(axis.getZeroLineColor());
            canvas.drawLine(content.left, py(0), content.right, py(0), linePaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            linePaint.setColor(axis.getAxisLineColor());
            float x = leftSide ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, linePaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setPathEffect(null);
        linePaint.setStrokeWidth(dp(0.75f));
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        int step = Math.max(1, (int) Math.ceil((xMax - xMin) / xAxis.getLabelCount()));
        for (int x = (int) Math.ceil(xMin); x <= xMax; x += step) {
            float px = px(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                linePaint.setColor(xAxis.getGridColor());
                canvas.drawLine(px, content.top, px, content.bottom, linePaint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                String label = xAxis.getFormattedLabel(x);
                float y = bottom ? content.bottom + dp(4) + textPaint.getTextSize() : content.top - dp(4);
                canvas.drawText(label == null ? "" : label, px, y, textPaint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            linePaint.setColor(xAxis.getAxisLineColor());
            float y = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, linePaint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int n = set.getEntryCount();
        Path path = new Path();
        Entry first = set.getEntryForIndex(0);
        path.moveTo(px(first.getX()), py(first.getY()));
        for (int j = 1; j < n; j++) {
            Entry prev = set.getEntryForIndex(j - 1);
            Entry cur = set.getEntryForIndex(j);
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                // control points follow the direction from the neighbours of each end of the segment
                Entry before = set.getEntryForIndex(Math.max(j - 2, 0));
                Entry after = set.getEntryForIndex(Math.min(j + 1, n - 1));
                float c1x = px(prev.getX()) + (px(cur.getX()) - px(before.getX())) * CUBIC_INTENSITY;
                float c1y = py(prev.getY()) + (py(cur.getY()) - py(before.getY())) * CUBIC_INTENSITY;
                float c2x = px(cur.getX()) - (px(after.getX()) - px(prev.getX())) * CUBIC_INTENSITY;
                float c2y = py(cur.getY()) - (py(after.getY()) - py(prev.getY())) * CUBIC_INTENSITY;
                path.cubicTo(c1x, c1y, c2x, c2y, px(cur.getX()), py(cur.getY()));
            } else {
                path.lineTo(px(cur.getX()), py(cur.getY()));
            }
        }
        if (set.isDrawFilledEnabled() && n > 1) {
            Path fill = new Path(path);
            // The fill always reaches the bottom of the plot; the library's default fill formatter
            // ends it at zero when the Y range spans zero.
            fill.lineTo(px(set.getEntryForIndex(n - 1).getX()), content.bottom);
            fill.lineTo(px(first.getX()), content.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(set.getFillColor());
                // Alpha is fixed at 85, the library's default, so a data set's own fill alpha is
                // not read.
                fillPaint.setAlpha(85);
                canvas.drawPath(fill, fillPaint);
            }
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setPathEffect(null);
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, linePaint);

        fillPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(dp(set.getValueTextSize()));
        textPaint.setColor(set.getValueTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Values are printed with one pattern; the library formats them through the data set's
        // value formatter.
        DecimalFormat valueFormat = new DecimalFormat("0.#");
        for (int j = 0; j < n; j++) {
            Entry e = set.getEntryForIndex(j);
            float x = px(e.getX()), y = py(e.getY());
            if (set.isDrawCirclesEnabled()) {
                fillPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), fillPaint);
                if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                    // The hole is always white; the library paints it with the data set's circle
                    // hole color.
                    fillPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), fillPaint);
                }
            }
            // Every point gets a value label here; the library skips them once more entries are
            // shown than its maximum visible count, 100 by default.
            if (set.isDrawValuesEnabled()) {
                canvas.drawText(valueFormat.format(e.getY()), x, y - dp(set.getCircleRadius()) - dp(3), textPaint);
            }
        }
    }

    private void drawLegendAndDescription(Canvas canvas) {
        float pad = dp(8);
        if (legend.isEnabled()) {
            textPaint.setTextSize(dp(legend.getTextSize()));
            textPaint.setColor(legend.getTextColor());
            textPaint.setTextAlign(Paint.Align.LEFT);
            float x = content.left;
            float y = getHeight() - getPaddingBottom() - pad;
            fillPaint.setStyle(Paint.Style.FILL);
            for (ILineDataSet set : data.getDataSets()) {
                float form = dp(set.getFormSize());
                fillPaint.setColor(set.getColor());
                // Each legend form is a thin bar in the set's color; the library's default legend
                // form is a square.
                canvas.drawRect(x, y - textPaint.getTextSize() / 2 - dp(1), x + form, y - textPaint.getTextSize() / 2 + dp(1), fillPaint);
                x += form + dp(4);
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x, y, textPaint);
                x += textPaint.measureText(label) + pad;
            }
        }
        if (description.isEnabled() && !description.getText().isEmpty()) {
            textPaint.setTextSize(dp(description.getTextSize()));
            textPaint.setColor(description.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - pad,
                    getHeight() - getPaddingBottom() - pad, textPaint);
        }
    }
}
