package com.dorrador.health.bean.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;

import com.dorrador.health.R;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The visitor beans as visitor/list and the history calls send them, and their derived fields.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitorBeansTest {

    private static final String LIST = "{\"code\":200,\"data\":{\"pageIndex\":1,\"dataList\":[{\"Id\":\"v1\",\"userId\":\"u1\",\"state\":\"0\","
            + "\"nickName\":\"王小明\",\"sex\":\"1\",\"height\":\"175\",\"birthday\":\"1990-1-2\",\"weight\":\"70.0\",\"bmi\":\"22.9\","
            + "\"bfr\":\"18.0\",\"abbrNickName\":\"王\",\"date\":\"2026-12-05 08:00:00\"},{\"Id\":\"v2\",\"nickName\":\"李\",\"weight\":\"\"}]}}";

    @Test
    public void listPageCarriesVisitorsWithTheirProfile() {
        VisitorListResponse page = new Gson().fromJson(LIST, VisitorListResponse.class);
        assertEquals(1, page.data.pageIndex);
        assertEquals(2, page.data.getDataList().size());
        VisitorModel v = page.data.getDataList().get(0);
        assertEquals("v1", v.getId());
        assertEquals("王", v.getAbbrNickName());
        assertEquals("男", v.getFormatSex());
        assertEquals(R.layout.item_visitor, v.getLayoutID());

        BodyMessageModel m = v.getBodyMessageModel();
        assertEquals("v1", m.getId());
        assertEquals("王小明", m.getName());
        assertEquals("1", m.getSex());
        assertEquals("175", m.getHeight());
        assertEquals("70.0", m.getWeight());
        assertNotEquals("0", m.getAge());
    }

    @Test
    public void emptyVisitorHasNoNameSexOrBadge() throws Exception {
        VisitorModel v = new VisitorModel();
        assertEquals("", v.getNickName());
        assertEquals("", v.getFormatSex());
        assertEquals("", v.getAbbrNickName());
        v.setNickName("张三");
        v.setSex("0");
        assertEquals("张", v.getAbbrNickName());
        assertEquals("女", v.getFormatSex());

        // It travels as a Serializable intent extra.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(v);
        VisitorModel back = (VisitorModel) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("张三", back.getNickName());
    }

    @Test
    public void historyRowsFormatTheirValuesAndColourChanges() {
        String json = "{\"code\":200,\"data\":[{\"Id\":\"r2\",\"date\":\"2026-12-05 08:00:00\",\"weight\":\"69.5\",\"bfr\":\"17.8\","
                + "\"changeWeight\":\"-0.5\",\"changeFat\":\"0.2\"},{\"Id\":\"r1\",\"date\":\"2026-12-04 08:00:00\",\"weight\":\"70.0\"}]}";
        VisitorBodyMsgHistoryBean page = new Gson().fromJson(json, VisitorBodyMsgHistoryBean.class);
        assertEquals(2, page.data.size());
        VisitorBodyMsgHistoryBean row = page.data.get(0);
        assertEquals("69.5kg", row.getFormatWeight());
        assertEquals("17.8%", row.getFormatBfr());
        assertEquals("-0.5kg", row.getFormatChangeWeight());
        assertEquals("0.2%", row.getFormatChangeFat());
        assertEquals(Color.parseColor("#2BB673"), row.getStateColor(row.getChangeWeight()));
        assertEquals(Color.parseColor("#E53935"), row.getStateColor(row.getFormatChangeFat()));
        assertEquals("r2", row.getBodyMessageModel().getId());
        assertEquals("69.5", row.getBodyMessageModel().getWeight());

        VisitorBodyMsgHistoryBean first = page.data.get(1);
        assertEquals("0.0kg", first.getFormatChangeWeight());
        assertEquals(Color.parseColor("#333333"), first.getStateColor(first.getFormatChangeFat()));
        assertEquals(R.layout.item_visitor_body_msg, first.getLayoutID());
    }
}
