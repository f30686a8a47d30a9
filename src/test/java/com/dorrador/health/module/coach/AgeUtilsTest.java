/*
 * Checks AgeUtils.getAgeFromBirthTime against dates built relative to today, and that it returns 0
 * for null and for a future date.
 */
package com.dorrador.health.module.coach;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/**
 * Age in full years: the birthday of this year counts from its day on.
 */
public class AgeUtilsTest {

    /**
     * Today moved back by years, then forward by days; yearsAgo(30, 1) is one day short of the
     * 30th birthday, so the age is still 29.
     */
    private static Date yearsAgo(int years, int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -years);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    @Test
    public void fullYearsOnly() {
        assertEquals(30, AgeUtils.getAgeFromBirthTime(yearsAgo(30, 0)));
        assertEquals(30, AgeUtils.getAgeFromBirthTime(yearsAgo(30, -1)));
        assertEquals(29, AgeUtils.getAgeFromBirthTime(yearsAgo(30, 1)));
    }

    @Test
    public void noOrFutureDateIsZero() {
        assertEquals(0, AgeUtils.getAgeFromBirthTime(null));
        // Negative years put the date two years ahead.
        assertEquals(0, AgeUtils.getAgeFromBirthTime(yearsAgo(-2, 0)));
    }
}
