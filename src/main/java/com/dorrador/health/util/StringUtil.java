/*
 * Concatenates strings and tests whether a string is blank or numerically zero, using stateless
 * static methods.
 */
package com.dorrador.health.util;

import android.text.TextUtils;

public class StringUtil {


    public static String append(String... strings) {
        String result = "";
        if (strings.length > 0) {
            for (String part : strings) {
                result += part;
            }
        }
        return result;
    }

    /**
     * Returns true for null or empty text, for text parsing to zero such as "0" or "0.00", and for
     * unparsable text such as "abc"; only a nonzero number such as "1.5" gives false.
     */
    public static boolean isEmptyOrZoreVaule(String string) {
        //当字符串等于null,或则长度为0,返回true
        if (TextUtils.isEmpty(string)){
            return true;
        }

        //当字符串内容是数字0或无法解析为数字的时候,返回true
        try {
            double value=Double.parseDouble(string);
            if (value==0){
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
            return true;
        }
        return false;
    }

}
