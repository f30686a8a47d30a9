package com.calrovia.ble.device;

import android.bluetooth.BluetoothAdapter;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.constant.DeviceType;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.protocol.ProtocolConstants;
import com.calrovia.ble.util.WeightDataParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Which services and characteristics of a scale the SDK works with, and what a device is from the
 * services it advertises.
 */
public final class DeviceFilter {

	private static final DeviceFilter INSTANCE = new DeviceFilter();

	/** Services whose notifying characteristics a session enables. */
	private final List<UUID> weightServices = Arrays.asList(
			ProtocolConstants.WEIGHT_SCALE_SERVICE_UUID,
			WeightDataParser.WEIGHT_SCALE_SERVICE_UUID,
			WeightDataParser.BODY_COMPOSITION_SERVICE_UUID);

	/** Device information characteristics a session may read. */
	private final List<UUID> infoCharacteristics = Arrays.asList(
			ProtocolConstants.DEVICEINFO_SERVICE_MODEL_CHARACTERISTIC_UUID,
			ProtocolConstants.DEVICEINFO_SERVICE_SERIAL_NUMBER_CHARACTERISTIC_UUID,
			ProtocolConstants.DEVICEINFO_SERVICE_HARDWARE_REVISION_CHARACTERISTIC_UUID,
			ProtocolConstants.DEVICEINFO_SERVICE_FIRMWARE_REVISION_CHARACTERISTIC_UUID);

	public static DeviceFilter getInstance() {
		return INSTANCE;
	}

	private DeviceFilter() {
	}

	public boolean isSupportedService(UUID serviceUuid) {
		return serviceUuid != null && weightServices.contains(serviceUuid);
	}

	public boolean isSupportedCharacteristic(UUID characteristicUuid) {
		return characteristicUuid != null && infoCharacteristics.contains(characteristicUuid);
	}

	/**
	 * The service UUIDs an advertisement lists (AD types 0x02/0x03 16-bit, 0x06/0x07 128-bit).
	 */
	public List<UUID> parseServiceUuids(byte[] scanRecord) {
		List<UUID> uuids = new ArrayList<>();
		int i = 0;
		while (scanRecord != null && i + 1 < scanRecord.length && scanRecord[i] != 0) {
			int length = scanRecord[i] & 0xFF;
			int type = scanRecord[i + 1] & 0xFF;
			int end = Math.min(i + 1 + length, scanRecord.length);
			if (type == 0x02 || type == 0x03) {
				for (int j = i + 2; j + 1 < end; j += 2) {
					int uuid16 = (scanRecord[j] & 0xFF) | ((scanRecord[j + 1] & 0xFF) << 8);
					uuids.add(UUID.fromString(String.format(java.util.Locale.US, "%08x-0000-1000-8000-00805f9b34fb", uuid16)));
				}
			} else if (type == 0x06 || type == 0x07) {
				for (int j = i + 2; j + 15 < end; j += 16) {
					long msb = 0;
					long lsb = 0;
					for (int k = 0; k < 8; k++) {
						lsb |= (scanRecord[j + k] & 0xFFL) << (8 * k);
						msb |= (scanRecord[j + 8 + k] & 0xFFL) << (8 * k);
					}
					uuids.add(new UUID(msb, lsb));
				}
			}
			i += 1 + length;
		}
		return uuids;
	}

	/** The local name of an advertisement (AD types 0x08/0x09), or null. */
	public String parseLocalName(byte[] scanRecord) {
		int i = 0;
		while (scanRecord != null && i + 1 < scanRecord.length && scanRecord[i] != 0) {
			int length = scanRecord[i] & 0xFF;
			int type = scanRecord[i + 1] & 0xFF;
			if ((type == 0x08 || type == 0x09) && i + 1 + length <= scanRecord.length) {
				return new String(scanRecord, i + 2, length - 1, java.nio.charset.Charset.forName("UTF-8"));
			}
			i += 1 + length;
		}
		return null;
	}

	/** A2 for any advertised scale service, null for other devices. */
	public ProtocolType parseProtocolType(List<UUID> advertisedServices) {
		if (advertisedServices != null) {
			for (UUID uuid : advertisedServices) {
				if (isSupportedService(uuid)) {
					return ProtocolType.A2;
				}
			}
		}
		return null;
	}

	/** A body composition service makes a fat scale, any other scale is a weight scale. */
	public DeviceType parseDeviceType(List<UUID> advertisedServices) {
		return advertisedServices != null && advertisedServices.contains(WeightDataParser.BODY_COMPOSITION_SERVICE_UUID)
				? DeviceType.FAT_SCALE : DeviceType.WEIGHT_SCALE;
	}

	/** A device is accepted when it has a valid address and a protocol type other than UNKNOWN. */
	public boolean isAccepted(LsDeviceInfo device) {
		if (device == null || !BluetoothAdapter.checkBluetoothAddress(device.getMacAddress())) {
			return false;
		}
		for (ProtocolType type : ProtocolType.values()) {
			if (type != ProtocolType.UNKNOWN && type.toString().equals(device.getProtocolType())) {
				return true;
			}
		}
		return false;
	}
}
