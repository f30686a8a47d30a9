package com.dorrador.health.util;

import android.util.Log;

import java.text.DecimalFormat;

public class NumberUtil  {

  private static String TAG = "NumberUtil";

  /**
   * 保留两位小数
   *
   * @param d 需要转换的数据
   * @return 转换后的数据
   */
  public static String keepTwoDecimals(double d) {
    // Always shows exactly two decimals, for example 1.5 gives "1.50", rounding with
    // DecimalFormat's default HALF_EVEN.
    DecimalFormat df = new DecimalFormat("######0.00");
    return df.format(d);
  }

  /**
   * 保留一位小数
   * @param d
   * @return
   */
  public static String keepOneDecimals(double d){
    DecimalFormat df = new DecimalFormat("######0.0");
    return df.format(d);
  }

  /**
   * 保留整数
   * @param d
   * @return
   */
  public static String keepInteger(double d){
    // Math.round rounds half up, so 2.5 gives "3" and -2.5 gives "-2".
    return String.valueOf(Math.round(d));
  }


  /**
   * 转换成float
   *
   * @param str String类型的数字
   * @return float 转换后的数据
   */
  public static float strToFloat(String str) {
    try {
      // Any failure, including null, returns 0, which looks the same as a real "0".
      return Float.parseFloat(str);
    } catch (Exception e) {
      Log.d(TAG, "strToFloat: " + e.getMessage());
      return 0;
    }
  }

  /**
   * 转换成double
   *
   * @param str String类型的数字
   * @return double 转换后的数据
   */
  public static double strToDouble(String str) {
    // Logs every input, including values that parse.
    Log.d(TAG, "strToDouble: " + str);
    try {
      return Double.valueOf(str);
    } catch (Exception e) {
      Log.d(TAG, "strToDouble: " + e.getMessage());
      return 0.0;
    }

  }

  /**
   * 转换成double后再转为字符串
   *
   * @param str String类型的数字
   * @return String 转换后的数据
   */
  public static String strToFloatStr(String str) {

    // Bad input gives "0.0", and "1" comes back as "1.0".
    return String.valueOf(strToDouble(str));

  }

  /**
   * 转换成int
   *
   * @param str String类型的数字
   * @return int 转换后的数据
   */
  public static int strToInt(String str) {
    try {
      // Decimal text such as "1.5" is rejected by parseInt and returns 0.
      return Integer.parseInt(str);
    } catch (Exception e) {
      Log.d(TAG, "strToInt: " + e.getMessage());
      return 0;
    }
  }
}
