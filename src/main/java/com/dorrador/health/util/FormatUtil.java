/*
 * Formats a string, double or float with the pattern #0.00, which gives at least one integer digit
 * and exactly two decimals: 3.14159 becomes "3.14" and 0.5 becomes "0.50".
 */
package com.dorrador.health.util;

import java.text.DecimalFormat;

public class FormatUtil {
  //保留两位小数
  public static String formatTwoDecimalPoint(String src){
    DecimalFormat df = new DecimalFormat("#0.00");
    try {
      double temp = Double.valueOf(src);
      return df.format(temp);
    }catch (NumberFormatException e){
      // Text that is not a number, such as "abc", yields "0.00".
      return df.format(0);
    }

  }
  public static String formatTwoDecimalPoint(double src){
    DecimalFormat df = new DecimalFormat("#0.00");
    try {
     return df.format(src);
    }catch (Exception e){
    return df.format(0);
    }

  }
  public static String formatTwoDecimalPoint(float src){
    DecimalFormat df = new DecimalFormat("#0.00");
    double a = src;
    try {
      return df.format(a);
    }catch (Exception e){
      return df.format(0);
    }

  }
}
