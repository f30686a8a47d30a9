/*
 * Receives response packets and, for successful replies, reports completion to the push manager.
 * Replies to the call-reminder push command are also parsed into a message type and an on/off flag
 * that update the stored setting for that wristband. Calls are serialized on this instance.
 */
package com.calrovia.ble.push;

import com.calrovia.ble.bean.AppMessage;
import com.calrovia.ble.bean.constant.MessageType;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.protocol.ResponseHandler;
import com.calrovia.ble.protocol.packet.ResponsePacket;
import com.calrovia.ble.util.BatteryUtil;

/**
 * 信息推送配置结果处理程序
 */
class SettingResultHandler extends ResponseHandler {

	final PushManager manager;

	SettingResultHandler(PushManager manager) {
		this.manager = manager;
	}

	@Override
	public void onResponse(String wristband, ResponsePacket packet) {
		synchronized (this) {
			// Null, invalid or non-"8000" responses are ignored entirely, so no push result is
			// reported for them.
			if (packet != null && packet.isValid() && "8000".equalsIgnoreCase(packet.getResponseCode())) {
				String pushCommandCode = packet.getCommandCode();
				try {
					if (Integer.toHexString(PacketProfile.PUSH_CALLS_TO_REMIND_TO_PEDOMETER.getCommndValue())
							.equalsIgnoreCase(pushCommandCode)) {
						String r_appIdArr = packet.getContent();
						MessageType massageType = BatteryUtil.parseMessageType(r_appIdArr);
						boolean isOpen = BatteryUtil.isMessageEnabled(r_appIdArr);
						if (massageType != null) {
							AppMessage msg = new AppMessage();
							msg.setType(massageType);
							msg.setEnable(isOpen);
							// Content that yields no message type updates nothing, but the
							// response still reaches handlePushResult.
							PushManager.getInstance().updateMessageSetting(wristband, msg);
						}

					}
				} catch (Exception e) {
					String errormsg = "failed to parse message setting results,has exception...>> "
							+ packet.getContent();
					manager.reportActionEvent(manager.createDeviceActionEvent(wristband, errormsg,
							BleActionEventType.Warning_Message, null, false));
					e.printStackTrace();
				}
				// Runs for every accepted response whatever its command, even after a parse
				// exception, always with code 0 and success true.
				manager.handlePushResult(wristband, pushCommandCode, 0, true);
			}

		}

	}
}
