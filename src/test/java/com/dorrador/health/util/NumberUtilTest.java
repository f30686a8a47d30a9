/*
 * Pins NumberUtil's decimal formatting, where 2.5 rounds half up to "3", and its string parsers,
 * which give zero or "0.0" for null, non-numeric text or, for the int parser, decimal text.
 */
package com.dorrador.health.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class NumberUtilTest {

    @Test
    public void formatsAndRounds() {
        assertEquals("1.50", NumberUtil.keepTwoDecimals(1.5));
        assertEquals("2.3", NumberUtil.keepOneDecimals(2.34));
        assertEquals("3", NumberUtil.keepInteger(2.5));
    }

    @Test
    public void badTextParsesAsZero() {
        assertEquals(0, NumberUtil.strToInt("1.5"));
        assertEquals(0f, NumberUtil.strToFloat(null), 0f);
        assertEquals("0.0", NumberUtil.strToFloatStr("abc"));
        assertEquals(12.5, NumberUtil.strToDouble("12.5"), 0);
    }
}
