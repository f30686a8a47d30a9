package com.calrovia.ble.bean.constant;

/**
 * Kind of product user information pushed to a device.
 */
public enum ProductUserInfoType {
	WEIGHT_USER_INFO,
	VIBRATION_VOICE,
	PEDOMETER_USER_INFO,
	PEDOMETER_ALARM_CLOCK,
}
