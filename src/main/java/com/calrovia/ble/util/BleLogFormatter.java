package com.calrovia.ble.util;

import android.bluetooth.BluetoothDevice;
import android.os.Build;

import com.calrovia.ble.bean.constant.PhoneBrand;
import com.calrovia.ble.gatt.BaseGattCharacteristic;

import java.util.Collection;
import java.util.UUID;

/**
 * Short forms of UUIDs, addresses and queues for logs and map keys.
 */
public final class BleLogFormatter {

	private BleLogFormatter() {
	}

	/**
	 * A Bluetooth base UUID gives its 16-bit part in upper case ("2A9D"), any other UUID its full
	 * upper-case string; null gives null.
	 */
	public static String formatUuid(UUID uuid) {
		if (uuid == null) {
			return null;
		}
		String s = uuid.toString().toUpperCase();
		if (s.startsWith("0000") && s.endsWith("-0000-1000-8000-00805F9B34FB")) {
			return s.substring(4, 8);
		}
		return s;
	}

	/** "c8:b2:1e:00:11:22" gives "C8B21E001122"; null gives null. */
	public static String formatMacAddress(String mac) {
		if (mac == null) {
			return null;
		}
		return mac.replace(":", "").toUpperCase();
	}

	/** The addresses of the queued devices, in queue order. */
	public static String formatDeviceQueue(Collection queue) {
		StringBuilder sb = new StringBuilder("[");
		if (queue != null) {
			for (Object o : queue) {
				if (sb.length() > 1) {
					sb.append(",");
				}
				sb.append(o instanceof BluetoothDevice ? ((BluetoothDevice) o).getAddress() : String.valueOf(o));
			}
		}
		return sb.append("]").toString();
	}

	/** The characteristic UUIDs of the queued characteristics, in queue order. */
	public static String formatQueue(Collection queue) {
		StringBuilder sb = new StringBuilder("[");
		if (queue != null) {
			for (Object o : queue) {
				if (sb.length() > 1) {
					sb.append(",");
				}
				sb.append(o instanceof BaseGattCharacteristic ? formatUuid(((BaseGattCharacteristic) o).getCharacterUuid()) : String.valueOf(o));
			}
		}
		return sb.append("]").toString();
	}

	public static PhoneBrand getPhoneBrand() {
		return "samsung".equalsIgnoreCase(Build.MANUFACTURER) ? PhoneBrand.SAMSUNG : PhoneBrand.UNKNOWN;
	}
}
