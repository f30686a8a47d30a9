/*
 * Profile bean the app fills and passes to LsBleManager.setProductUserInfo, whose empty body
 * discards it, so none of these values reach a scale. Only age, height, sex and address have
 * getters. The other fields can be read only through toString.
 */
package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.SexType;
import com.calrovia.ble.bean.constant.UnitType;

/**
 * Profile of the person on the scale, set through LsBleManager.setProductUserInfo.
 */
public class WeightUserInfo {
	private int age;
	private float height;
	private float goalWeight;
	/**
	 * UnitType has only UNIT_KG, so this field holds that value or null.
	 */
	private UnitType unit;
	private SexType sex;
	/**
	 * The athlete flag and the activity level are set separately; nothing ties the level to the
	 * flag.
	 */
	private boolean athlete;
	private int athleteActivityLevel;
	/**
	 * Kept as text, like LsDeviceInfo's device user number.
	 */
	private String productUserNumber;
	private String macAddress;
	private String deviceId;

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public void setGoalWeight(float goalWeight) {
		this.goalWeight = goalWeight;
	}

	public void setUnit(UnitType unit) {
		this.unit = unit;
	}

	public SexType getSex() {
		return sex;
	}

	public void setSex(SexType sex) {
		this.sex = sex;
	}

	public void setAthlete(boolean athlete) {
		this.athlete = athlete;
	}

	public void setAthleteActivityLevel(int athleteActivityLevel) {
		this.athleteActivityLevel = athleteActivityLevel;
	}

	public void setProductUserNumber(String productUserNumber) {
		this.productUserNumber = productUserNumber;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	@Override
	public String toString() {
		return "WeightUserInfo [age=" + age + ", height=" + height + ", goalWeight=" + goalWeight + ", unit=" + unit
				+ ", sex=" + sex + ", athlete=" + athlete + ", athleteActivityLevel=" + athleteActivityLevel
				+ ", productUserNumber=" + productUserNumber + ", macAddress=" + macAddress + ", deviceId=" + deviceId + "]";
	}
}
