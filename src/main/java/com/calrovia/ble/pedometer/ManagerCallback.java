/*
 * Receives device-side events (measurement, profile and raw data, device and user updates, state
 * changes, write acknowledgements) and forwards each one to the DeviceManager's managerHandler as
 * a Message. The manager then handles them on the handler's thread instead of the caller's. The
 * payload goes in obj, a separate arg1 code marks the event kind, and some events also fill arg2.
 * Every method locks on this callback, so forwarding from concurrent callers is serialized.
 * onDeviceConnected works directly without posting, and onUserInfoWriteSuccess also notifies
 * PushManager before posting.
 */
package com.calrovia.ble.pedometer;

import android.os.Message;

import com.calrovia.ble.bean.HandlerMessage;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.WriteSuccessMessage;
import com.calrovia.ble.bean.constant.CallerServiceState;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.ProductUserInfoType;
import com.calrovia.ble.callback.DeviceCallback;
import com.calrovia.ble.gatt.BaseDeviceWorker;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.push.PushManager;
import com.calrovia.ble.scan.BleScanner;

import java.util.UUID;

/**
 * 设备返回的数据的接收器
 * 
 */
class ManagerCallback extends DeviceCallback {
	final DeviceManager manager;
	ManagerCallback(DeviceManager manager) {
		this.manager = manager;
	}

	@Override
	public void onProfileDataReceived(LsDeviceInfo mLsDeviceInfo,String mSourceData, PacketProfile packetType) {
		synchronized(this){
			if(mLsDeviceInfo==null||mSourceData==null){
				this.manager.sendPacket(this.manager.buildPacket("failed to callback measure data,is null", 1));
			}
			// A HandlerMessage bundles device, data and packet type, because a Message has only
			// one obj slot.
			HandlerMessage callbackMessage=new HandlerMessage();
			callbackMessage.setLsDevice(mLsDeviceInfo);
			callbackMessage.setData(mSourceData);
			callbackMessage.setPacketType(packetType);
			Message msg = manager.managerHandler.obtainMessage();
			msg.arg1 = 16;
			msg.obj = callbackMessage;
			manager.managerHandler.sendMessage(msg);
		}
	}

	@Override
	public void onMeasureDataReceived(LsDeviceInfo mLsDeviceInfo, String mSourceData,PacketProfile packetType) {
	    synchronized(this) {
	    	BleLogger.log(this, "Data Results: CommandType=" + packetType + "; sourceData=" + mSourceData, 3);
			// Empty data is rejected along with null. The warning is reported and logged, and
			// nothing is posted.
			if (mLsDeviceInfo == null || mSourceData == null || mSourceData.length()<=0) {
				String errorMessage="failed to return measure data,is null; device="+mLsDeviceInfo+";data="+mSourceData;
				BleActionReporter.getInstance().report(null, BleActionEventType.Warning_Message, true, errorMessage, null);
				BleLogger.log(this, errorMessage, 1);
				return;
			}
			HandlerMessage handlerMsg=new HandlerMessage();
			handlerMsg.setData(mSourceData);
			handlerMsg.setLsDevice(mLsDeviceInfo);
			handlerMsg.setPacketType(packetType);
			Message msg = manager.managerHandler.obtainMessage();
			msg.obj=handlerMsg;
			msg.arg1 = 2;
			// arg2 carries the packet's command value, so the handler can branch on it without
			// unpacking obj.
			msg.arg2 = packetType.getCommndValue();
			manager.managerHandler.sendMessage(msg);
			
	    }
	}

	@Override
	public void onRawDataReceived(LsDeviceInfo mLsDeviceInfo, byte[] rawData,UUID charateristicUuid) {
		 synchronized(this) {
			if (mLsDeviceInfo == null || rawData == null) {
				this.manager.sendPacket(this.manager.buildPacket("failed to callback measure data,is null", 1));
			}
			HandlerMessage handlerMsg=new HandlerMessage();
			handlerMsg.setLsDevice(mLsDeviceInfo);
			// Here the data is the raw bytes. The characteristic UUID travels with them so the
			// handler knows their source.
			handlerMsg.setData(rawData);
			handlerMsg.setCharacteristicName(charateristicUuid);
			Message msg = manager.managerHandler.obtainMessage();
			msg.arg1 = 11;
			msg.obj=handlerMsg;
			manager.managerHandler.sendMessage(msg);
		}
		
	}

	@Override
	public void onDeviceUpdated(LsDeviceInfo lsDeviceInfo) {
		 synchronized(this) {
			// Null device info is dropped without a message.
			if (lsDeviceInfo != null) {
				Message sendMessage = manager.managerHandler.obtainMessage();
				sendMessage.obj = lsDeviceInfo;
				sendMessage.arg1 = 7;
				manager.managerHandler.sendMessage(sendMessage);
			}
		}
		
	}

	@Override
	public void onUserInfoUpdated(WeightUserInfo userInfo) {
		 synchronized(this) {
			// Posted without a null check, so a null userInfo reaches the handler as obj.
			Message sendMessage = manager.managerHandler.obtainMessage();
			sendMessage.obj = userInfo;
			sendMessage.arg1 = 10;
			manager.managerHandler.sendMessage(sendMessage);
		}
	}

	@Override
	public void onCallerServiceStateChanged(String macAddress,CallerServiceState state) {
		 synchronized(this) {
			BleLogger.log(this, "on caller service state change..." + state, 3);
			// Only UNAVAILABLE counts as finished. Any other state, including null, gives arg2 =
			// 0.
			boolean serviceFinished = (state == CallerServiceState.UNAVAILABLE);
			int finishFlag = serviceFinished ? 1 : 0; //0服务未结束，1服务已结束
			Message sendMessage = manager.managerHandler.obtainMessage();
			sendMessage.obj = macAddress;
			sendMessage.arg2 = finishFlag;
			sendMessage.arg1 = 4;
			manager.managerHandler.sendMessage(sendMessage);
		}
	}

	@Override
	public void onDeviceStateChanged(String macAddress,DeviceConnectState connectState, BaseDeviceWorker protocolHandler) {
		 synchronized(this) {
			HandlerMessage handlerMsg=new HandlerMessage();
			handlerMsg.setConnectState(connectState);
			handlerMsg.setMacAddress(macAddress);
			handlerMsg.setProtocolHandler(protocolHandler);
			Message sendMessage = manager.managerHandler.obtainMessage();
			sendMessage.arg1 = 5;
			sendMessage.obj = handlerMsg;
			manager.managerHandler.sendMessage(sendMessage);
		}
	}

	@Override
	public void onUserInfoWriteSuccess(String macAddress, String deviceId,String memberId, ProductUserInfoType productUserInfoType) {
		 synchronized(this) {
			BleLogger.log(this, "receive call back for user info write successfully >>" + productUserInfoType, 3);
			WriteSuccessMessage successMessage=new WriteSuccessMessage();
			successMessage.setDeviceId(deviceId);
			successMessage.setMemberId(memberId);
			successMessage.setUserInfoType(productUserInfoType);
			// PushManager is told on the calling thread, before the message is queued for the
			// manager.
			PushManager.getInstance().handleUserInfoWritten(productUserInfoType, macAddress, deviceId);
			Message sendMessage = manager.managerHandler.obtainMessage();
			sendMessage.obj = successMessage;
			sendMessage.arg1 = 12;
			manager.managerHandler.sendMessage(sendMessage);
		}

	}

	@Override
	public void onDeviceConnected(LsDeviceInfo lsDeviceInfo) {
		synchronized(this) {
			// A null device or MAC address ends the call with no effect, since the scanner removal
			// below is keyed by MAC.
			if (lsDeviceInfo == null || lsDeviceInfo.getMacAddress()==null){
				return;
			}
			/**
			 * 扫描器移除该连接设备
			 */
			BleScanner.getInstance().removeDevice(lsDeviceInfo.getMacAddress());
			
			// Done directly rather than through managerHandler, so the broadcast ID and connected
			// flag change on the caller's thread.
			manager.handleBroadcastId(lsDeviceInfo.getBroadcastID());
			manager.setConnected(true);
		}
	}
}
