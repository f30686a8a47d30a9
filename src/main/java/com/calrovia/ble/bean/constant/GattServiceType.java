package com.calrovia.ble.bean.constant;

/**
 * Which services a session works with.
 */
public enum GattServiceType {
	ALL,
	CALL_SERVICE,
	USER_DEFINED,
}
