package com.calrovia.ble.bean.constant;

/**
 * Device types a search looks for. The value is the two-digit code kept in
 * LsDeviceInfo.getDeviceType() ("01" weight scale, "02" fat scale).
 */
public enum DeviceType {
	WEIGHT_SCALE("01"),
	FAT_SCALE("02");

	private final String value;

	DeviceType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
