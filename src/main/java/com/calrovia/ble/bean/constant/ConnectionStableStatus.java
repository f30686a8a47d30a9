/*
 * Enumerates connection stability levels, each holding a status byte; getStatusStringValue renders
 * it as hex with D swapped for S, e.g. 0xD1 → "d1" → "D1" → "S1", while UNKNOWN (0) returns "SS".
 */
package com.calrovia.ble.bean.constant;

public enum ConnectionStableStatus {
	/**
	 * 未知
	 */
	UNKNOWN(0),
	/**
	 * 0xD0稳定
	 */
	CONNECTION_STABLE(0xD0),
	/**
	 * 0xD1不稳定
	 */
	CONNECTION_UNSTABLE_1(0xD1),
	/**
	 * 0xD2非常不稳定
	 */
	CONNECTION_UNSTABLE_2(0xD2);

	private ConnectionStableStatus(int status) {
		this.statusValue = status;
	}

	private int statusValue;

	public String getStatusStringValue() {
		if (this.statusValue == 0) {
			return "SS";
		}
		String propertyValue = Integer.toHexString(this.statusValue).toUpperCase().replace("D", "S");
		return propertyValue;
	}

	public int getStatusValue() {
		return statusValue;
	}
}
