package com.calrovia.ble.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Build;

import com.calrovia.ble.device.connect.DeviceConnectInfo;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.util.BleLogFormatter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Does the Android GATT calls for the sessions: connectGatt, discoverServices, disconnect and
 * close, and keeps the open BluetoothGatt of each device address. init(Context) comes first.
 */
@SuppressLint("MissingPermission")
public final class BleConnectionManager {

	private static final BleConnectionManager INSTANCE = new BleConnectionManager();

	private Context context;
	/** open GATT clients by formatted address */
	private final Map<String, BluetoothGatt> gattMap = new ConcurrentHashMap<>();

	public static BleConnectionManager getInstance() {
		return INSTANCE;
	}

	private BleConnectionManager() {
	}

	public void init(Context context) {
		this.context = context.getApplicationContext();
	}

	private BluetoothAdapter getAdapter() {
		return BluetoothAdapter.getDefaultAdapter();
	}

	public boolean isBluetoothEnabled() {
		BluetoothAdapter adapter = getAdapter();
		return adapter != null && adapter.isEnabled();
	}

	/** "on", "off" or "unsupported", for the logs. */
	public String getBleStatus() {
		BluetoothAdapter adapter = getAdapter();
		return adapter == null ? "unsupported" : (adapter.isEnabled() ? "on" : "off");
	}

	public BluetoothDevice getDevice(String macAddress) {
		BluetoothAdapter adapter = getAdapter();
		if (adapter == null || macAddress == null || !BluetoothAdapter.checkBluetoothAddress(macAddress.toUpperCase())) {
			return null;
		}
		return adapter.getRemoteDevice(macAddress.toUpperCase());
	}

	/** The device if the system has it bonded, else null. */
	public BluetoothDevice getBoundDevice(String macAddress) {
		BluetoothAdapter adapter = getAdapter();
		if (adapter == null || macAddress == null || adapter.getBondedDevices() == null) {
			return null;
		}
		for (BluetoothDevice device : adapter.getBondedDevices()) {
			if (macAddress.equalsIgnoreCase(device.getAddress())) {
				return device;
			}
		}
		return null;
	}

	/** Opens the GATT client of the request; true if Android accepted it. */
	public boolean connectDevice(DeviceConnectInfo connectInfo) {
		if (connectInfo == null || connectInfo.isInvalid() || context == null || !isBluetoothEnabled()) {
			BleLogger.log(this, "failed to connect device, invalid request or bluetooth off: " + connectInfo, 1);
			return false;
		}
		BluetoothDevice device = connectInfo.getDevice();
		BluetoothGatt gatt;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			gatt = device.connectGatt(context, false, connectInfo.getGattCallback(), BluetoothDevice.TRANSPORT_LE);
		} else {
			gatt = device.connectGatt(context, false, connectInfo.getGattCallback());
		}
		if (gatt == null) {
			return false;
		}
		gattMap.put(BleLogFormatter.formatMacAddress(device.getAddress()), gatt);
		BleLogger.log(this, "connecting device " + device.getAddress(), 3);
		return true;
	}

	public void notifyConnected(BluetoothGatt gatt, String macAddress) {
		BleLogger.log(this, "connected " + macAddress, 3);
	}

	public void notifyReady(BluetoothGatt gatt, String macAddress) {
		BleLogger.log(this, "ready " + macAddress, 3);
	}

	/** Starts service discovery on a connected GATT client. */
	public void notifyDiscoverServices(BluetoothGatt gatt, String macAddress) {
		if (gatt != null && !gatt.discoverServices()) {
			BleLogger.log(this, "failed to start service discovery on " + macAddress, 1);
		}
	}

	/** Asks the device to disconnect; the link's state callback then closes the client. */
	public boolean cancelConnection(BluetoothGatt gatt, String macAddress) {
		BluetoothGatt target = gatt != null ? gatt : findGatt(macAddress);
		if (target == null) {
			return false;
		}
		target.disconnect();
		return true;
	}

	public boolean disconnectWithGatt(BluetoothGatt gatt, String macAddress) {
		return cancelConnection(gatt, macAddress);
	}

	public boolean disconnectWithAddress(String macAddress) {
		return cancelConnection(null, macAddress);
	}

	/** Releases the GATT client of the device. */
	public void closeConnection(BluetoothGatt gatt, String macAddress) {
		BluetoothGatt target = gatt != null ? gatt : findGatt(macAddress);
		if (macAddress != null) {
			gattMap.remove(BleLogFormatter.formatMacAddress(macAddress), target);
		}
		if (target != null) {
			target.close();
		}
	}

	private BluetoothGatt findGatt(String macAddress) {
		return macAddress == null ? null : gattMap.get(BleLogFormatter.formatMacAddress(macAddress));
	}
}
