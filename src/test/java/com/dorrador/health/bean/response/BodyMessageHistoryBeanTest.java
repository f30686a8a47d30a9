package com.dorrador.health.bean.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The history list (record/historyRecord): one group row per day with its records as child rows,
 * the way BodyMessageHistoryActivity feeds BodyMessageHistoryAdapter.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyMessageHistoryBeanTest {

    private static final String PAGE = "{\"pageIndex\":1,\"dataList\":[{\"date\":\"2026-12-05\",\"averageWeight\":\"65.3\",\"recordList\":["
            + "{\"id\":\"r2\",\"date\":\"2026-12-05 20:10:00\",\"weight\":\"65.1\",\"bmi\":\"21.3\",\"bfr\":\"20.5\",\"waterRate\":\"55.0\",\"bmr\":\"1500\",\"visceralFat\":\"8\",\"boneMass\":\"2.9\",\"muscleMass\":\"70.2\",\"protein\":\"18.1\"},"
            + "{\"id\":\"r1\",\"date\":\"2026-12-05 07:30:00\",\"weight\":\"65.5\",\"bmi\":\"21.4\"}]},"
            + "{\"date\":\"2026-12-04\",\"averageWeight\":\"66.0\",\"recordList\":[{\"id\":\"r0\",\"date\":\"2026-12-04 08:00:00\",\"weight\":\"66\"}]}]}";

    @Test
    public void eachDayGroupsItsRecordsAsChildRows() {
        BodyMessageHistoryResponse page = new Gson().fromJson(PAGE, BodyMessageHistoryResponse.class);
        List<MultiItemEntity> rows = new ArrayList<>();
        for (BodyMessageHistoryBean day : page.dataList) {
            day.setSubItems(day.getRecordList());
            rows.add(day);
        }
        assertEquals(2, rows.size());
        BodyMessageHistoryBean day = (BodyMessageHistoryBean) rows.get(0);
        assertEquals(1, day.getItemType());
        assertEquals("2026-12-05", day.getDate());
        assertEquals("65.3", day.getAverageWeight());
        assertFalse(day.isExpanded());
        assertEquals(2, day.getSubItems().size());
        BodyMessageHistorySubBean record = day.getSubItems().get(0);
        assertEquals(2, record.getItemType());
        assertEquals("r2", record.getId());
        assertEquals("2026-12-05 20:10:00", record.getDate());
        assertEquals("65.1kg", record.getFormatWeight());
        assertEquals("66.0kg", ((BodyMessageHistoryBean) rows.get(1)).getSubItems().get(0).getFormatWeight());
    }

    @Test
    public void aRecordOpensAsABodyReportModelWithItsFigures() {
        BodyMessageHistoryResponse page = new Gson().fromJson(PAGE, BodyMessageHistoryResponse.class);
        BodyMessageModel model = page.dataList.get(0).getRecordList().get(0).getBodyMessageModel();
        assertEquals("r2", model.getId());
        assertEquals("65.1", model.getWeight());
        assertEquals("21.3", model.getBmi());
        assertEquals("2026-12-05 20:10:00", model.getDate());
    }
}
