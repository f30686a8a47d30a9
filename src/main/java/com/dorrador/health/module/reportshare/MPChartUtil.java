/*
 * Configures and fills an MPAndroidChart LineChart that shows a single curve. initLineChart sets
 * up touch, axes and legend once per chart. setData then installs an x-axis formatter that shows
 * each DataEntry's label, and it either creates a styled data set or swaps the entries into the
 * existing one. setTestData follows the same steps with random points.
 */
package com.dorrador.health.module.reportshare;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class MPChartUtil {

    /**
     * xyTextColor colours the axis labels and ylineColor the horizontal grid lines of the left
     * axis; vertical grid lines, the right axis, the description and the legend are all turned
     * off.
     */
    public static void initLineChart(LineChart mChart,int xyTextColor,int ylineColor){
        mChart.setDrawGridBackground(false);//设置网格
        mChart.getDescription().setEnabled(false);//设置描述标签
        // enable touch gestures
        mChart.setTouchEnabled(true);
        //是否可拖拽
        mChart.setDragEnabled(true);
        // 是否可缩放
        mChart.setScaleEnabled(true);
        //设置x轴或者y可以单独沿着轴进行缩放
        mChart.setPinchZoom(true);
        XAxis xAxis = mChart.getXAxis();
        //设置X字体颜色
        xAxis.setTextColor(xyTextColor);
        //设置X轴是否有网格线
        xAxis.setDrawGridLines(false);
        //设置X坐标位于底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置X轴颜色
        xAxis.setAxisLineColor(Color.WHITE);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawZeroLine(false);//是否绘制0所在的网格线
        //跟X轴一样
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(xyTextColor);
        leftAxis.setGridColor(ylineColor);
        //是否使用右边的y轴数字
        mChart.getAxisRight().setEnabled(false);
        //设置图例样式
        Legend legend = mChart.getLegend();
        //设置图例是否需要
        //禁用线描述左下角的图例
        legend.setEnabled(false);
    }

    public static void setData(LineChart mChart, final List<Entry> values, int topLineColor, @DrawableRes int fillColor,int textColor) {
        // Only the first entry is checked, yet every entry must be a DataEntry because the
        // formatter casts each one to read mLabel; an empty list passes the check.
        if(!values.isEmpty() && !(values.get(0) instanceof DataEntry)){
            throw new RuntimeException("类型错误 必须要使用DataEntry类　");
        }
        mChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Negative positions, such as the padding left of the first point, get no label.
                if(value<0){
                    return "";
                }
                // A label is shown only where rounding and truncation agree, which holds for x in
                // [i, i + 0.5): 2.0 and 2.4 both show entry 2's label, while 2.6 rounds to 3 but
                // truncates to 2 and shows nothing.
                int i = Math.round(value);
                if (i<0||i>=values.size()) {
                    return "";
                }
                if(i==(int)value) {
                    return ((DataEntry)values.get(i)).mLabel;
                }else{
                    return "";
                }
            }
        });
        // setSpaceMin adds room before the first x value, in x units: with seven or fewer points
        // the axis starts at -0.2, and with more it starts at -0.5.
        if(values.size()<=7){
            mChart.getXAxis().setSpaceMin(0.2f);
        }else{
            mChart.getXAxis().setSpaceMin(0.5f);
        }
        // When the chart already holds a data set, only its entries are replaced, so the line
        // colour, fill and text colour passed here take effect only on the first call for a chart.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            //获取折线对象
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            //进行更新数据
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");
            set1.setDrawIcons(false);//是否绘制折线上的图标（小圆点）
            set1.setColor(topLineColor);//折线
            set1.setValueTextColor(textColor);//设置折线圆点的数字
            // line thickness and point size
            set1.setLineWidth(1f);//设置折线宽度
            set1.setCircleColor(Color.BLUE);//小圆点的颜色
            set1.setCircleRadius(2f);//小圆点的大小
            set1.setCircleHoleRadius(1f);//圆的大小(半径)
            set1.setDrawCircleHole(true);
            set1.setValueTextSize(9f);
            // 填充背景
            set1.setDrawFilled(true);
            // customize legend entry
            set1.setFormLineWidth(1f);
            // Dash pattern of 10 on and 5 off for the legend form line; initLineChart disables the
            // legend, so it is not drawn there.
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);
            //模式为贝塞尔曲线（理解为弧线）
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            // fillColor is a drawable resource id, not a colour value; the drawable fills the area
            // under the curve.
            Drawable drawable = ContextCompat.getDrawable(mChart.getContext(), fillColor);
            set1.setFillDrawable(drawable);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // set data
            mChart.setData(data);
        }
        // Redraws the chart after either branch.
        mChart.invalidate();
    }
    /**
     * Fills the chart with count random points valued from 3 up to 3 + range, labelled 9月0, 9月1
     * and so on. The fill drawable is loaded from the given context rather than from the chart.
     */
    public static void setTestData(LineChart mChart,int count, float range, Context context, int topLineColor, @DrawableRes int fillColor,int textColor) {
        //这是折线的数据，也就是点的数据，这里测试用的是随机数，实际当中根据后台的数据来
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            float val = (float) (Math.random() * range) + 3f;
            String date="9月"+i;
            DataEntry dataEntry = new DataEntry(i, val, date);
            values.add(dataEntry);
        }
        if(values.size()<=7){
            mChart.getXAxis().setSpaceMin(0.2f);
        }else{
            mChart.getXAxis().setSpaceMin(0.5f);
        }
        mChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Unlike setData, there is no early return for negative values, so -0.3 both
                // rounds and truncates to 0 and shows the first label.
                int i = Math.round(value);
                if (i<0||i>=values.size()) {
                    return "";
                }
                if(i==(int)value) {
                    return ((DataEntry)values.get(i)).mLabel;
                }else{
                    return "";
                }
            }
        });
        // Same reuse rule as setData: styling is applied only when the data set is first created.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            //获取折线对象
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            //进行更新数据
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");
            set1.setDrawIcons(false);//是否绘制折线上的图标（小圆点）
            set1.setColor(topLineColor);//折线
            set1.setValueTextColor(textColor);//设置折线圆点的数字
            // line thickness and point size
            set1.setLineWidth(1f);//设置折线宽度
            set1.setCircleColor(Color.BLUE);//小圆点的颜色
            set1.setCircleRadius(2f);//小圆点的大小
            set1.setCircleHoleRadius(1f);//圆的大小(半径)
            set1.setDrawCircleHole(true);
            set1.setValueTextSize(9f);
            // 填充背景
            set1.setDrawFilled(true);
            // customize legend entry
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);
            //模式为贝塞尔曲线（理解为弧线）
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            Drawable drawable = ContextCompat.getDrawable(context, fillColor);
            set1.setFillDrawable(drawable);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // set data
            mChart.setData(data);
        }
    }
}
