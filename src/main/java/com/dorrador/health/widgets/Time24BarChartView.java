/*
 * Inflates a bar chart and a time row into this layout and forwards chart data to the inner chart.
 */
package com.dorrador.health.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrador.health.R;

import java.util.List;

/**
 * Bar chart with a time row below it. Children are inflated by both constructors.
 */
public class Time24BarChartView extends LinearLayout {
    private static final String TAG = "Time24BarChartView";

    BarChartView barChartView;
    LinearLayout llTime;

    public Time24BarChartView(Context context) {
        super(context);
        initView();
    }

    public Time24BarChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_time24_bar_chart, this);
        barChartView = view.findViewById(R.id.bar_chart_view);
        llTime = view.findViewById(R.id.ll_time);
    }

    /**
     * Hands the list straight to the inner chart; the time row is not touched here.
     */
    public void setDatas(List<Integer> datas) {
        barChartView.setDatas(datas);
    }
}
