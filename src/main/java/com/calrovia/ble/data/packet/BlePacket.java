/*
 * Mutable description of one packet write: the payload as hex text, the target service and
 * characteristic, the write type and what the write answers. Nothing here enforces the 20-byte
 * limit or the hex form, so whoever builds the packet must keep to them.
 */
package com.calrovia.ble.data.packet;

import com.calrovia.ble.bean.constant.PacketProfile;

import java.util.UUID;

/**
 * One packet queued for writing: at most 20 bytes of data as a hex string, and where to write it.
 */
public class BlePacket {
	private PacketProfile profile;
	/**
	 * Two hex characters per byte, so 20 bytes are at most 40 characters.
	 */
	private String data;
	private UUID serviceUuid;
	private UUID characteristicUuid;
	private int writeType;
	/**
	 * Null until set.
	 */
	private CommandResponseType responseType;

	public PacketProfile getProfile() {
		return profile;
	}

	public void setProfile(PacketProfile profile) {
		this.profile = profile;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public UUID getServiceUuid() {
		return serviceUuid;
	}

	public void setServiceUuid(UUID serviceUuid) {
		this.serviceUuid = serviceUuid;
	}

	public UUID getCharacteristicUuid() {
		return characteristicUuid;
	}

	public void setCharacteristicUuid(UUID characteristicUuid) {
		this.characteristicUuid = characteristicUuid;
	}

	public int getWriteType() {
		return writeType;
	}

	public void setWriteType(int writeType) {
		this.writeType = writeType;
	}

	public CommandResponseType getResponseType() {
		return responseType;
	}

	public void setResponseType(CommandResponseType responseType) {
		this.responseType = responseType;
	}

	@Override
	public String toString() {
		// The service UUID is left out of the log text; only the characteristic appears.
		return "BlePacket [profile=" + profile + ", data=" + data + ", characteristic=" + characteristicUuid
				+ ", writeType=" + writeType + ", responseType=" + responseType + "]";
	}
}
