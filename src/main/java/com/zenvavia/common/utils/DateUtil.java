/*
 * Static helpers that turn epoch milliseconds or a Date into text with a caller-supplied
 * SimpleDateFormat pattern, and parse text back into a Date. Every method builds its own
 * formatter, so no formatter instance is shared between calls or threads.
 */
package com.zenvavia.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static String formatYMD1 = "yyyy年MM月dd日";
    public static String formatYMD2 = "yyyy-MM-dd";
    public static String formatYMD3 = "yyyy-MM-dd HH:mm:ss";

    public static String formatYMDHHMMSS1 = "yyyy年MM月dd日 HH:mm:ss";
    public static String formatYMDHHMMSS2 = "yyyy-MM-dd HH:mm:ss";

    public static String formatYMDHHMM1 = "yyyy年MM月dd日 HH:mm";
    public static String formatYMDHHMM2 = "yyyy-MM-dd HH:mm";

    /**
     * 将毫秒转化为指定格式日期
     *
     * @param timestamp 毫秒
     * @param format    格式
     */
    public static String getFormatDate(long timestamp, String format) {
        // Formats in the device's default time zone, so timestamp 0 with yyyy-MM-dd prints the
        // epoch day in a UTC zone but the day before in any zone west of UTC.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date curDate = new Date(timestamp);
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * 将Date转化为指定格式日期
     *
     * @param curDate 日期
     * @param format  格式
     */
    public static String getFormatDate(Date curDate, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        String str = formatter.format(curDate);
        return str;
    }

    private static String getFormatDateFromNow(long timeStamp) {
        String result = null;
        new Date(timeStamp);
        return result;
    }

    /**
     * 根据指定时间格式得到系统时间
     */
    private static String getCurrentDate(String formatDate) {

        return getFormatDate(System.currentTimeMillis(), formatDate);

    }

    /**
     * 将字符串转换成Date类型
     */
    public static Date strToDate(String strDate, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            // Parsing is lenient by default, so with yyyy-MM-dd a month of 13 rolls into January
            // of the next year instead of failing.
            Date date = simpleDateFormat.parse(strDate);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException; callers get null and must check for it.
        return null;
    }
}
