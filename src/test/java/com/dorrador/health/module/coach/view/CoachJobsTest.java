/*
 * Runs one long scenario against the AppHost backend, switching users midway, and checks screens,
 * the lists loaded into fragments and the data stored on the backend. In the client part, the
 * client logs in, binds by coach code, saves two weighings through backend calls and then submits
 * a self-evaluation from the Me tab. In the coach part, the test clears the saved login and signs
 * in through the login screen. It then opens client management, a client detail with its record,
 * data and evaluation pages, and the note name and group dialogs. Each asynchronous step is
 * followed by waitFor, and the steps must stay in order, since each builds on the server state the
 * one before left.
 */
package com.dorrador.health.module.coach.view;

import com.dorrador.health.AppHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.module.coach.bean.ClientBean;
import com.dorrador.health.module.guide.GuideActivity;
import com.dorrador.health.util.UserUtils;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the app's start: a client bound to the seeded coach (code 886688) fills in the health
 * self-evaluation from the Me tab; the coach, whom the server names an adviser, then finds the client
 * management on the Me tab, sees the client in the list, opens the client's records, data and
 * evaluation, and sets a note name and a group.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachJobsTest {
    /**
     * Each run starts from the backend AppHost sets up, which must already hold the coach account
     * and the code 886688.
     */
    @Before
    public void start() {
        AppHost.backend();
    }


    @Test
    public void selfEvaluationThenCoachTools() {
        // the client, bound to the seeded coach, with two weighings
        UserBean client = AppHost.login("13800000031", "123456");
        AppHost.profile();
        AppHost.call("adviser/adviser/bindCode", "id", client.getId(), "invitecode", "886688");
        // Two reports, from three days and one day ago: weight 70 then 68, body fat 30 then 28, so
        // the coach later sees a loss of 2.0 in both.
        long day = 86400000L, now = System.currentTimeMillis();
        AppHost.call("user/body/saveReport", "id", client.getId(), "weight", "70", "bfr", "30", "timestamp", now - 3 * day);
        AppHost.call("user/body/saveReport", "id", client.getId(), "weight", "68", "bfr", "28", "timestamp", now - day);

        // health self-evaluation from the Me tab: no report yet, so the conditions are offered
        Activity me = meTab();
        // As a client, the user sees no client management entry on the Me tab.
        assertFalse(AppHost.texts(me).contains("客户管理"));
        EvaluationActivity ev = (EvaluationActivity) open(me, "评测");
        RecyclerView diseases = ev.findViewById(R.id.disease_recyclerView);
        // Four conditions are offered, and all must be laid out as children before clickChip can
        // find them.
        waitFor(() -> diseases.getChildCount() == 4);
        assertEquals(View.VISIBLE, ev.findViewById(R.id.disease_layout).getVisibility());
        clickChip(diseases, "高血压");
        clickChip(diseases, "脂肪肝");
        // Picks one option in each of the four body-change questions; the report below shows the
        // answer texts.
        ev.findViewById(R.id.bodyChangeSelectView1).findViewById(R.id.select1).performClick();
        ev.findViewById(R.id.bodyChangeSelectView2).findViewById(R.id.select3).performClick();
        ev.findViewById(R.id.bodyChangeSelectView3).findViewById(R.id.select2).performClick();
        ev.findViewById(R.id.bodyChangeSelectView4).findViewById(R.id.select3).performClick();
        ev.findViewById(R.id.submit_button).performClick();
        // After submitting, the report fragment shows and the condition chooser is hidden.
        waitFor(() -> ev.findViewById(R.id.customEvaluatingFragmentRoot).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ev.findViewById(R.id.disease_layout).getVisibility());
        View report = ev.getSupportFragmentManager().findFragmentById(R.id.customEvaluatingFragment).getView();
        assertEquals(2, ((ViewGroup) report.findViewById(R.id.ll_item_content)).getChildCount());
        assertEquals("更多了", text(report, R.id.tv_eat_content));
        assertEquals("更少了", text(report, R.id.tv_motion_content));
        assertEquals("一样", text(report, R.id.tv_weight_content));
        assertEquals("较少", text(report, R.id.tv_food_content));

        // the coach logs in on the login screen: the Me tab offers the client management right away,
        // and the profile shows the coach code
        UserUtils.removeUserInfo();
        Activity login = AppHost.follow(AppHost.launchApp());
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("coach123");
        AppHost.clickText(login, "登录");
        waitFor(login::isFinishing);
        // The login screen finishes after opening the main screen, where the coach's Me tab shows
        // client management once it has loaded.
        Activity main = AppHost.follow(login);
        main.findViewById(R.id.rb_me).performClick();
        waitFor(() -> AppHost.texts(main).contains("客户管理"));
        assertTrue(AppHost.texts(main).contains("客户管理"));
        UserBean coach = UserUtils.getUserInfo();
        Activity profile = open(main, "个人资料");
        waitFor(() -> "886688".equals(text(profile.getWindow().getDecorView(), R.id.et_input_code)));
        assertEquals("我的教练码", text(profile.getWindow().getDecorView(), R.id.tv_bind_title));
        CustomeManagementActivity manage = (CustomeManagementActivity) open(main, "客户管理");
        assertEquals("我的教练码:886688", text(manage.getWindow().getDecorView(), R.id.tv_id));
        // One client helped, and the total reduction 2.0 is 70 − 68 from the client's two reports.
        assertEquals("1", text(manage.getWindow().getDecorView(), R.id.tv_help_count));
        assertEquals("2.0", text(manage.getWindow().getDecorView(), R.id.tv_reduction_count));
        // Page 0 of the management pager is the list the client starts in; the wait covers both
        // its view and its load.
        waitFor(() -> manage.mFraments.get(0).getView() != null && ((ClientListFragment) manage.mFraments.get(0)).mClientBeanList.size() == 1);
        ClientListFragment losing = (ClientListFragment) manage.mFraments.get(0);
        ClientBean bean = losing.mClientBeanList.get(0);
        assertEquals(client.getId(), bean.id);
        // unweight is 70 − 68 = 2.0 and unfat is 30 − 28 = 2.0.
        assertEquals("2.0", bean.unweight);
        assertEquals("2.0", bean.unfat);
        // The second page, where the client moves later, is still empty.
        assertEquals(0, ((ClientListFragment) manage.mFraments.get(1)).mClientBeanList.size());

        waitFor(() -> losing.rv.getChildCount() > 0);
        losing.rv.getChildAt(0).performClick();
        // Robolectric only records the started intent, and AppHost.launch creates the detail
        // screen from it.
        Intent open = shadowOf(manage).getNextStartedActivity();
        CustomDetailActivity detail = (CustomDetailActivity) AppHost.launch(open);
        assertEquals("id：" + client.getId(), text(detail.getWindow().getDecorView(), R.id.tv_id));

        // records
        CustomRecordFragment records = (CustomRecordFragment) detail.mFragments.get(0);
        waitFor(() -> records.mBodyReportBeanList.size() == 2);
        // Newest first, so this is the 68 report from one day ago; trimZero lets "68.0" and "68"
        // compare alike.
        assertEquals("68", trimZero(records.mBodyReportBeanList.get(0).weight));
        // re-created by the system, as after a rotation, both screens still show the same client
        CustomDetailActivity detailAgain = Robolectric.buildActivity(CustomDetailActivity.class, open).setup().recreate().get();
        CustomeManagementActivity manageAgain = Robolectric.buildActivity(CustomeManagementActivity.class, manage.getIntent()).setup().recreate().get();
        AppHost.idle();
        CustomRecordFragment recordsAgain = AppHost.fragment(detailAgain, CustomRecordFragment.class);
        ClientListFragment losingAgain = AppHost.fragment(manageAgain, ClientListFragment.class);
        // Both rebuilt screens load the same client again: two reports and one list entry.
        waitFor(() -> recordsAgain.mBodyReportBeanList.size() == 2 && losingAgain.mClientBeanList.size() == 1);
        assertEquals(client.getId(), losingAgain.mClientBeanList.get(0).id);

        // data: age from the birthday, and the note name and group the coach sets
        Fragment dataPage = detail.mFragments.get(1);
        waitFor(() -> dataPage.getView() != null && text(dataPage.getView(), R.id.tv_height).length() > 0);
        View data = dataPage.getView();
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1990), text(data, R.id.tv_age));
        assertEquals("男", text(data, R.id.tv_sex));
        assertEquals("53.5-69.4", text(data, R.id.tv_healthy_weight));

        // The remark row opens an AlertDialog with a text field, and its positive button saves
        // that text as the note name.
        data.findViewById(R.id.rl_remark).performClick();
        AlertDialog noteDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        AppHost.first(noteDialog.getWindow().getDecorView(), EditText.class).setText("小王");
        noteDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // waitFor also lets the list reloads that the remark started answer before the group changes
        waitFor(() -> "小王".equals(text(data, R.id.tv_remark)));
        assertEquals("小王", text(data, R.id.tv_remark));

        data.findViewById(R.id.rl_group).performClick();
        // The second option of the group dialog is 过渡期.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_2).performClick();
        waitFor(() -> "过渡期".equals(text(data, R.id.tv_group)));
        assertEquals("过渡期", text(data, R.id.tv_group));
        // the list pages refresh on the change
        waitFor(() -> ((ClientListFragment) manage.mFraments.get(1)).mClientBeanList.size() == 1
                && losing.mClientBeanList.isEmpty());
        assertEquals(0, losing.mClientBeanList.size());
        // The second duration tab switches the pager to page 1.
        manage.findViewById(R.id.tv_duration_2).performClick();
        assertEquals(1, manage.vp_manage.getCurrentItem());
        // opened again, the client shows the note name and group the server holds
        ClientListFragment transitionPage = (ClientListFragment) manage.mFraments.get(1);
        waitFor(() -> transitionPage.rv.getChildCount() > 0);
        transitionPage.rv.getChildAt(0).performClick();
        // A fresh detail screen reads the note name and group back from the server.
        Fragment reopened = ((CustomDetailActivity) AppHost.launch(shadowOf(manage).getNextStartedActivity())).mFragments.get(1);
        waitFor(() -> reopened.getView() != null && "小王".equals(text(reopened.getView(), R.id.tv_remark)));
        assertEquals("小王", text(reopened.getView(), R.id.tv_remark));
        assertEquals("过渡期", text(reopened.getView(), R.id.tv_group));

        // The backend agrees: the client's base info holds the note name, and the coach's type 1
        // list holds the client.
        Map<?, ?> base = (Map<?, ?>) AppHost.call("user/userInfo/userBaseInfo", "id", client.getId()).data;
        assertEquals("小王", base.get("notename"));
        List<?> transition = (List<?>) AppHost.call("adviser/adviser/getCustomerList", "id", coach.getId(), "type", 1).data;
        assertEquals(1, transition.size());

        // the client's evaluation
        Fragment evalPage = detail.mFragments.get(2);
        // The evaluation page shows the client's submitted evaluation with the same two items.
        waitFor(() -> evalPage.getView() != null && ((ViewGroup) evalPage.getView().findViewById(R.id.ll_item_content)).getChildCount() == 2);
        assertEquals(View.VISIBLE, evalPage.getView().findViewById(R.id.ll_content).getVisibility());
        assertEquals("较少", text(evalPage.getView(), R.id.tv_food_content));
    }

    /** Starts the app as a phone does (past the first-run guide) and shows the Me tab. */
    private static Activity meTab() {
        // launchAppSettled may show the first-run guide, and its skip button leads on to the main
        // screen.
        Activity screen = AppHost.launchAppSettled();
        if (screen instanceof GuideActivity) {
            screen.findViewById(R.id.btn_jump).performClick();
            screen = AppHost.follow(screen);
        }
        screen.findViewById(R.id.rb_me).performClick();
        // A condition that never holds makes waitFor run all 250 rounds, about 5 s of looper time,
        // and then settle, so the Me tab finishes loading.
        waitFor(() -> false);
        return screen;
    }

    /**
     * Clicks the entry's text and returns the activity it started, failing with the entry's name
     * if either step finds nothing.
     */
    private static Activity open(Activity from, String entry) {
        assertTrue(entry, AppHost.clickText(from, entry));
        Activity next = AppHost.follow(from);
        assertNotNull(entry, next);
        return next;
    }

    private static void clickChip(RecyclerView rv, String name) {
        // Only laid-out children are searched, so the list must be filled first; a name not found
        // fails the test.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView chip = rv.getChildAt(i).findViewById(R.id.disease_name);
            if (name.contentEquals(chip.getText())) {
                chip.performClick();
                return;
            }
        }
        throw new AssertionError("no chip " + name);
    }

    private static String trimZero(String number) {
        // Strips a decimal part made only of zeros: "68.0" becomes "68", while "68.5" stays as it
        // is.
        return number.replaceAll("\\.0+$", "");
    }

    private static String text(View root, int id) {
        // The id must name a TextView under root, or the cast throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Lets the backend answer and the main looper (with layout frames) run until done, 5 s at most, and then
     * until the reloads still on their way have answered (AppHost.settle).
     */
    private static void waitFor(BooleanSupplier done) {
        // Each round moves the main looper's clock on by 20 ms and sleeps 20 ms of real time so
        // backend threads can answer; 250 rounds cap the wait at 5 s of looper time.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // The final idle and settle run even when done never held; waitFor never fails by itself,
        // so the assertion after it is what reports a timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        AppHost.settle();
    }
}
