/*
 * Runs a whole weighing through the app under Robolectric, with a shadow Bluetooth device acting
 * as a scale that offers a body composition service. startWithBoundScale sets up Bluetooth, the
 * GATT server, the account and the stored binding, and returns the main screen on the scale tab.
 * weigh taps the measure entry, takes the app through its two GATT links and pushes a measurement
 * frame into the app's GATT callback. records reads the saved reports back through AppHost.call.
 * The fields measurement and scale are set by startWithBoundScale and used by weigh, so it must
 * run first in each test.
 */
package com.dorrador.health.module.coach.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.dorrador.health.AppHost;
import com.dorrador.health.R;
import com.dorrador.health.bean.model.LsBleDeviceBean;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.lsble.LsBleModule;
import com.dorrador.health.module.reportshare.NewBodyReportActivity;
import com.dorrador.health.util.CoporeityFormulaUtil;
import com.dorrador.health.util.DeviceUtils;
import com.dorrador.health.util.NumberUtil;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.bean.model.DeviceType;
import com.zenvavia.common.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Weighing on a bound Bluetooth scale from the scale tab: the reading is shown, saved and reported. */
@RunWith(RobolectricTestRunner.class)
public class WeighingJobTest {

    /**
     * One address is used for the remote device, the server binding, the local device record and
     * the user. The saved record's deviceMac is compared against it.
     */
    private static final String MAC = "C8:B2:1E:00:11:22";
    private static final UUID SERVICE = UUID.fromString("0000181b-0000-1000-8000-00805f9b34fb");
    private static final UUID MEASUREMENT = UUID.fromString("00002a9c-0000-1000-8000-00805f9b34fb");
    /**
     * This is the standard GATT client characteristic configuration descriptor; the measurement
     * carries it so indications can be switched on.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * The GATT shadow is told it may notify this exact object, so weigh must put the frame on it
     * and not on a copy.
     */
    private BluetoothGattCharacteristic measurement;
    private ShadowBluetoothDevice scale;

    @Test
    public void aWeighingOnTheBoundScaleIsShownSavedAndReported() {
        Activity main = startWithBoundScale("13966660001", "123456");

        // Bluetooth off: the tab asks to turn it on
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        AppHost.clickText(main, "点击测量");
        assertEquals("请打开蓝牙", ShadowToast.getTextOfLatestToast());
        // With Bluetooth off, the tap stops at the toast and no weighing screen starts.
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // 72.6 kg at 500.0 ohm
        Activity weighing = weigh(main, new byte[]{0x00, 0x06, (byte) 0xC8, 0x00, (byte) 0x88, 0x13, (byte) 0xB8, 0x38});
        // The weighing screen has closed; following it gives the report screen it started.
        Activity report = AppHost.follow(weighing);
        assertTrue(report instanceof NewBodyReportActivity);
        assertEquals("72.6\nkg", ((TextView) report.findViewById(R.id.v_weight_text)).getText().toString());
        List<?> saved = records();
        assertEquals(1, saved.size());
        Map<?, ?> record = (Map<?, ?>) saved.get(0);
        assertEquals("72.6", record.get("weight"));
        assertEquals("LS_DEVICE", record.get("deviceType"));
        assertEquals(MAC, record.get("deviceMac"));
        // BMI is 72.6 / (1.7 × 1.7) = 72.6 / 2.89 ≈ 25.12, kept to one decimal as 25.1. The 1.7 m
        // height is the same one used in the body fat check below.
        assertEquals("25.1", record.get("bmi"));
        // the figures are the app's formulas of weight, impedance and the user's profile
        UserBean user = UserUtils.getUserInfo();
        // The body fat rate is recomputed with the app's own formula and rounding, so the check
        // holds for whatever age and sex the profile has.
        assertEquals(NumberUtil.keepOneDecimals(CoporeityFormulaUtil.getpdf(72.6, 1.7, 500, Integer.parseInt(user.getAge()), user.getTrueSex())),
                record.get("bfr"));
        // the scale tab redrew with the new weighing and said so
        assertEquals("72.6", ((TextView) main.findViewById(R.id.tv_current_weight)).getText().toString());
        assertTrue(ShadowToast.showedToast("更新用户"));
    }

    @Test
    public void aWeighingWithoutImpedanceIsRefused() {
        Activity main = startWithBoundScale("13966660002", "123456");
        // 72.6 kg, no impedance: the scale read no body
        Activity weighing = weigh(main, new byte[]{0x00, 0x04, (byte) 0xC8, 0x00, (byte) 0xB8, 0x38});
        assertEquals("称重数据异常，请重新上称", ShadowToast.getTextOfLatestToast());
        // The refused frame starts no report screen, and the next line shows nothing was saved.
        assertNull(shadowOf(weighing).getNextStartedActivity());
        assertEquals(0, records().size());
    }

    /** Taps weigh on the scale tab; the scale is checked, connected and sends the frame; the weighing screen closes. */
    private Activity weigh(Activity main, byte[] frame) {
        AppHost.clickText(main, "点击测量");
        Activity weighing = AppHost.follow(main);
        assertTrue(weighing instanceof UPWeighingActivity);
        // the app checks the scale (pairing link), then opens the measuring link
        shadowOf(scale.getBluetoothGatts().get(0)).notifyConnection(MAC);
        AppHost.idle();
        // The measuring link is the newest GATT object on the device, so the code takes the last
        // one rather than a fixed index.
        BluetoothGatt gatt = scale.getBluetoothGatts().get(scale.getBluetoothGatts().size() - 1);
        // This marks the device connected, so the app sees the measuring link come up before the
        // frame arrives.
        scale.simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        measurement.setValue(frame);
        // The frame is set on the characteristic and then handed straight to the app's callback,
        // the same way an indication arrives.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, measurement, frame);
        // If the screen never closes, the assertion on the next line fails the test.
        AppHost.waitFor(weighing::isFinishing);
        assertTrue(weighing.isFinishing());
        return weighing;
    }

    /**
     * Bluetooth on with the scale in reach (a GATT server with the body composition service whose measurement
     * indicates); signs in and binds the scale as BindBleDeviceActivity does (the server call and what it stores);
     * starts the app and opens the scale tab.
     */
    private Activity startWithBoundScale(String account, String password) {
        // Marks the first-run guide as seen, so the app starts on its main screen.
        SPUtil.put("isGuide", false);
        // Every media source reports a length of 1000 ms and no preparation delay, so sounds the
        // app plays can be prepared without real files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        measurement = new BluetoothGattCharacteristic(MEASUREMENT,
                BluetoothGattCharacteristic.PROPERTY_INDICATE, BluetoothGattCharacteristic.PERMISSION_READ);
        measurement.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(measurement);
        scale = shadowOf(adapter.getRemoteDevice(MAC));
        // Every GATT link the app opens to the scale gets the service and may notify on the
        // measurement. The pairing link and the measuring link therefore see the same server.
        scale.setGattConnectionInterceptor(gatt -> {
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).allowCharacteristicNotification(measurement);
        });

        AppHost.login(account, password);
        AppHost.profile();
        // Registers the binding with the server as the bind screen would; the deviceId is the MAC
        // without its colons.
        AppHost.call("user/addbht", "mac", MAC, "bhtDeviceName", "FAT", "deviceId", "C8B21E001122", "salseModel", "A2");
        LsDeviceInfo info = new LsDeviceInfo();
        info.setDeviceName("FAT");
        info.setMacAddress(MAC);
        info.setDeviceId("C8B21E001122");
        info.setDeviceType("02");
        info.setProtocolType("A2");
        // Stores the scale locally as the device to measure with, the local half of the binding.
        new LsBleModule(RuntimeEnvironment.getApplication()).saveMeasureDevice(new LsBleDeviceBean(info));
        DeviceUtils.changeCurrentDevice(DeviceType.BLE);
        UserBean user = UserUtils.getUserInfo();
        user.setBhtDeviceName("FAT");
        user.setMac(MAC);
        // The saved user also carries the scale's name and MAC, matching what the server call
        // above recorded.
        UserUtils.saveUserInfo(user);
        Activity screen = AppHost.launchAppSettled();
        AppHost.clickText(screen, "体脂秤");
        shadowOf(screen).clearNextStartedActivities(); // the other tabs' permission requests
        return screen;
    }

    private static List<?> records() {
        // Lists the signed-in user's saved reports; each entry is read as a map of field names to
        // values.
        return (List<?>) AppHost.call("user/body/getReportList", "id", UserUtils.getUserId()).data;
    }
}
