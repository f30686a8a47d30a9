package com.dorrador.health.bean.response;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.List;

/**
 * count/activerecord days as the charts read them: the day's total, and month and day of its date.
 */
public class ActiverRecordBeanTest {

    @Test
    public void readsTotalAndSplitsTheDate() {
        List<ActiverRecordBean> days = new Gson().fromJson(
                "[{\"date\":\"2026-12-05\",\"total\":65.5,\"average\":1},{\"total\":0}]",
                new TypeToken<List<ActiverRecordBean>>() {}.getType());
        assertEquals(65.5f, days.get(0).getTotal(), 0);
        assertEquals("12", days.get(0).getMonth());
        assertEquals("05", days.get(0).getDay());
        assertEquals("", days.get(1).getMonth());
    }
}
