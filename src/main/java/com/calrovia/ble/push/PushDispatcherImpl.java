/*
 * Turns write and data callbacks into messages on the manager's pushHandler, so the work happens
 * on that handler's thread; each message carries its kind in arg1 and, where sent, the MAC and hex
 * command in a Bundle. Failed app-message writes are instead handled in place by resending the
 * stored PushMessage. Every method locks on this instance, so callbacks from different threads do
 * not interleave inside it.
 */
package com.calrovia.ble.push;

import android.os.Bundle;
import android.os.Message;

import com.calrovia.ble.bean.AppMessage;
import com.calrovia.ble.bean.constant.DeviceConfigInfoType;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.message.MessageManager;
import com.calrovia.ble.message.model.PushMessage;

import java.util.UUID;

/**
 * 信息推送分发器
 */
class PushDispatcherImpl implements PushDispatcher {

	final PushManager manager;

	PushDispatcherImpl(PushManager manager) {
		this.manager = manager;
	}

	@Override
	public void notifyAppMessage(String wristband, AppMessage msg) {
		synchronized (this) {
			// Runs for every write result, success or failure, before any retry decision.
			manager.handleMessageWritten(msg.getAppId(), wristband);
			if (!msg.isWriteSuccess()) {
				// Retries are counted per wristband and app, for example key "mac#5" for app id 5,
				// and a missing entry counts as zero.
				final String as = wristband + "#" + msg.getAppId();
				int alertCount = manager.retryCounts.get(as) == null ? 0 : manager.retryCounts.get(as);
				// 写入失败时最多重发3次
				if (alertCount < 3) {
					// Trace: the first three failures find counts 0, 1 and 2, resend, and store 1,
					// 2 and 3; the fourth finds 3 and takes the else branch without resending.
					PushMessage _m_push = MessageManager.getInstance().getMessage(msg.getAppId());
					manager.sendPushMessage(wristband, _m_push);
					manager.retryCounts.put(as, ++alertCount);
				} else {
					// Dropping the key means a later failure for the same wristband and app starts
					// a fresh round of three retries.
					manager.retryCounts.remove(as);
				}
			}
		}
	}

	@Override
	public void notifyPacketSent(String wristband, PacketProfile packet) {
		synchronized (this) {
			// Integer.toHexString gives lowercase hex with no leading zeros, so command value 26
			// becomes "1a", which is why SettingResultHandler compares command codes ignoring
			// case.
			String pushCmd = Integer.toHexString(packet.getCommndValue());
			Message msg = manager.pushHandler.obtainMessage();
			// 3: 数据包已写入
			msg.arg1 = 3;

			Bundle params = new Bundle();
			params.putString("mac", wristband);
			params.putString("pushCmd", pushCmd);
			msg.setData(params);
			manager.pushHandler.sendMessage(msg);
		}

	}

	@Override
	public void notifyPacketFailed(String wristband, PacketProfile packet, int error) {
		synchronized (this) {
			String pushCmd = Integer.toHexString(packet.getCommndValue());
			Message msg = manager.pushHandler.obtainMessage();
			// 4: 数据包写入中断
			msg.arg1 = 4;

			Bundle params = new Bundle();
			params.putString("mac", wristband);
			params.putString("pushCmd", pushCmd);
			params.putInt("errorCode", error);
			msg.setData(params);
			manager.pushHandler.sendMessage(msg);
		}

	}

	@Override
	public void notifyDeviceConfig(String wristband, Object deviceConfig, DeviceConfigInfoType type) {
		synchronized (this) {
			// The command is always the device-config query whatever type is passed, and the
			// config object travels in obj rather than in the Bundle.
			String pushCmd = Integer.toHexString(PacketProfile.QUERY_DEVICE_CONFIG_INFO.getCommndValue());
			Message msg = manager.pushHandler.obtainMessage();
			// 5: 设备配置信息
			msg.arg1 = 5;
			Bundle params = new Bundle();
			params.putString("mac", wristband);
			params.putString("pushCmd", pushCmd);
			msg.setData(params);
			msg.obj = deviceConfig;
			manager.pushHandler.sendMessage(msg);
		}

	}

	@Override
	public void notifyRawData(String wristband, byte[] rawData, UUID seriviceUUID, UUID charUUID,
			String commandVersion) {
		synchronized (this) {
			// Unlike the other packet messages, this one carries no pushCmd, only the MAC, the
			// bytes and the command version.
			Message msg = manager.pushHandler.obtainMessage();
			// 2: 原始数据
			msg.arg1 = 2;
			Bundle params = new Bundle();
			params.putString("mac", wristband);
			params.putByteArray("data", rawData);
			params.putString("cmdVersion", commandVersion);
			msg.setData(params);
			manager.pushHandler.sendMessage(msg);
		}
	}
}
