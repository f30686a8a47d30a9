/*
 * Formats, parses and computes calendar dates: current year, month and day read in GMT+8,
 * conversions between Date, epoch milliseconds and pattern strings, and week and month ranges. The
 * week helpers rest on getThisWeekMonday: opDate offsets from that Monday, getWeekSE calls opDate
 * seven times to map keys 1 to 7 onto Monday to Sunday, and getWeekSEList turns that map into
 * per-day "is today" flags. formatChange and autoFormatChangeDate accept either a "yyyy-MM-dd
 * HH:mm:ss" string or an epoch-millisecond number, choosing by a date regex. Each call builds its
 * own SimpleDateFormat, so no formatter is shared between calls.
 */
package com.dorrador.health.util;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.regex.Pattern;

public class TimeUtils {

    public static final String TIME_FORMAT_yyyy = "yyyy";
    public static final String TIME_FORMAT_yyyy_MM_dd = "yyyy-MM-dd";
    public static final String TIME_FORMAT_dd = "dd";
    public static final String TIME_FORMAT_yyyy_MM_dd_hh_mm_ss = "yyyy-MM-dd HH:mm:ss";

    /**
     * Calendar.MONTH is zero-based, so adding 1 gives 1 to 12; January reads 0 and returns 1.
     */
    public static int getCurrentMonth() {//获取当前月份
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int currentMonth = c.get(Calendar.MONTH) + 1;
        return currentMonth;
    }

    /**
     * Formats with the device's default locale and time zone.
     */
    public static String dateToPattern(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * Returns null when the text does not match the pattern, so callers must handle a null Date.
     */
    public static Date strToDate(String time, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        try {
            Date date = simpleDateFormat.parse(time);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * The zone is set before reading, so near midnight on New Year's Eve the year can differ from
     * the device's local year.
     */
    public static int getCurrentYear() {//获取当前年份
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int currentMonth = c.get(Calendar.YEAR);
        return currentMonth;
    }

    public static int getCurrentDay() {//获取当前日期
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int currentMonth = c.get(Calendar.DATE);
        return currentMonth;
    }

    /**
     * Gregorian rule: 2000 is leap (divisible by 400), 1900 is not (divisible by 100 but not 400),
     * and 2024 is leap (divisible by 4 only).
     */
    public static boolean isLeapYear() {//判断当前年是否为闰年
        int i = getCurrentYear();

        boolean isLeapYear = (i % 4 == 0 && i % 100 != 0) || (i % 400 == 0);
        return isLeapYear;
    }

    /**
     * Day count of the current month in the device's default zone, from 28 to 31; a leap-year
     * February gives 29.
     */
    public static int getDayOfMonth() {
        int day = 0;
        // 获得一个日历的实例
        final Calendar ca = Calendar.getInstance(Locale.CHINA);
        // 月份的最大值
        day = ca.getActualMaximum(Calendar.DAY_OF_MONTH);

        return day;
    }

    /**
     * The formatter has no zone set, so the text is in the device's default zone; the calendar's
     * zone does not change the instant that getTime returns.
     */
    public static String getCurrentTime() {
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = df.format(c.getTime());
        return time;
    }

    /**
     * Epoch milliseconds to text in the default zone; 0 on a GMT+8 device gives "1970-01-01
     * 08:00:00".
     */
    public static String getTime(long time) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = df.format(new Date(time));
        return date;
    }


    //获取相对本周偏移指定周数的那一周的周一到周日
    public static Map<Integer, Date> getWeekSE(int week) {
        // Each day is thisMonday plus week * 7 plus its offset, so week = 1 puts Wednesday nine
        // days after this Monday and week = -1 gives the previous week.
        Date currentDate = new Date();
        Date thisMonday = getThisWeekMonday(currentDate);
        Date monday = opDate(thisMonday, week * 7);
        Date tuesday = opDate(thisMonday, week * 7 + 1);
        Date wednesday = opDate(thisMonday, week * 7 + 2);
        Date thursday = opDate(thisMonday, week * 7 + 3);
        Date friday = opDate(thisMonday, week * 7 + 4);
        Date saturday = opDate(thisMonday, week * 7 + 5);
        Date sunday = opDate(thisMonday, week * 7 + 6);
        // TreeMap iterates keys in ascending order, so Monday comes first and getWeekSEList's list
        // index i - 1 matches key i.
        Map<Integer, Date> date = new TreeMap<>();
        date.put(1, monday);
        date.put(2, tuesday);
        date.put(3, wednesday);
        date.put(4, thursday);
        date.put(5, friday);
        date.put(6, saturday);
        date.put(7, sunday);
        return date;
    }

    /**
     * Flags each entry in map iteration order by comparing its DateUtil.formatYMD2 string with
     * that of now; for a week other than the current one, no entry matches today's string.
     */
    public static List<Boolean> getWeekSEList(Map<Integer, Date> dateMap) {
        List<Boolean> dates = new ArrayList<>();
        Date currentDate = new Date();
        for (Integer code : dateMap.keySet()) {
            Date value = dateMap.get(code);
            boolean isCurrentDate = DateUtil.getFormatDate(value, DateUtil.formatYMD2).equals(DateUtil.getFormatDate(currentDate, DateUtil.formatYMD2));
            dates.add(isCurrentDate);
        }
        return dates;
    }

    //获取相对当前月偏移指定月数的月份信息
    public static Map<String, String> getMonthSE(int month) {
        // Adding months keeps the day where it can and otherwise clamps it, so the 31st moved into
        // a 30-day month lands on the 30th instead of spilling into the next month. The map holds
        // keys "yyyy-MM", "yyyy年MM月" and "lastDay", where lastDay is the month's day count as
        // text.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.MONTH, month);
        Date nextMonth = cal.getTime();
        Map<String, String> date = new HashMap<>();
        date.put("yyyy-MM", dateToPattern(nextMonth, "yyyy-MM"));
        date.put("yyyy年MM月", dateToPattern(nextMonth, "yyyy年MM月"));
        date.put("lastDay", String.valueOf(cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return date;
    }

    //获取月初
    public static Date getMonthFirstDay(Date date) {
        // Only the day field changes, so the time of day is kept: the 15th at 14:30 becomes the
        // 1st at 14:30.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.DATE, 1);
        return cal.getTime();
    }

    //获取月末
    public static int getMonthLastDay(Date date) {
        // Returns a day count from 28 to 31, not a Date.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Takes "yyyy-MM" and appends "-" and the day count, so a leap-year February input "yyyy-02"
     * yields "yyyy-02-29"; the input text is reused verbatim as the prefix.
     */
    public static String getMonthLastDay(String yyyymm) {
        Calendar cal = Calendar.getInstance();
        Date date = strToDate(yyyymm, "yyyy-MM");
        cal.setTime(date);
        int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);//当月天数
        return yyyymm + "-" + lastDay;
    }

    //获取当前时间是星期几
    public static int getCurentDayIndexOfWeek(Date date) {
        Log.d("getCurentDayIndexOfWeek", dateToPattern(date, "yyyy-MM-dd"));
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int curentDayIndexOfWeek = cal.get(Calendar.DAY_OF_WEEK);//1（周日） 2（周一） ... 7（周六）
        //索引全部减1，以便于跟之前的配合
        curentDayIndexOfWeek--;
        // Sunday is DAY_OF_WEEK 1, which becomes 0 after the decrement and is mapped to 7, giving
        // 1 for Monday through 7 for Sunday.
        if (curentDayIndexOfWeek <= 0) {
            curentDayIndexOfWeek = 7;
        }
        Log.d("getCurentDayIndexOfWeek", dateToPattern(date, "yyyy-MM-dd") + "是星期" + curentDayIndexOfWeek);
        return curentDayIndexOfWeek;
    }


    /**
     * 获取当前日期所在周的周一
     */
    public static Date getThisWeekMonday(Date date) {
        // Works on a copy of the date and keeps its time of day; the result is the Monday of a
        // Monday-first week.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK);// 获得当前日期是一个星期的第几天
        // Calendar counts Sunday as day 1, so a Sunday would otherwise resolve to the following
        // Monday; stepping back to Saturday keeps it in the week that began six days earlier.
        if (1 == dayWeek) {
            cal.add(Calendar.DAY_OF_MONTH, -1); // 设置默认日期，星期天
        }
        cal.setFirstDayOfWeek(cal.MONDAY);// 设置一个星期的第一天，按中国的习惯一个星期的第一天是星期一
        int day = cal.get(Calendar.DAY_OF_WEEK);// 获得当前日期是一个星期的第几天
        // 根据日历的规则，给当前日期减去星期几与一个星期第一天的差值
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - day);
        return cal.getTime();
    }

    /**
     * Standalone entry point that prints the current week's Monday.
     */
    public static void main(String[] args) {
        Date date = getThisWeekMonday(new Date());
        System.out.println(date.toLocaleString());
    }


    /**
     * 转换时间格式
     */
    public static String formatChange(String format, String oldDate) throws ParseException {

        // Empty text and "0" yield "" rather than a formatted epoch-zero time.
        if (TextUtils.isEmpty(oldDate) || "0".equals(oldDate)) {
            return "";
        }

        // find() looks for a y-M-d run anywhere in the text, and the parse pattern then requires
        // the time part too: "2024-05-01" alone throws ParseException.
        Pattern pattern = Pattern.compile("[0-9]{4}[-][0-9]{1,2}[-][0-9]{1,2}");
        boolean find = pattern.matcher(oldDate).find();
        if (find) {
            String oldformat = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat adf = new SimpleDateFormat(oldformat);//yyyy-MM-dd HH:mm:ss
            Date parse = adf.parse(oldDate);
            adf = new SimpleDateFormat(format);
            return adf.format(parse);
        } else {
            // Any other text is read as epoch milliseconds; non-numeric text throws
            // NumberFormatException, which is not a ParseException.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            return simpleDateFormat.format(new Date(Long.parseLong(oldDate)));
        }
    }

    /**
     * Turns a ParseException into "", but a NumberFormatException from a non-numeric, non-date
     * value still propagates.
     */
    public static String formatChangeCE(String format, String oldDate) {
        try {
            return formatChange(format, oldDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static Date formatChangeDateCE(String oldDate) {
        try {
            return autoFormatChangeDate(oldDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the same detection as formatChange but returns the Date, or null for empty text and
     * "0".
     */
    public static Date autoFormatChangeDate(String oldDate) throws ParseException {

        if (TextUtils.isEmpty(oldDate) || "0".equals(oldDate)) {
            return null;
        }

        Pattern pattern = Pattern.compile("[0-9]{4}[-][0-9]{1,2}[-][0-9]{1,2}");
        boolean find = pattern.matcher(oldDate).find();
        if (find) {
            String oldformat = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat adf = new SimpleDateFormat(oldformat);//yyyy-MM-dd HH:mm:ss
            return adf.parse(oldDate);
        } else {
            return new Date(Long.parseLong(oldDate));
        }
    }

    //date：指定某一周，num：相对该周周一偏移的天数，num=0时为指定日期所在周的周一
    public static Date opDate(Date date, int num) {
        // Normalises to the Monday of the given date's week first, so any day in that week gives
        // the same result; num 0 to 6 gives Monday to Sunday, 7 the next Monday, and negative
        // values go back.
        Calendar cal = Calendar.getInstance();
        cal.setTime(getThisWeekMonday(date));
        cal.add(Calendar.DATE, num);
        return cal.getTime();
    }

    //获取年
    public static int getYear(long time) {
        // Year of the instant in the device's default zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyy");
        String date = df.format(new Date(time));
        return Integer.parseInt(date);
    }

    public static int getYear(String str) {
        // Expects exactly three "-" parts, as in "2000-3-9", which gives 2000, 3 and 9 from these
        // three methods; any other shape returns the defaults 2000, 1 and 1. A trailing time such
        // as "2000-3-9 10:00" leaves "9 10:00" in the third part, so getday throws
        // NumberFormatException.
        String[] arr = str.split("-");
        if (arr.length == 3) {
            return Integer.parseInt(arr[0]);
        }
        return 2000;
    }

    public static int getMouth(String str) {
        String[] arr = str.split("-");
        if (arr.length == 3) {
            return Integer.parseInt(arr[1]);
        }
        return 1;
    }

    public static int getday(String str) {
        String[] arr = str.split("-");
        if (arr.length == 3) {
            return Integer.parseInt(arr[2]);
        }
        return 1;
    }
}
