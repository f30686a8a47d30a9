/*
 * Drives a WeightScaleWorker through its GATT session. A connection change either finishes a
 * requested disconnect or schedules a delayed response timeout. Service discovery installs the
 * queues and enables notifications. Characteristic events move the directive sequence forward or
 * send the next packet. Data and writes from services other than PEDOMETER_SERVICE_UUID_WECHAT are
 * ignored.
 */
package com.calrovia.ble.pedometer;

import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.data.packet.BlePacket;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.device.gatt.GattEventListener;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.protocol.ConnectionConfig;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.protocol.ProtocolConstants;
import com.calrovia.ble.util.BleLogFormatter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

class WechatGattListener implements GattEventListener {
	
	final WeightScaleWorker manager;
	
	WechatGattListener(final WeightScaleWorker manager) {
		this.manager=manager;
		
	}

	@Override
	public void onCharacteristicStatus(CharacteristicStatus status,
			boolean isFinished, UUID serviceUUID, UUID charaUUID) {
		if (CharacteristicStatus.DISABLE_DONE == status) {
			// Once notifications are disabled, the worker runs whatever directive comes next,
			// without checking which one.
			OperatingDirective nextDirective = manager.getNextDirective();
			manager.runWorkFlow(nextDirective);
		} else if (CharacteristicStatus.ENABLE_DONE == status) {
			manager.descriptorEnabled = true;
			// Enabling alone doesn't advance the flow. Data must be confirmed and the worker must
			// still be at SET_INDICATE_FOR_CHARACTERISTICS, and only an auth-response directive
			// runs at once.
			if (manager.dataConfirmed && manager.currentDirective == OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS) {
				manager.currentDirective = manager.getNextDirective();
				if(manager.currentDirective==OperatingDirective.WRITE_AUTH_RESPONSE||manager.currentDirective==OperatingDirective.WRITE_AUTH_RESPONSE_FOR_WECHAT){
					manager.runWorkFlow(manager.currentDirective);
				}
				
			}
		}
	}

	@Override
	public void onLog(String logMessage) {
		// Each log line restarts syncTimeoutTask at the full CONNECTION_REQUEST_TIME, but only
		// while a worker thread exists.
		if(manager.workerThread!=null){
			manager.workerHandler.removeCallbacks(manager.syncTimeoutTask);
			manager.workerHandler.postDelayed(manager.syncTimeoutTask,ConnectionConfig.CONNECTION_REQUEST_TIME);
		}
		
	}

	@Override
	public void onConnectState(String macAddress, DeviceConnectState state,
			int connectStateCode, int errorCode) {
		manager.cancelSyncTimeout();
		manager.notifyConnectState(state);
		if (DeviceConnectState.DISCONNECTED == state) {
			// A disconnect the worker requested ends the work. An unexpected one, while the worker
			// thread exists, is reported, the worker is set FREE and responseTimeoutTask is posted
			// for 5000 ms.
			if (manager.isDisconnecting()) {
				manager.resetAndDisconnect(DisconnectStatus.REQUEST);
				manager.finishWork();
			} else {
				if (manager.workerThread == null)
					return;
				manager.cancelResponseTimeout();
				BleActionReporter.getInstance().report(manager.deviceInfo, BleActionEventType.Abnormal_Disconnect, true, manager.getLogInfo(), null);
				// 连接异常断开，进行重连
				manager.workerState = BleTaskType.FREE;
				// 发送延时消息，进行重连操作
				manager.workerHandler.postDelayed(manager.responseTimeoutTask, 5 * 1000);
			}

		}
	}

	@Override
	public void onServicesDiscovered(List serviceList, Queue commandQueue,
			Queue listener) {
		manager.cancelResponseTimeout();
		manager.responseQueue = listener;
		manager.protocolType = ProtocolType.WECHAT_WEIGHT_SCALE;
		manager.commandQueue = commandQueue;
		BleLogger.log(this, "current discovered service-" + BleLogFormatter.formatList(serviceList) + " ;protocol type-" + manager.protocolType, 3);
		// 开启通知
		manager.sendQueue = new LinkedList<>(manager.commandQueue);
		List<String> uuids=new ArrayList<String>();
		uuids.add("FEC8");
		manager.enableCharacteristics(manager.sendQueue, uuids);
		
	}

	@Override
	public void onCharacteristicChanged(UUID serviceUUID, UUID charaUUID,
			byte[] rawData) {
		if (serviceUUID.equals(ProtocolConstants.PEDOMETER_SERVICE_UUID_WECHAT)) {
			manager.gattConnector.handleCharacteristicChanged(charaUUID, rawData);
		}
		
	}

	@Override
	public void onCharacteristicRead(UUID serviceUUID, UUID charaUUID,
			byte[] rawData) {
		
		
	}

	@Override
	public void onCharacteristicWrite(UUID serviceUUID, UUID charaUUID,
			byte[] rawData) {
		if (serviceUUID.equals(ProtocolConstants.PEDOMETER_SERVICE_UUID_WECHAT)) {
			// During the auth-response step, each write sends the next packet until
			// getCurrentPacket returns null. The next directive then runs only if confirmed is set
			// and it is WRITE_INIT_RESPONSE_FOR_WECHAT.
			if (manager.currentDirective == OperatingDirective.WRITE_AUTH_RESPONSE_FOR_WECHAT) {
				BlePacket currentBlePacket = manager.getCurrentPacket();
				if (currentBlePacket != null) {
					manager.sendPacket(currentBlePacket);
				} else {
					manager.currentDirective = manager.getNextDirective();
					if (manager.confirmed && manager.currentDirective == OperatingDirective.WRITE_INIT_RESPONSE_FOR_WECHAT) 
						manager.runWorkFlow(manager.currentDirective);
				}
			}else{
				BlePacket currentBlePacket = manager.getCurrentPacket();
				manager.sendPacket(currentBlePacket);
			}
		}
		
	}
}
