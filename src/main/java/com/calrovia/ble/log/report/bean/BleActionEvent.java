/*
 * A plain mutable holder: every field starts as null, or 0 for count, and each setter stores its
 * argument as given. Nothing is checked or derived, so a reader gets back only what the builder
 * set. Two events with the same values are still different objects, because equals is not
 * overridden.
 */
package com.calrovia.ble.log.report.bean;

/**
 * One action-log event as BleActionLogFormatter builds and prints it: start time, type, status,
 * data type, remark, source data and count.
 */
public class BleActionEvent {
	private String startTime;
	private BleActionEventType eventType;
	private String status;
	private String dataType;
	private String remark;
	private String sourceData;
	/**
	 * Stays 0 until setCount is called.
	 */
	private int count;

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public BleActionEventType getEventType() {
		return eventType;
	}

	public void setEventType(BleActionEventType eventType) {
		this.eventType = eventType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSourceData() {
		return sourceData;
	}

	public void setSourceData(String sourceData) {
		this.sourceData = sourceData;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
