package com.calrovia.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.constant.BroadcastType;
import com.calrovia.ble.bean.constant.DeviceType;
import com.calrovia.ble.bean.constant.OperationCommand;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.bluetooth.BleConnectionManager;
import com.calrovia.ble.device.DeviceFilter;
import com.calrovia.ble.gatt.BaseDeviceWorker;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.pedometer.DeviceManager;
import com.calrovia.ble.pedometer.WeightMeasureWorker;
import com.calrovia.ble.util.BleLogFormatter;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry point of the SDK: searches for scales with an LE scan, pairs them, and connects the
 * measure device over GATT to receive its weighings. initialize(Context) comes first.
 */
@SuppressLint("MissingPermission")
public class LsBleManager {

	private static LsBleManager instance;

	private Context context;
	private BluetoothAdapter.LeScanCallback scanCallback;
	/** the devices whose measurements the app receives */
	private final List<LsDeviceInfo> measureDevices = new CopyOnWriteArrayList<>();

	public static synchronized LsBleManager getInstance() {
		if (instance == null) {
			instance = new LsBleManager();
		}
		return instance;
	}

	private LsBleManager() {
	}

	public void initialize(Context context) {
		this.context = context.getApplicationContext();
		BleConnectionManager.getInstance().init(this.context);
	}

	public boolean isOpenBluetooth() {
		return BleConnectionManager.getInstance().isBluetoothEnabled();
	}

	/**
	 * Starts an LE scan; each advertising scale of one of the given types goes to the callback.
	 * False if Bluetooth is off or the scan could not start.
	 */
	public boolean searchLsDevice(final SearchCallback callback, final List<DeviceType> deviceTypes, BroadcastType broadcastType) {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (callback == null || adapter == null || !adapter.isEnabled()) {
			return false;
		}
		stopSearch();
		scanCallback = new BluetoothAdapter.LeScanCallback() {
			@Override
			public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
				LsDeviceInfo info = toDeviceInfo(device, scanRecord, deviceTypes);
				if (info != null) {
					callback.onSearchResults(info);
				}
			}
		};
		try {
			return adapter.startLeScan(scanCallback);
		} catch (SecurityException e) {
			BleLogger.log(this, "no permission to scan: " + e.getMessage(), 1);
			scanCallback = null;
			return false;
		}
	}

	public void stopSearch() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (scanCallback != null && adapter != null && adapter.isEnabled()) {
			try {
				adapter.stopLeScan(scanCallback);
			} catch (SecurityException e) {
				BleLogger.log(this, "no permission to stop scan: " + e.getMessage(), 1);
			}
		}
		scanCallback = null;
	}

	private LsDeviceInfo toDeviceInfo(BluetoothDevice device, byte[] scanRecord, List<DeviceType> deviceTypes) {
		List<UUID> services = DeviceFilter.getInstance().parseServiceUuids(scanRecord);
		ProtocolType protocol = DeviceFilter.getInstance().parseProtocolType(services);
		DeviceType type = DeviceFilter.getInstance().parseDeviceType(services);
		if (device == null || protocol == null || (deviceTypes != null && !deviceTypes.contains(type))) {
			return null;
		}
		LsDeviceInfo info = new LsDeviceInfo();
		String name = DeviceFilter.getInstance().parseLocalName(scanRecord);
		info.setDeviceName(name != null ? name : device.getName());
		info.setMacAddress(device.getAddress());
		info.setDeviceId(BleLogFormatter.formatMacAddress(device.getAddress()));
		info.setDeviceType(type.getValue());
		info.setProtocolType(protocol.toString());
		return info;
	}

	/** Replaces the measure devices (null clears them); a device no longer measured is disconnected. */
	public void setMeasureDevice(List<LsDeviceInfo> devices) {
		for (LsDeviceInfo old : measureDevices) {
			if (devices == null || indexOf(devices, old.getMacAddress()) < 0) {
				stopWorker(old.getMacAddress());
			}
		}
		measureDevices.clear();
		if (devices != null) {
			measureDevices.addAll(devices);
		}
	}

	/** Adds a measure device, replacing one with the same address. */
	public boolean addMeasureDevice(LsDeviceInfo device) {
		if (device == null || !BluetoothAdapter.checkBluetoothAddress(upper(device.getMacAddress()))) {
			return false;
		}
		int index = indexOf(measureDevices, device.getMacAddress());
		if (index >= 0) {
			measureDevices.set(index, device);
		} else {
			measureDevices.add(device);
		}
		return true;
	}

	/**
	 * The profile of the person using the scale. It is not kept: the scales this SDK reads send
	 * weight and impedance, and the app computes the body figures from them itself.
	 */
	public void setProductUserInfo(WeightUserInfo userInfo) {
	}

	/**
	 * Checks the device: connects, looks for a scale service and disconnects. The callback gets
	 * onPairResults with 0 when the device is a scale, else 1.
	 */
	public boolean pairingWithDevice(LsDeviceInfo device, PairCallback callback) {
		BluetoothDevice bluetoothDevice = remoteDevice(device);
		if (bluetoothDevice == null || callback == null) {
			return false;
		}
		startWorker(device).pair(bluetoothDevice, callback);
		return true;
	}

	/** Gives a measure device the user number the person has on it. */
	public boolean bindDeviceUser(String macAddress, int userNumber, String userName) {
		int index = indexOf(measureDevices, macAddress);
		if (index < 0) {
			return false;
		}
		measureDevices.get(index).setDeviceUserNumber(String.valueOf(userNumber));
		return true;
	}

	/**
	 * The app's answer to a command a device raised. The scales this SDK speaks to raise none and
	 * need no answer written, so this only tells whether a session with the device is open.
	 */
	public boolean inputOperationCommand(String macAddress, OperationCommand command, Object obj) {
		return command != null && DeviceManager.getInstance().getDevice(BleLogFormatter.formatMacAddress(macAddress)) != null;
	}

	/**
	 * Connects the device and enables its measurement notifications; the state and every weighing
	 * go to the callback, on the Bluetooth thread.
	 */
	public boolean connectDeviceWithAddress(LsDeviceInfo device, ReceiveDataCallback callback) {
		BluetoothDevice bluetoothDevice = remoteDevice(device);
		if (bluetoothDevice == null || callback == null) {
			return false;
		}
		startWorker(device).measure(bluetoothDevice, callback);
		return true;
	}

	/** Stops the search and disconnects the measure devices. */
	public void stopDataReceiveService() {
		stopSearch();
		for (LsDeviceInfo device : measureDevices) {
			stopWorker(device.getMacAddress());
		}
	}

	private BluetoothDevice remoteDevice(LsDeviceInfo device) {
		if (context == null || device == null || !isOpenBluetooth()) {
			return null;
		}
		return BleConnectionManager.getInstance().getDevice(device.getMacAddress());
	}

	/** Stops the device's old worker and registers a new one for it. */
	private WeightMeasureWorker startWorker(LsDeviceInfo device) {
		stopWorker(device.getMacAddress());
		WeightMeasureWorker worker = new WeightMeasureWorker(context, device);
		DeviceManager.getInstance().addDevice(worker.getDeviceKey(), worker);
		return worker;
	}

	private void stopWorker(String macAddress) {
		BaseDeviceWorker worker = DeviceManager.getInstance().getDevice(BleLogFormatter.formatMacAddress(macAddress));
		if (worker instanceof WeightMeasureWorker) {
			((WeightMeasureWorker) worker).stop();
		}
	}

	private static int indexOf(List<LsDeviceInfo> devices, String macAddress) {
		for (int i = 0; i < devices.size(); i++) {
			if (devices.get(i).getMacAddress() != null && devices.get(i).getMacAddress().equalsIgnoreCase(macAddress)) {
				return i;
			}
		}
		return -1;
	}

	private static String upper(String s) {
		return s == null ? null : s.toUpperCase();
	}
}
