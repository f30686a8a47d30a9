/*
 * Shows a chart header with a week/month toggle, back and next buttons, a title and a seven-label
 * day row above an AngeChartView, inflated from view_line_chart1. initData gets the week or month
 * at offset timeIndex from TimeUtils, sets the title and labels, then calls the LoadListener so
 * the caller can load data and return it through setDatas and setTargetValue. The click handlers
 * share timeIndex: back lowers it, next raises it only while it is negative, and toggling resets
 * it, so it never rises above 0.
 */
package com.dorrador.health.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvavia.utils.DensityUtil;
import com.dorrador.health.R;
import com.dorrador.health.util.TimeUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class LineChartView extends LinearLayout {

    private CheckBox cbTime;
    private TextView tvTittle;
    private AngeChartView angeChartView;
    private ImageButton ibNext;
    private ImageButton ibLast;
    private LinearLayout llday;
    /**
     * Offset from the current week or month: 0 is the current one, -1 the one before.
     */
    private int timeIndex = 0;
    /**
     * Null until setLoadListener; while null, no load callback is made.
     */
    private LoadListener loadListener;

    public interface LoadListener {
        /**
         * A week gives isWeek true, satart and end as the first and seventh day and month null; a
         * month gives null dates and month as "yyyy-MM".
         */
        void load(boolean isWeek, Date satart, Date end, String month);
    }

    public LineChartView(Context context) {
        this(context, null);
    }

    /**
     * This constructor inflates the layout and sets listeners; the one-argument constructor
     * delegates to it.
     */
    public LineChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initView must come before initData, which reads cbTime and fills the label row; no
        // listener exists yet, so only the title and labels are set here.
        parseAttr(attrs);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_line_chart1, this);
        cbTime = view.findViewById(R.id.cb_time);
        tvTittle = view.findViewById(R.id.tv_title);
        angeChartView = view.findViewById(R.id.ange_chart);
        llday = view.findViewById(R.id.ll_day);
        ibNext = view.findViewById(R.id.ib_next);
        ibLast = view.findViewById(R.id.ib_last);
    }

    private void initListener() {
        cbTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox has already toggled when onClick runs, so initData picks up the new
                // mode at the current period.
                timeIndex = 0;
                initData();
            }
        });
        ibLast.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                timeIndex--;
                initData();
            }
        });
        ibNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forward moves only from a past period; at 0 the press does nothing.
                if (timeIndex < 0) {
                    timeIndex++;
                    initData();
                }

            }
        });
    }

    private void parseAttr(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleView);
        typedArray.recycle();
    }

    /**
     * Clears the row and adds one TextView per string.
     */
    private void setDayText(String... str) {
        llday.removeAllViews();
        int minResult = getTargetValuePx();
        // Side inset is half the estimated target text width, less 20. Example: target 7.5 is
        // "7.5", three characters; at text size 40 that is 120, so each margin is 120 / 2 - 20 =
        // 40.
        minResult = (minResult / 2) - 20;
        LayoutParams ll = (LayoutParams) llday.getLayoutParams();
        // Only the top gap is converted from 20 dp to pixels.
        int top = DensityUtil.dp2px(getContext(), 20);
        ll.setMargins(minResult, top, minResult, 0);
        for (int i = 0; i < str.length; i++) {
            TextView textView = new TextView(getContext());
            textView.setTextSize(14);
            textView.setGravity(Gravity.LEFT);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_565656));
            int width = llday.getMeasuredWidth() / str.length;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Centre gravity overrides the LEFT set above.
            textView.setGravity(Gravity.CENTER);
            // Equal weight 1 on each label splits the row evenly among them.
            params.weight = 1.0f;
            textView.setText(str[i]);
            llday.addView(textView, params);
        }

    }

    public void setTargetValue(float t) {
        angeChartView.setTargetValue(t);
    }

    public void setDatas(List<Float> list) {
        angeChartView.setDatas(list);
    }

    public void setLoadListener(LoadListener listener) {
        this.loadListener = listener;
        // Rerunning initData sends the new listener the period on screen.
        initData();
    }


    /**
     * Checked means month view.
     */
    public void initData() {
        if (cbTime.isChecked()) {
            Map<String, String> result = TimeUtils.getMonthSE(timeIndex);
            setMonthDate(result);
        } else {
            Map<Integer, Date> result = TimeUtils.getWeekSE(timeIndex);
            setWeekDate(result);
        }
    }

    private void setMonthDate(Map<String, String> result) {
        String syyyy_mm = result.get("yyyy-MM");
        String syyyymm = result.get("yyyy年MM月");
        String lastdd = result.get("lastDay");
        tvTittle.setText(syyyymm);
        // Seven slots as in week view, labelled only at day 1, day 15 and the last day of the
        // month.
        String[] list = new String[]{"1", "", "", "15", "", "", lastdd};
        setDayText(list);
        if (loadListener != null) {
            // cbTime is checked on this path, so isWeek is false.
            loadListener.load(!cbTime.isChecked(), null, null, syyyy_mm);
        }
    }

    private void setWeekDate(Map<Integer, Date> result) {
        // Keys 1 to 7 are read as the week's days in order; the first and seventh give the title
        // and listener range.
        Date date1 = result.get(1);
        Date date2 = result.get(7);
        String sm = TimeUtils.dateToPattern(date1, "MM月dd日");
        String ss = TimeUtils.dateToPattern(date2, "MM月dd日");
        String t1 = TimeUtils.dateToPattern(result.get(1), "dd");
        String t2 = TimeUtils.dateToPattern(result.get(2), "dd");
        String t3 = TimeUtils.dateToPattern(result.get(3), "dd");
        String t4 = TimeUtils.dateToPattern(result.get(4), "dd");
        String t5 = TimeUtils.dateToPattern(result.get(5), "dd");
        String t6 = TimeUtils.dateToPattern(result.get(6), "dd");
        String t7 = TimeUtils.dateToPattern(result.get(7), "dd");
        String[] list = new String[]{t1, t2, t3, t4, t5, t6, t7};
        if (timeIndex == 0) {
            // Only for the current week is today's slot renamed; the day index is taken as
            // 1-based, so minus 1 gives slot 0 to 6.
            int index = TimeUtils.getCurentDayIndexOfWeek(new Date()) - 1;
            list[index] = "今天";
        }
        setDayText(list);
        tvTittle.setText(String.format(getContext().getString(R.string.time_week), sm, ss));
        if (loadListener != null) {
            loadListener.load(!cbTime.isChecked(), date1, date2, null);
        }
    }

    /**
     * Width estimate of the target text: its character count times text size, with a float always
     * written with a decimal part, so 60 becomes "60.0".
     */
    private int getTargetValuePx() {
        float mTargetValue = angeChartView.getTargetValue();
        String targetStr = String.valueOf(mTargetValue);
        int count = targetStr.length();
        int textSize = angeChartView.getTargetTextSize();
        return count * textSize;
    }
}
