package com.calrovia.ble.bean.constant;

/**
 * Why a GATT session is torn down: REQUEST by the app, CANCEL on an error, CLOSE after the link dropped.
 */
public enum DisconnectStatus {
	UNKNOWN,
	REQUEST,
	CANCEL,
	CLOSE,
}
