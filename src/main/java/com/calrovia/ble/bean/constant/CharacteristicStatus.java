package com.calrovia.ble.bean.constant;

/**
 * State of the characteristic flow of a GATT session (enable, disable, read).
 */
public enum CharacteristicStatus {
	UNKNOWN,
	ENABLE_CHARACTERISTIC,
	ENABLE_DONE,
	DISABLE_CHARACTERISTIC,
	DISABLE_DONE,
	READ_CHARACTERISTIC,
	READ_DONE,
}
