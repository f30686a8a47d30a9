/*
 * Drives one pedometer's Bluetooth LE session on top of BaseDeviceWorker: connecting, stepping
 * through the login flow, answering device packets, relaying app pushes, reading voltage and
 * starting firmware upgrades. Device traffic arrives in two forms: A5 packets go through
 * handleDataPackage or callBackDataPackage, and WeChat-framed hex goes through handleResponseData
 * and then handleWechatPedometerData or handleWechatData. Most replies are written through
 * sendPacket or sendWechatPackets, and these then write one queued packet from pendingPackets if
 * no write is in progress. connect or connectByAddress must run while taskType is FREE and resets
 * the per-session flags. resetState undoes them, and timeouts and reconnects are scheduled on a
 * private HandlerThread.
 */
package com.calrovia.ble.pedometer;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.calrovia.ble.OnDeviceReadListener;
import com.calrovia.ble.OnDeviceUpgradeListener;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.PedometerUserInfo;
import com.calrovia.ble.bean.PedometerVoltage;
import com.calrovia.ble.bean.PhoneStateMessage;
import com.calrovia.ble.bean.SportsModeData;
import com.calrovia.ble.bean.constant.CallerServiceState;
import com.calrovia.ble.bean.constant.DeviceConfigInfoType;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.GattServiceType;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.PhoneState;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.bean.constant.SportsMode;
import com.calrovia.ble.callback.DeviceCallback;
import com.calrovia.ble.device.DeviceFilter;
import com.calrovia.ble.device.PacketBuilder;
import com.calrovia.ble.gatt.BaseDeviceWorker;
import com.calrovia.ble.gatt.BaseGattCharacteristic;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.gatt.GattEventListener;
import com.calrovia.ble.upgrade.UpgradeManager;
import com.calrovia.ble.upgrade.UpgradeValidator;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.log.report.bean.ErrorRecord;
import com.calrovia.ble.log.report.bean.LogInfo;
import com.calrovia.ble.message.CallMessageUtil;
import com.calrovia.ble.message.ConnectionCallback;
import com.calrovia.ble.message.packet.BlePacket;
import com.calrovia.ble.message.packet.CommandResponseType;
import com.calrovia.ble.message.packet.DevicePacket;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.protocol.ProtocolConstants;
import com.calrovia.ble.protocol.codec.PacketCodec;
import com.calrovia.ble.push.PushManager;
import com.calrovia.ble.push.command.PushCallback;
import com.calrovia.ble.util.BatteryUtil;
import com.calrovia.ble.util.BleLogFormatter;
import com.calrovia.ble.util.ByteConverter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * 计步器工作类
 * 
 *
 */
@SuppressLint({ "DefaultLocale", "InlinedApi" })
public class PedometerWorker extends BaseDeviceWorker {

	// Background thread that owns the looper behind handler; release quits it and sets it to null,
	// and reconnect reads that null as "do not schedule any more".
	HandlerThread handlerThread;
	// Runs the reconnect, sync-timeout and voltage-timeout tasks; the cancel methods remove them
	// from this handler.
	Handler handler;
	LinkedList writeQueue;
	// Set to true only when a WeChat frame of type 10003 arrives, and cleared again on each
	// connect.
	boolean connected;
	/**
	 * 标记是否是来电提醒模式
	 */
	boolean callServiceMode;
	/**
	 * 标记是否支持ancs
	 */
	boolean ancsEnabled;
	// Passed to UpgradeManager by reconnect, so upgrade progress is routed back through this
	// worker instead of straight to the caller's listener.
	OnDeviceUpgradeListener upgradeCallback = new UpgradeForwarder(this);
	DeviceUpgradeStatus upgradeStatus;
	File upgradeFile;
	OnDeviceUpgradeListener upgradeListener;
	// Cleared on each connect together with the other upgrade fields.
	boolean upgradePending;
	/**
	 * 标记是否取消重连
	 */
	boolean cancelled;
	// Built anew by each connect call for the target address; it frames outgoing A5 packets
	// through buildPacket and reports parsed traffic to connectionCallback.
	CallMessageUtil gattConnection;
	// Protocol read from deviceInfo at connect time; it decides whether callService switches
	// serviceType to CALL_SERVICE.
	ProtocolType connectProtocol;
	// Protocol that the write paths switch on: it picks the write UUIDs in sendPacket and the
	// WeChat or A5 branch in the push senders.
	ProtocolType protocol;
	/**
	 * 标记服务是否由用户定义
	 */
	boolean userDefinedService;
	/**
	 * 标记是否是微信权限绑定
	 */
	boolean authorized;
	/**
	 * 终端最后发送的数据包
	 */
	DevicePacket lastReceivedPacket;

	private GattEventListener gattCallback = new GattCallbackHandler(this);
	private ConnectionCallback connectionCallback = new ProtocolHandler(this);
	// True from the moment readVoltage finds a read characteristic until resetState clears it,
	// even when the read could not be issued straight away because writes were pending.
	boolean voltageReadPending;
	/**
	 * 电池响应包数据对象
	 */
	PedometerVoltage voltage;
	// Listener from the latest readVoltage call; resetState drops it.
	OnDeviceReadListener readListener;
	/**
	 * 读取电量超时任务
	 */
	Runnable voltageTimeoutTask = new VoltageReadTimeoutTask(this);
	// Posted on handler and removed by cancelSyncTimeout.
	Runnable syncTimeoutTask = new ConnectTimeoutTask(this);
	// Posted by reconnect after its 5 second wait unless cancelReconnect set cancelled during that
	// wait.
	Runnable reconnectTask = new ReconnectTask(this);
	// The handler thread is started before its looper is read, because getLooper blocks until the
	// thread has prepared one; the priority is raised only after start.
	public PedometerWorker(String deviceId, LsDeviceInfo deviceInfo, Context context) {
		super.init(deviceId, deviceInfo, context);
		syncCount = 0;
		callServiceMode = false;
		sessionKey = null;
		sessionTag = null;
		ancsEnabled = false;
		voltage = null;
		handlerThread = new HandlerThread("PedometerProtocolHandler");
		handlerThread.start();
		handler = new VoltageHandler(this, handlerThread.getLooper());
		handlerThread.setPriority(Thread.MAX_PRIORITY);
	}

	// Replies to a sports-mode notification only when parsing succeeds, the sport status is 0 and
	// the requested mode is RUNNING_LOCUS; in every other case it logs a warning and sends
	// nothing.
	private void handleSportsMode(DevicePacket packet) {
		String cmd = packet.getData();
		String scenes = null;
		// Frames on characteristic AA01 carry 4 extra hex characters in front of the payload, so
		// for data "0102C0..." the parser is given "C0...".
		if("AA01".equalsIgnoreCase(packet.getCharacteristicId())){
			scenes =  new String(packet.getData().substring(4));
		}else{
			scenes = cmd;
		}
		SportsModeData sportsData = BatteryUtil.parseSportsModeData(scenes);
		if (sportsData == null) {
			String error = "failed to parse sports mode,has exception...";
			notifyActionReport(createEventLog(deviceAddress, error, BleActionEventType.Warning_Message, null, false));
			return;
		}
		if (sportsData.getSportStatus() != 0) {
			String error = "no permission to get the sport status,is end >>" + sportsData.toString();
			notifyActionReport(createEventLog(deviceAddress, error, BleActionEventType.Warning_Message, null, false));
			return;
		} else if (sportsData.getRequestType() != SportsMode.RUNNING_LOCUS.getValue()) {
			String error = "no permission to check gps status,undefine >>" + sportsData.toString();
			notifyActionReport(createEventLog(deviceAddress, error, BleActionEventType.Warning_Message, null, false));
			return;
		}
		String sportPrefixByte = packet.getCommand();
		String uniqueId = packet.getUniqueId();
		// The reply echoes the incoming command byte and adds the current GPS state held by
		// PushManager.
		byte[] content =
				PacketBuilder.buildSportsModeResponse(sportPrefixByte, PushManager.getInstance().getGpsState(),
						SportsMode.RUNNING_LOCUS);
		// Framed with the packet's own unique id and lastPacketId, so the device can match the
		// reply to its request.
		sendPacket(gattConnection.buildPacket(uniqueId, content, lastPacketId), false, PacketProfile.PACKET_RESPONSE_COMMAND,
				CommandResponseType.RESPONSE_A5_DATA_CONFIRM);
	}

	// Runs one step of the connection flow. READ_DEVICE_INFO does no work of its own and falls
	// straight through to the directive after it.
	private void handleFlowStep(OperatingDirective step) {
		if (step == null)
			return;
		switch (step) {
		case WRITE_AUTH_RESPONSE_FOR_WECHAT:
		case WRITE_INIT_RESPONSE_FOR_WECHAT:
			// peek leaves the packet at the head of pendingPackets; only sendPacket and the push
			// senders remove packets.
			currentPacket = (BlePacket) pendingPackets.peek();
			writePacket(currentPacket);
			break;
		case WAITING_TO_RECEIVE_DATA:
			BleLogger.printLog(this, "waiting to receive the measure data ...", 2);
			break;
		case READ_DEVICE_INFO:
			handleFlowStep(nextOperatingDirective());
			break;
		// Entering characteristic setup wipes the login state (lastPacketId, authorized,
		// flowReady, ancsEnabled) so that nothing from an earlier session carries over.
		case SET_INDICATE_FOR_CHARACTERISTICS:
			lastPacketId = null;
			ancsEnabled = false;
			authorized = false;
			flowReady = false;
			if (CallServiceManager.getInstance().isCallServiceEnabled(deviceAddress)) {
				this.serviceType = GattServiceType.CALL_SERVICE;
			}
			// After enableDataCharacteristic has set userDefinedService, the queue is rebuilt from
			// the full serviceQueue filtered to USER_DEFINED. serviceType then goes back to ALL
			// and ANCS writes are allowed.
			if (userDefinedService) {
				this.serviceType = GattServiceType.USER_DEFINED;
				filteredQueue = BleLogFormatter.filterServices(serviceQueue, this.serviceType);
				this.serviceType = GattServiceType.ALL;
				this.ancsEnabled = true;
			} else if ((GattServiceType.CALL_SERVICE == this.serviceType)
					|| GattServiceType.USER_DEFINED == this.serviceType) {
				filteredQueue = BleLogFormatter.filterServices(filteredQueue, this.serviceType);
			}
			startCharacteristicTasks(filteredQueue, null);
			return;
		case WRITE_AUTH_RESPONSE:
			BleLogger.printLog(this, "Reply logon request..........", 3);
			// Depends on handleDataPackage having stored lastReceivedPacket and lastPacketId,
			// because the reply reuses that packet's unique id.
			byte[] content = PacketBuilder.buildAuthResponse("01", lastPacketId);
			String id = lastReceivedPacket.getUniqueId();
			sendPacket(gattConnection.buildPacket(id, content, lastPacketId), false, PacketProfile.PACKET_RESPONSE_COMMAND,
					CommandResponseType.RESPONSE_A5_AUTH);
			break;
		default:
			BleLogger.printLog(this, "Error,failed to handle next working flow..." + getFlowDescription(), 3);
			// Any directive not handled above ends the session with CANCEL.
			resetState(DisconnectStatus.CANCEL);
			break;
		}
	}

	// Parses a WeChat frame as a hex string and then removes spaces. Characters 4–8 hold the total
	// length, 8–12 the type, 12–16 a value that is echoed back, and the body starts at 16. For
	// example, length "0014" = 20 bytes gives a body that ends at (20-8)*2+16 = 40, so the body is
	// 12 bytes; type "2711" parses to 10001.
	private void handleResponseData(String data) {
		String newData = data.replace(" ", "");
		int type = Integer.valueOf(newData.substring(8, 12), 16);
		Log.i(PedometerWorker.class.getSimpleName(), "type=" + type);
		String value = newData.substring(12, 16);
		int length = Integer.valueOf(newData.substring(4, 8), 16);
		String content = newData.substring(16, (length - 8) * 2 + 16);
		List<String> data1 = new ArrayList<String>();
		switch (type) {
		// Type 10001: send the auth reply and mark the session authorized. If flowReady is set,
		// the next directive must be WRITE_AUTH_RESPONSE_FOR_WECHAT; any other directive cancels
		// the session.
		case 10001:
			data1 = PacketCodec.buildAuthResponse(value);
			if (data1 != null && data1.size() != 0) {
				sendWechatPackets(data1, CommandResponseType.RESPONSE_WECHAT_AUTH);
				authorized = true;
				if (flowReady) {
					flowState = nextOperatingDirective();
					if (flowState == OperatingDirective.WRITE_AUTH_RESPONSE_FOR_WECHAT) {
						currentPacket = (BlePacket) pendingPackets.peek();
						writePacket(currentPacket);
					} else {
						String error = "next step is error when receive auth pqcket...";
						notifyActionReport(createEventLog(deviceAddress, error, BleActionEventType.Program_Exception, null, false));
						resetState(DisconnectStatus.CANCEL);
					}
				}
			} else {
				String error = "failed to get auth response with protobuf,is null...";
				notifyActionReport(createEventLog(deviceAddress, error, BleActionEventType.Program_Exception, null, false));
				resetState(DisconnectStatus.CANCEL);
			}
			break;
		// Type 10002 is accepted only after the init reply, that is once the flow has reached
		// WAITING_TO_RECEIVE_DATA; earlier arrivals cancel the connection.
		case 10002:
			if (flowState == OperatingDirective.WRITE_INIT_RESPONSE_FOR_WECHAT) {
				flowState = nextOperatingDirective();
			}
			if (flowState == OperatingDirective.WAITING_TO_RECEIVE_DATA) {
				if (ProtocolType.WECHAT_PEDOMETER == protocol) {
					handleWechatPedometerData(content, value);
					// After the body is answered, one queued packet is written if the link is
					// idle.
					if (!isWriting() && pendingPackets != null) {
						currentPacket = (BlePacket) pendingPackets.peek();
						writePacket(currentPacket);
					}
				} else if (ProtocolType.WECHAT_CALL_PEDOMETER == protocol) {
					handleWechatData(content, value);
					if (!isWriting() && pendingPackets != null) {
						currentPacket = (BlePacket) pendingPackets.peek();
						writePacket(currentPacket);
					}
				} else {
					String error = "undefine protocol,reject connection..." + protocol;
					notifyActionReport(createEventLog(deviceAddress, error, BleActionEventType.Warning_Message, null, false));
					resetState(DisconnectStatus.CANCEL);
				}

			} else {
				String error = "no login packet were received,reject connection...";
				notifyActionReport(createEventLog(deviceAddress, error, BleActionEventType.Warning_Message, null, false));
				resetState(DisconnectStatus.CANCEL);
			}
			break;
		// Type 10003 reports CONNECTED_SUCCESS before the init reply is written.
		case 10003:
			connected = true;
			notifyConnectState(DeviceConnectState.CONNECTED_SUCCESS);
			data1 = PacketCodec.buildInitResponse(value);
			if (data1 != null && data1.size() != 0) {
				sendWechatPackets(data1, CommandResponseType.RESPONSE_WECHAT_INIT);
				if (flowState == OperatingDirective.WRITE_INIT_RESPONSE_FOR_WECHAT) {
					handleFlowStep(flowState);
				}
			} else {
				String error = "failed to get init response with protobuf,is null...";
				notifyActionReport(createEventLog(deviceAddress, error, BleActionEventType.Program_Exception, null, false));
				resetState(DisconnectStatus.CANCEL);
			}
			break;
		// Any other type is ignored without a reply.
		default:
			break;
		}
	}

	// Sends a call-state notice on the ANCS write characteristic. RINGING writes one frame for
	// each hex string that buildCallMessage returns for the number; every other state writes a
	// fixed 6-byte frame.
	private void sendPhoneStateMessage(String phoneNumber, PhoneState phoneState) {
		UUID sid = ProtocolConstants.PEDOMETER_ANCS_SERVICE_UUID;
		UUID cid = ProtocolConstants.PEDOMETER_ANCS_WRITE_CHARACTERISTIC_UUID;
		PacketProfile profile = PacketProfile.PUSH_CALL_MESSAGE;
		CommandResponseType response = CommandResponseType.RESPONSE_CALL_MESSAGE;
		byte[] callMsgData = null;
		if (phoneState == PhoneState.RINGING) {
			List<String> codeList = CallMessageUtil.buildCallMessage(phoneNumber);
			if (codeList != null) {
				ErrorRecord record = new ErrorRecord();
				record.setStartTime(System.currentTimeMillis());
				record.setErrorCount(1);
				for (String value : codeList) {
					callMsgData = ByteConverter.hexCharsToBytes(value.toCharArray());
					writeData(callMsgData, sid, cid, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT, profile, response);
				}
				// After the notice, one queued packet is sent, but only once the login flow is
				// ready.
				if (!isWriting() && flowReady && pendingPackets != null && pendingPackets.size() > 0) {
					currentPacket = (BlePacket) pendingPackets.remove();
					writePacket(currentPacket);
				}
			} else {
				BleLogger.printLog(this, "Warning,failed to send telephony call message to device.." + "reason call message"
						+ codeList, 1);
			}
		} else {
			callMsgData = new byte[]{0x01, 0x04, 0x01, 0x02, 0x00, 0x03};
			writeData(callMsgData, sid, cid, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT, profile, response);
			if (!isWriting() && flowReady && pendingPackets != null && pendingPackets.size() > 0) {
				currentPacket = (BlePacket) pendingPackets.remove();
				writePacket(currentPacket);
			}
		}
	}

	// Decodes a WeChat call-pedometer body and acknowledges it. If decoding yields nothing,
	// dataCode stays "" and parseDataProfile decides what that maps to.
	private void handleWechatData(String data, String uniqueId) {
		byte[] groupContent = ByteConverter.hexToBytes(data);
		String dataCode = "";
		String packetVal = "";
		if (groupContent != null) {
			packetVal = PacketCodec.decodeCallPedometerData(groupContent);
			if (packetVal != null && packetVal.length() != 0) {
				dataCode = packetVal.substring(0, 2);
			}
		}
		List<String> data1 = new ArrayList<String>();
		PacketProfile profile = PacketCodec.parseDataProfile(dataCode);
		Integer.toHexString(profile.getCommndValue());
		// These three profiles get neither an acknowledgement nor a listener callback.
		if (PacketProfile.DAILY_MEASUREMENT_DATA == profile
				|| PacketProfile.PEDOMETER_DEVIE_INFO == profile
				|| PacketProfile.SLEEP_DATA == profile) {
			return;
		} else if (PacketProfile.PEDOMETER_DATA_80 == profile) {
			PedometerUserInfo info = PushManager.getInstance().getPedometerUserInfo(deviceAddress);
			if (info != null) {
				// 0x80,weight,height,target step;
				byte[] byteArray = PacketCodec.buildUserInfoData("80", info.getWeight(), info.getHeight(), info.getWeekTargetSteps(), 0);
				data1 = PacketCodec.buildUserInfoConfirm(uniqueId, true, byteArray);
				BleLogger.printLog(this, "Response for 80 with user info>> " + data1, 3);
			} else {
				data1 = PacketCodec.buildDataConfirm(uniqueId, true, dataCode);
				BleLogger.printLog(this, "Response for 80 without user info>> " + data1, 3);
			}
			sendWechatPackets(data1, CommandResponseType.RESPONSE_WECHAT_DATA_CONFIRM);
			if (getWorkerListener() != null) {
				getWorkerListener().onDataReceived(deviceInfo, packetVal, profile);
			}
		} else if (PacketCodec.isDataProfile(profile)) {
			if (PacketProfile.PEDOMETER_DATA_8C == profile) {
				// The reminder key is the second byte of the decoded hex string.
				String remindKey = packetVal.substring(2, 4);
				data1 = PacketCodec.buildAlarmDataConfirm(uniqueId, true, dataCode, remindKey);
				// "92" asks for call reminders, anything else for alarm clocks
				PacketProfile notifyProfile = PacketProfile.PUSH_ALARM_CLOCK_TO_PEDOMETER;
				notifyProfile =
						"92".equalsIgnoreCase(remindKey) ? PacketProfile.PUSH_CALLS_TO_REMIND_TO_PEDOMETER
								: PacketProfile.PUSH_ALARM_CLOCK_TO_PEDOMETER;
				getPushListener().onPushRequest(deviceAddress, notifyProfile);
			} else {
				data1 = PacketCodec.buildDataConfirm(uniqueId, true, dataCode);
			}
			sendWechatPackets(data1, CommandResponseType.RESPONSE_WECHAT_DATA_CONFIRM);
			if (getWorkerListener() != null) {
				getWorkerListener().onDataReceived(deviceInfo, packetVal, profile);
			}
		} else {
			BleLogger.printLog(this, "Error,failed to parse wechat call pedometer data..." + data, 1);
		}
	}

	// Writes each string as a separate hex packet to the WeChat write characteristic, in list
	// order; a null or empty list writes nothing. Square brackets are removed first, so an element
	// "[FE01]" is sent as "FE01".
	private void sendWechatPackets(List<String> datas, CommandResponseType type) {
		if (datas != null && datas.size() > 0) {
			UUID sid = ProtocolConstants.PEDOMETER_SERVICE_UUID_WECHAT;
			UUID cid = ProtocolConstants.PEDOMETER_WECHAT_WRITE_CHARACTERISTIC_UUID;
			for (int i = 0; i < datas.size(); i++) {
				String packet = datas.get(i).toString();
				packet = packet.replace("[", "").replace("]", "");
				writeHexData(packet, sid, cid, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT,
						PacketProfile.PACKET_RESPONSE_COMMAND, type);
			}
		}
	}

	@SuppressLint("InlinedApi")
	private void sendPacket(byte[] packet, boolean ancsPacket, PacketProfile profile, CommandResponseType type) {
		// Also taken by handlePushCommand; Java monitors are reentrant, so a push that ends up
		// here does not block itself.
		synchronized (this) {
			UUID sid = null;
			UUID cid = null;
			if (ancsPacket) {
				sid = ProtocolConstants.PEDOMETER_ANCS_SERVICE_UUID;
				cid = ProtocolConstants.PEDOMETER_ANCS_WRITE_CHARACTERISTIC_UUID;
			} else {
				if (protocol == ProtocolType.A5) {
					sid = ProtocolConstants.PEDOMETER_SERVICE_UUID_A5;
					cid = ProtocolConstants.PEDOMETER_A5_WRITE_CHARACTERISTIC_UUID;
				} else if (protocol == ProtocolType.WECHAT_PEDOMETER || protocol == ProtocolType.WECHAT_CALL_PEDOMETER
						|| protocol == ProtocolType.WECHAT_WEIGHT_SCALE) {
					sid = ProtocolConstants.PEDOMETER_SERVICE_UUID_WECHAT;
					cid = ProtocolConstants.PEDOMETER_WECHAT_WRITE_CHARACTERISTIC_UUID;
				}
			}
			writeData(packet, sid, cid, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT, profile, type);
			// Unlike the WeChat paths that peek, this removes the next queued packet and writes
			// it.
			if (!isWriting() && pendingPackets != null && pendingPackets.size() > 0) {
				currentPacket = (BlePacket) pendingPackets.remove();
				writePacket(currentPacket);
			}
		}
	}

	// Forwards connection state changes. Any failure or disconnect first marks the caller service
	// UNAVAILABLE.
	private void notifyConnectState(DeviceConnectState state) {
		updateConnectState(state);
		if (DeviceConnectState.CONNECTED_FAILED == state || DeviceConnectState.DISCONNECTED == state) {
			if (getWorkerListener() != null) {
				getWorkerListener().onCallerServiceStateChange(deviceAddress, CallerServiceState.UNAVAILABLE);
			}
			// While a data sync is still at CONNECT_DEVICE or SET_INDICATE_FOR_CHARACTERISTICS,
			// failures are not forwarded to onConnectStateChange.
			if (taskType == BleTaskType.SYNC_DATA) {
				if (flowState == OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS) {
					return;
				} else if (flowState == OperatingDirective.CONNECT_DEVICE) {
					return;
				}
			}
		}
		// Only success, disconnect and failure reach the listener; other states are just recorded
		// by updateConnectState.
		if ((DeviceConnectState.CONNECTED_SUCCESS == state)
				|| (DeviceConnectState.DISCONNECTED == state || DeviceConnectState.CONNECTED_FAILED == state)) {
			if (getWorkerListener() != null) {
				getWorkerListener().onConnectStateChange(getDeviceId(), state, this);
			}
		}
	}

	@SuppressLint("NewApi")
	private void resetState(DisconnectStatus status) {
		readListener = null;
		voltageReadPending = false;
		userDefinedService = false;
		cancelReconnect();
		cancelSyncTimeout();
		cancelVoltageTimeout();
		syncCount = 0;
		clearPendingPushes();
		// ancsEnabled is cleared only when a worker listener exists to be told that the caller
		// service is unavailable.
		if (ancsEnabled) {
			if (getWorkerListener() != null) {
				ancsEnabled = false;
				getWorkerListener().onCallerServiceStateChange(deviceAddress, CallerServiceState.UNAVAILABLE);
			}
		}
		// A disconnect the app asked for (REQUEST) does not raise a disconnect status
		// notification.
		if (DisconnectStatus.REQUEST != status) {
			notifyDisconnectStatus(status);
		}
		PushManager.getInstance().onDeviceDisconnect(deviceAddress);
	}

	@SuppressLint("InlinedApi")
	private void handleDataPackage(DevicePacket packet) {
		String sportPrefixByte = packet.getCommand();
		String uniqueId = packet.getUniqueId();
		PacketProfile profile = CallMessageUtil.parseCommandProfile(sportPrefixByte);
		if (profile == PacketProfile.EXCEPTION) {
			String error = "failed to parse data package command,has exception..." + packet.toString();
			notifyActionReport(createEventLog(deviceAddress, error, BleActionEventType.Warning_Message, null, true));
			return;
		}
		// The command is hex, so "C9" becomes 201 for comparison with the profile command values.
		int cmd =
				Integer.parseInt(sportPrefixByte, 16);
		lastReceivedPacket = packet;
		// The characteristic id stored here is reused when later replies are framed; onPushCommand
		// also checks it before a config query.
		lastPacketId = lastReceivedPacket.getCharacteristicId();
		if (PacketProfile.PEDOMETER_DEVIE_INFO.getCommndValue() == cmd) {
			PedometerUserInfo info = PushManager.getInstance().getPedometerUserInfo(deviceAddress);
			info = (info == null) ? PacketBuilder.getDefaultUserInfo() : info;
			byte[] content = PacketBuilder.buildUserInfo(info);
			sendPacket(gattConnection.buildPacket(uniqueId, content, lastPacketId), false,
					PacketProfile.PACKET_RESPONSE_COMMAND, CommandResponseType.RESPONSE_A5_DATA_CONFIRM);
		} else if (PacketProfile.SPORTS_MODE_NOTIFY.getCommndValue() == cmd) {
			handleSportsMode(packet);
		} else {
			byte[] content = PacketBuilder.buildDataConfirm("01",sportPrefixByte);
			sendPacket(gattConnection.buildPacket(uniqueId, content, lastPacketId), false,
					PacketProfile.PACKET_RESPONSE_COMMAND, CommandResponseType.RESPONSE_A5_DATA_CONFIRM);
		}
	}

	// For the WeChat call pedometer, this writes 0x92 into the first byte of the array from
	// getPushData and then encodes it; for A5 the data is framed as it is. Other protocols send
	// nothing.
	private void sendRemindPush(PushCallback callback) {
		byte[] data = callback.getPushData();
		if (ProtocolType.WECHAT_CALL_PEDOMETER == protocol) {
			data[0] = (byte) 0x92;
			List<String> datas = PacketCodec.buildRemindPush(data);
			sendWechatPackets(datas, CommandResponseType.RESPONSE_WECHAT_DATA_CONFIRM);
			if (!isWriting() && pendingPackets != null && pendingPackets.size() > 0) {
				currentPacket = (BlePacket) pendingPackets.remove();
				writePacket(currentPacket);
			}
		} else if (ProtocolType.A5 == protocol) {
			sendPacket(gattConnection.buildPacket("8000", data, lastPacketId), false,
					PacketProfile.PUSH_CALLS_TO_REMIND_TO_PEDOMETER, CommandResponseType.RESPONSE_PUSH_COMMAND);
		}
	}

	// Works like handleWechatData, but for the plain WeChat pedometer. Here the user-info profile
	// is C7 and height is multiplied by 100 before encoding, so 1.75 becomes 175.0.
	private void handleWechatPedometerData(String data, String uniqueId) {
		byte[] groupContent = ByteConverter.hexToBytes(data);
		String dataCode = "";
		String packetVal = "";
		if (groupContent != null) {
			packetVal = PacketCodec.decodePedometerData(groupContent);
			if (packetVal != null && !packetVal.equals("")) {
				dataCode = packetVal.substring(0, 2);
			}
		}
		List<String> data1 = new ArrayList<String>();
		PacketProfile profile = PacketCodec.parseDataProfile(dataCode);
		if (PacketProfile.PEDOMETER_DATA_C7 == profile) {
			PedometerUserInfo info = PushManager.getInstance().getPedometerUserInfo(deviceAddress);
			if (info != null) {
				// 0xC7,weight,height,target step;
				byte[] byteArray = PacketCodec.buildUserInfoData("C7", info.getWeight(), info.getHeight() * 100.0F, info.getWeekTargetSteps(), 0);
				data1 = PacketCodec.buildUserInfoConfirm(uniqueId, true, byteArray);
				BleLogger.printLog(this, "Response for C7 with user info>> " + data1, 3);
			} else {
				data1 = PacketCodec.buildDataConfirm(uniqueId, true, dataCode);
				BleLogger.printLog(this, "Response for C7 without user info>> " + data1, 3);
			}
			sendWechatPackets(data1, CommandResponseType.RESPONSE_WECHAT_DATA_CONFIRM);
			if (getWorkerListener() != null) {
				getWorkerListener().onDataReceived(deviceInfo, packetVal, profile);
			}
		} else if (PacketCodec.isDataProfile(profile)) {
			data1 = PacketCodec.buildDataConfirm(uniqueId, true, dataCode);
			sendWechatPackets(data1, CommandResponseType.RESPONSE_WECHAT_DATA_CONFIRM);
			if (getWorkerListener() != null) {
				getWorkerListener().onDataReceived(deviceInfo, packetVal, profile);
			}
		} else {
			BleLogger.printLog(this, "Error,failed to parse wechat pedometer data..." + data, 1);
		}
	}

	// Passes a parsed A5 packet to the listeners. Config-info uploads go to the push listener with
	// the type taken from body characters 2–4; every other profile goes to onDataReceived.
	private void callBackDataPackage(DevicePacket pkt) {
		if (pkt == null) {
			notifyActionReport(createEventLog(deviceAddress, "failed to call back data package,is null...", BleActionEventType.Warning_Message,
					null, true));
			return;
		}
		String sportMode = pkt.getCommand();
		PacketProfile profile = CallMessageUtil.parseCommandProfile(sportMode);
		if (profile == PacketProfile.EXCEPTION) {
			notifyActionReport(createEventLog(deviceAddress, "failed to call back data package,has exception...",
					BleActionEventType.Warning_Message, null, true));
			return;
		}
		String content = "";
		// On AA01 the first 4 hex characters come before the payload and are dropped, as in
		// handleSportsMode.
		if("AA01".equalsIgnoreCase(pkt.getCharacteristicId())){
			content =  pkt.getData().substring(4);
		}else{
			content = pkt.getData();
		}
		if (profile == PacketProfile.UPLOAD_DEVICE_CONFIG_INFO) {
			//处理设备配置
			String value = content.substring(2, 4);
			DeviceConfigInfoType infoType = BatteryUtil.parseConfigInfoType(value);
			getPushListener().onDeviceConfigInfo(deviceAddress, content, infoType);
		}else{
			if (getWorkerListener() != null) {
				getWorkerListener().onDataReceived(deviceInfo, content, profile);
			}
		}
	}

	// Falls back to the default alarm packets when the callback provides none.
	private void sendAlarmClockPush(PushCallback callback) {
		if (ProtocolType.WECHAT_CALL_PEDOMETER == protocol) {
			List<String> datas = callback.getPushPackets();
			if (datas == null || datas.size() == 0) {
				datas = PacketCodec.buildDefaultAlarmPush();
			}
			sendWechatPackets(datas, CommandResponseType.RESPONSE_WECHAT_DATA_CONFIRM);
			if (!isWriting() && pendingPackets != null && pendingPackets.size() > 0) {
				currentPacket = (BlePacket) pendingPackets.remove();
				writePacket(currentPacket);
			}
			// In call-service mode on the WeChat call pedometer, the push listener is asked for
			// another alarm-clock push after this one is sent.
			if (callServiceMode && GattServiceType.CALL_SERVICE == serviceType) {
				getPushListener().onPushRequest(deviceAddress, PacketProfile.PUSH_ALARM_CLOCK_TO_PEDOMETER);
			}
		} else if (ProtocolType.A5 == protocol) {
			sendPacket(gattConnection.buildPacket("8000", callback.getPushData(), lastPacketId), false, callback.getPacketProfile(),
					CommandResponseType.RESPONSE_PUSH_COMMAND);
		}
	}

	// Runs only if DeviceFilter allows this profile for the current protocol and service type;
	// otherwise the push is cancelled with code 8. ANCS and call messages also need ancsEnabled.
	private void handlePushCommand(PushCallback callback) {
		synchronized (this) {
			PacketProfile profile = callback.getPacketProfile();
			if (DeviceFilter.isPushSupported(protocol, serviceType, profile)) {
				LogInfo info = null;
				byte[] packet = null;
				if (PacketProfile.PUSH_ANCS_MESSAGE == profile) {
					if (ancsEnabled) {
						packet = callback.getPushData();
						sendPacket(packet, true, profile, CommandResponseType.RESPONSE_CALL_MESSAGE);
					} else {
						info =
								createEventLog(deviceAddress, "no permission to send ancs message to device,characteristic "
										+ "no enable...", BleActionEventType.Warning_Message, null, true);
						notifyActionReport(info);
					}
				} else if (PacketProfile.PUSH_CALL_MESSAGE == profile) {
					if (ancsEnabled) {
						PhoneStateMessage message = callback.getPhoneStateMessage();
						sendPhoneStateMessage(message.getCallNumber(), message.getPhoneState());
					} else {
						info =
								createEventLog(deviceAddress,
										"no permission to send call message to device,characteristic "
												+ "no enable...", BleActionEventType.Warning_Message, null, true);
						notifyActionReport(info);
					}
				} else if (PacketProfile.PUSH_ALARM_CLOCK_TO_PEDOMETER == profile) {
					sendAlarmClockPush(callback);
				} else if (PacketProfile.PUSH_CALLS_TO_REMIND_TO_PEDOMETER == profile) {
					sendRemindPush(callback);
				} else {
					// Any other profile is framed with the fixed id "8000". A config query waits
					// for a query response instead of a push response.
					packet = gattConnection.buildPacket("8000", callback.getPushData(), lastPacketId);
					CommandResponseType type = CommandResponseType.RESPONSE_PUSH_COMMAND;
					if (PacketProfile.QUERY_DEVICE_CONFIG_INFO == profile) {
						type = CommandResponseType.RESPONSE_QUERY_MESSAGE;
					}
					sendPacket(packet, false, profile, type);
				}

			} else {
				String error = "no permission to write push command to device with protocol =" + protocol;
				notifyActionReport(createMessageLog(error, 1));
				getPushListener().onPushCanceled(deviceAddress, profile, 8);
			}
		}
	}

	// Empties pendingPackets. A cancellation (code 24) is reported only for A5 push commands and
	// for WeChat alarm-clock packets; other packets are dropped without a report.
	private void clearPendingPushes() {
		if (pendingPackets == null) {
			return;
		}
		if (pendingPackets.size() > 0) {
			while (pendingPackets.size() > 0) {
				BlePacket packet = (BlePacket) pendingPackets.remove();
				if (packet != null) {
					boolean isAA02 = false;
					if ((ProtocolType.WECHAT_CALL_PEDOMETER == protocol || ProtocolType.WECHAT_PEDOMETER == protocol)
							&& PacketProfile.PUSH_ALARM_CLOCK_TO_PEDOMETER == packet.getPacketProfile()) {
						isAA02 = true;
					}
					if ((ProtocolType.A5 == protocol && CommandResponseType.RESPONSE_PUSH_COMMAND == packet.getResponseType())
							|| isAA02) {
						getPushListener().onPushCanceled(deviceAddress, packet.getPacketProfile(), 24);
					}
				}
			}
			pendingPackets.clear();
		}
	}

	/**
	 * 取消重连任务
	 */
	final void cancelReconnect() {
		// Setting cancelled makes a reconnect that is still sleeping skip its post.
		cancelled = true;
		if (handler != null)
			handler.removeCallbacks(reconnectTask);
	}

	final void cancelSyncTimeout() {
		if (handler != null)
			handler.removeCallbacks(syncTimeoutTask);
	}

	final void cancelVoltageTimeout() {
		if (handler != null)
			handler.removeCallbacks(voltageTimeoutTask);
	}

	@Override
	public String getDeviceAddress() {
		return deviceAddress;
	}

	@Override
	public void connect(BluetoothDevice device, Queue gattTaskQueue, boolean callService, BleTaskType type) {
		// A connect is refused unless no other task is running; reconnect sets taskType to FREE
		// first so that its own retry gets through.
		if (BleTaskType.FREE != taskType) {
			String error = "failed to send connect device request,status error=" + taskType;
			notifyActionReport(createEventLog(deviceInfo.getMacAddress(), error, BleActionEventType.Warning_Message, null, false));
			return;
		}
		if (device == null || device.getAddress() == null || gattTaskQueue == null) {
			String error = "failed to send connect device request with BluetoothDevice=" + device;
			notifyActionReport(createEventLog(deviceInfo.getMacAddress(), error, BleActionEventType.Warning_Message, null, false));
			return;
		}
		userDefinedService = false;
		// callService switches to CALL_SERVICE only for the two WeChat pedometer protocols; A5
		// devices always start with ALL.
		this.serviceType = GattServiceType.ALL;
		gattConnection = new CallMessageUtil(device.getAddress(), this.connectionCallback);
		callServiceMode = callService;
		// 重新连接后,所有状态需要初始化
		lastPacketId = null;
		flowReady = false;
		connectProtocol = ProtocolType.valueOf(deviceInfo.getProtocolType());
		connected = false;
		ancsEnabled = false;
		upgradeStatus = DeviceUpgradeStatus.UNKNOWN;
		upgradeFile = null;
		upgradeListener = null;
		upgradePending = false;
		if (ProtocolType.WECHAT_CALL_PEDOMETER == connectProtocol
				|| ProtocolType.WECHAT_PEDOMETER == connectProtocol) {
			if (callService) {
				this.serviceType = GattServiceType.CALL_SERVICE;
			}
		}
		// PushManager is told about the device before the GATT connection starts.
		PushManager.getInstance().onDeviceConnect(device.getAddress());
		super.connectDevice(device, gattTaskQueue, gattCallback, type);
	}

	@Override
	public void connectByAddress(String address, Queue gattTaskQueue, BleTaskType type) {
		if (BleTaskType.FREE != taskType) {
			String error = "failed to send connect device request,status error=" + taskType;
			notifyActionReport(createEventLog(deviceInfo.getMacAddress(), error, BleActionEventType.Warning_Message, null, false));
			return;
		}
		if (!BluetoothAdapter.checkBluetoothAddress(address) || gattTaskQueue == null) {
			String error = "failed to send connect device request with address=" + address;
			notifyActionReport(createEventLog(deviceInfo.getMacAddress(), error, BleActionEventType.Warning_Message, null, false));
			return;
		}
		// Unlike connect, this leaves serviceType and callServiceMode at their previous values.
		gattConnection = new CallMessageUtil(address, this.connectionCallback);
		userDefinedService = false;
		// 重新连接后,所有状态需要初始化
		lastPacketId = null;
		flowReady = false;
		connected = false;
		ancsEnabled = false;
		connectProtocol = ProtocolType.valueOf(deviceInfo.getProtocolType());
		upgradeStatus = DeviceUpgradeStatus.UNKNOWN;
		upgradeFile = null;
		upgradeListener = null;
		upgradePending = false;
		PushManager.getInstance().onDeviceConnect(address);
		super.connectDeviceByAddress(address, gattTaskQueue, gattCallback, type);
	}

	@Override
	public DeviceConnectState getConnectState() {
		return connectState;
	}

	/**
	 * 取消工作
	 */
	@Override
	public void disconnect() {
		// Cancels the timers and stops the handler thread before the GATT link is closed.
		// resetState(REQUEST) then skips the disconnect status callback because the app asked for
		// the disconnect.
		cancelReconnect();
		cancelSyncTimeout();
		cancelVoltageTimeout();
		release();
		super.disconnectGatt();
		resetState(DisconnectStatus.REQUEST);
	}

	@SuppressLint("NewApi")
	@Override
	public void release() {
		// Once handlerThread is null, reconnect no longer schedules retries.
		cancelled = true;
		if (handlerThread != null) {
			notifyActionReport(createLogInfo(deviceAddress, "PedometerWorker obj handler...", BleActionEventType.Release_Resources, null,
					true));
			// quitSafely lets messages that are already due run before the looper stops.
			handlerThread.quitSafely();
			handlerThread = null;
		}
	}

	@Override
	public int getSyncCount() {
		return syncCount;
	}

	@Override
	public void setDeviceCallback(DeviceCallback callback) {
		this.deviceCallback = callback;
	}

	@Override
	public void onPushCommand(PushCallback callback) {
		if (callback == null || callback.getPacketProfile() == null) {
			return;
		}
		notifyActionReport(createMessageLog("on push command notify with obj >>" + callback.toString(), 3));
		// A config query is allowed only when the last device packet came on AA01; it is cancelled
		// with code 7, the same as any push sent while the device is not connected.
		if (DeviceConnectState.CONNECTED_SUCCESS != connectState
				|| (PacketProfile.QUERY_DEVICE_CONFIG_INFO == callback.getPacketProfile() && !"AA01"
						.equalsIgnoreCase(lastPacketId))) {
			getPushListener().onPushCanceled(deviceAddress, callback.getPacketProfile(), 7);
		} else {
			handlePushCommand(callback);
		}
	}

	// Calls the listener with failure code 7 if the device is not connected. Validation failures
	// return without a further callback from this method.
	public void upgrade(File source, OnDeviceUpgradeListener listener) {
		if (DeviceConnectState.CONNECTED_SUCCESS != connectState) {
			notifyActionReport(createEventLog(deviceAddress, "failed to upgrade device,not connected...", BleActionEventType.Upgrade_Message,
					null, false));
			listener.onDeviceUpdradeStateChange(deviceAddress, DeviceUpgradeStatus.UPGRADE_FAILURE, 7);
			return;
		}
		if (!UpgradeValidator.getInstance().validateUpgradeRequest(deviceAddress, source, listener))
			return;
		// 区分升级模式
		if (UpgradeValidator.getInstance().isBackgroundUpgradeFile(source)) {
			notifyActionReport(createLogInfo(deviceAddress, "enable upgrade service from sync worker...",
					BleActionEventType.Upgrade_Message, null, true));
			upgradeFile = source;
			upgradeListener = listener;
			upgradeStatus = DeviceUpgradeStatus.UPGRADING;
			List<String> command = new ArrayList<String>();
			command.add("A701");
			super.startCharacteristicTasks(writeQueue, command);
		} else {
			notifyActionReport(createEventLog(deviceAddress, "send cancel connection request for upgrade ...",
					BleActionEventType.Upgrade_Message, null, true));
			upgradeFile = source;
			upgradeListener = listener;
			upgradeStatus = DeviceUpgradeStatus.UPGRADING;
			disconnect();
		}
	}

	@Override
	public DeviceUpgradeStatus getUpgradeStatus() {
		return upgradeStatus;
	}

	// Returns a cached valid voltage right away. Otherwise it fails with (null, -1, -1) during an
	// upgrade, when the state check fails, or when there is no read characteristic.
	public void readVoltage(OnDeviceReadListener readListener) {
		cancelVoltageTimeout();
		if (voltage != null && voltage.isValid()) {
			readListener.onDeviceVoltageValue(voltage.getSourceData(), voltage.getFlag(), voltage.getValue());
			return;
		}
		if (DeviceUpgradeStatus.UPGRADING == upgradeStatus && upgradeFile != null && upgradeListener != null) {
			String error = "no permission to read device's voltage,status error >> " + upgradeStatus;
			notifyActionReport(createEventLog(deviceAddress, error, BleActionEventType.Read_Character, null, false));
			readListener.onDeviceVoltageValue(null, -1, -1);
			return;
		}
		// The request is refused only when the device is both not connected and not waiting for
		// data.
		if (getConnectState() != DeviceConnectState.CONNECTED_SUCCESS && flowState != OperatingDirective.WAITING_TO_RECEIVE_DATA) {
			String error = "failed to read device voltage,status error >> " + getConnectState() + " ;flow >> " + flowState;
			notifyActionReport(createEventLog(deviceAddress, error, BleActionEventType.Read_Character, null, false));
			readListener.onDeviceVoltageValue(null, -1, -1);
			return;
		}
		this.readListener = readListener;
		BaseGattCharacteristic readCharacteristic = BleLogFormatter.findReadCharacteristic(targetCharacteristic);
		if (readCharacteristic != null) {
			voltageReadPending = true;
			// The read starts only when nothing is being written and the queue is empty. Otherwise
			// only voltageReadPending records the request, and no timeout is posted.
			if (!isWriting() && pendingPackets != null
					&& pendingPackets.size() == 0) {
				if (super.readCharacteristicValue(readCharacteristic.getServiceUuid(),
						readCharacteristic.getCharacteristicUuid())) {
					// 延时1min，未收到数据，则通知外部
					handler.postDelayed(voltageTimeoutTask,
							60000L);
				}
			}
		} else {
			String error = "failed to read device voltage,target characteristic is null...." + targetCharacteristic;
			notifyActionReport(createEventLog(deviceAddress, error, BleActionEventType.Read_Character, null, false));
			readListener.onDeviceVoltageValue(null, -1, -1);
		}
	}

	// Can only be used in call-service mode once the flow is waiting for data. It sets
	// userDefinedService and appends tasks for the user-defined services with commands "A501" and
	// "FEC8".
	public void enableDataCharacteristic() {
		if (services == null || services.size() == 0) {
			notifyActionReport(createMessageLog("failed to enable measured data character,is null...", 1));
			return;
		}
		if (this.getConnectState() != DeviceConnectState.CONNECTED_SUCCESS) {
			notifyActionReport(createMessageLog("failed to enable measured data character,not connect...", 1));
			return;
		}
		if (GattServiceType.CALL_SERVICE == this.serviceType && flowState == OperatingDirective.WAITING_TO_RECEIVE_DATA) {
			notifyActionReport(createEventLog(deviceAddress, "enable data character,start sync data now....",
					BleActionEventType.Warning_Message, null, true));
		} else {
			String error = "no permission to enable measured data character,type =" + this.serviceType + "; flow >>" + flowState;
			notifyActionReport(createEventLog(deviceAddress, error, BleActionEventType.Warning_Message, null, false));
			return;
		}
		userDefinedService = true;
		Queue queue = BleLogFormatter.filterServices(services, GattServiceType.USER_DEFINED);
		List<String> command = new ArrayList<String>();
		command.add("A501");
		command.add("FEC8");
		appendCharacteristicTasks(queue, command);
	}

	// Runs after a disconnect. A disconnect the app asked for cleans up and may start a pending
	// non-background upgrade; an unexpected one retries after about 5 seconds.
	protected void reconnect() {
		if (isDisconnectRequested()) {
			resetState(DisconnectStatus.REQUEST);
			release();
			// This matches the non-background branch of upgrade, which stored the file and
			// listener and then called disconnect.
			if (!UpgradeValidator.getInstance().isBackgroundUpgradeFile(upgradeFile)
					&& upgradeStatus == DeviceUpgradeStatus.UPGRADING && upgradeListener != null) {
				notifyActionReport(createEventLog(deviceAddress, "send upgrade notification from sync worker...",
						BleActionEventType.Upgrade_Message, null, true));
				UpgradeManager.getInstance().startUpgrade(deviceAddress, upgradeFile, upgradeCallback);
				return;
			}
		} else {
			// 在意外断开的情况下，先延时5秒再重连
			if (handlerThread != null) {
				cancelReconnect();
				BleActionReporter.getInstance().reportAction(deviceAddress, BleActionEventType.Abnormal_Disconnect, true,
						getFlowDescription(), null);
				// reset connect task to run
				taskType = BleTaskType.FREE;
				try {
					// cancelled is cleared before the wait, so a cancelReconnect call during the 5
					// second sleep stops the post. The sleep blocks whichever thread called
					// reconnect.
					cancelled = false;
					Thread.sleep(5000);
					if (handlerThread != null && !cancelled)
						handler.post(reconnectTask);
				} catch (InterruptedException e) {
					BleActionReporter
							.getInstance()
							.reportAction(deviceAddress,
									BleActionEventType.Warning_Message, false,
									"failed to reconnect device,has excception when thread sleep...", null);
					e.printStackTrace();
					// If the sleep is interrupted, the retry is still posted, now with a 5 second
					// delay on the handler.
					if (handlerThread != null && !cancelled)
						handler.postDelayed(reconnectTask, 5000);
				}
			}
		}
	}
}
