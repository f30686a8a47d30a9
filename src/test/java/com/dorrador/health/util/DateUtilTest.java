/*
 * Pins the default zone to Asia/Shanghai before each test, so fixed timestamps format to known
 * strings. It then checks DateUtil's output formats and its birthday parsing: midnight on the day,
 * or null for text in another layout. It also checks that the current-date helpers agree with
 * System.currentTimeMillis.
 */
package com.dorrador.health.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    @Before
    public void fixZone() {
        // TimeZone.setDefault changes the zone for the whole JVM, and the formatters here use the
        // default one.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @Test
    public void formatsTimestampsInTheDefaultZone() {
        long t = 1700000000000L; // 2023-11-15 06:13:20 in Shanghai
        assertEquals("2023-11-15", DateUtil.getFormatDate(t, DateUtil.formatYMD2));
        assertEquals("2023-11-15 06:13:20", DateUtil.getFormatDate(t, DateUtil.formatYMD3));
        // formatYMD3 and formatYMDHHMMSS give the same layout for this time.
        assertEquals("2023-11-15 06:13:20", DateUtil.getFormatDate(t, DateUtil.formatYMDHHMMSS));
        assertEquals("11/15", DateUtil.getFormatDate(t, DateUtil.formatYMD4));
    }

    @Test
    public void birthdayParsesToStartOfDayAndBadTextToNull() {
        Date d = DateUtil.converDate("1990-02-28");
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        assertEquals(1990, c.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, c.get(Calendar.MONTH));
        assertEquals(28, c.get(Calendar.DAY_OF_MONTH));
        assertEquals(0, c.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, c.get(Calendar.MINUTE));
        // Text in another layout yields null rather than an exception.
        assertNull(DateUtil.converDate("28.02.1990"));
        // Round trip through the chart format of a parsed day.
        assertEquals("02/28", DateUtil.getFormatDate(DateUtil.strToDate("1990-02-28", DateUtil.formatYMD2), "MM/dd"));
    }

    @Test
    public void currentDatesUseTodayAndTheirFormats() {
        String today = DateUtil.getFormatDate(System.currentTimeMillis(), DateUtil.formatYMD2);
        assertEquals(today, DateUtil.getCurrentDate());
        String now = DateUtil.getCurrentDate3();
        assertTrue(now, now.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        // Both strings are fixed-width and year-first, so string order is date order, which allows
        // for the day rolling over between the two reads.
        assertTrue(now.startsWith(today) || now.compareTo(today) > 0);
    }
}
