package com.dorrador.health.module.visitor;

import com.dorrador.health.AppHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.bean.response.VisitorBodyMsgHistoryBean;
import com.dorrador.health.bean.response.VisitorBodyMsgHistoryResponse;
import com.dorrador.health.bean.response.VisitorListResponse;
import com.dorrador.health.bean.response.VisitorModel;
import com.google.gson.Gson;
import com.zenvavia.common.utils.ToastUtil;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Visitors against the backend stand-in, with the parameters the visitor screens send: list, add,
 * a scale result saved under the visitor, the history, delete; and the edit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitorsBackendTest {
    private final Gson gson = new Gson();
    private UserBean me;

    @Before
    public void setUp() {
        AppHost.backend();
        ToastUtil.init(RuntimeEnvironment.getApplication());
        me = AppHost.login("13800000021", "pw123456");
    }


    private <T> T as(Object data, Class<T> clazz) {
        return gson.fromJson(gson.toJson(data), clazz);
    }

    private List<VisitorModel> list() {
        return as(AppHost.call("visitor/list", "userId", me.getId(), "pageindex", 1, "pagesize", 20).data, VisitorListResponse.class).getDataList();
    }

    private VisitorModel add(String name) {
        AppHost.call("visitor/add", "userId", me.getId(), "nickName", name, "sex", 1, "height", 175, "birthday", "1990-1-2");
        List<VisitorModel> all = list();
        return all.get(all.size() - 1);
    }

    @Test
    public void addListWeighHistoryAndDelete() {
        VisitorModel v = add("王小明");
        assertEquals("王小明", v.getNickName());
        assertEquals("王", v.getAbbrNickName());
        assertEquals("男", v.getFormatSex());
        assertEquals("175", v.getHeight());
        assertEquals("", v.getWeight());

        // VisitorWeightBleFragment saves the scale result under the visitor's id (device/bluetooth).
        AppHost.call("device/bluetooth", "Id", v.getId(), "weight", 70.0, "resistance", 500);
        VisitorModel weighed = list().get(0);
        assertEquals("70.0", weighed.getWeight());
        assertEquals("70.0", weighed.getBodyMessageModel().getWeight());
        assertEquals("王小明", weighed.getBodyMessageModel().getName());

        // The Wi-Fi fragment's visitor/getHistory and the history screen's getReportList.
        VisitorBodyMsgHistoryResponse page = as(AppHost.call("visitor/getHistory", "Id", v.getId(), "pageindex", 1, "pagesize", 20).data,
                VisitorBodyMsgHistoryResponse.class);
        assertEquals(1, page.dataList.size());
        assertEquals("70.0kg", page.dataList.get(0).getFormatWeight());
        Object rows = AppHost.call("user/body/getReportList", "id", me.getId(), "visitor_id", v.getId(), "splitPerDay", 1, "page", 1).data;
        VisitorBodyMsgHistoryBean[] history = as(rows, VisitorBodyMsgHistoryBean[].class);
        assertEquals(1, history.length);
        assertEquals("0.0kg", history[0].getFormatChangeWeight());

        // VisitorActivity deletes with a list of one id.
        AppHost.call("visitor/delete", "ids", Arrays.asList(v.getId()));
        assertTrue(list().isEmpty());
    }
}
