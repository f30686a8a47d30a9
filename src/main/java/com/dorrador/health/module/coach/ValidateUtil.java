package com.dorrador.health.module.coach;

import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Emptiness and input checks. Empty means null, a zero-length text, or an empty collection or
 * map; any other object is not empty.
 */
public class ValidateUtil {

    /**
     * Anything but Chinese characters, ASCII letters and digits.
     */
    private static final Pattern EX_CHAR = Pattern.compile("[^\\u4e00-\\u9fa5a-zA-Z0-9]");

    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map<?, ?>) o).isEmpty();
        }
        return false;
    }

    public static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }

    /**
     * True when str holds a character other than Chinese, a letter or a digit (spaces and
     * punctuation included).
     */
    public static boolean compileExChar(String str) {
        return str != null && EX_CHAR.matcher(str).find();
    }
}
