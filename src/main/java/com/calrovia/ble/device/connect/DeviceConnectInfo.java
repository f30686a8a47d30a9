/*
 * Carries one connection request: the Bluetooth device to connect and the GATT callback that will
 * receive its events, passed to the connection manager as a single object.
 */
package com.calrovia.ble.device.connect;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCallback;
import android.text.TextUtils;

/**
 * 
 * <p>
 * 设备连接请求
 * </p>
 * 
 */
public class DeviceConnectInfo {
	/** 设备 **/
	private BluetoothDevice device;

	/** gatt callback ***/
	private BluetoothGattCallback gattCallback;

	public DeviceConnectInfo(BluetoothDevice device, BluetoothGattCallback gattCallback) {
		this.device = device;
		this.gattCallback = gattCallback;
	}

	/**
	 * check gatt connect info is invalid
	 */
	public boolean isInvalid() {
		// Invalid when the device is null, its address is null or empty (TextUtils.isEmpty covers
		// both), or no callback was given.
		return device == null || TextUtils.isEmpty(device.getAddress()) || gattCallback == null ? true : false;
	}

	public BluetoothDevice getDevice() {
		synchronized (this) {
			return device;
		}
	}

	public BluetoothGattCallback getGattCallback() {
		synchronized (this) {
			return gattCallback;
		}
	}

	@Override
	public String toString() {
		return "DeviceConnectInfo [device=" + device + ", gattCallback=" + gattCallback + "]";
	}
}
