package com.calrovia.ble.bean.constant;

/**
 * Answer of the app to a paired-confirm request.
 */
public enum PairedConfirmState {
	PAIRING_SUCCESS,
}
