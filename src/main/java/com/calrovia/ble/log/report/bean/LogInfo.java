package com.calrovia.ble.log.report.bean;

/**
 * One log entry of a manager: the device tag, the message, the action type (null for a plain
 * log line), the outcome and the level (1 warning, 3 info, see BleLogger).
 */
public class LogInfo {
	private final String deviceTag;
	private final String message;
	private final BleActionEventType eventType;
	private final String remark;
	private final boolean success;
	private final int level;

	public LogInfo(String deviceTag, String message, BleActionEventType eventType, String remark, boolean success, int level) {
		this.deviceTag = deviceTag;
		this.message = message;
		this.eventType = eventType;
		this.remark = remark;
		this.success = success;
		this.level = level;
	}

	public String getDeviceTag() {
		return deviceTag;
	}

	public String getMessage() {
		return message;
	}

	public BleActionEventType getEventType() {
		return eventType;
	}

	public String getRemark() {
		return remark;
	}

	public boolean isSuccess() {
		return success;
	}

	public int getLevel() {
		return level;
	}
}
