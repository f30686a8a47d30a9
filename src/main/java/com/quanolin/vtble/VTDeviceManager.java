/*
 * Finds and connects scales over Bluetooth LE as a process-wide singleton. startScan runs an LE
 * scan until stopScan or a timer on the main looper ends it. Each advert whose manufacturer-data
 * model matches a filter creates a VTDeviceScale, stored by address in a concurrent map, and opens
 * a GATT connection. The GATT callback then discovers services, calls setNotificationEnabled(true)
 * on the scale, and feeds notified or read bytes to its onDataReceived. startBle must run first,
 * since connections and the network and IMEI queries use the context it stores.
 */
package com.quanolin.vtble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Scans for scales by their advert (LE scan, model identifier in the manufacturer data), connects
 * each one found over GATT, enables its notifications and hands the notified bytes to the device.
 */
public class VTDeviceManager {

    private static final String TAG = VTDeviceManager.class.getSimpleName();
    /**
     * Client characteristic configuration descriptor of the BLE standard; writing it tells the
     * device to start or stop notifying its characteristic.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static VTDeviceManager instance;

    private String key;
    private Context context;
    private VTDeviceManagerListener listener;
    private List<VTModelIdentifier> filters = new ArrayList<>();
    /**
     * Keyed by Bluetooth address and touched by the scan callback, the GATT callbacks and public
     * calls, hence the concurrent map; an address present here is never connected a second time by
     * the scanner.
     */
    private final Map<String, VTDeviceScale> devices = new ConcurrentHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean scanning;

    /**
     * Lazily creates the single instance; synchronized so two first callers cannot each build one.
     */
    public static synchronized VTDeviceManager getInstance() {
        if (instance == null) {
            instance = new VTDeviceManager();
        }
        return instance;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void startBle(Context context) {
        // The application context is kept rather than the caller's, so the long-lived singleton
        // does not hold on to an activity.
        this.context = context.getApplicationContext();
        if (listener != null) {
            listener.onInited();
        }
    }

    public void setDeviceManagerListener(VTDeviceManagerListener listener) {
        this.listener = listener;
    }

    /**
     * Scans for the given number of seconds for devices whose model matches one of the filters.
     */
    public boolean startScan(int seconds, List<VTModelIdentifier> filters) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return false;
        }
        // Ends any running scan first, which removes its timer and fires onScanStop, so only one
        // scan and one timeout exist at a time.
        stopScan();
        this.filters = filters;
        scanning = adapter.startLeScan(scanCallback);
        if (scanning) {
            // Timeout in milliseconds as a long, e.g. 15 seconds gives 15000; no timer is posted
            // when the adapter refused to scan.
            handler.postDelayed(scanTimeout, seconds * 1000L);
        }
        return scanning;
    }

    public void stopScan() {
        if (!scanning) {
            return;
        }
        scanning = false;
        // Drops the pending timeout so it cannot end a later scan.
        handler.removeCallbacks(scanTimeout);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.stopLeScan(scanCallback);
        }
        if (listener != null) {
            listener.onScanStop();
        }
    }

    public void disconnectAll() {
        // Closes every open link and empties the map; onDeviceDisconnected is not called from
        // here, and a connection-state callback that still arrives for these links finds no device
        // and closes its gatt again.
        for (VTDevice device : devices.values()) {
            if (device.gatt != null) {
                device.gatt.disconnect();
                device.gatt.close();
                device.gatt = null;
            }
        }
        devices.clear();
    }

    public boolean setCharacteristicNotification(VTDevice device, UUID service, UUID characteristic, boolean enable) {
        BluetoothGattCharacteristic c = device.findCharacteristic(service, characteristic);
        // A device without a gatt yields no characteristic, so the gatt is only dereferenced when
        // connected.
        if (c == null || !device.gatt.setCharacteristicNotification(c, enable)) {
            return false;
        }
        BluetoothGattDescriptor config = c.getDescriptor(CLIENT_CONFIG);
        // Without the configuration descriptor only the local enable is done, and that counts as
        // success.
        if (config == null) {
            return true;
        }
        config.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        // The result says whether the descriptor write was started, not whether the device
        // accepted it.
        return device.gatt.writeDescriptor(config);
    }

    public boolean isHasNet() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The phone's IMEI; empty when the phone does not give it (no READ_PHONE_STATE, or Android 10+).
     */
    public String getIMEI() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * Posted by startScan on the main-looper handler to end the scan when the time runs out.
     */
    private final Runnable scanTimeout = this::stopScan;

    /**
     * The model identifier of a matching advert, or null.
     */
    VTModelIdentifier matchAdvert(byte[] scanRecord) {
        for (AdRecord record : AdRecord.parse(scanRecord)) {
            // Only manufacturer-specific records (AD type 0xFF) with at least 7 data bytes become
            // a model identifier; shorter records and other types are skipped.
            if (record.getType() != (byte) 0xFF || record.getData().length < 7) {
                continue;
            }
            VTModelIdentifier model = VTModelIdentifier.getInstance(record);
            // The first matching filter wins and the advert's own identifier, not the filter, is
            // returned; an empty filter list matches nothing.
            for (VTModelIdentifier filter : filters) {
                if (filter.isEquals(model)) {
                    return model;
                }
            }
        }
        return null;
    }

    private final BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice btDevice, int rssi, byte[] scanRecord) {
            // Scans report the same device repeatedly; a known address only forwards its signal
            // strength to the device's callback and is not connected again.
            VTDeviceScale known = devices.get(btDevice.getAddress());
            if (known != null) {
                if (known.getCallback() != null) {
                    known.getCallback().onRssiReceived(rssi);
                }
                return;
            }
            VTModelIdentifier model = matchAdvert(scanRecord);
            if (model == null) {
                return;
            }
            VTLog.logDebug(TAG, "found " + btDevice.getAddress() + " " + model);
            VTDeviceScale scale = new VTDeviceScale(btDevice, context);
            // Stored before connectGatt so the GATT callbacks, which look the device up by
            // address, can find it.
            devices.put(btDevice.getAddress(), scale);
            if (listener != null) {
                listener.onDeviceDiscovered(scale);
                listener.onDeviceAdvDiscovered(scale);
            }
            // autoConnect false asks for a direct connection now; keeping the returned gatt lets
            // disconnectAll close it even before it connects.
            scale.gatt = btDevice.connectGatt(context, false, gattCallback);
        }
    };

    private VTDeviceScale deviceOf(BluetoothGatt gatt) {
        return devices.get(gatt.getDevice().getAddress());
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            VTDeviceScale scale = deviceOf(gatt);
            // A link whose device is no longer mapped, e.g. after disconnectAll, is closed and
            // ignored.
            if (scale == null) {
                gatt.close();
                return;
            }
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                scale.gatt = gatt;
                if (listener != null) {
                    listener.onDeviceConnected(scale);
                }
                // Service discovery follows every connect; its result arrives in
                // onServicesDiscovered below.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // forgotten, so its next advert connects it again
                devices.remove(gatt.getDevice().getAddress());
                scale.gatt = null;
                gatt.close();
                if (listener != null) {
                    listener.onDeviceDisconnected(scale);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            VTDeviceScale scale = deviceOf(gatt);
            if (scale == null || status != BluetoothGatt.GATT_SUCCESS) {
                return;
            }
            if (listener != null) {
                listener.onDeviceServiceDiscovered(scale);
            }
            // Called only after discovery, since characteristic lookups through the gatt find
            // nothing before services are known.
            scale.setNotificationEnabled(true);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            VTDeviceScale scale = deviceOf(gatt);
            if (scale != null) {
                // Notified bytes go to the matching device's onDataReceived, the same path a
                // successful read takes below.
                scale.onDataReceived(characteristic.getValue());
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            VTDeviceScale scale = deviceOf(gatt);
            if (scale != null && status == BluetoothGatt.GATT_SUCCESS) {
                scale.onDataReceived(characteristic.getValue());
            }
        }
    };

    /**
     * Listener calls made from the GATT callback run on the thread that delivers them; they are
     * not posted to the main looper.
     */
    public interface VTDeviceManagerListener {
        void onInited();

        void onDeviceDiscovered(VTDevice device);

        void onDeviceConnected(VTDevice device);

        void onDeviceDisconnected(VTDevice device);

        void onDeviceServiceDiscovered(VTDevice device);

        void onDevicePaired(VTDevice device);

        void onScanStop();

        void onDeviceAdvDiscovered(VTDevice device);

        void onDeviceAdvDisappeared(VTDevice device);
    }
}
