/*
 * Tests WalkRecordLoader.getRecordList without Android. days() builds the server's per-day JSON
 * and parses it with Gson, and bars flattens the result into "label=total/average" tokens, so one
 * string assertion covers a whole chart. Every mode gets the same nine days, which cross both a
 * week end and a month end.
 */
package com.dorrador.health.module.main.walkrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dorrador.health.bean.response.ActiverRecordBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The walk record's bars from the per-day list the server sends (count/activerecord): one bar a
 * day, one a Monday-to-Sunday week (7 days of target), one a calendar month (its days of target).
 */
public class WalkRecordLoaderTest {

    /** 2026-02-23 (a Monday) to 2026-03-03, day n (0-based) walking 1000 + n steps. */
    private static List<ActiverRecordBean> days() {
        // The JSON is built by hand and parsed through a TypeToken, so the list holds real
        // ActiverRecordBean objects, as from the server.
        StringBuilder json = new StringBuilder("[");
        String[] dates = {"2026-02-23", "2026-02-24", "2026-02-25", "2026-02-26", "2026-02-27", "2026-02-28",
                "2026-03-01", "2026-03-02", "2026-03-03"};
        for (int i = 0; i < dates.length; i++) {
            // A comma goes before every object but the first. Each total is 1000 plus the index,
            // so the nine days hold 1000 to 1008.
            json.append(i == 0 ? "" : ",").append("{\"date\":\"").append(dates[i]).append("\",\"total\":").append(1000 + i).append("}");
        }
        return new Gson().fromJson(json.append("]").toString(), new TypeToken<ArrayList<ActiverRecordBean>>() {}.getType());
    }

    private static String bars(List<WalkRecordBean> list) {
        StringBuilder s = new StringBuilder();
        for (WalkRecordBean b : list) {
            s.append(b.getDate()).append('=').append(b.getTotal()).append('/').append(b.getAverage()).append(' ');
            // Every bar must start unchecked.
            assertFalse(b.check.get());
        }
        return s.toString().trim();
    }

    @Test
    public void dayBarsAreTheDaysOfTheList() {
        // Day bars keep the list's length and order, are labelled month/day, and each has an
        // average of 1.
        List<WalkRecordBean> list = new WalkRecordLoader().getRecordList(AngeBarChartView.DAY, days());
        assertEquals(9, list.size());
        assertEquals("02/23=1000/1", bars(list).split(" ")[0]);
        assertEquals("03/03=1008/1", bars(list).split(" ")[8]);
        assertEquals(AngeBarChartView.DAY, list.get(0).getType());
    }

    @Test
    public void currentWeekBarsAreNamedByWeekday() {
        // Only the first seven days, one Monday-to-Sunday week, are passed, and each bar is named
        // by its weekday.
        List<WalkRecordBean> list = new WalkRecordLoader().getRecordList(AngeBarChartView.CURRENT_WEEK, days().subList(0, 7));
        assertEquals("周一=1000/1 周二=1001/1 周三=1002/1 周四=1003/1 周五=1004/1 周六=1005/1 周日=1006/1", bars(list));
    }

    @Test
    public void weekBarsSumMondayToSunday() {
        List<WalkRecordBean> list = new WalkRecordLoader().getRecordList(AngeBarChartView.WEEK, days());
        // The first week sums to 7 × 1000 + (0 + … + 6) = 7021. The last two days, 1007 + 1008 =
        // 2015, form a partial week whose average is still 7.
        assertEquals("02/23-03/01=7021/7 03/02-03/03=2015/7", bars(list));
    }

    @Test
    public void monthBarsSumEachMonth() {
        List<WalkRecordBean> list = new WalkRecordLoader().getRecordList(AngeBarChartView.MONTH, days());
        // The six February days sum to 6000 + 15 = 6015, with February's 28 days. The three March
        // days sum to 3000 + 6 + 7 + 8 = 3021, with March's 31.
        assertEquals("2026年02月=6015/28 2026年03月=3021/31", bars(list));
    }
}
