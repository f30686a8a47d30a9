/*
 * Connects GATT devices one at a time through a single shared instance. connect stores the device
 * and callback under the formatted MAC key. If the queue is empty, it queues the device as current
 * and sends it straight to BleConnectionManager; otherwise it only queues it. When a connection
 * finishes, connectNextDevice removes the current device from the queue and connects the new head
 * with its stored callback. disconnect drops a device's callback and queue entry before asking the
 * connection manager to disconnect. The maps, queue and current device are read and changed only
 * under the instance monitor.
 */
package com.calrovia.ble.device.connect;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

import com.calrovia.ble.base.BleBaseManager;
import com.calrovia.ble.bluetooth.BleConnectionManager;
import com.calrovia.ble.gatt.GattCallbackBase;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.log.report.bean.LogInfo;
import com.calrovia.ble.util.BleLogFormatter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 
 * <p>
 * 连接Gatt设备管理类
 * </p>
 */
@SuppressLint("NewApi")
public final class GattConnectManager extends BleBaseManager {

	/**
	 * Created lazily under the class lock in getInstance, and the constructor is private, so
	 * callers share this one object.
	 */
	private static GattConnectManager instance;

	/** gatt callbacks for connect request **/
	private Map gattCallbackMap = new HashMap();

	/** device for connect request **/
	private Map deviceMap = new HashMap();

	/** 正在连接的队列 **/
	private Queue connectQueue = new ConcurrentLinkedQueue();

	/** 当前正在连接的设备对象 **/
	private BluetoothDevice currentDevice;

	/**
	 * 获取GattConnectManager对象的实例
	 */
	public static GattConnectManager getInstance() {
		synchronized (GattConnectManager.class) {
			if (instance == null) {
				instance = new GattConnectManager();
			}
			return instance;
		}
	}

	private GattConnectManager() {

	}

	/**
	 * poll next waiting for connect bluetooth device
	 */
	private BluetoothDevice pollNextDevice() {
		synchronized (this) {
			if (connectQueue != null && !connectQueue.isEmpty()) {
				// The device just handled stays at the head while it connects, so it is removed
				// first and peek, not poll, yields the next device, which stays queued as the new
				// current one. Example: queue [A, B] with A current becomes [B], and B is
				// returned.
				connectQueue.remove(currentDevice);
				currentDevice = (BluetoothDevice) connectQueue.peek();
				if (currentDevice != null) {
					BleLogger.log(this, "next connect bluetooh device is :" + currentDevice.getAddress(), 3);
					return currentDevice;
				} else {
					currentDevice = null;
					BleLogger.log(this, "no next bluetooth device to connect,is null... ", 1);
				}
			} else {
				// With nothing waiting, currentDevice is cleared and null is returned, so
				// connectNextDevice sends no request.
				currentDevice = null;
				BleLogger.log(this, "no next connect bluetooth device,is empty...", 1);
			}
			return null;
		}
	}

	/**
	 * notify to connect next device
	 * 
	 * @param gatt
	 */
	public void connectNextDevice(BluetoothGatt gatt) {
		BluetoothDevice deviceObj = pollNextDevice();
		if (deviceObj != null) {
			// The key is formatted the same way as in connect, so it matches the key the callback
			// was stored under.
			String key = BleLogFormatter.formatMacAddress(deviceObj.getAddress());
			BluetoothGattCallback callBack;
			synchronized (this) {
				callBack = (BluetoothGattCallback) gattCallbackMap.get(key);
			}
			DeviceConnectInfo connectInfo = new DeviceConnectInfo(deviceObj, callBack);
			BleConnectionManager.getInstance().connectDevice(connectInfo);
		}

	}

	/**
	 * 连接蓝牙设备
	 * 
	 * @param device 蓝牙设备
	 * @param callbackObj 连接回调
	 */
	public boolean connect(final BluetoothDevice device, BluetoothGattCallback callbackObj) {
		synchronized (this) {
			// A null device or callback, or an address that BluetoothAdapter.checkBluetoothAddress
			// rejects (it expects upper-case, colon-separated hex), produces a warning log and
			// false; nothing is stored or queued.
			if (device == null || callbackObj == null || !BluetoothAdapter.checkBluetoothAddress(device.getAddress())) {
				LogInfo log = createLogInfoOptional(null,
						"failed to send connect request with device [" + (device == null ? "null" : device.getAddress()) + "]",
						BleActionEventType.Warning_Message, null, true);
				sendLog(log);
				return false;
			}
			String formattedKey = BleLogFormatter.formatMacAddress(device.getAddress());
			// A repeated address replaces the stored device and callback; a device already waiting
			// behind the one being connected is not queued again.
			if (deviceMap.containsKey(formattedKey)) {
				deviceMap.remove(formattedKey);
			}
			deviceMap.put(formattedKey, device);
			if (gattCallbackMap.containsKey(formattedKey)) {
				gattCallbackMap.remove(formattedKey);
			}
			gattCallbackMap.put(formattedKey, callbackObj);
			// An empty queue means nothing is connecting. The device is queued and made current
			// before the request is sent, so later calls see a non-empty queue and wait. It stays
			// at the head until pollNextDevice removes it, and the result of connectDevice is
			// returned.
			if (connectQueue.isEmpty() || connectQueue.size() == 0) {
				BleLogger.log(this, "Warning,no device in queue,try to connect with bluetooth device ...", 1);
				connectQueue.add(device);
				this.currentDevice = device;
				// Only GattCallbackBase subclasses are handed the address through onLog; a plain
				// BluetoothGattCallback receives nothing here.
				if (callbackObj instanceof GattCallbackBase) {
					((GattCallbackBase) callbackObj).onLog(device.getAddress());
				}
				DeviceConnectInfo connectInfo = new DeviceConnectInfo(this.currentDevice, callbackObj);
				boolean isSend = BleConnectionManager.getInstance().connectDevice(connectInfo);

				return isSend;
			} else {
				// A device not yet queued is appended. A queued device is appended again only when
				// it is the current one and appears once, which queues one more attempt after the
				// connection in progress. Example: queue [A] with A current becomes [A, A], and a
				// further repeat leaves it unchanged.
				if (!connectQueue.contains(device)
						|| (device.equals(currentDevice) && Collections.frequency(connectQueue, device) == 1)) {
					connectQueue.add(device);
				}
				LogInfo log = createLogInfo(formattedKey,
						"add device in queue and waiting for connect; " + BleLogFormatter.formatDeviceQueue(connectQueue),
						BleActionEventType.Connection_Queue, null, true);
				sendLog(log);
				// Queued requests return false even though connectNextDevice connects them later.
				return false;
			}
		}

	}

	/**
	 * 断开连接蓝牙
	 * 
	 * @param gatt gatt
	 * @param macAddress device mac address
	 * @return ture if success, false if fail
	 */
	public boolean disconnect(BluetoothGatt gatt, String macAddress) {
		synchronized (this) {
			final String formattedKey = BleLogFormatter.formatMacAddress(macAddress);
			// When the formatter yields null, nothing is changed and false is returned.
			if (formattedKey == null) {
				LogInfo log = createLogInfoOptional(null, "failed to disconnect device with null macAddress....",
						BleActionEventType.Warning_Message, null, true);
				sendLog(log);
				return false;
			}
			if (gattCallbackMap != null && gattCallbackMap.containsKey(formattedKey)) {
				BleLogger.log(this, "cancel connection,delete gatt call back from map with mac:" + macAddress, 1);
				gattCallbackMap.remove(formattedKey);
			}
			if (connectQueue != null && connectQueue.size() > 0) {
				BluetoothDevice device = null;
				// The queue is searched by raw address ignoring case, not by the formatted key.
				// The last match is kept, and remove then takes out one element equal to it.
				for (BluetoothDevice deviceObj : (Queue<BluetoothDevice>) connectQueue) {
					if (deviceObj != null && macAddress.equalsIgnoreCase(deviceObj.getAddress())) {
						device = deviceObj;
					}
				}
				if (device != null) {
					connectQueue.remove(device);
				} else {
					LogInfo log = createLogInfoOptional(null,
							"failed to remove device from connecting queue:" + connectQueue.toString() + "; key=" + macAddress,
							BleActionEventType.Warning_Message, null, true);
					sendLog(log);
				}
			}
			boolean isStar = false;
			// With a gatt, the manager disconnects through it; otherwise it disconnects by address
			// alone. Its result is the return value.
			if (gatt != null) {
				isStar = BleConnectionManager.getInstance().disconnectWithGatt(gatt, macAddress);
			} else {
				isStar = BleConnectionManager.getInstance().disconnectWithAddress(macAddress);
			}
			return isStar;
		}

	}

	/**
	 * clear up the connect queue
	 */
	public void clearConnectQueue() {
		synchronized (this) {
			if (connectQueue != null) {
				BleLogger.log(this, "Warning,clear up connect queue,now...", 1);
				// Only the queue is emptied. currentDevice and both maps keep their entries, and
				// the next connect finds the queue empty and connects at once.
				connectQueue.clear();
				connectQueue = new ConcurrentLinkedQueue();
			}
		}
	}

}
