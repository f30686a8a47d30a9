package com.calrovia.ble.bean;

/**
 * Weighing of an A3 protocol scale. This SDK delivers A2 weighings only, so the app only logs it.
 */
public class WeightData_A3 {
	private String deviceId;
	private double weight;

	@Override
	public String toString() {
		return "WeightData_A3 [deviceId=" + deviceId + ", weight=" + weight + "]";
	}
}
