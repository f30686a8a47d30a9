/*
 * Fetches daily activity records for a date range and folds them into chart items. The two
 * getDataList overloads work out the start and end dates: the current week for type 1, the last
 * twelve months otherwise, or a custom range ending at a given day. activerecord sends the request
 * and reports either the list or a failure message to the callback. getRecordList turns a list of
 * daily records into WalkRecordBeans: one per day for types 1 and 2, one per Monday–Sunday week
 * for type 3, and one per calendar month for type 4.
 */
package com.dorrador.health.module.main.walkrecord;

import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.utils.DateUtil;
import com.dorrador.health.bean.request.ActiverRecordRequest;
import com.dorrador.health.bean.response.ActiverRecordBean;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class WalkRecordLoader {

    /**
     * This is added to the current month, so the type-2–4 range starts twelve months before today.
     */
    private int pastMonth = -12;
    /**
     * Indexed by getCurWeek() - 1, so Monday maps to index 0 and Sunday to index 6.
     */
    private List<String> weekList = Arrays.asList("周一", "周二", "周三", "周四", "周五", "周六", "周日");

    public void getDataList(int type, OnWalkRecordDataCallBack dataCallBack) {
        String mStart;
        String mEnd;
        if (type == 1) {
            // Keys 1 and 7 of the returned map are used as the first and last day of the week.
            Map<Integer, Date> weekSE = TimeUtils.getWeekSE(0);
            mStart = DateUtil.getFormatDate(weekSE.get(1),DateUtil.formatYMD2);
            mEnd = DateUtil.getFormatDate(weekSE.get(7), DateUtil.formatYMD2);
        } else {
            Calendar ca = Calendar.getInstance();  //得到一个Calendar的实例
            ca.setTime(new Date()); //设置时间为当前时间
            ca.add(Calendar.MONTH, pastMonth);
            Date lastMonth = ca.getTime(); //得到1年前的时间
            mStart = DateUtil.getFormatDate(lastMonth,DateUtil.formatYMD2);
            mEnd = DateUtil.getFormatDate(new Date(),DateUtil.formatYMD2);
        }
        activerecord(mStart, mEnd, dataCallBack);
    }

    /**
     * 自定义图表时间
     */
    public void getDataList(Date eDay, int numberDay, OnWalkRecordDataCallBack dataCallBack) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(eDay); //需要将date数据转移到Calenar对象中操作
        // The start is eDay shifted by numberDay days. A negative numberDay is needed for the
        // start to come before the end; for example, -6 gives a seven-day range ending at eDay.
        ca.add(Calendar.DAY_OF_YEAR, numberDay);//日期加上numberDay天
        Date sday = ca.getTime();//起始日期
        String mStart = DateUtil.getFormatDate(sday, DateUtil.formatYMD2);
        String mEnd = DateUtil.getFormatDate(eDay, DateUtil.formatYMD2);
        activerecord(mStart, mEnd, dataCallBack);
    }


    /**
     * 日常活动统计
     */
    private void activerecord(String mStart, String mEnd, OnWalkRecordDataCallBack dataCallBack) {
        ActiverRecordRequest request = new ActiverRecordRequest();
        request.setType(1);
        request.setStartDay(mStart);
        request.setEndDay(mEnd);
        request.setSelectTimeModel(0);
        // A null callback is allowed, and each branch skips the call in that case. The cast to
        // ArrayList only succeeds if the response list really is an ArrayList.
        HttpUtil.request(HttpUtil.getApi().activerecord(request), new ApiCallBack<List<ActiverRecordBean>>() {
            @Override
            public void onSuccess(ApiResponse<List<ActiverRecordBean>> response) {
                if (response.success) {
                    if (dataCallBack != null)
                        dataCallBack.onRecordData((ArrayList<ActiverRecordBean>) response.data);
                } else {
                    if (dataCallBack != null)
                        dataCallBack.onRecordFail(response.message);
                }
            }

            @Override
            public void onError(String msg) {
                if (dataCallBack != null)
                    dataCallBack.onRecordFail(msg);
            }
        });
    }

    public List<WalkRecordBean> getRecordList(int type, List<ActiverRecordBean> recordList) {
        List<WalkRecordBean> mRecordList = new ArrayList<>();
        int weekTotal = 0;
        int monthTotal = 0;
        boolean isCurWeek = false;
        boolean isCurMonth = false;
        StringBuffer weekDate = new StringBuffer();
        for (int i = 0; i < recordList.size(); i++) {
            ActiverRecordBean activerRecord = recordList.get(i);
            WalkRecordBean walkRecord = new WalkRecordBean();
            // A record is today's when its date string equals the current date in the same
            // formatYMD2 pattern.
            boolean isToday = DateUtil.getFormatDate(System.currentTimeMillis(), DateUtil.formatYMD2).equals(activerRecord.getDate());
            switch (type) {
                case 1:
                case 2:
                    walkRecord.setAverage(1);
                    walkRecord.check.set(isToday);
                    // Month charts label each day as MM/dd. Week charts use the weekday name.
                    // Either label is replaced by 今天 for today.
                    String date = type == 2 ? getMMdd(activerRecord.getDate()) : weekList.get(getCurWeek(activerRecord.getDate()) - 1);
                    walkRecord.setDate(isToday ? "今天" : date);
                    walkRecord.setTotal((int) activerRecord.getTotal());
                    walkRecord.setType(type);
                    mRecordList.add(walkRecord);
                    break;
                case 3:
                    weekTotal += activerRecord.getTotal();
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    if (sdf1.format(new Date()).equals(activerRecord.getDate()))
                        isCurWeek = true;
                    //判断周
                    int week = getCurWeek(activerRecord.getDate());
                    // Records must be in ascending, gap-free date order. A week's label starts at
                    // a Monday, or at the first record when the list begins mid-week. It closes at
                    // a Sunday, or at the last record. For example, a list starting on a Wednesday
                    // gives a first item labelled Wednesday's MM/dd–Sunday's MM/dd.
                    if (week == 1 || (i == 0 && week != 1)) {
                        weekDate.append(getMMdd(activerRecord.getDate()));
                    }
                    if (week == 7 || (i == recordList.size() - 1 && week!=7)) {
                        weekDate.append("-");
                        weekDate.append(getMMdd(activerRecord.getDate()));
                        walkRecord.setTotal(weekTotal);
                        // Average is 7 even for a partial first or last week, so those bars are
                        // scaled against a full week's target.
                        walkRecord.setAverage(7);
                        walkRecord.check.set(isCurWeek);
                        walkRecord.setDate(isCurWeek ? "本周" : weekDate.toString());
                        walkRecord.setType(type);
                        mRecordList.add(walkRecord);
                        weekTotal = 0;
                        isCurWeek = false;
                        // The total, the current-week flag and the label are reset so that the
                        // next week starts empty.
                        weekDate.setLength(0);
                    }
                    break;
                case 4:
                    monthTotal += activerRecord.getTotal();
                    //判断当前日期是否在本月
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                    if (sdf.format(new Date()).equals(getyyyyMM2(activerRecord.getDate())))
                        isCurMonth = true;//当前日期在本月中
                    //判断月
                    String monthLastDay = TimeUtils.getMonthLastDay(getyyyyMM2(activerRecord.getDate()));//获取月最后一天
                    boolean equals = monthLastDay.equals(activerRecord.getDate());
                    // A month is closed when the record's date equals the last-day string for its
                    // month, or at the last record. This means a month cut short at either end
                    // still yields one item.
                    if (equals || (i == recordList.size() - 1 && !equals)) {
                        walkRecord.setTotal(monthTotal);
                        // The month's day count becomes the average, so the bar is scaled against
                        // a target for every day of that month.
                        walkRecord.setAverage(getMonthLastDay(activerRecord.getDate()));
                        walkRecord.check.set(isCurMonth);
                        walkRecord.setDate(isCurMonth ? "本月" : getyyyyMM(activerRecord.getDate()));
                        walkRecord.setType(type);
                        mRecordList.add(walkRecord);
                        monthTotal = 0;
                        isCurMonth = false;
                    }
                    break;
            }

        }
        return mRecordList;
    }

    private int getMonthLastDay(String date) {
        return TimeUtils.getMonthLastDay(DateUtil.strToDate(date, DateUtil.formatYMD2));
    }

    private String getMMdd(String date) {
        return DateUtil.getFormatDate(DateUtil.strToDate(date, DateUtil.formatYMD2), "MM/dd");
    }

    private String getyyyyMM(String date) {
        return DateUtil.getFormatDate(DateUtil.strToDate(date, DateUtil.formatYMD2), "yyyy年MM月");
    }

    private String getyyyyMM2(String date) {
        return DateUtil.getFormatDate(DateUtil.strToDate(date, DateUtil.formatYMD2), "yyyy-MM");
    }

    private int getCurWeek(String time) {
        Calendar cal = Calendar.getInstance();
        Date date = TimeUtils.strToDate(time, "yyyy-MM-dd");
        cal.setTime(date);
        // Calendar numbers Sunday as 1 through Saturday as 7. Subtracting 1 turns Sunday into 0,
        // which is remapped to 7, giving Monday = 1 through Sunday = 7.
        int week_index = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (week_index <= 0) {
            week_index = 7;
        }
        return week_index;
    }

    /**
     * Receives either the fetched daily records or an error message, which is the server message
     * or the network error text.
     */
    public interface OnWalkRecordDataCallBack {
        void onRecordData(ArrayList<ActiverRecordBean> recordList);

        void onRecordFail(String msg);
    }
}
