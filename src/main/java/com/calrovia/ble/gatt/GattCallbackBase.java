package com.calrovia.ble.gatt;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGattCallback;

/**
 * extend the gatt call back,added the log method
 */
@SuppressLint("NewApi")
public abstract class GattCallbackBase extends BluetoothGattCallback {

	/**
	 * sent log information out of link,default implements no action ...
	 * 
	 * @param log
	 */
	public void onLog(String log) {
	}

}
