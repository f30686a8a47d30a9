package com.calrovia.ble.pedometer;

import com.calrovia.ble.gatt.BaseDeviceWorker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The device workers at work, by device key (the upper-case address without colons).
 */
public final class DeviceManager {

	private static final DeviceManager INSTANCE = new DeviceManager();

	private final Map<String, BaseDeviceWorker> workers = new ConcurrentHashMap<>();

	public static DeviceManager getInstance() {
		return INSTANCE;
	}

	private DeviceManager() {
	}

	public BaseDeviceWorker getDevice(String key) {
		return key == null ? null : workers.get(key.toUpperCase());
	}

	public void addDevice(String key, BaseDeviceWorker worker) {
		workers.put(key.toUpperCase(), worker);
	}

	/** Removes the worker only if it is still the one registered under the key. */
	public void removeDevice(String key, BaseDeviceWorker worker) {
		workers.remove(key.toUpperCase(), worker);
	}
}
