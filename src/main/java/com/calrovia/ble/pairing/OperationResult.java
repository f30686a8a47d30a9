package com.calrovia.ble.pairing;

/**
 * Gatt execute task result state.
 */
enum OperationResult {
    /**
     * default
     */
    DEFAULT,
    /**
     * register failed
     */
    REGISTER_FAIL,
    /**
     * success
     */
    SUCCESS,
    /**
     * fail
     */
    FAIL,
    /**
     * time out
     */
    TIMEOUT,
    /**
     * user cancel
     */
    FAILED_USER_CANCEL,
    /**
     * bluetooth close
     */
    FAILED_BLUETOOTH_CLOSE;
}
