/*
 * Declares the callbacks through which results for a wristband reach the push module: app-message
 * write outcomes, packets sent or interrupted, device configuration replies and raw data.
 */
package com.calrovia.ble.push;

import com.calrovia.ble.bean.AppMessage;
import com.calrovia.ble.bean.constant.DeviceConfigInfoType;
import com.calrovia.ble.bean.constant.PacketProfile;

import java.util.UUID;

public interface PushDispatcher {

    public void notifyAppMessage(String wristband, AppMessage msg);

    public void notifyPacketSent(String wristband, PacketProfile packet);

    public void notifyPacketFailed(String wristband, PacketProfile packet, int error);

    public void notifyDeviceConfig(String wristband, Object deviceConfig, DeviceConfigInfoType type);

    public void notifyRawData(String wristband, byte[] rawData, UUID serviceUUID, UUID charUUID, String commandVersion);

}
