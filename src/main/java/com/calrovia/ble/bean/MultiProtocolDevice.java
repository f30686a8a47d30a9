package com.calrovia.ble.bean;

import android.bluetooth.BluetoothDevice;

/**
 * A connected Bluetooth device paired with the scanned LsDeviceInfo of the same address.
 */
public class MultiProtocolDevice {

	private BluetoothDevice bleDevice;
	private LsDeviceInfo lsDevcie;

	public void setBleDevice(BluetoothDevice bleDevice) {
		this.bleDevice = bleDevice;
	}

	public void setLsDevcie(LsDeviceInfo lsDevcie) {
		this.lsDevcie = lsDevcie;
	}
}
