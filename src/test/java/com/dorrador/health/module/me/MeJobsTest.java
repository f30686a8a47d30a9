/*
 * Drives the Me tab end to end under Robolectric, starting from the app's launch with a signed-in
 * test account. Each test signs in with its own phone number, opens a screen by tapping its
 * visible text, and fills fields and dialogs as a user would. It then checks both what the screens
 * show and the server's copy of the user, read back through AppHost.call. The shared field main is
 * set by tab and reused by later open calls, so meTab or tab must run before any open(main, ...).
 * Dialog taps and RecyclerView rows go through small helpers that lay views out or walk the view
 * tree.
 */
package com.dorrador.health.module.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrador.health.AppHost;
import com.dorrador.health.R;
import com.dorrador.health.module.guide.GuideActivity;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.StringArrayPickerDialog;
import com.zenvavia.common.widget.tv.HorizontalTextTextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Me tab's jobs from the app's start: profile header and counts, edit profile and coach code,
 * targets and the original weight, settings, the phone number, points and ranking.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    /**
     * The main screen from the latest tab call. It is replaced whenever tab relaunches the app, so
     * screens opened after a relaunch hang off the new instance.
     */
    private Activity main;

    @Before
    public void start() {
        // Runs before every test, so each test begins from the same backend state before it signs
        // in.
        AppHost.backend();
    }

    /** Starts the app signed in (past the first-run guide) and shows the Me tab. */
    private Activity meTab(String account) {
        // Every account here starts with the password 123456. The settings test later changes it
        // and checks the new one against user/login.
        AppHost.login(account, "123456");
        return tab(R.id.rb_me);
    }

    /** Starts the app as a phone does (the user signed in) and taps the tab. */
    private Activity tab(int id) {
        // If the launch lands on GuideActivity, the test taps its skip button and follows to the
        // next screen. Without that step, findViewById(id) would run on the guide, where the tab
        // button is not found.
        main = AppHost.launchAppSettled();
        if (main instanceof GuideActivity) {
            main.findViewById(R.id.btn_jump).performClick();
            main = AppHost.follow(main);
        }
        main.findViewById(id).performClick();
        // Lets queued main-looper work run, so the tab's content is on screen before the caller
        // reads texts or taps entries.
        AppHost.idle();
        return main;
    }

    /** Taps the entry with the text on the screen and returns the screen it opens. */
    private static Activity open(Activity from, String entry) {
        // The entry text doubles as the failure message. The second assertion fails when the tap
        // started no activity, in which case follow gave null.
        assertTrue(entry, AppHost.clickText(from, entry));
        Activity next = AppHost.follow(from);
        assertTrue(entry, next != null);
        return next;
    }

    private static Map<?, ?> info() {
        // The server's copy of the current user, looked up by the stored user id. Tests compare
        // saved fields against it rather than against what the screen shows.
        return (Map<?, ?>) AppHost.call("user/info", "Id", UserUtils.getUserId()).data;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Searches the newest dialog's whole decor view and fails, naming the label, if no view with
     * that exact text was clicked. It then idles so the click's effects land.
     */
    private static void tapInDialog(String text) {
        assertTrue(text, clickIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        AppHost.idle();
    }

    /**
     * A depth-first search that clicks only the first TextView whose text equals the label and
     * stops there. It returns what performClick returned, so a match without a click listener
     * counts as not found.
     */
    private static boolean clickIn(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickIn(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // A RecyclerView under Robolectric has no holders until a layout pass runs. Measuring with
        // 0 and laying out at 1080 by 5000 binds the first rows, so
        // findViewHolderForAdapterPosition can return them. Callers re-run it after the data
        // changes.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    @Test
    public void meTabShowsTheProfileCountsAndEntries() {
        meTab("13800000051");
        // Follow counts come straight from the server. The screen's text is parsed with
        // Double.valueOf, because assertEquals against the map's values only holds when both sides
        // are Double, e.g. 3.0 against Double 3.0.
        Map<?, ?> counts = (Map<?, ?>) AppHost.call("follow/value", "Id", UserUtils.getUserId()).data;
        java.util.List<String> shown = AppHost.texts(main);
        assertTrue(shown.toString(), shown.contains(UserUtils.getUserInfo().getNickName()));
        assertEquals(counts.get("attentionNum"), Double.valueOf(text(main, R.id.tv_follow)));
        assertEquals(counts.get("focusNum"), Double.valueOf(text(main, R.id.tv_fans)));
        for (String entry : new String[]{"个人资料", "评测", "健康档案", "我的积分", "积分排名", "我的目标", "设置"})
            assertTrue(entry, shown.contains(entry));
        // The test requires that this ordinary account is not shown the 客户管理 entry.
        assertTrue(!shown.contains("客户管理"));
    }

    @Test
    public void editProfileAndBindACoach() throws Exception {
        Activity profile = open(meTab("13800000052"), "个人资料");
        // Saves one weighing of 66.5 kg before the picker opens, so its list has at least one row
        // to choose.
        AppHost.call("user/body/saveReport", "id", UserUtils.getUserId(), "weight", "66.5", "bfr", "25", "timestamp", System.currentTimeMillis());
        // the original weight is picked from the weighings
        profile.findViewById(R.id.ll_old_weight).performClick();
        RecyclerView weighings = AppHost.follow(profile).findViewById(R.id.rv);
        // Waits for both conditions: the adapter has loaded data, and a layout pass has bound row
        // 0. Clicking before that would give a null holder.
        AppHost.waitFor(() -> weighings.getAdapter().getItemCount() >= 1 && laidOut(weighings).findViewHolderForAdapterPosition(0) != null);
        laidOut(weighings).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("66.5kg", text(profile, R.id.tv_old_weight));
        AppHost.first(profile.getWindow().getDecorView(), EditText.class).setText("小林");
        profile.findViewById(R.id.ll_sex).performClick();
        // Choosing tv_girl is expected to save sex as "0" on the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_girl).performClick();
        profile.findViewById(R.id.ll_older).performClick();
        // Only the year is set on the first NumberPicker. The saved birthday is expected to read
        // 1992-01-01.
        AppHost.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.NumberPicker.class).setValue(1992);
        tapInDialog("确定");
        profile.findViewById(R.id.ll_height).performClick();
        ((StringArrayPickerDialog) ShadowDialog.getLatestDialog()).getNumberPickerView().setPickedIndexRelativeToRaw(22);
        tapInDialog("确定");

        // avatar: the picked photo is uploaded and its address saved with the profile
        File photo = File.createTempFile("avatar", ".png");
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        profile.findViewById(R.id.ll_icon).performClick();
        // The intent the avatar tap started, presumably the photo picker. Handing its result back
        // with the file path under SELECTED_PHOTOS stands in for the user choosing that photo.
        Intent picker = shadowOf(profile).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        // Grabs the dialog that is showing while the photo uploads and waits for it to close.
        // Saving earlier could store the profile before pic holds the uploaded address.
        Dialog uploading = ShadowDialog.getLatestDialog();
        AppHost.waitFor(() -> !uploading.isShowing());

        AppHost.clickText(profile, "保存");
        AppHost.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<?, ?> info = info();
        assertEquals("小林", info.get("nickName"));
        assertEquals("0", info.get("sex"));
        assertEquals("1992-01-01", info.get("birthday"));
        assertEquals("172", info.get("height"));
        // Only checks that pic holds an http address, not which one.
        assertTrue(String.valueOf(info.get("pic")), String.valueOf(info.get("pic")).startsWith("http"));
        assertEquals(66.5, ((Number) info.get("originalWeight")).doubleValue(), 0);

        // coach code: a short code is refused, the seeded coach's code binds once
        Activity again = open(main, "个人资料");
        EditText code = again.findViewById(R.id.et_input_code);
        // A two-digit code is refused by the screen with a toast. The test shows no server call is
        // needed for that.
        code.setText("88");
        AppHost.clickText(again, "绑定教练");
        assertEquals("教练码不能少于6位数", ShadowToast.getTextOfLatestToast());
        code.setText("886688");
        AppHost.clickText(again, "绑定教练");
        // The bind is done once tv_share reads 已绑定. The server's adviser record then carries the
        // same code as invitedCode.
        AppHost.waitFor(() -> "已绑定".contentEquals(((TextView) again.findViewById(R.id.tv_share)).getText()));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        Map<?, ?> adviser = (Map<?, ?>) AppHost.call("adviser/adviser/isAdviser", "id", UserUtils.getUserId()).data;
        assertEquals("886688", adviser.get("invitedCode"));
    }

    @Test
    public void targetsAndTheOriginalWeight() {
        meTab("13800000053");
        // Saves a 66.5 kg weighing first, so the health record's picker has a row to set as the
        // original weight.
        AppHost.call("user/body/saveReport", "id", UserUtils.getUserId(), "weight", "66.5", "bfr", "25", "timestamp", System.currentTimeMillis());
        Activity target = open(main, "我的目标");
        target.findViewById(R.id.cv_target_step).performClick();
        Dialog steps = ShadowDialog.getLatestDialog();
        ((TextView) steps.findViewById(R.id.tv_number)).setText("9000");
        steps.findViewById(R.id.btn_add).performClick();
        steps.findViewById(R.id.tv_commit).performClick();
        AppHost.waitFor(() -> "10000步".equals(text(target, R.id.tv_target_step)));
        assertEquals("10000步", text(target, R.id.tv_target_step));

        target.findViewById(R.id.cv_target_weight).performClick();
        Dialog weight = ShadowDialog.getLatestDialog();
        ((TextView) weight.findViewById(R.id.et_weight)).setText("60");
        weight.findViewById(R.id.btn_sure).performClick();
        AppHost.waitFor(() -> "60.0kg".equals(text(target, R.id.tv_target_weight)));
        assertEquals("60.0kg", text(target, R.id.tv_target_weight));
        // "." alone is ignored; a fraction shows as the whole kilograms that the server keeps
        target.findViewById(R.id.cv_target_weight).performClick();
        weight = ShadowDialog.getLatestDialog();
        ((TextView) weight.findViewById(R.id.et_weight)).setText(".");
        // Tapping sure with "." leaves the same dialog open, so the same reference is then given
        // 62.5. That value shows and is stored as 62.
        weight.findViewById(R.id.btn_sure).performClick();
        ((TextView) weight.findViewById(R.id.et_weight)).setText("62.5");
        weight.findViewById(R.id.btn_sure).performClick();
        AppHost.waitFor(() -> "62.0kg".equals(text(target, R.id.tv_target_weight)));
        assertEquals("62.0kg", text(target, R.id.tv_target_weight));

        // the health record: the original weight is picked from the weighings
        Activity record = open(main, "健康档案");
        // Unlike the profile screen, picking a weighing here saves at once, which the 保存成功 toast
        // signals.
        record.findViewById(R.id.rl_weight).performClick();
        Activity origin = AppHost.follow(record);
        RecyclerView rv = origin.findViewById(R.id.rv);
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() >= 1 && laidOut(rv).findViewHolderForAdapterPosition(0) != null);
        laidOut(rv).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("66.5", text(record, R.id.tv_weight).replace("kg", ""));

        Map<?, ?> info = info();
        // The server keeps both targets as strings and the original weight as a number.
        assertEquals("10000", info.get("targetStepNum"));
        assertEquals("62", info.get("targetWeight"));
        assertEquals(66.5, ((Number) info.get("originalWeight")).doubleValue(), 0);
    }

    @Test
    public void settingsPasswordUnitClearFeedbackAndUpdate() throws Exception {
        Activity settings = open(meTab("13800000054"), "设置");
        AppHost.profile();

        Activity unit = open(settings, "体重单位");
        // Choosing 斤 is expected to set weightUnit to 1, both in the stored user and on the
        // server.
        unit.findViewById(R.id.radio_button_jing).performClick();
        AppHost.waitFor(() -> UserUtils.getUserInfo().getWeightUnit() == 1);
        assertEquals(1.0, ((Number) info().get("weightUnit")).doubleValue(), 0);
        // Sets a 60 kg target on the server directly. With the unit now 斤, the target screen shows
        // 60 × 2 = 120.0斤.
        AppHost.call("user/update", "id", UserUtils.getUserId(), "select", 0, "targetWeight", 60);
        Activity target = open(settings, "我的目标");
        AppHost.waitFor(() -> text(target, R.id.tv_target_weight).endsWith("斤"));
        assertEquals("120.0斤", text(target, R.id.tv_target_weight));
        // Relaunches the app to the scale tab. Its header follows the chosen unit and reads 体重/斤.
        Activity scale = tab(R.id.rb_scale);
        AppHost.waitFor(() -> AppHost.texts(scale).contains("体重/斤"));
        assertTrue(AppHost.texts(scale).toString(), AppHost.texts(scale).contains("体重/斤"));

        Activity password = open(settings, "修改密码");
        ((EditText) password.findViewById(R.id.et_curr_password)).setText("654321");
        ((EditText) password.findViewById(R.id.et_new_password)).setText("abcdef");
        ((EditText) password.findViewById(R.id.et_new_password_again)).setText("abcdef");
        AppHost.clickText(password, "保存");
        AppHost.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) password.findViewById(R.id.et_curr_password)).setText("123456");
        AppHost.clickText(password, "保存");
        AppHost.waitFor(password::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Logs in with the new password on the server directly. This proves the change was saved,
        // not only shown.
        assertTrue(AppHost.call("user/login", "account", "13800000054", "passWord", "abcdef").success);

        AppHost.clickText(settings, "体重数据清零");
        // Clearing weight data asks first; 继续 confirms it.
        tapInDialog("继续");
        AppHost.waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());

        Activity feedback = open(settings, "意见反馈");
        // Submitting with no text is refused with a toast, and the screen stays open.
        feedback.findViewById(R.id.commit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!feedback.isFinishing());
        File photo = File.createTempFile("shot", ".png");
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        feedback.findViewById(R.id.btn_select_img).performClick();
        Intent picker = shadowOf(feedback).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // Returns a real PNG as the picked screenshot, so the feedback carries an image along with
        // its text.
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        ((EditText) feedback.findViewById(R.id.et)).setText("秤连不上");
        feedback.findViewById(R.id.commit).performClick();
        AppHost.waitFor(feedback::isFinishing);
        assertTrue(feedback.isFinishing());

        // The version shows as the right-hand text of the update row. Checking for updates reports
        // it is current, and settings stays open.
        assertEquals("v1.0.0", ((HorizontalTextTextView) settings.findViewById(R.id.tv_update)).getRightText());
        assertTrue(AppHost.clickText(settings, "检查更新"));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertTrue(!settings.isFinishing());
    }

    @Test
    public void changeThePhoneNumberWithAPin() {
        Activity profile = open(meTab("13800000055"), "个人资料");
        Activity phone = open(profile, "手机号");
        // The current number is shown masked, keeping the first three and last four digits:
        // 138*****0055.
        assertEquals("当前绑定的手机号为:138*****0055", text(phone, R.id.tv_phone));

        phone.findViewById(R.id.tv_area_code).performClick();
        Intent asked = shadowOf(phone).getNextStartedActivity();
        // The area-code screen is launched from the intent the phone screen started. Picking its
        // first row finishes it.
        Activity codes = AppHost.launch(asked);
        RecyclerView rv = codes.findViewById(R.id.rv);
        laidOut(rv).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(codes.isFinishing());
        // Robolectric does not hand results back between activities on its own. The code list's
        // result code and intent are passed to the phone screen by hand.
        shadowOf(phone).receiveResult(asked, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        assertEquals("中国大陆(+86)", ((HorizontalTextTextView) phone.findViewById(R.id.tv_area_code)).getRightText());

        ((EditText) phone.findViewById(R.id.tv_phone_num)).setText("13900000055");
        // The PIN is read from what gets printed to standard output, so System.out is swapped for
        // a buffer while the code is requested. The finally block puts the real stream back even
        // if the wait fails.
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true));
        try {
            phone.findViewById(R.id.tv_get_code).performClick();
            AppHost.waitFor(() -> sms.toString().contains("13900000055"));
        } finally {
            System.setOut(out);
        }
        // The printed line is expected to hold the number, a colon, a space and the six-digit PIN.
        // m.group(1) is that PIN.
        Matcher m = Pattern.compile("13900000055: (\\d{6})").matcher(sms.toString());
        assertTrue(sms.toString(), m.find());
        ((EditText) phone.findViewById(R.id.et_code)).setText("000000");
        AppHost.clickText(phone, "保存");
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(!"13900000055".equals(info().get("phone")));
        ((EditText) phone.findViewById(R.id.et_code)).setText(m.group(1));
        AppHost.clickText(phone, "保存");
        AppHost.waitFor(() -> "13900000055".equals(UserUtils.getUserInfo().getPhone()));
        assertEquals("13900000055", info().get("phone"));
    }

    @Test
    public void pointsDetailAndRanking() {
        meTab("13800000056");
        // Records 9000 steps on the server. The test expects this to earn 10 points, listed as a
        // 步数达标 row worth +10.
        AppHost.call("record/addStep", "stepNum", 9000, "distance", "6");
        Activity score = open(main, "我的积分");
        RecyclerView rv = ((com.jude.easyrecyclerview.EasyRecyclerView) score.findViewById(R.id.lv)).getRecyclerView();
        // Waits until the list holds at least two items and the total reads 10. The row checked
        // next is adapter position 1.
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() >= 2 && "10".equals(text(score, R.id.tv_score)));
        assertEquals("10", text(score, R.id.tv_score));
        View row = laidOut(rv).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("步数达标", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("+10", ((TextView) row.findViewById(R.id.tv_score)).getText().toString());

        Activity detail = open(score, "明细");
        AppHost.waitFor(() -> AppHost.texts(detail).contains("步数达标"));
        assertTrue(AppHost.texts(detail).toString(), AppHost.texts(detail).contains("步数达标"));

        Activity rank = open(main, "积分排名");
        // The ranking list sits inside an EasyRecyclerView. Its inner RecyclerView is taken so
        // rows can be laid out and read.
        RecyclerView ranks = ((com.jude.easyrecyclerview.EasyRecyclerView) rank.findViewById(R.id.lv)).getRecyclerView();
        AppHost.waitFor(() -> ranks.getAdapter().getItemCount() >= 1);
        View first = laidOut(ranks).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_rank)).getText().toString());
        // The test expects this account at rank 1, with tv_me shown on that row. Any second row
        // must have tv_me gone.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_me).getVisibility());
        if (ranks.getAdapter().getItemCount() > 1)
            assertEquals(View.GONE, laidOut(ranks).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_me).getVisibility());
    }
}
