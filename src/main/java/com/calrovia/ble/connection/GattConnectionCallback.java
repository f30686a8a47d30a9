package com.calrovia.ble.connection;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;

import com.calrovia.ble.gatt.BaseDeviceWorker;

import java.util.List;

/**
 * 蓝牙设备连接状态改变回调接口
 *
 */
public interface GattConnectionCallback {

	/**
	 * 连接状态改变回调
	 *
	 * @param gatt
	 *            Bluetooth Gatt Object
	 * @param gattStatus
	 *            gatt status
	 * @param connectStatus
	 *            connection status
	 * @param supportedGattServices
	 *            a list of Gatt Service
	 * @param deviceWorker
	 *            Single Device Connection Task
	 */
	void onGattStatusChanged(BluetoothGatt gatt, int gattStatus, int connectStatus ,List<BluetoothGattService> supportedGattServices,BaseDeviceWorker deviceWorker);

	/**
	 * The stability manager keys connections by formatted MAC, so a raw address must be formatted
	 * before any lookup there.
	 */
	void onConnected(String mac, BaseDeviceWorker deviceWorker);

	void onDisconnected(String mac, BaseDeviceWorker deviceWorker);

}
