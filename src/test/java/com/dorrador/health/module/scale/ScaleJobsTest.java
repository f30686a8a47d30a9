/*
 * Exercises the scale tab after two weighings have been saved, three days and one day before now.
 * startWithRecords signs in, seeds the records through AppHost.call and launches the app, with a
 * Wi-Fi scale bound when asked. Each test then walks from the tab to the latest figures, the body
 * report, the history chart and list, sharing or printing. It checks texts collected from the
 * screen, the server's record list, the shared actions and the bytes a shadow Bluetooth printer
 * received. Dates are always computed with day, so the expected strings match the timestamps save
 * used.
 */
package com.dorrador.health.module.scale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dorrador.health.AppHost;
import com.dorrador.health.R;
import com.dorrador.health.module.body.BodyMessageActivity1;
import com.dorrador.health.module.body.BodyReportActivity;
import com.dorrador.health.module.body.history.BodyMessageHistoryActivity2;
import com.dorrador.health.module.reportshare.ShareType3Activity;
import com.dorrador.health.module.reportshare.ShareTypeActivity;
import com.dorrador.health.util.UserUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zenvavia.common.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** The scale tab with saved records: latest figures, the body report, the history, sharing and printing a report. */
@RunWith(RobolectricTestRunner.class)
public class ScaleJobsTest {

    /**
     * Milliseconds in one day. Timestamps and expected dates are both derived from it.
     */
    private static final long DAY = 86400000L;

    @Test
    public void theWifiScaleTabShowsTheLatestWeighingFromTheServerInTheUsersUnit() {
        Activity main = startWithRecords("13955550001", true);
        AppHost.clickText(main, "体脂秤");
        // the stored user had no weighing yet: the Wi-Fi page refreshed it from the server, in 斤
        assertEquals("130.4", text(main, R.id.tv_current_weight));
        assertEquals("体重/斤", text(main, R.id.tv_unit));
        assertTrue(AppHost.texts(main).contains("-1.6"));
        assertEquals("65.2", UserUtils.getUserInfo().getWeight());
    }

    @Test
    public void bodyMessageShowsEachFigureAndItsRating() {
        Activity main = startWithRecords("13955550002", false);
        AppHost.clickText(main, "体脂秤");
        AppHost.clickText(main, "数据分析");
        Activity body = AppHost.follow(main);
        assertTrue(body instanceof BodyMessageActivity1);
        List<String> shown = AppHost.texts(body);
        for (List<String> row : Arrays.asList(Arrays.asList("体重", "65.2kg", "标准"), Arrays.asList("BMI", "22.6", "正常"),
                Arrays.asList("体脂率", "21.0%", "轻度偏胖"), Arrays.asList("水分", "55.1%", "正常"),
                Arrays.asList("基础代谢", "1500kcal", "正常"), Arrays.asList("内脏脂肪", "等级8", "标准"),
                Arrays.asList("骨量", "2.9kg", "标准"), Arrays.asList("肌肉率", "70.2%", "标准"),
                Arrays.asList("蛋白质", "18.0%", "正常"), Arrays.asList("体型", "轻度肥胖型"))) {
            // Each label, value and rating must appear next to each other, in that order, among
            // the screen's texts. A value alone somewhere else does not pass.
            assertTrue(row.toString(), Collections.indexOfSubList(shown, row) >= 0);
        }
    }

    @Test
    public void historyShowsTheRecordsByDayAndOpensOne() {
        Activity main = startWithRecords("13955550003", false);
        AppHost.clickText(main, "体脂秤");
        AppHost.clickText(main, "历史数据");
        Activity history = AppHost.follow(main);
        assertTrue(history instanceof BodyMessageHistoryActivity2);
        AppHost.waitFor(() -> "65.2kg".equals(text(history, R.id.tv_weight1)));
        assertEquals("65.2kg", text(history, R.id.tv_weight1));
        // a tap on the older day's point, the chart's first
        View chart = history.findViewById(R.id.slcv1);
        // Down and up at x 1, y 10 form a tap at the chart's left edge.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 10, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 10, 0));
        AppHost.idle();
        assertEquals("66.0kg", text(history, R.id.tv_weight1));
        // the report below shows that day's figures
        assertTrue(Collections.indexOfSubList(AppHost.texts(history), Arrays.asList("体重", "66.0kg", "标准", "BMI", "22.8")) >= 0);
        assertTrue(AppHost.texts(history).toString(), AppHost.texts(history).stream()
                .anyMatch(t -> t.matches("报告日期：" + day(-3) + " \\d\\d:\\d\\d:\\d\\d")));
    }

    @Test
    public void theHistoryListGroupsByDayDeletesOneAndOpensOne() {
        Activity main = startWithRecords("13955550005", false);
        // Adds a visitor on the server, so the visitor list has a 小明 entry to open.
        AppHost.call("visitor/add", "userId", UserUtils.getUserId(), "nickName", "小明", "sex", "1", "height", "175", "birthday", "1995-05-05");
        // the list with delete is reached from the visitor's weighing page
        AppHost.clickText(main, "体脂秤");
        AppHost.clickText(main, "游客模式");
        Activity visitors = AppHost.follow(main);
        AppHost.waitFor(() -> AppHost.texts(visitors).contains("小明"));
        AppHost.clickText(visitors, "小明");
        Activity visitor = AppHost.follow(visitors);
        visitor.findViewById(R.id.btn_go).performClick();
        Activity weigh = AppHost.follow(visitor);
        AppHost.clickText(weigh, "历史数据");
        Activity history = AppHost.follow(weigh);
        String newer = day(-1), older = day(-3);
        AppHost.waitFor(() -> AppHost.texts(history).contains(older));
        List<String> shown = AppHost.texts(history);
        // The newer day is listed first. Each day's label is followed by its weight.
        assertTrue(Collections.indexOfSubList(shown, Arrays.asList(newer, "65.2kg", older, "66.0kg")) >= 0);

        // the newer day's record is deleted
        AppHost.clickText(history, newer);
        // After the day is tapped, its row text begins with that day's yyyy-MM-dd date.
        assertEquals(newer, record(history, newer).substring(0, 10));
        AppHost.clickText(history, "删除");
        tapInDialog("确定");
        AppHost.waitFor(() -> record(history, newer) == null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(record(history, newer));
        // Only the older weighing remains on the server.
        assertEquals(1, ((List<?>) AppHost.call("user/body/getReportList", "id", UserUtils.getUserId()).data).size());

        // the other one opens as its report
        AppHost.clickText(history, older);
        RecyclerView list = history.findViewById(R.id.rv);
        // Scrolls to the last item, so the older day's row is bound and its text can be found and
        // tapped.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.idle();
        AppHost.clickText(history, record(history, older));
        Activity report = AppHost.follow(history);
        assertTrue(report instanceof BodyReportActivity);
        assertTrue(AppHost.texts(report).contains("66.0kg"));
    }

    /** The shown record row (date and time) of the day, or null. */
    private static String record(Activity history, String day) {
        // Returns the first text that starts with the day and a space, a date-and-time row.
        // Returning null is how the deletion is detected.
        for (String text : AppHost.texts(history)) {
            if (text.startsWith(day + " ")) {
                return text;
            }
        }
        return null;
    }

    private static String day(int offset) {
        // The date offset days from now, in yyyy-MM-dd with a US locale. offset * DAY is computed
        // as a long, so -3 gives three days back without overflow.
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date(System.currentTimeMillis() + offset * DAY));
    }

    @Test
    public void aReportIsSharedAsAnImage() {
        Activity main = startWithRecords("13955550004", false);
        AppHost.clickText(main, "体脂秤");
        main.findViewById(R.id.btn_main_share).performClick();
        Activity styles = AppHost.follow(main);
        assertTrue(styles instanceof ShareTypeActivity);
        // the compare style: the first weighing's date under 减脂前, the last one's under 减脂后
        styles.findViewById(R.id.v_share_type_2).performClick();
        Activity compare = AppHost.follow(styles);
        tapInDialog("确定");
        // The compare style is expected to date 减脂前 with the older weighing (day -3) and 减脂后 with
        // the newer one (day -1).
        AppHost.waitFor(() -> day(-1).equals(text(compare, R.id.v_date_after)));
        assertEquals(day(-3), text(compare, R.id.v_date_below));
        assertEquals(day(-1), text(compare, R.id.v_date_after));
        // the before/after style: pick the date, see the card comparing the first weighing with the last one by then
        styles.findViewById(R.id.v_share_type_3).performClick();
        Activity card = AppHost.follow(styles);
        assertTrue(card instanceof ShareType3Activity);
        tapInDialog("确定");
        // The two weighings are two days apart, and 65.2 - 66.0 gives the -0.8 kg shown on the
        // card.
        AppHost.waitFor(() -> "2天".equals(text(card, R.id.tv_date_diff)));
        assertEquals("2天", text(card, R.id.tv_date_diff));
        assertEquals("-0.8 kg", text(card, R.id.tv_weight_change));
        // Empties the recorded shares first, so the list holds only what the tap on the card
        // shares.
        ShareAction.clearShared();
        // a tap on the card
        ((ShareType3Activity) card).getSupportFragmentManager().getFragments().get(0).getView().performClick();
        AppHost.idle();
        tapInDialog("微信好友");
        List<ShareAction> shared = ShareAction.getShared();
        // Exactly one share is expected: to WEIXIN, with an image as its media.
        assertEquals(1, shared.size());
        assertEquals(SHARE_MEDIA.WEIXIN, shared.get(0).getPlatform());
        assertTrue(shared.get(0).getMedia() instanceof UMImage);
    }

    @Test
    public void aReportIsPrintedOnAPairedPrinter() throws Exception {
        Activity main = startWithRecords("13955550006", false);
        AppHost.clickText(main, "体脂秤");
        AppHost.clickText(main, "数据分析");
        Activity body = AppHost.follow(main);
        AppHost.clickText(body, "报告");
        Activity report = AppHost.follow(body);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth is on but nothing is paired yet, so the first print attempt must report
        // 未找到打印设备.
        shadowOf(adapter).setEnabled(true);
        AppHost.clickText(report, "分享");
        tapInDialog("打印");
        assertEquals("未找到打印设备", ShadowToast.getTextOfLatestToast());

        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("小票打印机");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        AppHost.clickText(report, "分享");
        tapInDialog("打印");
        AlertDialog devices = ShadowAlertDialog.getLatestAlertDialog();
        // The paired device's name is the only item the picker dialog offers.
        assertEquals("[小票打印机]", Arrays.toString(shadowOf(devices).getItems()));
        shadowOf(devices).clickOnItem(0);
        AppHost.waitFor(() -> "开始打印".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("开始打印", ShadowToast.getTextOfLatestToast());
        // what the printer received (the shadow hands every caller the same socket): that weighing's rows
        InputStream sink = shadowOf(printer.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
        // Reads whatever is waiting in the sink in one read. Only the count actually read is
        // decoded, as GBK text.
        byte[] received = new byte[sink.available()];
        String printed = new String(received, 0, sink.read(received), "GBK");
        assertTrue(printed, printed.startsWith("报告日期：" + day(-1) + " "));
        // The printed text must hold the newest weighing's rows, one label, value and rating per
        // line.
        assertTrue(printed, printed.contains("体重 65.2kg 标准\nBMI 22.6 正常\n体脂率 21.0% 轻度偏胖\n水分 55.1% 正常\n"
                + "基础代谢 1500kcal 正常\n内脏脂肪 等级8 标准\n骨量 2.9kg 标准\n肌肉率 70.2% 标准\n蛋白质 18.0% 正常\n"));
    }

    private static void tapInDialog(String label) {
        // Clicks whatever view AppHost.findAny returns for the label in the newest dialog's decor
        // view, then idles so the result lands.
        View view = AppHost.findAny(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        view.performClick();
        AppHost.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Signs in (a Wi-Fi scale bound when asked), then saves two weighings two days apart as the app saves them
     * and starts the app.
     */
    private static Activity startWithRecords(String account, boolean wifi) {
        // Puts isGuide to false in preferences before the sign-in and launch.
        SPUtil.put("isGuide", false);
        AppHost.login(account, "123456");
        AppHost.profile();
        if (wifi) {
            AppHost.call("user/bind", "value", "0000066");
            // weightUnit 1 is the unit the first test expects to show as 斤. The stored user is
            // then refreshed with it.
            AppHost.call("user/update", "Id", UserUtils.getUserId(), "select", 5, "weightUnit", 1);
            AppHost.storeUserInfo();
        }
        // The older weighing is saved first, then the newer, 66.0 kg and 65.2 kg two days apart.
        // Tests rely on this order for first and last.
        save("66.0", "22.8", "21.5", System.currentTimeMillis() - 3 * DAY);
        save("65.2", "22.6", "21.0", System.currentTimeMillis() - DAY);
        if (!wifi) {
            // the Bluetooth page shows the stored user: signed in again after the weighings
            AppHost.signIn(account, "123456");
        }
        Activity screen = AppHost.launchAppSettled();
        // Clears activities started during launch, so a later getNextStartedActivity sees only
        // what the test itself starts.
        shadowOf(screen).clearNextStartedActivities(); // the tabs' permission requests
        return screen;
    }

    private static void save(String weight, String bmi, String bfr, long time) {
        // Every record shares the same water, bone, muscle, visceral fat, BMR and protein figures.
        // The body and print checks expect exactly those values.
        AppHost.call("user/body/saveReport", "id", UserUtils.getUserId(), "weight", weight, "bmi", bmi, "bfr", bfr,
                "waterRate", "55.1", "boneMass", "2.9", "muscleMass", "70.2", "visceralFat", "8", "bmr", "1500",
                "protein", "18.0", "height", "170", "sex", "1", "birthday", "1990-01-01", "timestamp", time);
    }
}
