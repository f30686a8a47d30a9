/*
 * Shows a chart header with a week/month toggle, previous and next buttons, a title and a row of
 * seven day labels above an AngeChartView. initData asks TimeUtils for the week or month at offset
 * timeIndex, fills the title and labels, then tells the LoadListener, so the caller can fetch data
 * and pass it back through setDatas and setTargetValue. timeIndex is the state shared by the click
 * handlers: each back press lowers it, next raises it only while it is below 0, and toggling
 * resets it, so it never rises above 0.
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

public class DayChartView extends LinearLayout {

    private CheckBox cbTime;
    private TextView tvTittle;
    private AngeChartView angeChartView;
    private ImageButton ibNext;
    private ImageButton ibLast;
    private LinearLayout llday;
    /**
     * Offset from the current period in weeks or months, depending on the toggle: 0 is the current
     * one, -1 the one before.
     */
    private int timeIndex = 0;
    /**
     * Stays null until setLoadListener; while null, setWeekDate and setMonthDate skip the
     * callback.
     */
    private LoadListener loadListener;

    public interface LoadListener {
        /**
         * For a week, isWeek is true, satart and end hold the first and seventh day and month is
         * null; for a month, both dates are null and month holds the "yyyy-MM" text.
         */
        void load(boolean isWeek, Date satart, Date end, String month);
    }

    public DayChartView(Context context) {
        this(context, null);
    }

    /**
     * This constructor inflates the layout and sets listeners; the one-argument constructor
     * delegates to it.
     */
    public DayChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initView must run before initData, which reads cbTime and writes the label row;
        // loadListener is still null here, so this first pass only fills the title and labels.
        parseAttr(attrs);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_line_chart, this);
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
                // The checkbox has already changed state when onClick runs, so initData reads the
                // new mode; the offset restarts at the current period.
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
                // At 0 the press does nothing.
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
     * Rebuilds the label row from scratch with one TextView per string.
     */
    private void setDayText(String... str) {
        llday.removeAllViews();
        int minResult = getTargetValuePx();
        // The row is inset on both sides by half the estimated width of the target text, less 20.
        // Example: target 60 is "60.0", four characters; at a text size of 30 that is 120, so each
        // margin is 120 / 2 - 20 = 40.
        minResult = (minResult / 2) - 20;
        LinearLayout.LayoutParams ll = (LayoutParams) llday.getLayoutParams();
        // The top gap is converted from 20 dp to pixels.
        int top = DensityUtil.dp2px(getContext(), 20);
        ll.setMargins(minResult, top, minResult, 0);
        for (int i = 0; i < str.length; i++) {
            TextView textView = new TextView(getContext());
            textView.setTextSize(14);
            textView.setGravity(Gravity.LEFT);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_565656));
            int width = llday.getMeasuredWidth() / str.length;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // This centre gravity replaces the LEFT set above.
            textView.setGravity(Gravity.CENTER);
            // Every label has weight 1, so all labels get the same share of the row.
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
        // Rerunning initData sends the new listener the period now on screen.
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
        // Seven slots, as in week view: only day 1, day 15 and the month's last day are labelled.
        String[] list = new String[]{"1", "", "", "15", "", "", lastdd};
        setDayText(list);
        if (loadListener != null) {
            // This path runs only when cbTime is checked, so isWeek is false here.
            loadListener.load(!cbTime.isChecked(), null, null, syyyy_mm);
        }
    }

    private void setWeekDate(Map<Integer, Date> result) {
        // Keys 1 to 7 are read as the days of the week in order; the first and seventh set the
        // title range and the range passed to the listener.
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
            // Only in the current week, today's slot is relabelled; getCurentDayIndexOfWeek is
            // taken as 1-based, so subtracting 1 gives slot 0 to 6.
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
     * Estimates the target label's width as character count times text size; String.valueOf on a
     * float writes a decimal part, so 60 counts as "60.0".
     */
    private int getTargetValuePx() {
        float mTargetValue = angeChartView.getTargetValue();
        String targetStr = String.valueOf(mTargetValue);
        int count = targetStr.length();
        int textSize = angeChartView.getTargetTextSize();
        return count * textSize;
    }
}
