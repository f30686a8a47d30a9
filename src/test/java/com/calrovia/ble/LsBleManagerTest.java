/*
 * Drives the BLE manager end to end against Robolectric's Bluetooth shadows. The tests feed scan
 * records into the registered LE scan callback, declare a fake GATT server through a connection
 * interceptor and push connection changes and characteristic values by hand, then check what
 * reaches the callbacks. The manager is a singleton, so each test enables the adapter and
 * initialises it again. Recorder writes into this instance's lists, which JUnit creates fresh for
 * each test.
 */
package com.calrovia.ble;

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

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.WeightData_A2;
import com.calrovia.ble.bean.WeightData_A3;
import com.calrovia.ble.bean.constant.BroadcastType;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceType;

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

/** A scale found by the LE scan sends a weighing over GATT; the hub parses it and delivers it. */
@RunWith(RobolectricTestRunner.class)
public class LsBleManagerTest {

    /**
     * The scale's address; the expected device id below is this string with the colons removed.
     */
    private static final String MAC = "C8:B2:1E:00:11:22";
    private static final UUID SERVICE = UUID.fromString("0000181b-0000-1000-8000-00805f9b34fb");
    private static final UUID MEASUREMENT = UUID.fromString("00002a9c-0000-1000-8000-00805f9b34fb");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Filled by Recorder; the assertions compare whole lists, so both the order and the count of
     * callbacks matter.
     */
    private final List<DeviceConnectState> states = new ArrayList<>();
    private final List<WeightData_A2> weighings = new ArrayList<>();

    @Test
    public void scanConnectAndReceiveWeighing() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        LsBleManager manager = LsBleManager.getInstance();
        manager.initialize(RuntimeEnvironment.getApplication());

        // the scale advertises the body composition service and its name
        BluetoothDevice scale = adapter.getRemoteDevice(MAC);
        byte[] advert = {0x02, 0x01, 0x06, 0x03, 0x03, 0x1B, 0x18, 0x04, 0x09, 'F', 'A', 'T', 0x00, 0x00};
        final List<LsDeviceInfo> found = new ArrayList<>();
        // The search must leave a single legacy LE scan callback, which the next lines call
        // directly with an RSSI and record bytes.
        assertTrue(manager.searchLsDevice(found::add, Arrays.asList(DeviceType.FAT_SCALE, DeviceType.WEIGHT_SCALE), BroadcastType.ALL));
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(scale, -60, advert);
        // a device without a scale service is left out
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(adapter.getRemoteDevice("C8:B2:1E:00:11:33"), -70,
                new byte[]{0x03, 0x03, 0x0F, 0x18});
        manager.stopSearch();
        // Only the first device passes the service filter. Its name, protocol and device type come
        // from nothing but its address and advert.
        assertEquals(1, found.size());
        LsDeviceInfo info = found.get(0);
        assertEquals(MAC, info.getMacAddress());
        assertEquals("FAT", info.getDeviceName());
        assertEquals("A2", info.getProtocolType());
        assertEquals("02", info.getDeviceType());

        // its GATT server: the measurement characteristic indicates, with a client config descriptor
        final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        final BluetoothGattCharacteristic measurement = new BluetoothGattCharacteristic(MEASUREMENT,
                BluetoothGattCharacteristic.PROPERTY_INDICATE, BluetoothGattCharacteristic.PERMISSION_READ);
        measurement.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(measurement);
        ShadowBluetoothDevice shadowScale = shadowOf(scale);
        // Runs when the manager opens GATT to the scale: the service becomes discoverable and
        // notification on the measurement characteristic is allowed.
        shadowScale.setGattConnectionInterceptor(gatt -> {
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).allowCharacteristicNotification(measurement);
        });

        assertTrue(manager.connectDeviceWithAddress(info, new Recorder()));
        // The connection change is pushed by hand, and CONNECTED_SUCCESS must be reported at once,
        // with no other GATT traffic simulated in between.
        shadowScale.simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        assertEquals(Arrays.asList(DeviceConnectState.CONNECTED_SUCCESS), states);

        // a weighing: 72.6 kg, impedance 500.0 ohm, body fat 20.0 %
        BluetoothGatt gatt = shadowScale.getBluetoothGatts().get(0);
        // Same bytes as in the parser test, now arriving through the GATT callback instead of a
        // direct parse.
        byte[] frame = {0x00, 0x06, (byte) 0xC8, 0x00, (byte) 0x88, 0x13, (byte) 0xB8, 0x38};
        // Stored on the characteristic too, so the frame is there whether the manager reads the
        // callback argument or getValue().
        measurement.setValue(frame);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, measurement, frame);

        // Exactly one weighing must arrive before onCharacteristicChanged returns, with the
        // impedance landing in resistance_2.
        assertEquals(1, weighings.size());
        assertEquals(72.6, weighings.get(0).getWeight(), 1e-9);
        assertEquals(500.0, weighings.get(0).getResistance_2(), 1e-9);
        assertEquals("C8B21E001122", weighings.get(0).getDeviceId());

        // the scale switches off after the weighing
        shadowScale.simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        // Disconnecting appends to the same list rather than replacing it.
        assertEquals(Arrays.asList(DeviceConnectState.CONNECTED_SUCCESS, DeviceConnectState.DISCONNECTED), states);
    }

    @Test
    public void pairingChecksTheScaleThenConnects() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        final LsBleManager manager = LsBleManager.getInstance();
        manager.initialize(RuntimeEnvironment.getApplication());
        final LsDeviceInfo info = new LsDeviceInfo();
        info.setMacAddress(MAC);
        final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic measurement = new BluetoothGattCharacteristic(MEASUREMENT,
                BluetoothGattCharacteristic.PROPERTY_INDICATE, BluetoothGattCharacteristic.PERMISSION_READ);
        measurement.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(measurement);
        ShadowBluetoothDevice shadowScale = shadowOf(adapter.getRemoteDevice(MAC));
        // Only the service is offered here; unlike the first test, characteristic notification is
        // not allowed.
        shadowScale.setGattConnectionInterceptor(gatt -> shadowOf(gatt).addDiscoverableService(service));
        final List<Integer> results = new ArrayList<>();

        // as the app does: a paired scale is connected at once from the pair callback
        assertTrue(manager.pairingWithDevice(info, new PairCallback() {
            @Override
            public void onDiscoverUserInfo(String macAddress, List userList) {
            }

            @Override
            public void onPairResults(LsDeviceInfo lsDevice, int resultCode) {
                results.add(resultCode);
                // Connecting from inside the callback opens a second GATT link while the first is
                // still being handled.
                manager.connectDeviceWithAddress(lsDevice, new Recorder());
            }

            @Override
            public void onDeviceOperationCommandUpdate(String macAddress, com.calrovia.ble.bean.constant.OperationCommand command, Object obj) {
            }
        }));
        // The first GATT link is the pairing one; marking it connected must make the manager
        // report the pairing exactly once, with code 0.
        shadowOf(shadowScale.getBluetoothGatts().get(0)).notifyConnection(MAC);
        assertEquals(Arrays.asList(0), results);
        // the pairing link is closed and the measuring link is open
        assertEquals(2, shadowScale.getBluetoothGatts().size());
        // The pairing link ends up closed. The second link never gets a connection change, so its
        // Recorder sees no state at all.
        assertTrue(shadowOf(shadowScale.getBluetoothGatts().get(0)).isClosed());
        assertEquals(new ArrayList<DeviceConnectState>(), states);
    }

    /**
     * Records connect states and A2 weighings into the test's lists, and ignores device info and
     * A3 data.
     */
    private class Recorder implements ReceiveDataCallback {
        @Override
        public void onDeviceConnectStateChange(DeviceConnectState state, String macAddress) {
            states.add(state);
        }

        @Override
        public void onReceiveDeviceInfo(LsDeviceInfo lsDevice) {
        }

        @Override
        public void onReceiveWeightData_A3(WeightData_A3 data) {
        }

        @Override
        public void onReceiveWeightDta_A2(WeightData_A2 data) {
            weighings.add(data);
        }
    }
}
