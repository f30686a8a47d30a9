/*
 * Drives one BLE pedometer connection through a directive-based flow: connect, read the
 * device-info characteristics, read the feature characteristic, answer login and init requests,
 * then wait for measurement data. handleWorkingFlow dispatches each step. Steps that need no I/O
 * move on by calling the base class's nextDirective and recursing. Characteristic reads post a
 * 60-second timeout on a dedicated HandlerThread. Writes other than ACKs pass through
 * commandQueue, so only one command is handed to the base worker at a time. disconnect,
 * disconnectCleanup and reconnectDevice share the stopped flag and the worker handler to cancel
 * scheduled tasks.
 */
package com.calrovia.ble.pedometer;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.calrovia.ble.OnDeviceReadListener;
import com.calrovia.ble.callback.DeviceCallback;
import com.calrovia.ble.bean.DeviceFeature;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.WeightInitForA6;
import com.calrovia.ble.bean.constant.BindUserState;
import com.calrovia.ble.bean.constant.CallerServiceState;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.GattServiceType;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.device.DeviceFilter;
import com.calrovia.ble.device.PacketBuilder;
import com.calrovia.ble.codec.CallMessageUtil;
import com.calrovia.ble.codec.CodecListener;
import com.calrovia.ble.codec.PacketCodec;
import com.calrovia.ble.codec.packet.BlePacket;
import com.calrovia.ble.codec.packet.CommandResponseType;
import com.calrovia.ble.codec.packet.PacketResponse;
import com.calrovia.ble.gatt.BaseDeviceWorker;
import com.calrovia.ble.gatt.BaseGattCharacteristic;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.gatt.GattEventListener;
import com.calrovia.ble.util.BleLogFormatter;
import com.calrovia.ble.util.ByteConverter;
import com.calrovia.ble.util.TimeUtil;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.protocol.ProtocolConstants;
import com.calrovia.ble.push.PushManager;
import com.calrovia.ble.push.model.PushCallback;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

/**
 * A6 protocol device
 */
@SuppressLint({ "DefaultLocale", "InlinedApi" }) public class PedometerProtocol extends BaseDeviceWorker {

	// Sent back to the device in the login reply built for WRITE_AUTH_RESPONSE.
	String loginCode = "";

	private ProtocolType protocolType;
	HandlerThread workerThread;
	Handler workerHandler;
	boolean stopped;
	DeviceFeature deviceFeature;

	// Device-info characteristics to read, including the feature and voltage ones; those two are
	// looked up by UUID and read separately.
	Queue characteristicQueue;

	ProtocolType protocolTypeValue;
	boolean authorized;
	PacketResponse pendingPacket;
	PacketCodec packetCodec;
	OnDeviceReadListener readListener;
	private boolean voltageRequested;
	// Set once the feature step runs, so a later READ_DEVICE_INFO skips the batch read and moves
	// straight to the next directive.
	private boolean infoCached = false;
	// Flags that choose which fields the init reply fills in; when null, WRITE_INIT_RESPONSE only
	// logs a warning.
	WeightInitForA6 initInfo = null;
	// Non-ACK writes wait here; the head is the package already forwarded to the base worker, and
	// later ones queue behind it.
	Queue commandQueue = new LinkedList();

	public PedometerProtocol(String address, LsDeviceInfo deviceInfo, Context context) {
		super.initialize(address, deviceInfo, context);

		// Starts from a clean sync state; the worker thread is started before its looper is handed
		// to the handler, because getLooper needs a running thread.
		this.syncCount = 0;
		autoConnect = false;
		this.pendingOperation = null;
		this.operationResult = null;
		workerThread = new HandlerThread("PedometerProtocolHandler");
		workerThread.start();
		workerHandler = new MessageHandler(this, workerThread.getLooper());
		workerThread.setPriority(Thread.MAX_PRIORITY);
	}

	// Linear scan for the feature characteristic by UUID; returns null for a null or empty queue
	// or when no entry matches.
	private BaseGattCharacteristic findFeatureRequest(Queue characters) {
		if (characters == null || characters.size() == 0) {
			return null;
		}
		Iterator<BaseGattCharacteristic> iterator = characters.iterator();
		while (iterator.hasNext()) {
			BaseGattCharacteristic request = iterator.next();
			if (request.getCharacterUuid().equals(ProtocolConstants.DEVICE_A6_INFO_FEATURE_CHARACTERISTIC_UUID)) {
				return request;
			}
		}
		return null;
	}

	// Parses both values as hex, XORs them and pads the hex result to 12 characters. For example,
	// device value "3" and address "00:00:00:00:00:01" give 3 ^ 1 = 2, hence "2" padded to 12.
	// Input that is not hex makes Long.parseLong throw NumberFormatException.
	private String xorAddress(String deviceInfo, String macAdd) {
		long device = Long.parseLong(deviceInfo, 16);
		long addUtc = Long.parseLong(macAdd.replace(":", ""), 16);
		long result = device ^ addUtc;
		String str = ByteConverter.padToLength(Long.toHexString(result), 12);
		return str;
	}

	public void readDeviceVoltage(OnDeviceReadListener readListener) {
		// Clears any earlier read timeout first, so a stale timer cannot fire against this new
		// request.
		cancelMeasureTimeout();
		// The read is refused only when the device is neither connected nor waiting for data; the
		// listener then gets -1 for both values.
		if (getConnectState() != DeviceConnectState.CONNECTED_SUCCESS && this.directive != OperatingDirective.WAITING_TO_RECEIVE_DATA) {
			String msg = "failed to read device voltage,status error >> " + getConnectState() + " ;flow >> " + this.directive;
			printLogMessage(this.createLogPacket(deviceKey, msg, BleActionEventType.Read_Character, null, false));
			readListener.onDeviceVoltageValue(null, -1, -1);
			return;
		}
		this.readListener = readListener;
		BaseGattCharacteristic feature = this.findVoltageRequest(characteristicQueue);
		if (feature != null) {
			voltageRequested = true;
			// The read starts now only when the GATT layer is idle and no packets are queued;
			// otherwise just voltageRequested stays set.
			if (!isBusy() && packetQueue != null && packetQueue.size() == 0) {
				boolean hasBeginRequest = super.readCharacteristic(feature.getServiceUuid(), feature.getCharacterUuid());
				if (hasBeginRequest) {
					// The timeout is armed only if the base class actually began the read.
					workerHandler.postDelayed(measureTimeoutTask, 60000);
				}
			}
		} else {
			String msg = "failed to read device voltage,target characteristic is null...." + this.currentStep;
			printLogMessage(this.createLogPacket(deviceKey, msg, BleActionEventType.Read_Character, null, false));
			readListener.onDeviceVoltageValue(null, -1, -1);
		}
	}

	@Override public void setDeviceCallback(DeviceCallback callback) {
		this.deviceCallback = callback;
	}

	// Same scan as findFeatureRequest, but matching the voltage characteristic UUID.
	private BaseGattCharacteristic findVoltageRequest(Queue characters) {
		if (characters == null || characters.size() == 0) {
			return null;
		}
		Iterator<BaseGattCharacteristic> iterator = characters.iterator();
		while (iterator.hasNext()) {
			BaseGattCharacteristic request = iterator.next();
			if (request.getCharacterUuid().equals(ProtocolConstants.DEVICE_A6_INFO_VOLTAGE_CHARACTERISTIC_UUID)) {
				return request;
			}
		}
		return null;
	}

	/** Handles the next step of the working flow */
	private void handleWorkingFlow(OperatingDirective flow) {
		if (flow == null) {
			return;
		}
		byte[] cmd;
		WeightInitForA6 initForA6;
		switch (flow) {

		case SET_INDICATE_FOR_CHARACTERISTICS:
			// Indications are set, so login, init and write-readiness state from an earlier
			// session is wiped before the flow goes to the idle directive.
			this.pendingRequest = null;
			this.authorized = false;
			this.initInfo = null;
			this.writeReady = false;
			super.setFlowDirective(idleDirective, null);
			break;

		case READ_DEVICE_INFO:
			if (this.hasPendingDeviceInfo() && !this.infoCached) {
				// read the device info characteristics except feature and voltage
				Queue readQueue = new LinkedList(this.characteristicQueue);
				BaseGattCharacteristic feature = findFeatureRequest(this.characteristicQueue);
				BaseGattCharacteristic voltage = findVoltageRequest(this.characteristicQueue);
				if (feature != null) {
					readQueue.remove(feature);
				}
				if (voltage != null) {
					readQueue.remove(voltage);
				}
				super.readCharacteristics(readQueue, null);
				workerHandler.postDelayed(measureTimeoutTask, 60000);
				return;
			}
			// On a repeat pass the cached info is only logged; both this branch and the
			// fallthrough move on to the next directive.
			if (this.infoCached) {
				String msg = "R<<cache deviceInfo=" + this.deviceInfo;
				printLogMessage(this.createLogPacket(this.deviceInfo.getMacAddress(), msg, BleActionEventType.Warning_Message, null, false));
				handleWorkingFlow(super.nextDirective());
				return;
			}
			handleWorkingFlow(super.nextDirective());
			break;

		case READ_FEATURE_INFO:
			// Marks the info as cached before reading, so a re-entered READ_DEVICE_INFO skips the
			// batch read.
			this.infoCached = true;
			if (this.hasPendingDeviceInfo() && deviceFeature == null) {
				BaseGattCharacteristic feature = findFeatureRequest(this.characteristicQueue);
				if (feature == null) {
					handleWorkingFlow(super.nextDirective());
					return;
				}
				boolean hasBeginRequest = super.readCharacteristic(feature.getServiceUuid(), feature.getCharacterUuid());
				if (hasBeginRequest) {
					workerHandler.postDelayed(measureTimeoutTask, 60000);
				} else {
					// If the feature read cannot even start, the session is torn down rather than
					// left waiting for a timeout.
					disconnectCleanup(DisconnectStatus.CANCEL);
				}
			} else {
				// A feature already read in this object is reused instead of being read again.
				if (deviceFeature != null) {
					String msg = "R<<cache feature=" + deviceFeature;
					printLogMessage(this.createLogPacket(deviceKey, msg, BleActionEventType.Warning_Message, null, false));
					handleWorkingFlow(super.nextDirective());
					return;
				}
				handleWorkingFlow(super.nextDirective());
			}
			break;

		case WRITE_AUTH_RESPONSE:
			BleLogger.log(this, "Reply logon request..........", 3);
			// The reply is built as plain bytes, then passed through the codec before it reaches
			// the data-write characteristic.
			byte[] suc = PacketBuilder.buildLogin(true, this.loginCode, 0);
			cmd = packetCodec.encode(suc);
			sendPacket(cmd, ProtocolConstants.DEVICE_SERVICE_UUID_A6, ProtocolConstants.DEVICE_A6_WRITE_DATA_UUID);
			break;

		case START_MEASURE_DATA:
			BleLogger.log(this, "start measure data request..........", 3);
			byte[] startCmd = PacketBuilder.buildCommand(BindUserState.USER1.getCommand(), true);
			cmd = packetCodec.encode(startCmd);
			sendPacket(cmd, ProtocolConstants.DEVICE_SERVICE_UUID_A6, ProtocolConstants.DEVICE_A6_WRITE_DATA_UUID);
			break;

		case WRITE_INIT_RESPONSE:
			if (this.initInfo != null) {
				initForA6 = new WeightInitForA6();
				if (this.initInfo.isMtu()) {
					// The MTU field is always set to 20 when requested, whatever MTU the link
					// negotiated.
					initForA6.setMtu(20);
				}
				if (this.initInfo.isSettingUtc()) {
					// Seconds since the epoch, narrowed to int.
					initForA6.setUtc((int) (System.currentTimeMillis() / 1000));
				}
				if (this.initInfo.isSettingTimeZone()) {
					String timeZone = TimeUtil.formatTimeZone(BleLogFormatter.getTimeZone());
					// The formatted time zone string is read as a hexadecimal number.
					initForA6.setTimeZone(Integer.parseInt(timeZone, 16));
				}
				if (this.initInfo.isSettingTimeStamp()) {
					int year = TimeUtil.getYear();
					int month = TimeUtil.getMonth();
					int day = TimeUtil.getDay();
					int hor = TimeUtil.getHour();
					int min = TimeUtil.getMinute();
					int sec = TimeUtil.getSecond();
					initForA6.setTimeStamp(year, month, day, hor, min, sec);
				}
				byte[] cmdByte = PacketBuilder.buildInitInfo(initForA6);
				cmd = packetCodec.encode(cmdByte);
				sendPacket(cmd, ProtocolConstants.DEVICE_SERVICE_UUID_A6, ProtocolConstants.DEVICE_A6_WRITE_DATA_UUID);
			} else {
				String msg = "device init info ? null";
				printLogMessage(this.createLogPacket(deviceKey, msg, BleActionEventType.Warning_Message, null, true));
			}
			break;
		case RECEIVE_AUTH:
			// The ACK is written only after login is accepted and writing is enabled; otherwise
			// this step does nothing.
			if (this.authorized && this.writeReady) {
				this.writeAck(true);
			}
			break;
		case RECEIVE_INIT:
			break;
		case WAITING_TO_RECEIVE_DATA:
			BleLogger.log(this, "waiting to receive the measure data ...", 2);
			break;
		default:
			BleLogger.log(this, "Error,failed to handle next working flow..." + this.getFlowStatus(), 3);
			// Any directive this worker has no case for ends the session with CANCEL.
			disconnectCleanup(DisconnectStatus.CANCEL);
			break;
		}
	}

	private void writeAck(boolean status) {

		BleLogger.log(this, "write ack", 3);
		// ACKs go to their own characteristic, which the overridden sendPacket sends straight
		// through without queueing.
		byte[] cmds = packetCodec.encodeAck(status);
		sendPacket(cmds, ProtocolConstants.DEVICE_SERVICE_UUID_A6, ProtocolConstants.DEVICE_A6_WRITE_ACK_UUID);

	}

	@SuppressLint("InlinedApi") private void sendPacket(byte[] measureData, UUID uuidService, UUID uuidWrite) {
		// Goes through this class's overridden sendPacket with write mode 1; afterwards, if the
		// GATT layer is idle, the head of packetQueue is written at once.
		sendPacket(measureData, uuidService, uuidWrite, 1, PacketProfile.UNKNOWN, CommandResponseType.UNKNOWN);
		if (!isBusy() && packetQueue != null && packetQueue.size() > 0) {
			this.currentPacket = (BlePacket) packetQueue.remove();
			this.writePacket(this.currentPacket);
		}
	}

	// Same pattern as sendPacket, with write mode 2 and the caller's profile and response type,
	// under the object lock so concurrent pushes enqueue and dequeue one at a time.
	@SuppressLint("InlinedApi") private void sendPacketSynced(byte[] data, boolean big, PacketProfile profile, CommandResponseType response) {
		synchronized (this) {
			sendPacket(data, ProtocolConstants.DEVICE_SERVICE_UUID_A6, ProtocolConstants.DEVICE_A6_WRITE_DATA_UUID, 2, profile, response);
			if (!isBusy() && packetQueue != null && packetQueue.size() > 0) {
				this.currentPacket = (BlePacket) packetQueue.remove();
				this.writePacket(this.currentPacket);
			}
		}

	}

	private void handleConnectState(DeviceConnectState state) {
		super.notifyConnectState(state);
		// For a sync task that fails or drops during CONNECT_DEVICE or
		// SET_INDICATE_FOR_CHARACTERISTICS, the caller hears only that the service is unavailable,
		// not the connect-state change.
		if (DeviceConnectState.CONNECTED_FAILED == state || DeviceConnectState.DISCONNECTED == state) {
			if (this.getCallerListener() != null) {
				this.getCallerListener().onServiceState(deviceKey, CallerServiceState.UNAVAILABLE);
			}
			if (this.taskType == BleTaskType.SYNC_DATA) {
				if (this.directive == OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS) {
					return;
				}
				if (this.directive == OperatingDirective.CONNECT_DEVICE) {
					return;
				}
			}
		}
		// Only success, disconnect and failure reach the caller's onConnectState; other states go
		// only to the base class.
		if (DeviceConnectState.CONNECTED_SUCCESS == state || DeviceConnectState.DISCONNECTED == state || DeviceConnectState.CONNECTED_FAILED == state) {
			if (this.getCallerListener() != null) {
				this.getCallerListener().onConnectState(this.getDeviceAddress(), state, this);
			}
		}
	}

	/**
	 * disconnect clean
	 */
	@SuppressLint("NewApi") private void disconnectCleanup(DisconnectStatus status) {
		// Cancels the reconnect, resend, info-retry and read-timeout timers before the queue is
		// drained, so none fires into a torn-down session.
		this.cancelAllTasks();
		this.cancelResend();

		cancelInfoRetry();
		cancelMeasureTimeout();

		this.syncCount = 0;

		this.clearPendingCommands();
		if (this.getCallerListener() != null) {
			this.getCallerListener().onServiceState(deviceKey, CallerServiceState.UNAVAILABLE);
		}
		// A user-requested disconnect is not reported back through notifyDisconnect; other
		// statuses are.
		if (DisconnectStatus.REQUEST != status) {
			this.notifyDisconnect(status);
		}
		PushManager.getInstance().unregister(deviceKey);
	}

	private void handlePushCommand(PushCallback pushCallback) {
		synchronized (this) {
			String msg;
			byte[] cmd;
			PacketProfile cType = pushCallback.getProfile();
			// The filter decides from protocol, service type and profile whether the push may be
			// written; a refusal is reported with error code 8.
			if (DeviceFilter.isPushAllowed(this.protocolTypeValue, this.serviceType, cType)) {
				if (PacketProfile.PUSH_ANCS_MESSAGE == cType) {
					// ANCS message data is sent as given, without codec encoding; every other
					// profile is encoded first.
					sendPacketSynced(pushCallback.getData(), true, cType, CommandResponseType.RESPONSE_CALL_MESSAGE);
				} else {
					cmd = packetCodec.encode(pushCallback.getData());
					// A device-config query expects a query response; every other push expects a
					// push-command response.
					sendPacketSynced(cmd, false, cType, (PacketProfile.QUERY_DEVICE_CONFIG_INFO == cType) ? CommandResponseType.RESPONSE_QUERY_MESSAGE : CommandResponseType.RESPONSE_PUSH_COMMAND);
				}

			} else {
				msg = "no permission to write push command to device with protocol =" + this.protocolTypeValue;
				printLogMessage(this.createDebugPacket(msg, 1));
				this.getCallbackNotifier().notifyError(deviceKey, cType, 8);
			}
		}

	}

	/** Clear all outstanding instructions */
	private void clearPendingCommands() {
		if (packetQueue == null) {
			return;
		}

		if (packetQueue.size() > 0) {
			// Drains by the starting size, then clears, so packets that cannot be removed this way
			// still leave an empty queue.
			int count = packetQueue.size();
			for (int i = 0; i < count; i++) {
				BlePacket blePacket = (BlePacket) packetQueue.remove();
				if (blePacket == null) {
					continue;
				}
				// && binds tighter than ||, so this reads as (A5 and push response) or (either
				// WeChat pedometer type and alarm-clock push); those packets report error 24 to
				// the caller as they are dropped.
				if (ProtocolType.A5 == this.protocolTypeValue && CommandResponseType.RESPONSE_PUSH_COMMAND == blePacket.getResponseType()
						|| (ProtocolType.WECHAT_CALL_PEDOMETER == this.protocolTypeValue || ProtocolType.WECHAT_PEDOMETER == this.protocolTypeValue)
						&& PacketProfile.PUSH_ALARM_CLOCK_TO_PEDOMETER == blePacket.getProfile()) {
					this.getCallbackNotifier().notifyError(deviceKey, blePacket.getProfile(), 24);
				}
			}
			packetQueue.clear();
		}
	}

	final void cancelAllTasks() {
		// Setting stopped stops reconnectDevice from posting a reconnect that is still pending
		// after its sleep.
		stopped = true;
		if (this.workerHandler != null) {
			this.workerHandler.removeCallbacks(this.reconnectTask);
		}
	}

	/* Posted with a 60 s delay when a characteristic read starts */
	private Runnable measureTimeoutTask = new ReadTimeoutTask(this);

	/** Cancel the pending info retry task */
	final void cancelInfoRetry() {
		if (this.workerHandler != null) {
			this.workerHandler.removeCallbacks(this.infoRetryTask);
		}
	}

	/** Cancel the pending read timeout task */
	final void cancelMeasureTimeout() {
		if (this.workerHandler != null) {
			this.workerHandler.removeCallbacks(this.measureTimeoutTask);
		}
	}

	// Cancelled by cancelInfoRetry.
	Runnable infoRetryTask = new ConnectTimeoutTask2(this);

	// Posted by reconnectDevice and cancelled by cancelAllTasks.
	Runnable reconnectTask = new ReconnectTask5(this);

	boolean autoConnect;

	// Cancelled by cancelResend.
	Runnable resendTask = new ResendTask(this);

	final void cancelResend() {
		if (this.workerHandler != null) {
			String msg = "cancel resend";
			printLogMessage(this.createLogPacket(deviceKey, msg, BleActionEventType.Warning_Message, null, true));
			this.workerHandler.removeCallbacks(this.resendTask);
		}
	}

	private boolean hasPendingDeviceInfo() {
		// True whenever any characteristic is queued, whether or not it has already been read.
		if (characteristicQueue != null && characteristicQueue.size() > 0) {
			BleLogger.log(this, "has device info characteristic to read...", 1);
			return true;
		}
		return false;
	}

	@Override public String getDeviceKey() {
		return this.deviceKey;
	}

	@Override public void connect(BluetoothDevice device, Queue characters, boolean autoConnect, BleTaskType taskType) {
		// Only one task at a time: a connect request is ignored unless the worker is FREE.
		if (BleTaskType.FREE != this.taskType) {
			String msg = "failed to send connect device request,status error=" + this.taskType;
			printLogMessage(this.createLogPacket(deviceInfo.getMacAddress(), msg, BleActionEventType.Warning_Message, null, false));
			return;
		}
		if (device == null || device.getAddress() == null || characters == null) {
			String msg = "failed to send connect device request with BluetoothDevice=" + device;
			printLogMessage(this.createLogPacket(deviceInfo.getMacAddress(), msg, BleActionEventType.Warning_Message, null, false));
			return;
		}
		this.serviceType = GattServiceType.ALL;
		// A new codec is bound to this address on every connect; its decoded output goes to
		// codecListener.
		this.packetCodec = new PacketCodec(device.getAddress(), this.codecListener);
		this.autoConnect = autoConnect;
		this.pendingRequest = null;
		this.writeReady = false;
		this.protocolType = ProtocolType.valueOf(deviceInfo.getProtocolType());
		// WeChat pedometer types using auto-connect are limited to the call service; all others
		// use every service.
		if ((ProtocolType.WECHAT_CALL_PEDOMETER == this.protocolType || ProtocolType.WECHAT_PEDOMETER == this.protocolType) && autoConnect) {
			this.serviceType = GattServiceType.CALL_SERVICE;
		}

		super.connectDevice(device, characters, this.connectCallback, taskType);
	}

	private GattEventListener connectCallback = new InfoGattEventListener(this);

	@Override public void connectByAddress(String address, Queue characters, BleTaskType taskType) {
		if (BleTaskType.FREE != this.taskType) {
			String msg = "failed to send connect device request,status error=" + this.taskType;
			printLogMessage(this.createLogPacket(deviceInfo.getMacAddress(), msg, BleActionEventType.Warning_Message, null, false));
			return;
		}
		// checkBluetoothAddress accepts only the colon-separated upper-case form, such as
		// "00:11:22:AA:BB:CC".
		if (!BluetoothAdapter.checkBluetoothAddress(address) || characters == null) {
			String msg = "failed to send connect device request with address=" + address;
			printLogMessage(this.createLogPacket(deviceInfo.getMacAddress(), msg, BleActionEventType.Warning_Message, null, false));
			return;
		}
		this.packetCodec = new PacketCodec(address, this.codecListener);
		this.pendingRequest = null;
		this.writeReady = false;
		this.protocolType = ProtocolType.valueOf(deviceInfo.getProtocolType());
		// Unlike connect, this path registers the address for push delivery and keeps the previous
		// service type and auto-connect flag.
		PushManager.getInstance().register(address);
		super.connectDevice(address, characters, this.connectCallback, taskType);
	}

	/** Process the callback data of CodecListener */
	private CodecListener codecListener = new PedometerProtocolHandler(this);

	@Override public void onPushCommand(PushCallback pushCallback) {

		if (pushCallback == null || pushCallback.getProfile() == null) {
			return;
		}
		String msg = "on push command notify with obj >>" + pushCallback.toString();
		printLogMessage(this.createDebugPacket(msg, 3));
		// Pushes are written only while connected; otherwise the caller gets error code 7.
		if (DeviceConnectState.CONNECTED_SUCCESS == this.connectState) {
			this.handlePushCommand(pushCallback);
			return;
		}
		getCallbackNotifier().notifyError(deviceKey, pushCallback.getProfile(), 7);
	}

	@Override protected void sendPacket(byte[] data, UUID uuid, UUID uuid1, int writeDataType, PacketProfile profile, CommandResponseType responseType) {
		synchronized (this) {
			DataPackage dataPackage = new DataPackage(data, uuid, uuid1, writeDataType, profile, responseType);
			// Non-ACK writes are forwarded only when nothing is pending, but are always added to
			// commandQueue, so its head matches the write in flight.
			if (!uuid1.equals(ProtocolConstants.DEVICE_A6_WRITE_ACK_UUID)) {
				if (commandQueue.size() == 0) {
					super.sendPacket(data, uuid, uuid1, writeDataType, profile, responseType);
				} else {
					printLogMessage(this.createLogPacket(deviceKey, "Current command queue has task.Added command to cache queue", BleActionEventType.Warning_Message, null, false));
				}
				commandQueue.add(dataPackage);
			} else {
				super.sendPacket(data, uuid, uuid1, writeDataType, profile, responseType);
			}
		}
	}

	private void handleCallbackData(DataPackage obj) {

		if (obj == null) {
			return;
		}
		// Sends a stored package straight to the base class, skipping the command queue, then
		// starts the write if the GATT layer is idle.
		super.sendPacket(obj.getContent(), obj.getService(), obj.getCharacteristic(), obj.getWriteMode(), obj.getCmdCode(), obj.getResponseType());
		if (!isBusy() && packetQueue != null && packetQueue.size() > 0) {
			this.currentPacket = (BlePacket) packetQueue.remove();
			this.writePacket(this.currentPacket);
		}
	}

	private void sendPushResponse(PacketResponse packet) {
		if (packet == null) {
			String errMsg = "failed to call back data package,is null...";
			this.printLogMessage(this.createLogPacket(deviceKey, errMsg, BleActionEventType.Warning_Message, null, true));
			return;
		}
		// The packet type decides the profile reported to the caller; EXCEPTION means the type has
		// no mapping, and the data is dropped.
		PacketProfile profile = CallMessageUtil.getProfile(packet.getType());
		if (profile == PacketProfile.EXCEPTION) {
			String errMsg = "failed to call back data package,has exception...";
			this.printLogMessage(this.createLogPacket(deviceKey, errMsg, BleActionEventType.Warning_Message, null, true));
			return;
		}
		String data = packet.getData();
		if (getCallerListener() != null) {
			getCallerListener().onDataReceived(deviceInfo, data, profile);
		}
	}

	@Override public DeviceConnectState getConnectState() {
		return this.connectState;
	}

	@Override public void disconnect() {
		// The order matters: timers are cancelled first, then the worker thread quits and GATT
		// closes, and cleanup runs with REQUEST, so no disconnect callback is sent.
		this.cancelAllTasks();
		this.cancelResend();
		cancelInfoRetry();
		cancelMeasureTimeout();

		release();
		super.closeGatt();
		this.disconnectCleanup(DisconnectStatus.REQUEST);
	}

	@SuppressLint("NewApi") @Override public void release() {
		this.stopped = true;
		if (this.workerThread != null) {
			String msg = "FatScaleWorker obj handler...";
			printLogMessage(this.createMessagePacket(deviceKey, msg, BleActionEventType.Release_Resources, null, true));
			// quitSafely lets messages that are already due run, then stops the looper; clearing
			// the reference makes a second release a no-op.
			this.workerThread.quitSafely();
			this.workerThread = null;
		}
	}

	protected void reconnectDevice() {
		// A released worker is only cleaned up; it never reconnects.
		if (this.isReleased()) {
			this.disconnectCleanup(DisconnectStatus.REQUEST);
			this.release();
			return;
		}
		if (this.workerThread != null) {
			this.cancelAllTasks();
			this.cancelResend();
			BleActionReporter.getInstance().report(deviceKey, BleActionEventType.Abnormal_Disconnect, true, this.getFlowStatus(), null);
			// Resetting to FREE lets the reconnect task's connect request pass the busy check.
			this.taskType = BleTaskType.FREE;
			try {
				// stopped is cleared before the 5-second sleep, so a cancel or release during the
				// sleep sets it again and stops the post below. The sleep blocks the calling
				// thread.
				this.stopped = false;
				Thread.sleep(5000);
			} catch (InterruptedException e) {
				BleActionReporter.getInstance().report(deviceKey, BleActionEventType.Warning_Message, false, "failed to reconnect device,has excception when thread sleep...", null);
				e.printStackTrace();
				if (this.workerThread != null && !this.stopped) {
					// After an interruption the reconnect is still tried, delayed by another 5
					// seconds.
					this.workerHandler.postDelayed(this.reconnectTask, 5000);
				}
				return;
			}
			if (this.workerThread != null && !this.stopped) {
				this.workerHandler.post(this.reconnectTask);
			}
		}
	}

	@Override public int getSyncCount() {
		return syncCount;
	}

	@Override public DeviceUpgradeStatus getUpgradeStatus() {
		return null;
	}

}
