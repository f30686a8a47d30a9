/*
 * Shows a value on a four-band scale: setValue compares it with three ascending thresholds, marks
 * the matching band row as selected and shows only that band's cursor. The cursor is shifted right
 * in proportion to where the value falls inside the band. The constructor inflates the layout
 * before init clears every selection and cursor, so the view fields exist before any state call.
 * setTargetValue replaces the thresholds and their labels, and setTittle the band names; neither
 * moves a cursor that is already placed until setValue runs again.
 */
package com.dorrador.health.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvavia.utils.DensityUtil;
import com.dorrador.health.R;

public class ReferenceValueView extends LinearLayout {
    private static final String TAG = "ReferenceValueView";

    LinearLayout llLessWeight, llNormalWeight, llOverWeightLess, llOverWeight;
    View vCursorWeightLess, vCursorWeightNormal, vCursorWeightOverLess, vCursorWeightOverMuch;
    TextView tvLess, tvNormal, tvMore, tvMuch;
    TextView tvTargetNormal, tvTargetMore, tvTargetMuch;
    /**
     * Default thresholds, used until setTargetValue replaces them. The bands are below
     * targetNormal, below targetMore, below targetMuch, and the rest, so the three must ascend for
     * every band to be reachable.
     */
    private double targetNormal = 46.8, targetMore = 60.7, targetMuch = 70.8;

    private double value;

    public ReferenceValueView(Context context) {
        this(context, null);
    }

    public ReferenceValueView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        parseAttr(attrs);
        initView();
        init();
    }


    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_current_weight, this);
        llLessWeight = view.findViewById(R.id.ll_less_weight);
        llNormalWeight = view.findViewById(R.id.ll_normal_weight);
        llOverWeightLess = view.findViewById(R.id.ll_over_weight_less);
        llOverWeight = view.findViewById(R.id.ll_over_weight);
        vCursorWeightLess = view.findViewById(R.id.v_cursor_weight_less);
        vCursorWeightNormal = view.findViewById(R.id.v_cursor_weight_normal);
        vCursorWeightOverLess = view.findViewById(R.id.v_cursor_weight_over_less);
        vCursorWeightOverMuch = view.findViewById(R.id.v_cursor_weight_over_much);
        tvLess = view.findViewById(R.id.tv_less);
        tvNormal = view.findViewById(R.id.tv_normal);
        tvMore = view.findViewById(R.id.tv_more);
        tvMuch = view.findViewById(R.id.tv_much);
        tvTargetNormal = view.findViewById(R.id.tv_target_normal);
        tvTargetMore = view.findViewById(R.id.tv_target_more);
        tvTargetMuch = view.findViewById(R.id.tv_target_much);
    }

    private void parseAttr(AttributeSet attrs) {


    }


    public void setValue(double value) {
        // Clears the band and cursor chosen by an earlier call, so at most one band is marked at a
        // time.
        init();

        this.value = value;
        // The comparisons use >=, so a value equal to a threshold belongs to the higher band: with
        // the defaults, 60.7 lands in the band from targetMore to targetMuch and 60.69 in the band
        // below.
        if (value >= targetMuch) {// 太重
            llOverWeight.setSelected(true);
            vCursorWeightOverMuch.setVisibility(VISIBLE);
            // The top band has no upper threshold, so its scale runs to targetMuch plus 20%, which
            // is 70.8 to 84.96 with the defaults.
            setCursorOffset(vCursorWeightOverMuch, targetMuch, getMuch(targetMuch), value);
        } else if (value >= targetMore) {
            llOverWeightLess.setSelected(true);
            vCursorWeightOverLess.setVisibility(VISIBLE);
            setCursorOffset(vCursorWeightOverLess, targetMore, targetMuch, value);

        } else if (value >= targetNormal) {
            llNormalWeight.setSelected(true);
            vCursorWeightNormal.setVisibility(VISIBLE);
            setCursorOffset(vCursorWeightNormal, targetNormal, targetMore, value);
        } else {
            llLessWeight.setSelected(true);
            vCursorWeightLess.setVisibility(VISIBLE);
            // The lowest band's scale starts at getMin, which returns 0, so with the defaults a
            // value of 23.4 sits halfway across it.
            setCursorOffset(vCursorWeightLess, getMin(targetNormal), targetNormal, value);
        }

    }

    private double getMin(double targetNormal) {

        return 0;
    }

    private double getMuch(double targetMuch) {
        return targetMuch + targetMuch * 0.2;
    }

    private void init() {
        llLessWeight.setSelected(false);
        llOverWeight.setSelected(false);
        llOverWeightLess.setSelected(false);
        llNormalWeight.setSelected(false);
        vCursorWeightLess.setVisibility(INVISIBLE);
        vCursorWeightNormal.setVisibility(INVISIBLE);
        vCursorWeightOverLess.setVisibility(INVISIBLE);
        vCursorWeightOverMuch.setVisibility(INVISIBLE);
    }

    /**
     * @param view  游标的view
     * @param min   范围中的小值
     * @param max   大值
     * @param value 当前值
     */
    private void setCursorOffset(View view, double min, double max, double value) {
        Log.d(TAG, "getMeasuredWidth" + llLessWeight.getMeasuredWidth() + "width" + llLessWeight.getWidth());
        // Every band's cursor is scaled against the width of the lowest band row. Before that row
        // is measured its width is 0, and the 60dp fallback is used instead.
        int width = DensityUtil.dp2px(getContext(), 60);
        if (llLessWeight.getMeasuredWidth() != 0) {
            width = llLessWeight.getMeasuredWidth();
        }
        // wp is value units per pixel. Example: a band from 46.8 to 60.7 over 180 px gives wp ≈
        // 0.0772, so a value of 53.75 lands (53.75 − 46.8) / 0.0772 = 90 px in.
        double wp = (max - min) / (width);
        int offset = (int) ((value - min) / wp);
        Log.d(TAG, "wp:" + wp + "offset:" + offset + "width:" + width);
        // The cast holds only while the cursor's parent in the layout is a LinearLayout.
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        // Moves the cursor 3dp left, and only negative results are clamped to 0, so a value at the
        // band start stays flush with the left edge. If 3dp is 9 px, the 90 px above becomes 81.
        offset = offset - DensityUtil.dp2px(getContext(), 3);
        if (offset < 0) {
            offset = 0;
        }
        layoutParams.leftMargin = offset;
        // Re-applying the params makes the changed margin take effect on the next layout.
        view.setLayoutParams(layoutParams);

    }

    public void setTittle(String less, String normal, String more, String much) {
        tvLess.setText(less);
        tvNormal.setText(normal);
        tvMore.setText(more);
        tvMuch.setText(much);

    }

    /**
     * Each string sets both a threshold and its label. The label keeps the text as given,
     * including any '%'.
     */
    public void setTargetValue(String normal, String more, String much) {
        targetNormal = changeValue(normal);
        tvTargetNormal.setText(normal);
        targetMore = changeValue(more);
        tvTargetMore.setText(more);
        targetMuch = changeValue(much);
        tvTargetMuch.setText(much);
    }

    private double changeValue(String s) {

        // A '%' value is read as a fraction: "25%" becomes 0.25, while "25" stays 25. Non-numeric
        // text throws NumberFormatException and null throws NullPointerException out of
        // setTargetValue, and any targets assigned before that point remain replaced.
        if (s.contains("%")) {
            return Double.parseDouble(s.replace("%", "")) / 100;
        } else {
            return Double.parseDouble(s);
        }
    }

}
