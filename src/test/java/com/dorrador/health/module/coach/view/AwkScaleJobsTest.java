/*
 * Runs the app under Robolectric against the AppHost backend with one logged-in user and drives
 * two scale flows through the real screens. phone() prepares the device: permissions, an enabled
 * Bluetooth adapter with LE support, and media info for the scale sound. The bind test opens the
 * device list, feeds one advert to the single LE scan callback, binds and then unbinds, checking
 * the backend record from stored() and the app's DeviceUtils state. The weigh test binds through
 * the backend instead, sets up a fake GATT server with scaleServer and pushes two frames with
 * notify(). The result must reach the backend report list and the scale tab.
 */
package com.dorrador.health.module.coach.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.dorrador.health.AppHost;
import com.dorrador.health.R;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.module.reportshare.NewBodyReportActivity;
import com.dorrador.health.module.setting.device.MyDeviceActivity;
import com.dorrador.health.util.DeviceUtils;
import com.dorrador.health.util.UserUtils;
import com.google.gson.Gson;
import com.quanolin.vtble.GattAttributes;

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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The AWK scale from the app's start: bound and unbound from 我的 → 我的设备 → 轻瘦体脂秤, and a
 * weighing from 体脂秤 → 点击测量, the scale's advert and notifications fed through the Bluetooth
 * shadows, saved on the backend and shown on the scale tab.
 */
@RunWith(RobolectricTestRunner.class)
public class AwkScaleJobsTest {
    /**
     * The scale's address; the bind test expects it stored as mac and shown after "MAC地址：".
     */
    private static final String MAC = "C8:B2:1E:00:11:22";
    /**
     * Raw bytes handed to onLeScan as the scale's scan record.
     */
    private static final byte[] ADVERT = {0x02, 0x01, 0x06, 0x08, (byte) 0xFF, 0x02, 0x01, 0x00, 0x03, 0x03, 0x06, 0x21, 0x00};
    private BluetoothAdapter adapter;
    private UserBean me;

    @Before
    public void phone() {
        AppHost.backend();
        AppHost.login("13800000071", "123456");
        // me supplies the user id for stored() and for the report query.
        me = AppHost.profile();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BODY_SENSORS",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS", "android.permission.READ_PHONE_STATE");
        // Both tests use this adapter: its scan callback receives the advert, and its remote
        // device for MAC stands for the scale.
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // the media player can play the app's "go to the scale" sound
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.go_scales), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Fetches the user's record from the backend again on every call, so checks see the state
     * after the app's own requests.
     */
    private Map<?, ?> stored() {
        return (Map<?, ?>) AppHost.call("user/info", "Id", me.getId()).data;
    }

    /** The scale's GATT server: a notify and a write characteristic. */
    private BluetoothGattCharacteristic scaleServer(ShadowBluetoothDevice scale) {
        BluetoothGattService service = new BluetoothGattService(GattAttributes.SCALE_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(GattAttributes.SCALE_NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // The standard client configuration descriptor, which is written to turn notifications on.
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(GattAttributes.SCALE_WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        // The interceptor runs when the app connects to this device, adding the service and
        // allowing notifications on that connection; scaleServer must therefore be called before
        // the app connects.
        scale.setGattConnectionInterceptor(gatt -> {
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).allowCharacteristicNotification(notify);
        });
        // The test keeps the notify characteristic so it can push frames through notify().
        return notify;
    }

    /**
     * Sets the value and calls the app's registered GATT callback directly, as a real notification
     * would, then idles so the handling and any follow-up requests finish before the next frame.
     */
    private static void notify(BluetoothGatt gatt, BluetoothGattCharacteristic c, byte[] frame) {
        c.setValue(frame);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, c, frame);
        AppHost.idle();
    }

    @Test
    public void bindAndUnbindAnAwkScale() {
        Activity main = AppHost.startPastGuide();
        assertTrue(AppHost.clickText(main, "我的"));
        main.findViewById(R.id.vtt_device1).performClick();
        // Robolectric records started activities without creating them, so the intent is launched
        // by hand.
        ActivityController<MyDeviceActivity> shown = Robolectric.buildActivity(MyDeviceActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        MyDeviceActivity devices = shown.get();
        AppHost.idle();
        assertTrue(AppHost.clickText(devices, "轻瘦体脂秤"));
        AppHost.tap(AppHost.fragment(devices, AWKDeviceFragment.class).getView(), "绑定设备");
        ActivityController<BindedAWKActivity> binding = Robolectric.buildActivity(BindedAWKActivity.class,
                shadowOf(devices).getNextStartedActivity()).setup();
        BindedAWKActivity bind = binding.get();
        AppHost.tap(bind.fl_content, "开始扫描");
        // The advert arrives as if the scale were in range, with an RSSI of -60.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(adapter.getRemoteDevice(MAC), -60, ADVERT);
        AppHost.idle();
        AppHost.tap(bind.fl_content, "绑定");
        AppHost.waitFor(bind::isFinishing);
        assertTrue(bind.isFinishing());
        binding.pause().stop().destroy(); // the system ends the finished screen
        // After binding, the backend holds the AWK binding for this user.
        assertEquals("AWK_DEVICE", stored().get("bhtDeviceName"));
        assertEquals(MAC, stored().get("mac"));
        assertTrue(DeviceUtils.isBleDevice());

        // back on 我的设备, the AWK tab lists the scale; its row unbinds it
        shown.pause().resume();
        // The list reloads after the resume without blocking, so the test waits for the unbind row
        // to appear.
        View awk = AppHost.fragment(devices, AWKDeviceFragment.class).getView();
        AppHost.waitFor(() -> AppHost.findAny(awk, "解绑") != null);
        assertTrue(AppHost.texts(devices).contains("MAC地址：" + MAC));
        AppHost.tap(awk, "解绑");
        AppHost.waitFor(() -> AppHost.findAny(awk, "解绑") == null);
        // String.valueOf turns a null field into "null" and replace maps that to "", so both a
        // null and an empty name pass.
        assertEquals("", String.valueOf(stored().get("bhtDeviceName")).replace("null", ""));
        // Unbinding also clears the app's local record of a bound device.
        assertFalse(DeviceUtils.isBindDevice());
        assertFalse(AppHost.texts(devices).contains("MAC地址：" + MAC));
    }

    @Test
    public void weighOnTheAwkScaleFromTheScaleTab() {
        // Binds the scale through the backend directly, without going through the bind screen.
        AppHost.call("user/addbht", "mac", MAC, "bhtDeviceName", "AWK_DEVICE", "deviceId", "", "salseModel", "awk");
        Gson gson = new Gson();
        UserUtils.saveUserInfo(gson.fromJson(gson.toJson(stored()), UserBean.class)); // as the bind screen leaves it
        ShadowBluetoothDevice scale = shadowOf(adapter.getRemoteDevice(MAC));
        // Done before the app starts, so the interceptor is in place when the weighing screen
        // connects.
        BluetoothGattCharacteristic notify = scaleServer(scale);

        Activity main = AppHost.startPastGuide();
        assertTrue(AppHost.clickText(main, "体脂秤"));
        assertTrue(AppHost.clickText(main, "点击测量"));
        // follow opens the activity that main started, the weighing screen.
        UPWeighingActivity weighing = (UPWeighingActivity) AppHost.follow(main);
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(adapter.getRemoteDevice(MAC), -60, ADVERT);
        AppHost.idle();
        // Reports the connection as successful so the app goes on; the gatt taken is the first one
        // opened for this device.
        scale.simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        BluetoothGatt gatt = scale.getBluetoothGatts().get(0);
        notify(gatt, notify, new byte[]{0x20, 0x00, 0x00, 0x00, 0x02, (byte) 0xD6}); // 72.6 kg, asks for the profile
        notify(gatt, notify, new byte[]{0x20, 0x00, 0x01, 0x00, 0x02, (byte) 0xD6, 0x00, (byte) 0xC8, 0x02, 0x26,
                0x00, 0x1E, 0x01, (byte) 0xF4, 0x08, 0x06, 0x22}); // the body-fat frame: 20.0 %
        // Once both frames are handled, the weighing screen finishes and starts the body report.
        AppHost.waitFor(weighing::isFinishing);
        assertTrue(weighing.isFinishing());
        assertEquals(NewBodyReportActivity.class.getName(), shadowOf(weighing).getNextStartedActivity().getComponent().getClassName());
        // The first entry on page 1 of the per-day report list is the weighing just saved.
        Map<?, ?> saved = (Map<?, ?>) ((java.util.List<?>) AppHost.call("user/body/getReportList", "id", me.getId(),
                "visitor_id", "", "splitPerDay", 1, "page", 1).data).get(0);
        assertEquals("72.6", saved.get("weight"));
        assertEquals("20.0", saved.get("bfr"));
        assertEquals("AWK_DEVICE", saved.get("deviceType"));
        assertEquals(MAC, saved.get("deviceMac"));
        // texts lists the visible texts in order, so the weight value comes right after its label.
        java.util.List<String> shown = AppHost.texts(main);
        assertEquals("72.6", shown.get(shown.indexOf("体重/kg") + 1));
    }
}
