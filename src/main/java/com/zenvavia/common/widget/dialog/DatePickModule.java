/*
 * Builds and styles a third-party DatePicker once in the constructor, limited to the first day of
 * 1900 through the first day of 2051. It preselects a given date or the start of the range and
 * routes the chosen year, month and day to the listener passed in; show opens it only if it is not
 * already showing.
 */
package com.zenvavia.common.widget.dialog;

import android.app.Activity;
import android.content.Context;

import cn.qqtheme.framework.util.ConvertUtils;

import com.zenvavia.common.R;
import cn.qqtheme.framework.picker.DatePicker;

public class DatePickModule {

    private DatePicker picker;
    private DatePicker.OnYearMonthDayPickListener mOnYearMonthDayPickListener;
    private Context mContext;
    /**
     * Defaults used by the two-argument constructor, which select the first day of the range.
     */
    private int defYear=1900;
    private int defMonth=1;
    private int defDay=1;

    public DatePickModule(Context mContet,int defYear,int defMonth,int defDay, DatePicker.OnYearMonthDayPickListener onYearMonthDayPickListener) {
        this.mContext = mContet;
        mOnYearMonthDayPickListener = onYearMonthDayPickListener;
        this.defYear=defYear;
        this.defMonth=defMonth;
        this.defDay=defDay;
        init();
    }

    public DatePickModule(Context mContet, DatePicker.OnYearMonthDayPickListener onYearMonthDayPickListener) {
        this.mContext = mContet;
        mOnYearMonthDayPickListener = onYearMonthDayPickListener;
        init();
    }

    private void init() {
        // The Context is cast to Activity, so passing any other Context throws ClassCastException
        // here.
        picker = new DatePicker((Activity) mContext);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTitleTextColor(mContext.getResources().getColor(R.color.txt_content));
        picker.setCancelTextColor(mContext.getResources().getColor(R.color.txt_content));
        picker.setSubmitTextColor(mContext.getResources().getColor(R.color.txt_content));
        picker.setTextColor(
                mContext.getResources().getColor(R.color.colorPrimary),
                mContext.getResources().getColor(R.color.txt_hint)
        );
        picker.setTopPadding(ConvertUtils.toPx(mContext, 10));
        picker.setRangeEnd(2051, 1, 1);
        picker.setRangeStart(1900, 1, 1);
        picker.setDividerColor(mContext.getResources().getColor(R.color.divider_light));

        // Only the year is range-checked; month and day pass through unchanged. A year of 1800
        // selects the range start, while year 2051 with month 6 passes although the range ends in
        // month 1 of 2051.
        if (defYear >= 1900 && defYear <= 2051) {
            picker.setSelectedItem(defYear,defMonth,defDay);
        }else{
            picker.setSelectedItem(1900,1,1);
        }

        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(mOnYearMonthDayPickListener);
    }

    public void show() {
        if (picker != null && !picker.isShowing()) {
            picker.show();
        }
    }
}
