package com.dorrador.health.module.setting;

import com.dorrador.health.AppHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.module.mine.MineAccountBindingActivity;
import com.dorrador.health.module.mine.MineWeightDetailActivity;
import com.dorrador.health.util.UserUtils;
import com.zenvavia.common.widget.tv.HorizontalTextTextView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings jobs: change the bound phone with a pin (user/pin, user/phone) after picking an area
 * code; feedback refuses an empty text; the weight detail lists the body metrics.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    @Before
    public void start() {
        AppHost.backend();
        AppHost.login("13800000031", "123456");
    }


    @Test
    public void areaCodeRowIsReturned() {
        ActivityController<AreaCodeActivity> c = Robolectric.buildActivity(AreaCodeActivity.class).setup();
        RecyclerView rv = c.get().findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(c.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c.get()).getResultCode());
        assertEquals("中国大陆(+86)", shadowOf(c.get()).getResultIntent().getStringExtra("area_code"));
    }

    @Test
    public void changePhoneWithPin() {
        ChangePhoneNumActivity2 activity = Robolectric.buildActivity(ChangePhoneNumActivity2.class).setup().get();
        assertEquals("当前绑定的手机号为:138*****0031", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());

        activity.findViewById(R.id.tv_area_code).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(AreaCodeActivity.class.getName(), open.getComponent().getClassName());
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, new Intent().putExtra("area_code", "中国香港(+852)"));
        assertEquals("中国香港(+852)", ((HorizontalTextTextView) activity.findViewById(R.id.tv_area_code)).getRightText());

        ((EditText) activity.findViewById(R.id.tv_phone_num)).setText("13900000031");
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true));
        try {
            activity.findViewById(R.id.tv_get_code).performClick();
            AppHost.waitFor(() -> sms.toString().contains("13900000031"));
        } finally {
            System.setOut(out);
        }
        assertTrue(!activity.findViewById(R.id.tv_get_code).isEnabled());
        Matcher m = Pattern.compile("13900000031: (\\d{6})").matcher(sms.toString());
        assertTrue(sms.toString(), m.find());

        ((EditText) activity.findViewById(R.id.et_code)).setText(m.group(1));
        activity.findViewById(R.id.tv_menu_left).performClick();
        AppHost.waitFor(() -> "13900000031".equals(UserUtils.getUserInfo().getPhone()));
        assertEquals("13900000031", UserUtils.getUserInfo().getPhone());
        java.util.Map<?, ?> info = (java.util.Map<?, ?>) AppHost.call("user/info", "Id", UserUtils.getUserId()).data;
        assertEquals("13900000031", info.get("phone"));

        MineAccountBindingActivity binding = Robolectric.buildActivity(MineAccountBindingActivity.class).setup().get();
        assertEquals("13900000031", ((HorizontalTextTextView) binding.findViewById(R.id.tv_phone)).getRightText());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        AdviceActivity activity = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        activity.findViewById(R.id.commit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et)).setText("秤连不上");
        activity.findViewById(R.id.commit).performClick();
        AppHost.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void weightDetailListsTheMetricsInTheUnit() {
        MineWeightDetailActivity activity = Robolectric.buildActivity(MineWeightDetailActivity.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.evl_wighty);
        assertNotNull(list.getExpandableListAdapter());
        assertEquals(7, list.getExpandableListAdapter().getGroupCount());
        assertEquals("kg", ((TextView) activity.findViewById(R.id.tv_weight_unit)).getText().toString());
    }
}
