/*
 * Wraps a wheel DatePicker limited to the years 1940 through 2051 and styled with the app's
 * colors. init() builds the picker once from the constructor, with an optional starting selection,
 * and show() opens it. The chosen year, month and day go straight to the listener that was passed
 * in.
 */
package com.dorrador.health.widgets.dialog;

import android.app.Activity;
import android.content.Context;

import cn.qqtheme.framework.util.ConvertUtils;

import com.dorrador.health.R;
import cn.qqtheme.framework.picker.DatePicker;

/**
 * Description : 日期选择
 * PackageName : com.dorrador.health.widgets.dialog
 */
public class DatePickModule {
    private Context mContext;
    private DatePicker picker;
    private int defYear = 1940;
    private int defMonth = 1;
    private int defDay = 1;
    private DatePicker.OnYearMonthDayPickListener mOnYearMonthDayPickListener;

    public DatePickModule(Context mContet, int defYear, int defMonth, int defDay, DatePicker.OnYearMonthDayPickListener onYearMonthDayPickListener) {
        this.mContext = mContet;
        this.mOnYearMonthDayPickListener = onYearMonthDayPickListener;
        this.defYear = defYear;
        this.defMonth = defMonth;
        this.defDay = defDay;
        init();
    }

    public DatePickModule(Context mContet, DatePicker.OnYearMonthDayPickListener onYearMonthDayPickListener) {
        this.mContext = mContet;
        this.mOnYearMonthDayPickListener = onYearMonthDayPickListener;
        init();
    }

    private void init() {
        // The picker needs an Activity, so the context passed in must be one, or this cast throws
        // ClassCastException.
        picker = new DatePicker((Activity) mContext);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTitleTextColor(mContext.getResources().getColor(R.color.color_565656));
        picker.setCancelTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        picker.setSubmitTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        picker.setTextColor(mContext.getResources().getColor(R.color.colorPrimary), mContext.getResources().getColor(R.color.color_999999));
        picker.setTopPadding(ConvertUtils.toPx(mContext, 10));
        picker.setRangeEnd(2051, 1, 1);
        picker.setRangeStart(1940, 1, 1);
        // --------------- 分割线 -----------------------------------------
        picker.setDividerColor(mContext.getResources().getColor(R.color.color_f3f4f5));
        // Only the year is range-checked: a year outside 1940 to 2051, such as 1935, selects
        // 1940-1-1, while month and day are passed on unchecked.
        if (defYear < 1940 || defYear > 2051)
            picker.setSelectedItem(1940, 1, 1);
        else
            picker.setSelectedItem(defYear, defMonth, defDay);

        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(mOnYearMonthDayPickListener);
    }

    public void show() {
        // Skips opening when the picker is already showing, so repeated taps do not stack it.
        if (picker != null && !picker.isShowing())
            picker.show();
    }
}
