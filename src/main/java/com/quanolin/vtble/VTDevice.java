package com.quanolin.vtble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import java.util.UUID;

/**
 * A device found by VTDeviceManager. The manager holds its GATT link and hands it the bytes the
 * device notifies.
 */
public class VTDevice {

    private BluetoothDevice btDevice;
    protected Context context;
    private DeviceCallback callback;
    /** Set by VTDeviceManager while connected. */
    BluetoothGatt gatt;

    public VTDevice(BluetoothDevice device, Context context) {
        this.btDevice = device;
        this.context = context;
    }

    public VTDevice(Context context) {
        this.context = context;
    }

    public BluetoothDevice getBtDevice() {
        return btDevice;
    }

    public String getName() {
        return btDevice == null ? null : btDevice.getName();
    }

    public void setCallback(DeviceCallback callback) {
        this.callback = callback;
    }

    DeviceCallback getCallback() {
        return callback;
    }

    BluetoothGattCharacteristic findCharacteristic(UUID service, UUID characteristic) {
        BluetoothGattService s = gatt == null ? null : gatt.getService(service);
        return s == null ? null : s.getCharacteristic(characteristic);
    }

    public boolean readCharacteristic(UUID service, UUID characteristic) {
        BluetoothGattCharacteristic c = findCharacteristic(service, characteristic);
        return c != null && gatt.readCharacteristic(c);
    }

    /**
     * @param withResponse true waits for the device's write response, false writes without one
     */
    public boolean writeCharacteristic(UUID service, UUID characteristic, byte[] value, boolean withResponse) {
        BluetoothGattCharacteristic c = findCharacteristic(service, characteristic);
        if (c == null) {
            return false;
        }
        c.setWriteType(withResponse ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        c.setValue(value);
        return gatt.writeCharacteristic(c);
    }

    /**
     * Bytes the device notified or returned on a read.
     */
    protected void onDataReceived(byte[] data) {
    }
}
