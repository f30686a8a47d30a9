/*
 * Receives GATT events for one device and drives the owning PedometerWorker's connection flow by
 * reading and changing its shared fields (directive, authorized, notificationEnabled, queues,
 * upgrade state) and advancing through nextDirective and PedometerWorker.handleFlowStep. Service
 * discovery picks the protocol and builds the step and write queues. Later, enable and disable
 * completions and write completions either move to the next directive or send the worker's pending
 * packet. Notifications are routed by service UUID to A5, WeChat or ANCS handling. While an
 * upgrade is running, change, read and write events are only reported and go no further.
 */
package com.calrovia.ble.pedometer;

import android.os.Message;

import com.calrovia.ble.bean.constant.CallerServiceState;
import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.GattServiceType;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.device.DeviceFilter;
import com.calrovia.ble.device.PacketBuilder;
import com.calrovia.ble.gatt.BaseGattCharacteristic;
import com.calrovia.ble.device.gatt.GattEventListener;
import com.calrovia.ble.upgrade.UpgradeManager;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.message.MessageManager;
import com.calrovia.ble.message.bean.CallerHeader;
import com.calrovia.ble.packet.bean.BlePacket;
import com.calrovia.ble.packet.bean.CommandResponseType;
import com.calrovia.ble.protocol.CommandQueueFactory;
import com.calrovia.ble.protocol.ConnectionConfig;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.protocol.ProtocolConstants;
import com.calrovia.ble.util.BleLogFormatter;
import com.calrovia.ble.util.ByteConverter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * give the events to protcol stack while change happen
 * 
 */
class GattCallbackHandler implements GattEventListener {

	/**
	 * Worker that owns all connection state. This handler keeps no state of its own.
	 */
	final PedometerWorker parent;
	GattCallbackHandler(PedometerWorker parent){
		this.parent = parent;
	}
	@Override
	public void onCharacteristicStatus(CharacteristicStatus status,boolean write,
			UUID service, UUID characteristic) {
		// 需要通知ANCS-Service,使能该character的监听可用
		if (CharacteristicStatus.ENABLE_CHARACTERISTIC == status
				&& service.equals(ProtocolConstants.PEDOMETER_ANCS_SERVICE_UUID)) {
			// A worker that is not yet authorized and targets only the call service is reported as
			// connected straight from the ANCS enable, and then waits for data.
			if (!parent.authorized) {
				if (parent.gattServiceType== GattServiceType.CALL_SERVICE) {
					PedometerWorker.notifyConnectState(parent,DeviceConnectState.CONNECTED_SUCCESS);
					parent.directive = OperatingDirective.WAITING_TO_RECEIVE_DATA;
				}
			}
			// Set for every ANCS enable, whether or not the worker is authorized.
			parent.ancsEnabled = true;
			if (parent.getCallerService()!=null){
				parent.getCallerService().onCallerServiceStateChange(parent.address, CallerServiceState.AVAILABLE);
			}
		}
		// 关闭notification以后继续执行
		if (CharacteristicStatus.DISABLE_DONE == status) {
			// After notifications are disabled, a user-defined service goes back to the
			// indicate-setting step instead of taking the next queued directive.
			if (parent.userDefinedService) {
				parent.directive = OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS;
				PedometerWorker.handleFlowStep(parent,parent.directive);
				return;
			}
			OperatingDirective temp = parent.nextDirective();
			PedometerWorker.handleFlowStep(parent,temp);
			return;
		}
		
		// When an upgrade is pending with both a file and a listener, the enable completion starts
		// the upgrade instead of continuing the normal flow.
		if(CharacteristicStatus.ENABLE_DONE == status){
			if(DeviceUpgradeStatus.UPGRADING == parent.upgradeStatus
					&& parent.upgradeFile!=null
					&& parent.upgradeListener!=null){
				// 走完属性使能机制后，开始进入升级状态，同时更新升级状态开始通过监听器进行升级反馈...
				String message = "send upgrade notification from sync worker...";
				parent.handleSportsMode(parent.buildNotice(parent.address,message, BleActionEventType.Upgrade_Message, null, true));
				UpgradeManager.getInstance().startUpgrade(parent.address,parent.upgradeFile, parent.upgradeCallback);
			}else{
				parent.notificationEnabled = true;
				// The auth response goes out only after both the login request (authorized) and
				// the enable completion have happened. ProtocolHandler.onLoginRequest makes the
				// same check, so whichever of the two events comes second advances the flow. If
				// the next directive is not an auth response, it is taken but not run.
				if(parent.authorized && parent.directive == OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS){
					parent.directive = parent.nextDirective();
					if(parent.directive == OperatingDirective.WRITE_AUTH_RESPONSE 
							|| parent.directive == OperatingDirective.WRITE_AUTH_RESPONSE_FOR_WECHAT){
						PedometerWorker.handleFlowStep(parent,parent.directive);
					}
				}
			}
		}
	}
	/**
	 * Forwards each log line to the connect listener and restarts the sync timeout.
	 */
	@Override
	public void onLog(String content) {
		if (parent.getConnectListener() != null) {
			parent.getConnectListener().onConnectionRequest(content, parent);
		}
		if (parent.handlerThread != null) {
			parent.handler.removeCallbacks(parent.syncTimeoutTask);
			// Removing the callback and then posting it again re-arms the timer, so the timeout
			// counts from the latest log event.
			parent.handler.postDelayed(parent.syncTimeoutTask,ConnectionConfig.CONNECTION_REQUEST_TIME);
		}
	}
	
	/**
	 * Every connection state change cancels the sync timeout and is passed on. Only DISCONNECTED
	 * triggers a reconnect.
	 */
	@Override
	public void onConnectState(String address,
			DeviceConnectState state, int newState, int oldState) {
		parent.cancelSyncTimeout();
		PedometerWorker.notifyConnectState(parent,state);
		if(DeviceConnectState.DISCONNECTED == state){
			parent.reconnect();
		}
	}
	
	@Override
	public void onServicesDiscovered(List services,
			Queue commends, Queue characteristic) {
		
		// Discovery means the link is up, so the pending sync timeout and reconnect are cancelled
		// first.
		parent.cancelSyncTimeout();
		parent.cancelReconnect();
		parent.characteristicQueue = characteristic;
		
		parent.protocol = DeviceFilter.getInstance().identifyProtocol(services);
		// A device whose services match no known protocol is reset with CANCEL before any queue is
		// built.
		if(parent.protocol ==ProtocolType.UNKNOWN){
			BleLogger.log(this,"Error,failed to get device protocol..."+services.toString(),1);
			PedometerWorker.resetState(parent,DisconnectStatus.CANCEL);
			return;
		}
		if (ProtocolType.A5 == parent.protocol) {
			// An A5 device reached through a WeChat connect protocol has its service type widened
			// to ALL so that every channel is enabled.
			if (parent.connectProtocol == ProtocolType.WECHAT_CALL_PEDOMETER
					|| parent.connectProtocol == ProtocolType.WECHAT_PEDOMETER) {
				parent.gattServiceType =GattServiceType.ALL;
				BleLogger.log(this,"Warning,reset enable gatt service type  >>>>" + parent.gattServiceType, 3);
			}
			parent.protocolProcessQueue = CommandQueueFactory.buildQueueForProtocol(ProtocolType.A5);
		} else {
			parent.protocolProcessQueue = CommandQueueFactory.buildQueueForProtocol(ProtocolType.WECHAT_PEDOMETER);
		}
		BleLogger.log(this,"Warning,reset the protocol process queue  >>>>", 3);
		
		parent.protocolSteps = BleLogFormatter.buildSteps(commends, parent.protocol);
		
		BleLogger.log(this,"current discovered service-"
				+ BleLogFormatter.describeServices(services)
				+ " ;protocol type-" + parent.protocol, 3);
		
		// Two separate LinkedLists are built from the same steps, so changing one leaves the other
		// untouched.
		parent.protocolQueue = new LinkedList(parent.protocolSteps);
		parent.protocolQueueCopy = new LinkedList(parent.protocolSteps);
		parent.writeQueue = new LinkedList(commends);
		/*
		 * 如果连接成功则更改为第一条指令开始发送并轮循
		 * 否则开始按顺序使能所有通道的广播
		 */
		if (BleBaseManager.getInstance().isConnected(parent.address)) {
			OperatingDirective current = parent.nextDirective();
			PedometerWorker.handleFlowStep(parent,current);
		} else {
			List actionCharacteristic = new ArrayList();
			actionCharacteristic.add("A501");
			actionCharacteristic.add("FEC8");
			parent.enableNotifications(parent.protocolQueue, actionCharacteristic);
		}
	}
	
	@Override
	public void onCharacteristicChanged(UUID service, UUID characteristic,
			byte[] value) {
		if (DeviceUpgradeStatus.UPGRADING == parent.upgradeStatus) {
			String desc = "undefine characteristic change event,status error >> " + parent.upgradeStatus;
			parent.handleSportsMode(parent.buildEvent(parent.address,desc, BleActionEventType.Upgrade_Message, null, true));
			return;
		}
		// Incoming data is routed by service: A5 and WeChat go to the connection's parsers, and
		// ANCS is decoded here.
		if (service.equals(ProtocolConstants.PEDOMETER_SERVICE_UUID_A5)) {
			parent.gattConnection.receiveA5Data(characteristic, value,"AA01");
		} else if (service.equals(ProtocolConstants.PEDOMETER_SERVICE_UUID_WECHAT)) {
			parent.gattConnection.receiveWechatData(characteristic, value);
		} else if (service.equals(ProtocolConstants.PEDOMETER_ANCS_SERVICE_UUID)) {
			// The byte at index 2 is the control code, so value must hold at least three bytes.
			// Codes other than 160, 4 and 161 are ignored.
			int controlPoint = value[2] & 0xff;
			// Call
			if (controlPoint == 160) {
				parent.handleSportsMode(parent.buildNotice(parent.address, "request hang up now....", 
						BleActionEventType.Warning_Message, null, true));
				byte[] bytes = PacketBuilder.buildHangUpResponse(value,parent.getSequenceKey());
				PedometerWorker.sendPacket(parent,bytes, true,PacketProfile.PACKET_RESPONSE_COMMAND,
						CommandResponseType.RESPONSE_CALL_MESSAGE);
			} else if (controlPoint == 4) {
				BleLogger.log(this,"data:" + ByteConverter.toHex(value), 3);
				/**处理CallerHeader回调 **/
				parent.getMessageHandler().onCallerHeader(parent.address, CallerHeader.parse(value));
			} else if (controlPoint == 161) {
				// One incoming message can encode into several packets. They are sent in array
				// order.
				byte[][] ret = MessageManager.getInstance().encodeMessage(value);
				for (int i = 0; i < ret.length; i++) {
					System.err.println("response[" + i + "]:"+ ByteConverter.toDisplay(ret[i]));
					PedometerWorker.sendPacket(parent,ret[i], true,
							PacketProfile.PACKET_RESPONSE_COMMAND,
							CommandResponseType.RESPONSE_CALL_MESSAGE);
				}
			}
		}

	}
	@Override
	public void onCharacteristicRead(UUID service, UUID characteristic,byte[] value) {
		if(DeviceUpgradeStatus.UPGRADING == parent.upgradeStatus){
			String desc = "undefine characteristic read event,status error >> " + parent.upgradeStatus;
			parent.handleSportsMode(parent.buildEvent(parent.address,desc, BleActionEventType.Upgrade_Message, null, true));
			return;
		}
		// Any read completion clears the voltage-read flag and its timeout, even for services that
		// are not ANCS.
		parent.cancelVoltageTimeout();
		parent.voltageReadPending =false;
		// 特征值读取
		if (ProtocolConstants.PEDOMETER_ANCS_SERVICE_UUID.equals(service)) {
			String desc = "R<< " + ByteConverter.toDisplay(value);
			BleLogger.log(this,desc , 2);
			BleActionReporter.getInstance().
			report(parent.address, BleActionEventType.Read_Response, true, desc, null);
			// The next pending packet is sent before the read bytes are handed to the handler with
			// arg1 set to 3.
			parent.sendPendingPacket(parent.getCurrentPacket());
			Message msg =parent.handler.obtainMessage();
			// voltage value read from the device
			msg.arg1 = 3;
			msg.obj = value;
			parent.handler.sendMessage(msg);
		}
	}
	@Override
	public void onCharacteristicWrite(UUID service, UUID characteristic,
			byte[] value) {
		if(DeviceUpgradeStatus.UPGRADING == parent.upgradeStatus){
			String desc = "undefine characteristic write event,status error >> " + parent.upgradeStatus;
			parent.handleSportsMode(parent.buildEvent(parent.address,desc, BleActionEventType.Upgrade_Message, null, true));
			return;
		}
		if (service.equals(ProtocolConstants.PEDOMETER_SERVICE_UUID_A5)) {
			// 登入设备成功，开始信息交互...
			if (parent.directive == OperatingDirective.WRITE_AUTH_RESPONSE) {
				PedometerWorker.notifyConnectState(parent,DeviceConnectState.CONNECTED_SUCCESS);
				OperatingDirective current = parent.nextDirective();
				PedometerWorker.handleFlowStep(parent,current);
				return;
			}else if(parent.directive==OperatingDirective.WAITING_TO_RECEIVE_DATA
					|| parent.directive == OperatingDirective.WAITING_TO_SEND_CALL_MESSAGE){
				BlePacket packet = parent.getCurrentPacket();
				// A queued packet takes priority. A pending voltage read is started only when no
				// packet is waiting.
				if (packet !=null){
					parent.sendPendingPacket(packet);
					return ;
				}
				BaseGattCharacteristic ch = BleLogFormatter.findCharacteristic(parent.characteristicQueue);
				if(parent.voltageReadPending
						&& ch!=null
						&& parent.readListener!=null){
					parent.cancelVoltageTimeout();
					parent.voltageReadPending =false;
					// Enabling the characteristic found in characteristicQueue starts the read,
					// and the read timeout is armed for 60*1000 ms, which is 60 seconds. If
					// enabling fails, no timeout is posted.
					if(parent.enableCharacteristic(ch.getServiceUuid(), ch.getCharacterUuid())){
						parent.handler.postDelayed(parent.readTimeoutTask, 60*1000);
						return ;
					}
				}
			}
		}else if(service.equals(ProtocolConstants.PEDOMETER_SERVICE_UUID_WECHAT)){
			// Outside the WeChat auth step, each write completion just sends the next pending
			// packet.
			if (parent.directive != OperatingDirective.WRITE_AUTH_RESPONSE_FOR_WECHAT) {
				BlePacket toSend = parent.getCurrentPacket();
				parent.sendPendingPacket(toSend);
				return;
			}
			// Inside the auth step, pending packets are drained first. After that the next
			// directive is taken, and the init response runs only while the worker is connected.
			if(parent.getCurrentPacket()!=null){
				parent.sendPendingPacket(parent.getCurrentPacket());
				return ;
			}
			parent.directive = parent.nextDirective();
			if (parent.connected && parent.directive == OperatingDirective.WRITE_INIT_RESPONSE_FOR_WECHAT) {
				PedometerWorker.handleFlowStep(parent,parent.directive);
				return ;
			}
		}else if (service.equals(ProtocolConstants.PEDOMETER_ANCS_SERVICE_UUID)) {
			BleLogger.log(this,"Done of write call message to device......", 3);
			BlePacket packet = parent.getCurrentPacket();
			parent.sendPendingPacket(packet);
		}
	}
	
}
