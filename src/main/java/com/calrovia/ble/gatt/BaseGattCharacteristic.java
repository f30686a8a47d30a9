/*
 * Holds the UUIDs, property bits, permissions and service type of one GATT characteristic and,
 * optionally, its descriptor. Service discovery fills these objects to list the characteristics to
 * read or to configure. Getters exist only for the service UUID, the characteristic UUID and the
 * properties; the other fields are visible only through toString.
 */
package com.calrovia.ble.gatt;

import com.calrovia.ble.util.BleLogFormatter;

import java.util.UUID;

/**
 * 
 * <p>
 * 蓝牙底层服务特征对象
 * </p>
 */
public class BaseGattCharacteristic {
	/** 默认唯一Service Uuid */
	private UUID serviceUuid;
	/** 默认唯一Character Uuid */
	private UUID characterUuid;
	/** 默认唯一Descriptor Uuid */
	private UUID descriptorUuid;
	/** properties */
	private int properties;
	/** BluetoothGattCharacteristic Permission */
	private int characterPermission;
	/** BluetoothGattService Type */
	private int serviceType;
	/** BluetoothGattDescriptor Permission */
	private int descriptorPermission;

	public void setServiceUuid(UUID serviceUuid) {
		this.serviceUuid = serviceUuid;
	}

	public void setCharacterUuid(UUID charaterUuid) {
		this.characterUuid = charaterUuid;
	}

	public void setDescriptorUuid(UUID descriptorUuid) {
		this.descriptorUuid = descriptorUuid;
	}

	public void setProperties(int properties) {
		this.properties = properties;
	}

	public UUID getServiceUuid() {
		return serviceUuid;
	}

	public UUID getCharacterUuid() {
		return characterUuid;
	}

	public int getProperties() {
		return properties;
	}

	public void setCharacterPermission(int characterPermission) {
		this.characterPermission = characterPermission;
	}

	public void setServiceType(int serviceType) {
		this.serviceType = serviceType;
	}

	public void setDescriptorPermission(int descriptorPermission) {
		this.descriptorPermission = descriptorPermission;
	}

	@Override
	public String toString() {
		// Each UUID goes through BleLogFormatter.formatUuid, and int fields that were never set
		// print as 0, the Java default.
		return "BaseGattCharacteristic [serviceUUID=" + BleLogFormatter.formatUuid(serviceUuid) + ", characterUUID="
				+ BleLogFormatter.formatUuid(characterUuid) + ", descriptorUUID=" + BleLogFormatter.formatUuid(descriptorUuid) + ", properties="
				+ properties + ", characterPermission=" + characterPermission + ", serviceType=" + serviceType
				+ ", descriptorPermission=" + descriptorPermission + "]";
	}

}
