package com.dorrador.health.util;

import java.util.regex.Pattern;

/**
 * Phone number rule of the login pages. Up to 11 characters (trimmed) must be a mainland mobile
 * number; longer input is a 4-digit area code followed by the number, e.g. "008613800000000".
 */
public class PhoneNumberCheckUtil {

    private static final Pattern MAINLAND_MOBILE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern AREA = Pattern.compile("\\d{4}");
    private static final Pattern OTHER_NUMBER = Pattern.compile("\\d{6,11}");

    public static boolean checkPhoneAndArea(String phone) {
        if (phone == null) {
            return false;
        }
        phone = phone.trim();
        if (phone.length() <= 11) {
            return MAINLAND_MOBILE.matcher(phone).matches();
        }
        String area = phone.substring(0, 4);
        String number = phone.substring(4);
        if (!AREA.matcher(area).matches()) {
            return false;
        }
        if ("0086".equals(area)) {
            return MAINLAND_MOBILE.matcher(number).matches();
        }
        return OTHER_NUMBER.matcher(number).matches();
    }
}
