/*
 * Serialisable holder of one scale's identity and details, kept as plain String fields with
 * getters and setters. LsBleManager.toDeviceInfo fills the name, address, id, type and protocol
 * from a scan. LsBleManager matches entries in its measure device list by address, ignoring case.
 */
package com.calrovia.ble.bean;

import java.io.Serializable;

/**
 * A device found by a search or bound by the app. It is stored inside the app's measure device,
 * so it stays serialisable.
 */
public class LsDeviceInfo implements Serializable {
	/**
	 * From a scan, this is the advertised local name, or the name Android reports when the
	 * advertisement has none.
	 */
	private String deviceName;
	/**
	 * Either case works: LsBleManager upper-cases the address before validating it and compares
	 * addresses ignoring case.
	 */
	private String macAddress;
	/**
	 * Filled from a scan with the address passed through BleLogFormatter.formatMacAddress, the
	 * same form LsBleManager uses to look up a device's worker.
	 */
	private String deviceId;
	/**
	 * Two-digit DeviceType code: for example "02" when the scale advertises the body composition
	 * service, otherwise "01".
	 */
	private String deviceType;
	/**
	 * ProtocolType name as text. DeviceFilter.isAccepted needs it to equal the name of a type
	 * other than UNKNOWN.
	 */
	private String protocolType;
	/**
	 * LsBleManager.bindDeviceUser stores the decimal text of the user number here, so user 3
	 * becomes "3".
	 */
	private String deviceUserNumber;
	private String firmwareVersion;
	private String hardwareVersion;
	private String modelNumber;
	private String deviceSn;

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getProtocolType() {
		return protocolType;
	}

	public void setProtocolType(String protocolType) {
		this.protocolType = protocolType;
	}

	public String getDeviceUserNumber() {
		return deviceUserNumber;
	}

	public void setDeviceUserNumber(String deviceUserNumber) {
		this.deviceUserNumber = deviceUserNumber;
	}

	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}

	public String getHardwareVersion() {
		return hardwareVersion;
	}

	public void setHardwareVersion(String hardwareVersion) {
		this.hardwareVersion = hardwareVersion;
	}

	public String getModelNumber() {
		return modelNumber;
	}

	public void setModelNumber(String modelNumber) {
		this.modelNumber = modelNumber;
	}

	public String getDeviceSn() {
		return deviceSn;
	}

	public void setDeviceSn(String deviceSn) {
		this.deviceSn = deviceSn;
	}

	@Override
	public String toString() {
		return "LsDeviceInfo [deviceName=" + deviceName + ", macAddress=" + macAddress + ", deviceId=" + deviceId
				+ ", deviceType=" + deviceType + ", protocolType=" + protocolType + ", deviceUserNumber=" + deviceUserNumber
				+ ", firmwareVersion=" + firmwareVersion + ", hardwareVersion=" + hardwareVersion
				+ ", modelNumber=" + modelNumber + ", deviceSn=" + deviceSn + "]";
	}
}
