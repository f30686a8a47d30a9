package com.calrovia.ble.bean.constant;

/**
 * Phone maker, for GATT timing quirks.
 */
public enum PhoneBrand {
	UNKNOWN,
	SAMSUNG,
}
