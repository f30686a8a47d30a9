/*
 * Drives one BLE pairing, user-binding or device-configuration session as a step machine. The
 * inherited directive field holds the current step, and nextDirective() supplies the following
 * one. runStep performs a step by writing a packet, resending the notify setup or reporting a
 * result. handleWriteResponse, storeRandomNumber, storePassword and handleCharacteristicStatus are
 * the events that move directive forward, sometimes running the next step at once and sometimes
 * only parking it until the device or bindUser acts. connectDevice resets the per-session state
 * before connecting, timeout and reconnect tasks run on a private worker thread, and
 * handleDisconnect ends the session. Every result reaches the DeviceCallback, and taskType then
 * returns to FREE.
 */
package com.calrovia.ble.pairing;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.calrovia.ble.bean.DeviceUserInfo;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.PedometerAlarmClock;
import com.calrovia.ble.bean.PedometerUserInfo;
import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConfigInfoType;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceUnit;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.ProductUserInfoType;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.callback.DeviceCallback;
import com.calrovia.ble.connection.BleConnectionManager;
import com.calrovia.ble.data.packet.BlePacket;
import com.calrovia.ble.data.packet.CommandResponseType;
import com.calrovia.ble.device.PacketBuilder;
import com.calrovia.ble.gatt.BaseDeviceWorker;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.gatt.GattEventListener;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.protocol.ProtocolConstants;
import com.calrovia.ble.push.PushManager;
import com.calrovia.ble.push.callback.PushCallback;
import com.calrovia.ble.util.BleLogFormatter;
import com.calrovia.ble.util.ByteConverter;
import com.calrovia.ble.util.TimeUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * pair session manager with device.
 */
@SuppressLint({ "DefaultLocale", "InlinedApi" })
public class DevicePairSession extends BaseDeviceWorker {

	// reconnection is supported when link is abnormal.
	int reconnectCount;

	// BLE profile
	ProtocolType protocolType;

	// command executor
	HandlerThread workerThread;

	// Handler on the worker thread's looper; timeoutRunnable and reconnectRunnable are posted to
	// it and removed from it.
	Handler workerHandler;

	// random number received from the device, used for the XOR result.
	private byte[] randomNumber;
	// password to bind device.
	private byte[] password;

	// user identifier in device.
	private int userNumber;
	// Must be non-null and at most 16 characters long to pass checkBindParams.
	private String userName;
	// Filled by addUserRecord with DeviceUserInfo records; checkBindParams uses it to accept only
	// known user numbers.
	private List userInfoList;
	// Set to -1 by resetSessionState; WRITE_UNBIND_USER_NUMBER builds its packet from this value.
	private int unbindUserNumber;

	// These two flags let the random number and the broadcast-ID write acknowledgement arrive in
	// either order; the session leaves WRITE_BROADCAST_ID only once both are true.
	private boolean randomNumberReceived;
	private boolean broadcastIdWritten;
	// Set by storePassword; handleCharacteristicStatus advances a pairing only after the password
	// has been captured.
	private boolean passwordSaved;

	// service (based on UUID)
	UUID serviceUuid;

	/**
	 * initialization
	 */
	public DevicePairSession(String mac, LsDeviceInfo deviceInfo, Context context) {
		// The base state is initialised first, then the GATT handle and packet cache are cleared.
		// The worker thread must be started before getLooper is called, because getLooper waits
		// for the thread's looper to be ready.
		super.init(mac, deviceInfo, context);
		reconnectCount = 0;
		gattDevice = null;
		packetCache = null;
		workerThread = new HandlerThread("DevicePairWorker");
		workerThread.start();
		workerHandler = new PairMessageHandler(this, workerThread.getLooper());
	}

	/**
	 * get device MAC address.
	 */
	@Override
	public String getMacAddress() {
		return macAddress;
	}

	/**
	 * handles a characteristic status change and moves on to the next step.
	 */
	private void handleCharacteristicStatus(CharacteristicStatus status) {
		// For the command-start blood pressure protocol, the next step is only looked at here. If
		// it is the start-measure step, directive is set to it without running it, so the session
		// waits for the device.
		if (protocolType == ProtocolType.BLOOD_PRESSURE_COMMAND_START_PROTOCOL) {
			OperatingDirective step = nextDirective();
			if (step == OperatingDirective.WRITE_START_MEASURE_COMMAND_TO_DEVICE) {
				BleLogger.log(this, "waiting for start to measuring," + "service uuid-" + BleLogFormatter.formatServiceUuid(serviceUuid), 3);
				this.directive = step;
			}
		}
		// Kitchen and generic fat scales just move directive forward without running anything. In
		// a pairing, the next step runs only when the password is stored and a confirmation is
		// pending.
		if(protocolType == ProtocolType.KITCHEN_PROTOCOL || protocolType == ProtocolType.GENERIC_FAT){
			directive = this.nextDirective();
		} else if (BleTaskType.PAIR_DEVICE == taskType && passwordSaved && confirmPending) {
			// send next packet.
			confirmPending = false;
			// The flag is cleared before running the step, so a repeated status event cannot run
			// the same step twice.
			this.runStep(this.nextDirective());
		}
	}

	@Override
	public void onDeviceFound(BluetoothDevice device, Queue taskQueue, boolean autoReconnection, BleTaskType taskType) {
	}

	@Override
	/**
	 * start pairing and discover services of device.
	 */
	public void connectDevice(String mac, Queue taskQueue, BleTaskType taskType) {
		// A request is refused while another task is active, or when the address is invalid or the
		// queue is null. A warning event packet is sent instead of throwing.
		if (BleTaskType.FREE != this.taskType) {
			String log = "failed to send connect device request,status error=" + this.taskType;
			BlePacket packet = createEventPacket(deviceInfo.getMacAddress(), log, BleActionEventType.Warning_Message, null, false);
			sendBlePacket(packet);
		} else if (!BluetoothAdapter.checkBluetoothAddress(mac) || taskQueue == null) {
			String log = "failed to send connect device request with address=" + mac;
			BlePacket packet = createEventPacket(deviceInfo.getMacAddress(), log, BleActionEventType.Warning_Message, null, false);
			sendBlePacket(packet);
		} else {
			// Clears the random number, password, user list and handshake flags, so nothing from
			// an earlier session carries into this one.
			this.resetSessionState();
			BluetoothDevice bluetoothDevice = BleConnectionManager.getInstance().findDevice(mac);
			// The device is registered with the connection manager only when its info says binding
			// is supported.
			if (bluetoothDevice != null && deviceInfo != null && deviceInfo.isSupportedBinding()) {
				BleConnectionManager.getInstance().addDevice(bluetoothDevice);
			}
			super.connect(mac, taskQueue, this.connectListener, taskType);
		}
	}

	/**
	 * setup callback object.
	 */
	@Override
	public void setCallback(DeviceCallback callback) {
		this.callback = callback;
	}

	/**
	 * bind the given user number and name to the device.
	 */
	public boolean bindUser(int userNumber, String userName) {
		// Binding goes ahead only when the parameters are valid and the step machine is parked at
		// WRITE_BIND_USER_NUMBER. In every other case the session is cancelled and false is
		// returned. For example, userNumber 0 fails validation, and during pairing the CANCEL
		// disconnect then reports a pair failure with -1.
		boolean validated = this.checkBindParams(userNumber, userName);
		boolean status = false;
		if (validated) {
			this.userNumber = userNumber;
			this.userName = userName;
			if (directive == OperatingDirective.WRITE_BIND_USER_NUMBER) {
				runStep(directive);
				status = true;
				return status;
			} else {
				BleLogger.log(this, "Error,failed to bind device user -" + this.getStepDescription(), 1);
			}
		}
		this.handleDisconnect(DisconnectStatus.CANCEL);
		return status;
	}

	/**
	 * saves the password which finished in pairing between a device and the mobile client.
	 * 
	 */
	private void storePassword(byte[] data) {
		// password is the 4-byte buffer allocated by resetSessionState.
		if (this.password == null || data == null) {
			return;
		}
		if (BleTaskType.PAIR_DEVICE == taskType && (directive == OperatingDirective.SET_NOTIFY_FOR_CHARACTERISTICS)) {
			// store password only.
			password[0] = data[1];
			password[1] = data[2];
			password[2] = data[3];
			password[3] = data[4];
			passwordSaved = true;
			if (passwordSaved) {
				if (confirmPending) {
					// send next packet.
					runStep(this.nextDirective());
				}
			}
		} else {
			// A password arriving in any other task or step is logged and ends the session.
			String log = "failed to save with password,status >>" + taskType + "; step >>" + getStepDescription();
			BlePacket packetStatus = createLogPacket(log, 1);
			sendBlePacket(packetStatus);
			handleDisconnect(DisconnectStatus.CANCEL);
		}
	}

	private boolean checkBindParams(int userNumber, String userName) {
		String validationTips = "";
		// Rejects user number -1 or 0, a number not found in userInfoList, and a null name or one
		// longer than 16 characters. The log message names the first of these checks that fails.
		if (userNumber == -1 || userNumber == 0 || this.isUserNumberExist(userNumber) == false || (userName == null || userName.length() > 16)) {
			if (userNumber == -1 || userNumber == 0) {
				validationTips = "Error,userNumber is inValid:" + userNumber;
			} else if (this.isUserNumberExist(userNumber) == false) {
				validationTips = "Error,userNumber is inValid:" + userNumber;
			} else if (userName == null || userName.length() > 16) {
				validationTips = "Error,userName is inValid:" + userName;
			}
			BleLogger.log(this, validationTips, 1);
			return false;
		}
		return true;
	}

	/**
	 * determines if user is bound to device for userNumber.
	 */
	private boolean isUserNumberExist(int userNumber) {
		// Numbers larger than the list size are rejected without scanning. With 3 records,
		// userNumber 4 returns false even if one of the records carries number 4.
		if (userInfoList == null || userInfoList.size() <= 0 || userNumber > userInfoList.size()) {
			return false;
		}
		boolean isExist = false;
		for (Iterator iter = userInfoList.iterator(); iter.hasNext();) {
			DeviceUserInfo userAttach = (DeviceUserInfo) iter.next();
			if (userAttach.getUserNumber() == userNumber) {
				isExist = true;
				break;
			}
		}
		return isExist;
	}

	/**
	 * save user record to list which has been received.
	 */
	private void addUserRecord(byte[] data) {
		// The user number and name are parsed from the raw payload, and the record is tagged with
		// this device's id.
		DeviceUserInfo deviceUserInfo = new DeviceUserInfo(TimeUtil.parseUserNumber(data), TimeUtil.parseUserName(data));
		deviceUserInfo.setDeviceId(this.deviceInfo.getDeviceId());
		// add to local list.
		userInfoList.add(deviceUserInfo);
		// The list goes to the callback only when its size reaches the device's maximum user
		// quantity and that size is below 9. With a maximum of 4 it is sent on the fourth record;
		// with a maximum of 9 or more it is never sent.
		if (userInfoList.size() == deviceInfo.getMaxUserQuantity() && userInfoList.size() < 9 && getCallback() != null) {
			getCallback().onDataListReceived(macAddress, userInfoList);
		}
	}

	/**
	 * runs the given step of the pairing flow.
	 */
	private void runStep(OperatingDirective step) {
		switch (step) {
		case WRITE_BROADCAST_ID:
			byte[] payload;
			// With no stored broadcast ID, a packet is generated and its bytes 1 to 4 are saved on
			// deviceInfo as a hex string for later sessions. Otherwise the packet is built from
			// the stored ID.
			if (deviceInfo.getBroadcastID() == null || deviceInfo.getBroadcastID().length() <= 0) {
				payload = PacketBuilder.generateBroadcastIdPacket();
				byte hex0 = payload[1];
				byte hex1 = payload[2];
				byte hex2 = payload[3];
				byte hex3 = payload[4];
				deviceInfo.setBroadcastID(ByteConverter.toHexString(new byte[] { hex0, hex1, hex2, hex3 }));
			} else {
				payload = PacketBuilder.buildBroadcastIdPacket(deviceInfo.getBroadcastID());
			}
			this.sendPacket(payload);
			break;
		case OPERATING_SET_NOTIFY_FOR_KITCHEN_SCALE:
			// Both notify-setup steps clear the pending confirmation and resend the last packet
			// through the base class.
			confirmPending = false;
			super.resend(lastPacket, null);
			break; 
		case SET_NOTIFY_FOR_CHARACTERISTICS:
			confirmPending = false;
			super.resend(lastPacket, null);
			break;
		case PROCESSING_PAIRED_RESULTS:
			BleLogger.log(this, "Done!the pairing is successful.", 1);
			// The MAC address and bound user number are stamped onto deviceInfo before success
			// (status 0) is reported.
			deviceInfo.setMacAddress(this.macAddress);
			deviceInfo.setDeviceUserNumber(userNumber);
			this.notifyPairResult(deviceInfo, 0);
			break;
		case RECEIVE_RANDOM_NUMBER:
			// This step is passive, so the following step runs at once. Chains of passive steps
			// are handled by recursion.
			this.runStep(this.nextDirective());
			break;
		case WAITING_TO_RECEIVE_DATA:
			BleLogger.log(this, "waiting to receive the measure data ...", 2);
			break;
		case WRITE_XOR_RESULTS:
			// The XOR step needs both a stored password and a random number, and cancels the
			// session if either is missing.
			if (deviceInfo.getPassword() == null || randomNumber == null) {
				this.handleDisconnect(DisconnectStatus.CANCEL);
			} else {
				byte[] passwordPacket = PacketBuilder.buildPasswordPacket(deviceInfo.getPassword(), this.randomNumber);
				this.sendPacket(passwordPacket);
			}
			break;
		case RECEIVE_PASSWORD:
			// The four captured password bytes are stored on deviceInfo as hex, then the following
			// step runs.
			deviceInfo.setPassword(ByteConverter.toHexString(this.password));
			this.runStep(this.nextDirective());
			break;
		case WRITE_BIND_USER_NUMBER:
			byte[] bindingPacket = PacketBuilder.buildBindUserPacket(userNumber, userName);
			this.sendPacket(bindingPacket);
			break;
		case WRITE_UNBIND_USER_NUMBER:
			byte[] unBindingPacket = PacketBuilder.buildUnbindUserPacket(this.unbindUserNumber);
			this.sendPacket(unBindingPacket);
			break;
		case WRITE_USER_INFO:
			byte[] dataPacket = this.packetCache.getData();
			// In a pairing, byte 2 of the cached user-info packet is overwritten with the low 8
			// bits of userNumber. The change is made in the cached array itself: user 3 gives
			// 0x03, and 300 gives 0x2C.
			if (BleTaskType.PAIR_DEVICE == taskType && dataPacket != null && dataPacket.length > 3) {
				if (this.userNumber != 0) {
					dataPacket[2] = (byte) this.userNumber;
				}
			}
			sendPacket(dataPacket);
			break;
		case WRITE_VIBRATION_VOICE: 
		case WRITE_ALARM_CLOCK:
		case WRITE_UTC_TIME:
		case WRITE_DISCONNECT:
		case WRITE_DELETE_USER_RECORD:
		case WRITE_UNIT_CONVERSION_TO_PEDOMETER:
		case WRITE_TARGET_STATE_TO_PEDOMETER:
		case WRITE_CURRENT_STATE_TO_PEDOMETER:
		case WRITE_USER_MESSAGE_TO_PEDOMETER:
		case WRITE_CURRENT_STATE_FOR_PEDOMETER_A2:	
			// These steps send the cached packet unchanged.
			sendPacket(this.packetCache.getData());
			break;
		case WRITE_PEDOMETER_USER_INFO_DONE:
			// Reports the written user info to the callback, then continues with the next step.
			this.notifyProductUserInfo();
			runStep(this.nextDirective());
			break;
		case WRITE_DEVICE_UNIT:
			// The unit defaults to mmHg and becomes kPa only when deviceUnit matches KPA's name,
			// ignoring case.
			DeviceUnit unit = DeviceUnit.MMHG;
			if (DeviceUnit.KPA.toString().equalsIgnoreCase(deviceInfo.getDeviceUnit())) {
				unit = DeviceUnit.KPA;
			}
			byte[] unitPacket = PacketBuilder.buildUnitPacket(unit.getUnitValue());
			sendPacket(unitPacket);
			break;
		case WAITING_FOR_DISCONNECT:
			// report the result of the pending unit update or record clearing.
			if (deviceInfo.getDeviceUnit() != null && deviceInfo.getDeviceUnit().length() > 0) {
				this.notifyUnitUpdate(0);
			} else {
				this.notifyClearUserRecords(0);
			}
			break;
		case READ_DEVICE_INFO:
			// Characteristics are read only when the inherited list has entries; otherwise this
			// step is skipped.
			if (this.hasDeviceInfoCharacteristic()) {
				super.discoverCharacteristics(this.characteristics, null);
			} else {
				runStep(this.nextDirective());
			}
			break;
		case WRITE_START_MEASURE_COMMAND_TO_DEVICE:
			this.runStep(this.nextDirective());
			break;

		case WRITE_BROADCAST_ID_ON_SYNC:		
			byte[] broadcastPacket = null;
			// A broadcast packet is built only when a non-empty broadcast ID is stored.
			if(deviceInfo.getBroadcastID() != null && deviceInfo.getBroadcastID().length() > 0){
				broadcastPacket = PacketBuilder.buildBroadcastIdPacket(deviceInfo.getBroadcastID());
			}
			sendPacket(broadcastPacket);
			break;
		default:
			// Any step not handled above cancels the session.
			this.handleDisconnect(DisconnectStatus.CANCEL);
		}
	}

	private boolean hasDeviceInfoCharacteristic() {
		if (characteristics != null && characteristics.size() > 0) {
			BleLogger.log(this, "has device info characteristic to read...", 1);
			return true;
		}
		return false;
	}

	/**
	 * get the connection status of device.
	 */
	@Override
	public DeviceConnectState getConnectState() {
		return connectState;
	}

	/**
	 * stops the data send/receive-loop.
	 */
	@Override
	public void stopPairing() {
		// Pending reconnect and timeout tasks are removed before the worker quits. The REQUEST
		// status makes handleDisconnect skip its own disconnect(status) call.
		this.cancelReconnect();
		this.cancelTimers();
		this.quitWorker();
		super.resetBase();
		this.handleDisconnect(DisconnectStatus.REQUEST);
	}

	@Override
	@SuppressLint("NewApi")
	public void quitWorker() {
		// quitSafely lets messages that are already due finish. Setting the field to null turns a
		// second call into a no-op.
		if (workerThread != null) {
			BlePacket log = createEventPacket(macAddress, "DevicePairWorker obj handler...", BleActionEventType.Release_Resources, null, true);
			sendBlePacket(log);
			workerThread.quitSafely();
			workerThread = null;
		}
	}

	/**
	 * cancel the pending timeout and reconnect tasks.
	 */
	final void cancelTimers() {
		if (workerHandler != null) {
			// Removes both scheduled tasks; cancelReconnect removes only the reconnect task.
			workerHandler.removeCallbacks(timeoutRunnable);
			workerHandler.removeCallbacks(reconnectRunnable);
		}
	}

	Runnable timeoutRunnable = new PairConnectTimeoutTask(this);

	private void resetSessionState() {
		this.confirmPending = false;
		this.confirmPending = false;
		this.passwordSaved = false;
		// Fresh 4-byte buffers are allocated, which storeRandomNumber and storePassword fill from
		// index 0 to 3.
		this.password = new byte[4];
		this.randomNumber = new byte[4];
		this.userInfoList = new ArrayList<DeviceUserInfo>();
		this.userNumber = 0;
		this.unbindUserNumber = -1;
		this.randomNumberReceived = false;
		this.broadcastIdWritten = false;
	}

	/**
	 * cancel the scheduled reconnect task.
	 */
	final void cancelReconnect() {
		if (workerHandler != null) {
			workerHandler.removeCallbacks(reconnectRunnable);
		}
	}

	private Runnable reconnectRunnable = new PairReconnectTask(this);

	/**
	 * re-connect to device.
	 */
	final void retryReconnect() {
		// While reconnectCount is below 5, another attempt is posted to the worker one second
		// later. Past that limit the session is cancelled, freed and reported as DISCONNECTED.
		if (reconnectCount < 5) {
			String log = "reconnect device with count=" + this.reconnectCount;
			BlePacket packetStatus = createLogPacket(log, 1);
			sendBlePacket(packetStatus);
			workerHandler.postDelayed(this.reconnectRunnable, 1000L);
		} else {
			String log = "failed to reconnect device with count=" + this.reconnectCount;
			BlePacket packetStatus = createLogPacket(log, 1);
			sendBlePacket(packetStatus);
			this.handleDisconnect(DisconnectStatus.CANCEL);
			// taskType is reset only after handleDisconnect, so that call still sees PAIR_DEVICE
			// and reports the pair failure.
			taskType = BleTaskType.FREE;
			if (this.getCallback() != null) {
				getCallback().onConnectState(this.getDeviceIdentifier(), DeviceConnectState.DISCONNECTED, this);
			}
		}
	}

	// link listener.
	private GattEventListener connectListener = new PairListener(this);

	/**
	 * notify device connect state.
	 */
	private void notifyConnectState(DeviceConnectState state) {
		this.updateConnectState(state);
		// The state is always stored, but only success, disconnected and failed states reach the
		// callback.
		if (DeviceConnectState.CONNECTED_SUCCESS == state || DeviceConnectState.DISCONNECTED == state || DeviceConnectState.CONNECTED_FAILED == state) {
			System.err.println("callback device connect state >>" + state);
			if (this.getCallback() != null) {
				this.getCallback().onConnectState(this.getDeviceIdentifier(), state, this);
			}
		}
	}

	/**
	 * notify userInfo to client when data was send to the device .
	 */
	private void notifyProductUserInfo() {
		if (this.getCallback() == null)
			return;

		// Type "04" is reported as pedometer user info, and "01" or "02" as weight user info;
		// other types produce no callback. A null device type throws here.
		String deviceType = this.deviceInfo.getDeviceType();
		// check device type:PEDOMETER protocol or SCALE protocol.
		if (deviceType.equals("04")) {
			PedometerUserInfo proUserInfo = PushManager.getInstance().getPedometerUserInfo(this.deviceInfo.getMacAddress());
			if (proUserInfo == null) {
				return;
			}
			this.getCallback().onUserInfoWritten(this.macAddress, proUserInfo.getDeviceId(), proUserInfo.getMemberId(), ProductUserInfoType.PEDOMETER_USER_INFO);
		} else if (deviceType.equals("02") || deviceType.equals("01")) {
			WeightUserInfo weightUserInfo = PushManager.getInstance().getWeightUserInfo(this.deviceInfo.getMacAddress());
			if (weightUserInfo != null) {
				this.getCallback().onUserInfoWritten(this.macAddress, weightUserInfo.getDeviceId(), weightUserInfo.getMemberId(), ProductUserInfoType.WEIGHT_USER_INFO);
			}
			// The vibration/voice result is reported only when both the weight user info and the
			// vibration info exist.
			if (PushManager.getInstance().getVibrationInfo(this.deviceInfo.getMacAddress()) == null || weightUserInfo == null) {
				return;
			}
			this.getCallback().onUserInfoWritten(this.macAddress, weightUserInfo.getDeviceId(), weightUserInfo.getMemberId(), ProductUserInfoType.VIBRATION_VOICE);
		}
	}

	/**
	 * disconnect device.
	 */
	@SuppressLint("NewApi")
	private void handleDisconnect(DisconnectStatus status) {
		// In a pairing parked at WAITING_FOR_DISCONNECT, this runs that step to report the pending
		// configuration result; any other step is reported as a pair failure with -1. Timers are
		// always cleared and the reconnect count reset afterwards.
		if (BleTaskType.PAIR_DEVICE == taskType) {
			if (directive == OperatingDirective.WAITING_FOR_DISCONNECT) {
				// report the result of the pending operation.
				runStep(this.directive);
			} else {
				String log = "failed to pair device,status error >>" + this.getStepDescription();
				sendBlePacket(createLogPacket(log, 1));
				this.notifyPairResult(deviceInfo, -1);
			}
		}
		this.cancelTimers();
		this.cancelReconnect();
		this.reconnectCount = 0;
		if (DisconnectStatus.REQUEST != status) {
			this.disconnect(status);
		}
	}

	@SuppressLint("InlinedApi")
	/*
	 * send packet to device.
	 */
	private void sendPacket(byte[] packetValue) {
		// The packet is written to the service's command characteristic. If nothing is sending and
		// packets are queued, the oldest queued BlePacket is then sent.
		writeCharacteristic(packetValue, this.serviceUuid, ProtocolConstants.DOWNLOAD_INFORMATION_OR_COMMAND_CHARACTERISTIC_UUID, 2,
				PacketProfile.UNKNOWN, CommandResponseType.UNKNOWN);
		if (!this.isSending() && packetQueue != null && packetQueue.size() > 0) {
			currentPacket = (BlePacket) packetQueue.remove();
			sendBlePacket(currentPacket);
		}
	}

	/**
	 * notifyPairResult pair result
	 */
	private void notifyPairResult(LsDeviceInfo deviceInfo, int status) {
		// Status 0 counts as success and any other value as failure. Resetting taskType to FREE
		// afterwards lets connectDevice accept the next request.
		String log = "call back paired results >> success";
		boolean success = true;
		if (status != 0) {
			success = false;
			log = "call back paired results >> failure";
		}
		BlePacket blePacket = createEventPacket(this.macAddress, log, BleActionEventType.Pair_Results, null, success);
		this.sendBlePacket(blePacket);
		if (getCallback() != null) {
			this.getCallback().onDeviceDiscovered(deviceInfo, status);
		}
		taskType = BleTaskType.FREE;
	}

	/**
	 * notifyClearUserRecords clear user action result.
	 */
	private void notifyClearUserRecords(int status) {
		// Reports the clear-records result the same way and frees the task slot.
		String log = "call back clear user records results  >> success";
		boolean success = true;
		if (status != 0) {
			success = false;
			log = "call back clear user records results >> failure";
		}
		BlePacket blePacket = createEventPacket(this.macAddress, log, BleActionEventType.Pair_Results, null, success);
		this.sendBlePacket(blePacket);
		if (getCallback() != null) {
			this.getCallback().onDeviceConfigInfoChanged(this.macAddress, DeviceConfigInfoType.CLEAR_USER_RECORDS, status);
		}
		taskType = BleTaskType.FREE;
	}

	/**
	 * notifyUnitUpdate unit action result.
	 */
	private void notifyUnitUpdate(int status) {
		// Reports the unit-update result the same way and frees the task slot.
		String log = "call back device unit update results  >> success";
		boolean success = true;
		if (status != 0) {
			success = false;
			log = "call back device unit update results >> failure";
		}
		BlePacket blePacket = createEventPacket(this.macAddress, log, BleActionEventType.Pair_Results, null, success);
		this.sendBlePacket(blePacket);
		if (getCallback() != null) {
			this.getCallback().onDeviceConfigInfoChanged(this.macAddress, DeviceConfigInfoType.UPDATE_DEVICE_UNIT, status);
		}
		taskType = BleTaskType.FREE;
	}

	/**
	 * set random number.
	 */
	private void storeRandomNumber(byte[] data) {
		// Copies data[1] through data[4], so data needs at least five bytes. The session advances
		// here only if the broadcast-ID write was already acknowledged; otherwise
		// handleWriteResponse advances it when that acknowledgement arrives.
		this.randomNumber[0] = data[1];
		this.randomNumber[1] = data[2];
		this.randomNumber[2] = data[3];
		this.randomNumber[3] = data[4];
		this.randomNumberReceived = true;
		if (BleTaskType.PAIR_DEVICE == taskType && directive == OperatingDirective.WRITE_BROADCAST_ID && this.broadcastIdWritten && this.randomNumberReceived) {
			runStep(this.nextDirective());
		}
	}

	/**
	 * listens when write response is received.
	 */
	final void handleWriteResponse() {
		// Decides on the current directive whether to run the next step now or only park it.
		if (directive == OperatingDirective.WRITE_BROADCAST_ID) {
			this.broadcastIdWritten = true;
			if (this.randomNumberReceived && this.broadcastIdWritten) {
				this.runStep(this.nextDirective());
			}
		} else if (directive == OperatingDirective.WRITE_XOR_RESULTS) {
			// If the step after the XOR write is binding, the session parks there and waits for
			// bindUser; otherwise that step runs at once. substring(4, 8) logs characters 4 to 7
			// of the service UUID string.
			OperatingDirective step = nextDirective();
			if (step == OperatingDirective.WRITE_BIND_USER_NUMBER) {
				BleLogger.log(this, "Pro(A3)-Pair," + "service uuid-" + this.serviceUuid.toString().substring(4, 8), 3);
				this.directive = step;
			} else {
				BleLogger.log(this, "Pro(A2)-Pair," + "service uuid-" + this.serviceUuid.toString().substring(4, 8), 3);
				this.runStep(step);
			}
		} else if (directive == OperatingDirective.WRITE_USER_INFO) {
			this.notifyProductUserInfo();
			this.runStep(this.nextDirective());
		} else if (directive == OperatingDirective.WRITE_VIBRATION_VOICE) {
			this.notifyProductUserInfo();
			this.runStep(this.nextDirective());
		} else if (directive == OperatingDirective.WRITE_ALARM_CLOCK) {
			PedometerAlarmClock alarmClock = PushManager.getInstance().getAlarmClock(deviceInfo, BleTaskType.PAIR_DEVICE);
			if (this.getCallback() != null && alarmClock != null) {
				this.getCallback().onUserInfoWritten(this.macAddress, alarmClock.getDeviceId(), alarmClock.getMemberId(), ProductUserInfoType.PEDOMETER_ALARM_CLOCK);
			}
			this.runStep(this.nextDirective());
		} else if (directive == OperatingDirective.WRITE_UTC_TIME) {
			// The command-start blood pressure protocol parks after the time write, and
			// handleCharacteristicStatus continues from there.
			if (deviceInfo.getProtocolType().equals(ProtocolType.BLOOD_PRESSURE_COMMAND_START_PROTOCOL.toString())) {
				this.directive = this.nextDirective();
			} else {
				this.runStep(this.nextDirective());
			}
		} else if (directive == OperatingDirective.WRITE_DISCONNECT) {
			// Timers stop and the next step is parked. If that step is WAITING_FOR_DISCONNECT,
			// handleDisconnect runs it to report the result.
			this.cancelTimers();
			this.directive = this.nextDirective();
		} else if (directive == OperatingDirective.WRITE_DELETE_USER_RECORD || directive == OperatingDirective.WRITE_DEVICE_UNIT) {
			// Record deletion and unit writes also park the next step instead of running it.
			this.directive = this.nextDirective();
		} else {
			this.runStep(this.nextDirective());
		}
	}

	@Override
	public void onPushResult(PushCallback callback) {

	}

	@Override
	public int getReconnectCount() {
		return this.reconnectCount;
	}

	@Override
	public DeviceUpgradeStatus getUpgradeStatus() {
		// A pair session has no upgrade status, so callers receive null.
		return null;
	}
}
