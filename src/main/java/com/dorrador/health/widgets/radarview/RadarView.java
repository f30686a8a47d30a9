/*
 * Draws everything in onDraw from three lists: labels, sub-labels and data sets. setVertexText
 * replaces the labels, addData appends a shape, and both call invalidate. The vertex count comes
 * from the labels alone, and each data set is read by index against that count. Vertex i lies at
 * i·2π/n from straight up; x uses sin and y uses minus cos, so on the downward screen y axis the
 * vertices go clockwise.
 */
package com.dorrador.health.widgets.radarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Radar chart: a web of LAYERS rings with one spoke per vertex label, a sub-label under each label,
 * and each RadarData drawn as a translucent shape with an outline. Values are scaled so that the
 * largest value seen (at least MIN_MAX) reaches the outer ring; the first vertex points up and the
 * others follow clockwise.
 */
public class RadarView extends View {

    private static final int LAYERS = 5;
    /**
     * Floor of the scale: if every value is at most 6, a value of 3 reaches half the radius.
     */
    private static final float MIN_MAX = 6;

    /**
     * Sets the vertex count; fewer than three labels draws nothing at all.
     */
    private final List<String> vertexText = new ArrayList<>();
    /**
     * May be shorter than vertexText or hold nulls; missing entries are skipped.
     */
    private final List<String> subVertexText = new ArrayList<>();
    private final List<RadarData> data = new ArrayList<>();
    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint subTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // scaledDensity makes the text sizes follow the user's font-scale setting.
        float sp = context.getResources().getDisplayMetrics().scaledDensity;
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setColor(Color.parseColor("#DDDDDD"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(12 * sp);
        textPaint.setTextAlign(Paint.Align.CENTER);
        subTextPaint.setColor(Color.parseColor("#999999"));
        subTextPaint.setTextSize(10 * sp);
        subTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setVertexText(List<String> text, List<String> subText) {
        vertexText.clear();
        vertexText.addAll(text);
        subVertexText.clear();
        // A null subText just clears the sub-labels.
        if (subText != null) {
            subVertexText.addAll(subText);
        }
        invalidate();
    }

    public void addData(RadarData radarData) {
        data.add(radarData);
        invalidate();
    }

    private float maxValue() {
        // Nulls are skipped. Values {4, 9} give 9 and {2, 3} give 6, so the scale never drops
        // below MIN_MAX.
        float max = MIN_MAX;
        for (RadarData d : data) {
            for (Float v : d.values) {
                if (v != null && v > max) {
                    max = v;
                }
            }
        }
        return max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = vertexText.size();
        if (n < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Three text heights are kept free for the labels. Example: a 600×400 view with 24 px text
        // gives 200 − 72 = 128.
        float radius = Math.min(getWidth(), getHeight()) / 2f - textPaint.getTextSize() * 3;
        if (radius <= 0) {
            return;
        }
        // Angle between spokes; six labels give 60° each.
        double step = 2 * Math.PI / n;

        for (int layer = 1; layer <= LAYERS; layer++) {
            // Ring 1 sits at a fifth of the radius and ring 5 at the full radius.
            float r = radius * layer / LAYERS;
            Path ring = new Path();
            for (int i = 0; i < n; i++) {
                // For i = 0, sin is 0 and cos is 1, so the first point is (cx, cy − r), straight
                // up.
                float x = cx + (float) (r * Math.sin(i * step));
                float y = cy - (float) (r * Math.cos(i * step));
                if (i == 0) {
                    ring.moveTo(x, y);
                } else {
                    ring.lineTo(x, y);
                }
            }
            ring.close();
            canvas.drawPath(ring, webPaint);
        }
        for (int i = 0; i < n; i++) {
            float sin = (float) Math.sin(i * step);
            float cos = (float) Math.cos(i * step);
            canvas.drawLine(cx, cy, cx + radius * sin, cy - radius * cos, webPaint);
            // Labels sit 1.5 text heights past the outer ring, centred on that point at their
            // baseline; sub-labels go 1.2 sub-text heights below.
            float labelR = radius + textPaint.getTextSize() * 1.5f;
            float lx = cx + labelR * sin;
            float ly = cy - labelR * cos;
            canvas.drawText(vertexText.get(i), lx, ly, textPaint);
            if (i < subVertexText.size() && subVertexText.get(i) != null) {
                canvas.drawText(subVertexText.get(i), lx, ly + subTextPaint.getTextSize() * 1.2f, subTextPaint);
            }
        }

        float max = maxValue();
        for (RadarData d : data) {
            Path shape = new Path();
            for (int i = 0; i < n; i++) {
                // A missing or null value counts as 0 and puts that point at the centre; values
                // beyond the label count are ignored.
                float v = i < d.values.size() && d.values.get(i) != null ? d.values.get(i) : 0;
                // Example: v = 3 with max 6 and radius 128 gives 64.
                float r = radius * v / max;
                float x = cx + (float) (r * Math.sin(i * step));
                float y = cy - (float) (r * Math.cos(i * step));
                if (i == 0) {
                    shape.moveTo(x, y);
                } else {
                    shape.lineTo(x, y);
                }
            }
            shape.close();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(d.color);
            // setColor resets alpha from the colour int, so alpha is set afterwards. 150 of 255
            // lets the web and overlapping shapes show through; the outline is then drawn fully
            // opaque.
            fillPaint.setAlpha(150);
            canvas.drawPath(shape, fillPaint);
            fillPaint.setStyle(Paint.Style.STROKE);
            fillPaint.setAlpha(255);
            canvas.drawPath(shape, fillPaint);
        }
    }
}
