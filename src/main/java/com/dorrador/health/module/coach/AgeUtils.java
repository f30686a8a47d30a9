package com.dorrador.health.module.coach;

import java.util.Calendar;
import java.util.Date;

/**
 * Age from a birth date.
 */
public class AgeUtils {

    /**
     * Full years from the birth date to today: one less when this year's birthday has not come
     * yet. A null or future date gives 0.
     */
    public static int getAgeFromBirthTime(Date birthDate) {
        if (birthDate == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDate);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }
}
