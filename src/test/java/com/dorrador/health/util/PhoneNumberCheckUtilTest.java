/*
 * Runs as plain JUnit without Robolectric, checking that checkPhoneAndArea trims outer spaces and
 * accepts an 11-digit number starting 13, the same number behind 0086, or 0852 followed by eight
 * digits.
 */
package com.dorrador.health.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PhoneNumberCheckUtilTest {

    @Test
    public void mainlandNumbersAndAreaPrefixedNumbers() {
        assertTrue(PhoneNumberCheckUtil.checkPhoneAndArea("13800000000"));
        assertTrue(PhoneNumberCheckUtil.checkPhoneAndArea(" 13800000000 "));
        assertTrue(PhoneNumberCheckUtil.checkPhoneAndArea("008613800000000"));
        assertTrue(PhoneNumberCheckUtil.checkPhoneAndArea("085291234567"));
        // A second digit of 2, ten digits or a plus-sign prefix are rejected, and null gives false
        // instead of an exception.
        assertFalse(PhoneNumberCheckUtil.checkPhoneAndArea("12800000000"));
        assertFalse(PhoneNumberCheckUtil.checkPhoneAndArea("1380000000"));
        assertFalse(PhoneNumberCheckUtil.checkPhoneAndArea("008612800000000"));
        assertFalse(PhoneNumberCheckUtil.checkPhoneAndArea("+86138000000000"));
        assertFalse(PhoneNumberCheckUtil.checkPhoneAndArea(null));
    }
}
