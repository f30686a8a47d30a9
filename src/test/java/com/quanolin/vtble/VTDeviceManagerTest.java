/*
 * Drives the process-wide VTDeviceManager against Robolectric's Bluetooth shadows. A shadow GATT
 * server plays the scale, adverts are pushed through the adapter's single LE scan callback, and
 * notifications are injected through the GATT callback. The manager listener fills found and
 * counts scan stops, while the scale listener collects each JSON result, so the asserts read those
 * lists in order.
 */
package com.quanolin.vtble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.google.gson.Gson;
import com.dorrador.health.module.coach.bean.BodyInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/** The scan finds the scale by its advert, connects it and passes its notified frames to the parsers. */
@RunWith(RobolectricTestRunner.class)
public class VTDeviceManagerTest {

    private static final String MAC = "C8:B2:1E:00:11:22";

    /**
     * Filled only from onDeviceAdvDiscovered, so it counts advert matches rather than plain
     * discoveries.
     */
    private final List<VTDevice> found = new ArrayList<>();
    /**
     * JSON strings from the scale listener, in arrival order.
     */
    private final List<String> data = new ArrayList<>();
    /**
     * Counts onScanStop calls; stopScan is expected to fire it once.
     */
    private int scanStops;

    @Test
    public void advertThenGattNotificationsGiveAWeighing() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Enables the shadow adapter so the manager finds Bluetooth switched on.
        shadowOf(adapter).setEnabled(true);
        VTDeviceManager manager = VTDeviceManager.getInstance();
        manager.disconnectAll(); // the process-wide manager forgets devices of earlier tests
        manager.setKey("KEY");
        manager.startBle(RuntimeEnvironment.getApplication());
        manager.setDeviceManagerListener(new Listener());
        // the app's filter: advert-protocol body-fat scale (FAT6), any vendor
        assertTrue(manager.startScan(360, Arrays.asList(new VTModelIdentifier((byte) 3, (byte) 3, (byte) 6, (byte) 0xff))));

        // the scale's GATT server
        BluetoothGattService service = new BluetoothGattService(GattAttributes.SCALE_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(GattAttributes.SCALE_NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // 0x2902 is the standard Client Characteristic Configuration descriptor, which a central
        // writes to switch notifications on.
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(GattAttributes.SCALE_WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        ShadowBluetoothDevice shadowScale = shadowOf(device);
        // Runs when a GATT connection to this device is made, giving that connection the scale
        // service and letting the notify characteristic deliver.
        shadowScale.setGattConnectionInterceptor(gatt -> {
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).allowCharacteristicNotification(notify);
        });

        // another maker's device, then the scale: manufacturer data with model ADV / VScale / FAT6
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(adapter.getRemoteDevice("C8:B2:1E:00:11:33"), -70,
                new byte[]{0x02, 0x01, 0x06, 0x08, (byte) 0xFF, 0x4C, 0x00, 0x00, 0x01, 0x01, 0x00, 0x00});
        byte[] advert = {0x02, 0x01, 0x06, 0x08, (byte) 0xFF, 0x02, 0x01, 0x00, 0x03, 0x03, 0x06, 0x21, 0x00};
        // The same scale reported twice with different signal strengths gives one found entry, so
        // a known device is not reported again.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, -60, advert);
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, -58, advert);
        assertEquals(1, found.size());
        VTDeviceScale scale = (VTDeviceScale) found.get(0);
        assertEquals(MAC, scale.getBtDevice().getAddress());
        scale.setScaleDataListener(new VTDeviceScale.VTDeviceScaleListener() {
            @Override
            public void onDataAvailable(String jsonData) {
                data.add(jsonData);
            }
        });

        shadowScale.simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // get(0) works only because a GATT connection to the scale has been opened by this point
        // without the test asking for one.
        BluetoothGatt gatt = shadowScale.getBluetoothGatts().get(0);

        // live weight 72.6 kg: code 200, the scale wants the profile
        byte[] weight = {0x20, 0x00, 0x00, 0x00, 0x02, (byte) 0xD6};
        // The value is set on the characteristic as well as passed to the callback, so code
        // reading either one sees the same frame.
        notify.setValue(weight);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, weight);
        assertEquals(200, new JSONObject(data.get(0)).getInt("code"));
        // Setting the profile after the weight frame writes a command whose last two bytes are the
        // age 35 and the height 175.
        scale.setmUserInfo(new JSONObject().put("age", 35).put("height", 175).put("gender", 0));
        assertArrayEquals(new byte[]{0x10, 0x00, 0x00, 35, (byte) 175}, shadowOf(gatt).getLatestWrittenBytes());

        // the body-fat frame
        byte[] fat = {0x20, 0x00, 0x01, 0x00, 0x02, (byte) 0xD6, 0x00, (byte) 0xC8, 0x02, 0x26,
                0x00, 0x1E, 0x01, (byte) 0xF4, 0x08, 0x06, 0x22};
        notify.setValue(fat);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, fat);
        // 0x02D6 = 726 tenths gives 72.6 kg, and 0x00C8 = 200 tenths gives 20.0 % fat.
        BodyInfo info = new Gson().fromJson(data.get(1), BodyInfo.class);
        assertEquals(0, info.getCode());
        assertEquals(72.6f, info.getDetails().getWeight(), 1e-4);
        assertEquals(20.0f, info.getDetails().getRatioOfFat(), 1e-4);
        assertEquals(MAC, info.getDetails().getSn());

        manager.stopScan();
        manager.disconnectAll();
        assertEquals(1, scanStops);
        assertTrue(shadowOf(gatt).isClosed());
    }

    /**
     * Only the two callbacks the test reads do anything; the others are empty, so unrelated events
     * are ignored.
     */
    private class Listener implements VTDeviceManager.VTDeviceManagerListener {
        @Override
        public void onInited() {
        }

        @Override
        public void onDeviceDiscovered(VTDevice device) {
        }

        @Override
        public void onDeviceConnected(VTDevice device) {
        }

        @Override
        public void onDeviceDisconnected(VTDevice device) {
        }

        @Override
        public void onDeviceServiceDiscovered(VTDevice device) {
        }

        @Override
        public void onDevicePaired(VTDevice device) {
        }

        @Override
        public void onScanStop() {
            scanStops++;
        }

        @Override
        public void onDeviceAdvDiscovered(VTDevice device) {
            found.add(device);
        }

        @Override
        public void onDeviceAdvDisappeared(VTDevice device) {
        }
    }
}
