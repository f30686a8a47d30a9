// Stand-in for AndroidPicker (cn.qqtheme.framework.picker.DatePicker), written from the project's callers: a
// bottom dialog with cancel / title / confirm and year, month and day wheels limited to a date range; confirm hands
// the date to the OnYearMonthDayPickListener as "yyyy", "MM", "dd" strings. Built in code on NumberPicker.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.qqtheme.framework.util.ConvertUtils;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity mActivity;
    private final Dialog mDialog;
    private boolean mUseWeight;
    private int mTitleTextColor = Color.BLACK;
    private int mCancelTextColor = Color.BLACK;
    private int mSubmitTextColor = Color.BLACK;
    private int mTextColorFocus = Color.BLACK;
    private int mDividerColor = Color.LTGRAY;
    private int mTopPadding;
    private boolean mResetWhileWheel = true;
    private int[] mStart = {2010, 1, 1};
    private int[] mEnd = {2020, 12, 31};
    private int[] mSelected;
    private OnYearMonthDayPickListener mListener;
    private NumberPicker mYear, mMonth, mDay;

    public DatePicker(Activity activity) {
        mActivity = activity;
        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    public void setUseWeight(boolean useWeight) {
        mUseWeight = useWeight;
    }

    public void setTitleTextColor(int color) {
        mTitleTextColor = color;
    }

    public void setCancelTextColor(int color) {
        mCancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        mSubmitTextColor = color;
    }

    /** Colour of the selected item; the other items keep the wheel's own colour. */
    public void setTextColor(int textColorFocus, int textColorNormal) {
        mTextColorFocus = textColorFocus;
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
    }

    public void setTopPadding(int topPadding) {
        mTopPadding = topPadding;
    }

    public void setRangeStart(int year, int month, int day) {
        mStart = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        mEnd = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        mSelected = new int[]{year, month, day};
    }

    /** Whether changing the year (or month) moves the later wheels back to their first value. */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        mResetWhileWheel = resetWhileWheel;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        mListener = listener;
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void show() {
        mDialog.setContentView(build());
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.show();
    }

    private View build() {
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout header = new LinearLayout(mActivity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = headerText("取消", mCancelTextColor);
        cancel.setOnClickListener(v -> mDialog.dismiss());
        TextView title = headerText("", mTitleTextColor);
        title.setGravity(Gravity.CENTER);
        TextView submit = headerText("确定", mSubmitTextColor);
        submit.setOnClickListener(v -> {
            mDialog.dismiss();
            if (mListener != null) {
                mListener.onDatePicked(String.valueOf(mYear.getValue()),
                        String.format(Locale.US, "%02d", mMonth.getValue()),
                        String.format(Locale.US, "%02d", mDay.getValue()));
            }
        });
        header.addView(cancel);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(submit);
        root.addView(header);

        View divider = new View(mActivity);
        divider.setBackgroundColor(mDividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, ConvertUtils.toPx(mActivity, 0.5f))));

        LinearLayout wheels = new LinearLayout(mActivity);
        wheels.setGravity(Gravity.CENTER_HORIZONTAL);
        wheels.setPadding(0, mTopPadding, 0, mTopPadding);
        mYear = wheel();
        mMonth = wheel();
        mDay = wheel();
        for (NumberPicker p : new NumberPicker[]{mYear, mMonth, mDay}) {
            LinearLayout.LayoutParams lp = mUseWeight
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            wheels.addView(p, lp);
        }
        root.addView(wheels);

        int[] sel = clamp(mSelected != null ? mSelected : today());
        mYear.setMinValue(mStart[0]);
        mYear.setMaxValue(Math.max(mStart[0], mEnd[0]));
        mYear.setValue(sel[0]);
        updateMonths(sel[1]);
        updateDays(sel[2]);
        mYear.setOnValueChangedListener((p, oldVal, newVal) -> {
            updateMonths(mResetWhileWheel ? -1 : mMonth.getValue());
            updateDays(mResetWhileWheel ? -1 : mDay.getValue());
        });
        mMonth.setOnValueChangedListener((p, oldVal, newVal) -> updateDays(mResetWhileWheel ? -1 : mDay.getValue()));
        return root;
    }

    private TextView headerText(String text, int color) {
        TextView tv = new TextView(mActivity);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        int horizontal = ConvertUtils.toPx(mActivity, 15);
        int vertical = ConvertUtils.toPx(mActivity, 12);
        tv.setPadding(horizontal, vertical, horizontal, vertical);
        return tv;
    }

    private NumberPicker wheel() {
        NumberPicker p = new NumberPicker(mActivity);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        p.setWrapSelectorWheel(false);
        // The focus colour reaches the wheels only on API 29 and later, where NumberPicker gained
        // setTextColor; on older devices the wheels keep the platform colour. The library draws
        // its own wheel and applies the colour on every version.
        if (Build.VERSION.SDK_INT >= 29) p.setTextColor(mTextColorFocus);
        return p;
    }

    private static int[] today() {
        Calendar c = Calendar.getInstance();
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    private int[] clamp(int[] date) {
        if (compare(date, mStart) < 0) return mStart.clone();
        if (compare(date, mEnd) > 0) return mEnd.clone();
        return date.clone();
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 3; i++) {
            if (a[i] != b[i]) return a[i] < b[i] ? -1 : 1;
        }
        return 0;
    }

    /** Limits the month wheel to the range for the shown year; keeps the given month when it fits (-1: first). */
    private void updateMonths(int keep) {
        int year = mYear.getValue();
        int min = year == mStart[0] ? mStart[1] : 1;
        int max = year == mEnd[0] ? mEnd[1] : 12;
        setRange(mMonth, min, Math.max(min, max), keep);
    }

    private void updateDays(int keep) {
        int year = mYear.getValue();
        int month = mMonth.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int min = year == mStart[0] && month == mStart[1] ? mStart[2] : 1;
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == mEnd[0] && month == mEnd[1]) max = Math.min(max, mEnd[2]);
        setRange(mDay, min, Math.max(min, max), keep);
    }

    private static void setRange(NumberPicker p, int min, int max, int keep) {
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(keep < min ? min : Math.min(keep, max));
    }
}
