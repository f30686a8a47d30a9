/*
 * Drives the app's visitor screens end to end under Robolectric, with the backend reached through
 * AppHost's calls. visitorMode signs in, or reuses a signed-in user, taps through to the visitor
 * list and opens it with open, which starts an activity from whatever intent the previous screen
 * fired. stored reads the visitors back from the backend, so each test can check what the screens
 * saved. The scale test attaches a GATT server to a shadow Bluetooth device with scaleServer
 * before any screen runs. It then pushes one measurement frame through the shadow callback and
 * hands the measuring screen's result back by hand.
 */
package com.dorrador.health.module.visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.dorrador.health.AppHost;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.bean.model.LsBleDeviceBean;
import com.dorrador.health.lsble.LsBleModule;
import com.dorrador.health.R;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.bean.response.VisitorListResponse;
import com.dorrador.health.bean.response.VisitorModel;
import com.dorrador.health.util.CoporeityFormulaUtil;
import com.dorrador.health.util.NumberUtil;
import com.dorrador.health.util.UserUtils;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

/**
 * Visitor mode from the app's start: signed in → 体脂秤 → 游客模式 → the visitor list, where a
 * visitor is added (a name and a height required), edited and deleted; a visitor's row opens the
 * visitor's weighing history, from which the visitor is weighed on the bound Bluetooth scale (fed
 * through the Bluetooth shadows) and the result saved under the visitor.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitorJobsTest {
    /**
     * One Gson instance, used by stored to turn the backend's untyped reply into typed beans.
     */
    private final Gson gson = new Gson();

    @Before
    public void start() {
        // Runs before each test, ahead of any sign-in or AppHost.call the test makes.
        AppHost.backend();
    }

    /** Signed in, past the first-run guide, on the scale tab, tapping 游客模式. */
    private static ActivityController<VisitorActivity> visitorMode(String account) {
        // A user already signed in skips the sign-in screen; the history and scale tests log in
        // through the backend first. Otherwise the given account signs in, and each clickText
        // result is asserted so that a missing tab or button fails here.
        Activity screen = UserUtils.isLogined() ? AppHost.startPastGuide() : AppHost.startSignedIn(account, "123456");
        assertTrue(AppHost.clickText(screen, "体脂秤"));
        assertTrue(AppHost.clickText(screen, "游客模式"));
        // The tap does not build the visitor list itself: its intent is read from the shadow's
        // started activities and opened through open.
        return open(shadowOf(screen).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> open(Intent intent) {
        try {
            // The activity class comes from the intent's component, so the caller's T only decides
            // the cast. setup() takes the screen through create, start and resume, and
            // AppHost.idle is then called so work posted while starting can finish before the
            // controller is returned.
            ActivityController<T> c = (ActivityController<T>) Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            AppHost.idle();
            return c;
        } catch (ClassNotFoundException e) {
            // A class named by the intent but missing from the classpath becomes an unchecked
            // failure, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    private List<VisitorModel> stored() {
        // Reads the first page, at most 20 visitors, for the signed-in user straight from the
        // backend, independent of what the screen shows.
        Object data = AppHost.call("visitor/list", "userId", UserUtils.getUserId(), "pageindex", 1, "pagesize", 20).data;
        // The data arrives as generic maps and lists, so it is written back to JSON and parsed
        // again as VisitorListResponse to get typed VisitorModel objects.
        return gson.fromJson(gson.toJson(data), VisitorListResponse.class).getDataList();
    }

    /** Taps the shown view with the text inside the dialog, as a person taps it. */
    /** Opens the field's picker and confirms it. */
    private static void pick(Dialog dialog, int field, String button) {
        dialog.findViewById(field).performClick();
        // Once the field is clicked the picker is the newest dialog, so the button is tapped in it
        // rather than in the dialog passed in.
        AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
    }

    @Test
    public void addEditAndDeleteAVisitor() {
        // The account used here must have no visitors yet, as the empty-state check below
        // requires.
        ActivityController<VisitorActivity> c = visitorMode("13800000061");
        VisitorActivity list = c.get();
        assertTrue(AppHost.texts(list).contains("您还没有添加过游客哦~"));

        // add: a name and a height are required
        assertTrue(AppHost.clickText(list, "添加游客"));
        Dialog add = ShadowDialog.getLatestDialog();
        pick(add, R.id.et_sex, "女");
        pick(add, R.id.et_birthday, "确定");
        // With sex and birthday picked but no name, confirming is refused with a toast; the checks
        // go name first, height second.
        AppHost.tap(add.getWindow().getDecorView(), "确定");
        assertEquals("请输入游客姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.name)).setText("王小红");
        AppHost.tap(add.getWindow().getDecorView(), "确定");
        assertEquals("请选择游客身高", ShadowToast.getTextOfLatestToast());
        // The height picker is confirmed without scrolling, so its starting value is what gets
        // saved, and the assertion below expects 120.
        pick(add, R.id.et_height, "确定");
        AppHost.tap(add.getWindow().getDecorView(), "确定");
        AppHost.waitFor(() -> AppHost.texts(list).contains("王小红"));
        // get(0) is the new visitor only because the account had none before.
        VisitorModel added = stored().get(0);
        assertEquals("王小红", added.getNickName());
        assertEquals("女", added.getFormatSex());
        assertEquals("120", added.getHeight());

        // edit: the name changes, an empty one is refused
        assertTrue(AppHost.clickText(list, "编辑"));
        // Edit opens a separate activity whose intent is taken from the list's started activities.
        ActivityController<EditVisitorInfoActivity> e = open(shadowOf(list).getNextStartedActivity());
        EditText name = e.get().findViewById(R.id.name);
        assertEquals("王小红", name.getText().toString());
        name.setText("");
        // tv_menu_left is the save action on this screen: with an empty name it toasts and the
        // screen stays open.
        e.get().findViewById(R.id.tv_menu_left).performClick();
        AppHost.idle();
        assertEquals("请输入游客姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(e.get().isFinishing());
        name.setText("王大红");
        e.get().findViewById(R.id.tv_menu_left).performClick();
        AppHost.waitFor(e.get()::isFinishing);
        assertTrue(e.get().isFinishing());
        c.pause().resume(); // back on the list, which reloads
        AppHost.waitFor(() -> AppHost.texts(list).contains("王大红"));
        assertTrue(AppHost.texts(list).contains("王大红"));

        // delete after confirming
        assertTrue(AppHost.clickText(list, "删除"));
        // The delete confirmation is the newest dialog, and tapping 确定 in it sends the delete.
        AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppHost.waitFor(() -> !AppHost.texts(list).contains("王大红"));
        assertFalse(AppHost.texts(list).contains("王大红"));
        // stored() confirms the delete reached the backend and not just the list.
        assertTrue(stored().isEmpty());
    }

    @Test
    public void aVisitorsHistory() {
        UserBean me = AppHost.login("13800000062", "123456");
        // The visitor and its reports are created on the backend before the app opens, so the
        // history screen has only to load them.
        AppHost.call("visitor/add", "userId", me.getId(), "nickName", "李雷", "sex", 1, "height", 175, "birthday", "1990-1-2");
        String id = stored().get(0).getId();
        // day is 24 hours in milliseconds. The first report is dated two days back and the second
        // now, so the second is the newer.
        long day = 86400000L, now = System.currentTimeMillis();
        AppHost.call("user/body/saveReport", "id", me.getId(), "visitor_id", id, "weight", "72.0", "bfr", "25.0", "timestamp", now - 2 * day);
        AppHost.call("user/body/saveReport", "id", me.getId(), "visitor_id", id, "weight", "70.5", "bfr", "24.0", "timestamp", now);

        VisitorActivity list = visitorMode("13800000062").get();
        assertTrue(AppHost.clickText(list, "李雷"));
        Activity history = AppHost.follow(list);
        // Waits until the history has loaded the newest weight before reading every text on the
        // screen.
        AppHost.waitFor(() -> AppHost.texts(history).contains("70.5kg"));
        List<String> shown = AppHost.texts(history);
        // newest first: weight, body fat, and the change from the weighing before
        assertEquals(Arrays.asList("70.5kg", "24.0%", "-1.5kg", "-1.0%"), shown.subList(shown.indexOf("70.5kg"), shown.indexOf("70.5kg") + 4));
        // The older weighing has none before it, so its changes show as 0.0.
        assertEquals(Arrays.asList("72.0kg", "25.0%", "0.0kg", "0.0%"), shown.subList(shown.indexOf("72.0kg"), shown.indexOf("72.0kg") + 4));
        assertTrue(shown.contains("去称重"));
    }

    @Test
    public void weighAVisitorOnTheBluetoothScale() {
        UserBean me = AppHost.login("13800000063", "123456");
        AppHost.profile();
        // Sex 0 here is the value the body-fat check below passes to getpdf.
        AppHost.call("visitor/add", "userId", me.getId(), "nickName", "韩梅梅", "sex", 0, "height", 165, "birthday", "1995-3-4");
        // the user's bound scale, as the bind screen leaves it
        AppHost.call("user/addbht", "mac", MAC, "bhtDeviceName", "LS202-B", "deviceId", "D1", "salseModel", "A2");
        LsDeviceInfo info = new LsDeviceInfo();
        info.setDeviceName("LS202-B");
        info.setMacAddress(MAC);
        info.setProtocolType("A2");
        // The same device is also saved on the phone's side through LsBleModule, and the test
        // fails if that save reports false.
        assertTrue(new LsBleModule(RuntimeEnvironment.getApplication()).saveMeasureDevice(new LsBleDeviceBean(info)));
        AppHost.storeUserInfo();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The shadow adapter is enabled and Bluetooth LE is declared as a system feature before
        // any screen starts, so checks of adapter state and FEATURE_BLUETOOTH_LE find Bluetooth LE
        // available.
        shadowOf(adapter).setEnabled(true);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // ShadowMediaPlayer plays only data sources registered with a MediaInfo. The go_scales
        // sound gets one with a 1000 ms duration and no preparation delay, so playing it does not
        // fail.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.go_scales),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // scaleServer gives the shadow remote device its GATT service before the app connects.
        ShadowBluetoothDevice scale = shadowOf(adapter.getRemoteDevice(MAC));
        BluetoothGattCharacteristic measurement = scaleServer(scale);

        // the visitor's row → history → 去称重 → 点击测量
        VisitorActivity list = visitorMode("13800000063").get();
        assertTrue(AppHost.clickText(list, "韩梅梅"));
        Activity history = AppHost.follow(list);
        assertTrue(AppHost.clickText(history, "去称重"));
        VisitorWeightActivity weigh = (VisitorWeightActivity) AppHost.follow(history);
        weigh.findViewById(R.id.but_measure).performClick();
        Intent forResult = shadowOf(weigh).getNextStartedActivity();
        // Measuring starts another activity for a result, which the test launches itself from the
        // recorded intent.
        Activity up = AppHost.launch(forResult);

        // the scale pairs, connects and sends a weighing: 72.6 kg, 500 ohm
        shadowOf(scale.getBluetoothGatts().get(0)).notifyConnection(MAC);
        scale.simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // The measurement goes to the newest client, since more than one may have been opened by
        // then.
        BluetoothGatt gatt = scale.getBluetoothGatts().get(scale.getBluetoothGatts().size() - 1);
        byte[] frame = {0x00, 0x06, (byte) 0xC8, 0x00, (byte) 0x88, 0x13, (byte) 0xB8, 0x38};
        measurement.setValue(frame);
        // The frame is both stored on the characteristic and passed to onCharacteristicChanged, so
        // the app's handler sees it whichever way it reads the value.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, measurement, frame);
        AppHost.waitFor(up::isFinishing);
        assertTrue(up.isFinishing());
        // Robolectric does not pass the result back on its own; receiveResult hands the finished
        // screen's code and intent to the weighing screen.
        shadowOf(weigh).receiveResult(forResult, shadowOf(up).getResultCode(), shadowOf(up).getResultIntent());
        AppHost.idle();
        // back on the visitor's page with the result, which is saved under the visitor
        List<String> shown = AppHost.texts(weigh);
        // The weight is the text right after the title.
        assertEquals("72.6", shown.get(shown.indexOf("‹ 游客称重") + 1));
        VisitorModel weighed = stored().get(0);
        assertEquals("72.6", weighed.getWeight());
        BodyMessageModel figures = weighed.getBodyMessageModel();
        assertEquals("72.6", figures.getWeight());
        // from the visitor's height (165 cm), age and sex, not the account holder's; one row in the history
        assertEquals("26.7", figures.getBmi());
        // Body fat is recomputed with the stored age and sex 0, rounded by keepOneDecimals, and
        // must equal the app's figure as text.
        assertEquals(NumberUtil.keepOneDecimals(CoporeityFormulaUtil.getpdf(72.6, 165f / 100, 500, Integer.parseInt(figures.getAge()), 0)),
                figures.getBfr());
        // The history's data is a map whose dataList holds the visitor's rows, so its size counts
        // how often the weighing was saved.
        Map<?, ?> rows = (Map<?, ?>) AppHost.call("visitor/getHistory", "Id", weighed.getId()).data;
        assertEquals(1, ((List<?>) rows.get("dataList")).size());
    }

    /**
     * Used for the backend binding, the phone-side saved device and the shadow remote device
     * alike, so the app connects to the device whose GATT server the test set up.
     */
    private static final String MAC = "C8:B2:1E:00:11:22";

    /** The scale's GATT server: the body composition measurement indicates, with a client config descriptor. */
    private static BluetoothGattCharacteristic scaleServer(ShadowBluetoothDevice scale) {
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000181b-0000-1000-8000-00805f9b34fb"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // PROPERTY_INDICATE and the descriptor let the app turn on indications for the
        // measurement.
        BluetoothGattCharacteristic measurement = new BluetoothGattCharacteristic(UUID.fromString("00002a9c-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_INDICATE, BluetoothGattCharacteristic.PERMISSION_READ);
        measurement.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(measurement);
        // The interceptor runs for each GATT client opened on the device, so every client can
        // discover the service and enable notifications for the measurement.
        scale.setGattConnectionInterceptor(gatt -> {
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).allowCharacteristicNotification(measurement);
        });
        // The characteristic is returned so the test can set its value and deliver it later.
        return measurement;
    }
}
