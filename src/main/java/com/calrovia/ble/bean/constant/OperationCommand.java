package com.calrovia.ble.bean.constant;

/**
 * Commands the app answers through LsBleManager.inputOperationCommand.
 */
public enum OperationCommand {
	CMD_DEVICE_ID,
	CMD_RANDOM_NUMBER,
	CMD_PAIRED_CONFIRM,
}
