/*
 * Keeps one shared instance that remembers which scanned devices use a protocol type listed in
 * serviceUuids, and pairs them with devices the system reports as GATT-connected. init must run
 * first: it stores the Context that loadConnectedDevices dereferences, and it clears the
 * remembered list. filterLsDevices then replaces that list, and getMultiProtocolDevices and
 * hasMultiProtocolDevices read it. Every method except init and getInstance locks on the instance,
 * so the list is never rebuilt while another thread reads it.
 */
package com.calrovia.ble.device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.MultiProtocolDevice;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.protocol.ProtocolConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressLint({"NewApi", "InlinedApi"})
public class MultiProtocolDeviceManager {

    private static MultiProtocolDeviceManager instance;

    private Context context;

    // Raw list of LsDeviceInfo from the latest successful filterLsDevices. It is null after init
    // and before any filter runs.
    private List multiProtocolDevices;

    /**
     * 协议类型到服务UUID的映射
     */
    private static final Map serviceUuids;
    static {
        // Keys are protocol type strings. Here the values are only read through containsKey, as a
        // membership test over three protocol types.
        Map aMap = new HashMap();


        aMap.put(ProtocolType.A5.toString(), ProtocolConstants.PEDOMETER_SERVICE_UUID_A5.toString());
        aMap.put(ProtocolType.WECHAT_PEDOMETER.toString(), ProtocolConstants.PEDOMETER_SERVICE_UUID_WECHAT.toString());
        aMap.put(ProtocolType.WECHAT_CALL_PEDOMETER.toString(), ProtocolConstants.PEDOMETER_ANCS_SERVICE_UUID.toString());

        // Wrapped as unmodifiable, so the static table can't change after class loading.
        serviceUuids = Collections.unmodifiableMap(aMap);
    }

    private MultiProtocolDeviceManager() {

    }

    public static MultiProtocolDeviceManager getInstance() {

        // The whole check-and-create runs under the class lock, so concurrent first calls still
        // create one instance.
        synchronized (MultiProtocolDeviceManager.class) {
            if (instance == null) {
                instance = new MultiProtocolDeviceManager();
            }
            return instance;
        }
    }

    private List loadConnectedDevices() {
        synchronized (this) {
            List devices = null;
            // Throws NullPointerException if init has not stored a Context.
            BluetoothManager mBluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager != null) {
                // Queried fresh on every call, so the result reflects the devices connected over
                // GATT at this moment.
                devices = mBluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
            }
            return devices;
        }
    }

    public List filterLsDevices(Map<String, LsDeviceInfo> scanedDevices) {
        synchronized (this) {
            // Returns before reassigning, so a null or empty scan leaves the previous filtered
            // list in place.
            if (scanedDevices == null || scanedDevices.size() <= 0) {
                return null;
            }

            // The returned list is the same object that is stored, so a caller changing it changes
            // what later calls read.
            multiProtocolDevices = new ArrayList();
            Set<Map.Entry<String, LsDeviceInfo>> entrys = scanedDevices.entrySet();
            for (Map.Entry<String, LsDeviceInfo> entry : entrys) {
                LsDeviceInfo device = entry.getValue();
                // Null entries are skipped. A device is kept when its protocol type equals one of
                // the string keys.
                if (device != null && serviceUuids.containsKey(device.getProtocolType())) {
                    multiProtocolDevices.add(device);
                }
            }

            return multiProtocolDevices;
        }
    }


    public void init(Context context) {
        this.context = context;
        multiProtocolDevices = null;

    }

    /**
     * 获取使用多个协议的设备
     */
    public List getMultiProtocolDevices() {
        synchronized (this) {
            if (multiProtocolDevices == null || multiProtocolDevices.size() == 0) {
                return null;
            }

            // A null result here means no filtered devices or none connected. An empty list means
            // some were connected but none matched.
            List<BluetoothDevice> oriDevices = loadConnectedDevices();
            if (oriDevices == null || oriDevices.size() == 0) {
                return null;
            }

            List<MultiProtocolDevice> mpDevices = new ArrayList<MultiProtocolDevice>();
            for (BluetoothDevice oriDevice : oriDevices) {
                String address = oriDevice.getAddress();
                if (address != null && address.length() > 0) {
                    // Compares each connected address against every filtered device, ignoring
                    // case, so a lowercase address matches the same address in uppercase. A device
                    // listed twice in the filtered list yields two entries.
                    for (Iterator iterator = multiProtocolDevices.iterator(); iterator.hasNext(); ) {
                        LsDeviceInfo lsDevice = (LsDeviceInfo) iterator.next();
                        if (address.equalsIgnoreCase(lsDevice.getMacAddress())) {
                            MultiProtocolDevice mpd = new MultiProtocolDevice();
                            mpd.setBleDevice(oriDevice);
                            mpd.setLsDevcie(lsDevice);
                            mpDevices.add(mpd);
                        }
                    }
                }
            }

            return mpDevices;
        }
    }

    // Returns true on the first scanned device that DeviceFilter does not accept. Each value,
    // including a null one, is passed to isAccepted unchanged.
    public boolean hasRejectedDevice(Map<String, LsDeviceInfo> scanedDevices) {
        synchronized (this) {
            if (scanedDevices == null || scanedDevices.size() == 0) {
                return false;
            }

            Set<Map.Entry<String, LsDeviceInfo>> entries = scanedDevices.entrySet();
            Iterator<Map.Entry<String, LsDeviceInfo>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                LsDeviceInfo device = iterator.next().getValue();
                boolean accepted = DeviceFilter.getInstance().isAccepted(device);
                if (!accepted) {
                    return true;
                }
            }

            return false;
        }
    }

    public boolean hasMultiProtocolDevices() {
        synchronized (this) {
            if (multiProtocolDevices == null || multiProtocolDevices.size() == 0) {
                // Logs only in the false case. The true case returns without a log.
                BleLogger.log(this, "no multi protocol devices.....", 3);
                return false;
            }

            return true;
        }
    }
}
