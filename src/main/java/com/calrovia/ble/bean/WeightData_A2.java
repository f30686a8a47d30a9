/*
 * Holder of one A2 weighing, as delivered to ReceiveDataCallback.onReceiveWeightDta_A2. Its fields
 * are set and read only through accessors, and toString prints them for logs.
 */
package com.calrovia.ble.bean;

/**
 * One weighing of a scale: weight in kg and the body impedance (resistance_2, ohm; 0 when the
 * scale measured none).
 */
public class WeightData_A2 {
	private String deviceId;
	private double weight;
	private double resistance_2;
	/**
	 * Has a setter but no getter, so it shows only in toString.
	 */
	private double bodyFatRatio;
	/**
	 * An int here, while LsDeviceInfo keeps the bound user number as text, so comparing the two
	 * needs a conversion.
	 */
	private int userNo;
	private String date;

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	public double getResistance_2() {
		return resistance_2;
	}

	public void setResistance_2(double resistance_2) {
		this.resistance_2 = resistance_2;
	}

	public void setBodyFatRatio(double bodyFatRatio) {
		this.bodyFatRatio = bodyFatRatio;
	}

	public int getUserNo() {
		return userNo;
	}

	public void setUserNo(int userNo) {
		this.userNo = userNo;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	@Override
	public String toString() {
		return "WeightData_A2 [deviceId=" + deviceId + ", weight=" + weight + ", resistance_2=" + resistance_2
				+ ", bodyFatRatio=" + bodyFatRatio + ", userNo=" + userNo + ", date=" + date + "]";
	}
}
