/*
 * Keeps a BLE link to a device's call-notification service and writes pushed ANCS and
 * incoming-call packets to its write characteristic. A connect request, by device or by address,
 * resets the characteristic flags, sets the service type and hands connectCallback to the base
 * worker's connect routine. handleWorkState then steps through operating directives and enables
 * the filtered call services. Push commands enter through onPushCommand, are refused unless
 * connected, and are routed by packet profile in handlePushCommand under the worker's lock. A
 * private HandlerThread carries the timeout runnables, and disconnect cancels them, quits that
 * thread and closes GATT.
 */
package com.calrovia.ble.pedometer;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.calrovia.ble.callback.DeviceCallback;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.PhoneStateMessage;
import com.calrovia.ble.bean.constant.CallerServiceState;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.GattServiceType;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.PhoneState;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.device.DeviceFilter;
import com.calrovia.ble.gatt.BaseDeviceWorker;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.gatt.GattEventListener;
import com.calrovia.ble.message.CallMessageUtil;
import com.calrovia.ble.message.packet.CommandResponseType;
import com.calrovia.ble.util.BleLogFormatter;
import com.calrovia.ble.util.ByteConverter;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.protocol.ProtocolConstants;
import com.calrovia.ble.push.model.PushCallback;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.log.report.bean.LogInfo;

import java.util.List;
import java.util.Queue;
import java.util.UUID;

@SuppressLint({ "DefaultLocale", "InlinedApi" })
public class PushMessageWorker extends BaseDeviceWorker  {

	private static final String logTag = PushMessageWorker.class.getSimpleName();

	// Checked together with gattServiceType and the packet profile in handlePushCommand to decide
	// whether a push is allowed at all.
	ProtocolType protocolType;
	BluetoothDevice bluetoothDevice;
	// Set from the device info's protocol type name on each connect request; Enum.valueOf throws
	// if that name matches no ProtocolType constant.
	ProtocolType connectProtocolType;

	// Background thread whose looper backs messageHandler; releaseMessageThread quits it and sets
	// it to null, so a second release does nothing.
	HandlerThread messageThread;
	Handler messageHandler;
	// Timeout runnables; cancelSendTimeout and cancelConnectTimeout remove them from
	// messageHandler, and both are cancelled on every disconnect path.
	private Runnable sendTimeoutTask = new ConnectRequestTask(this);

	Runnable connectTimeoutTask = new ReconnectTask2(this);
	// Reset to zero on construction and on every onDisconnect; reported through getFailureCount.
	int failureCount;
	boolean autoReconnect;
	// Set true by connect(BluetoothDevice, ...); connectByAddress and onDisconnect set it false.
	boolean pendingConnect;

	public PushMessageWorker(String address, LsDeviceInfo lsDeviceInfo, Context context) {
		super.init(address, lsDeviceInfo, context);
		failureCount = 0;
		autoReconnect = false;
		pendingConnect = false;
		pendingRequest = null;
		pendingResponse = null;
		characteristicEnabled = false;
		// The thread must be started before getLooper, which returns null for a thread that is not
		// running; the handler then runs its messages on that thread.
		messageThread = new HandlerThread("MessageReminderHandler");
		messageThread.start();
		messageHandler = new ConnectionHandler(this, messageThread.getLooper());

	}

	// Passed to the base connect routines by both connect and connectByAddress, so GATT events
	// from either path reach the same listener.
	private GattEventListener connectCallback = new ConnectionEventListener(this);

	// Gate for every push: ANCS and call packets are written only while this is true. Cleared on
	// each connect request and on SET_INDICATE_FOR_CHARACTERISTICS, and in onDisconnect when a
	// listener is present.
	boolean characteristicEnabled;

	// Advances the connection workflow for one directive; a null directive is ignored, and any
	// directive without a case ends the session with a CANCEL disconnect.
	private void handleWorkState(OperatingDirective operatingDirective) {
		if (operatingDirective == null) {
			return;
		}
		switch (operatingDirective) {
		case SET_INDICATE_FOR_CHARACTERISTICS: {

			currentCharacteristic = null;
			characteristicEnabled = false;
			operationReady = false;
			// The service type becomes ALL while the service list itself is narrowed to the call
			// service before enabling, so only call-service characteristics are enabled but later
			// push checks see ALL.
			this.gattServiceType = GattServiceType.ALL;
			gattServices = BleLogFormatter.filterServices(gattServices, GattServiceType.CALL_SERVICE);
			enableServices(gattServices, null);
		}
			break;
		case READ_DEVICE_INFO:
			// Reading device info is skipped: the next directive is handled at once by recursion.
			handleWorkState(getNextDirective());
			break;

		case WAITING_TO_RECEIVE_DATA:
			BleLogger.log(this, "waiting to receive the measure data ...", 2);
			break;
		default:
			BleLogger.log(this, "Error,failed to handle next working flow..." + this.getStatusInfo(), 3);
			this.onDisconnect(DisconnectStatus.CANCEL);
			break;
		}
	}

	// Writes either a sequence of call packets when ringing or one fixed packet for any other
	// state, then starts processing the queue if the link is idle.
	private void sendCallMessage(String phoneNumber, PhoneState state) {
		UUID serviceUUID = ProtocolConstants.PEDOMETER_ANCS_SERVICE_UUID;
		UUID txUUID = ProtocolConstants.PEDOMETER_ANCS_WRITE_CHARACTERISTIC_UUID;
		PacketProfile packetProfile = PacketProfile.PUSH_CALL_MESSAGE;
		CommandResponseType tType = CommandResponseType.RESPONSE_CALL_MESSAGE;
		if (state == PhoneState.RINGING) {
			// Each string from the builder becomes one write, in list order; a null list means
			// nothing is written and only a warning is logged.
			List<String> list = CallMessageUtil.buildCallMessages(phoneNumber);
			if (list != null) {

				for (String val : list) {
					byte[] byteValue = ByteConverter.toBytes(val.toCharArray());
					writeToCharacteristic(byteValue, serviceUUID, txUUID, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT, packetProfile, tType);
				}

				// The head of packetQueue is removed and processed only if no operation is running
				// and operationReady is set.
				boolean nextOperationFlag = isBusy();
				if (!nextOperationFlag) {
					if (operationReady) {
						if (null != packetQueue && packetQueue.size() > 0) {
							currentPacket = packetQueue.remove();
							processPacket(currentPacket);
						}
					}
				}
			} else {
				BleLogger.log(this, "Warning,failed to send telephony call message to device..reason call message" + list, 1);
			}
		} else {
			// Every state other than RINGING sends this same fixed byte sequence.
			writeToCharacteristic(new byte[] { 1, 4, 1, 2, 0, 3 }, serviceUUID, txUUID, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT, packetProfile, tType);

			boolean nextOperationFlag = isBusy();
			if (!nextOperationFlag) {
				if (operationReady) {
					if (null != packetQueue && packetQueue.size() > 0) {
						currentPacket = packetQueue.remove();
						processPacket(currentPacket);
					}
				}
			}

		}
	}

	@SuppressLint("InlinedApi")
	private void sendPacket(byte[] byteValue, boolean needResponse, PacketProfile packetProfile, CommandResponseType tType) {

		synchronized (this) {
			UUID serviceUUID = ProtocolConstants.PEDOMETER_ANCS_SERVICE_UUID;
			UUID txUUID = ProtocolConstants.PEDOMETER_ANCS_WRITE_CHARACTERISTIC_UUID;
			writeToCharacteristic(byteValue, serviceUUID, txUUID, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT, packetProfile, tType);

			boolean nextOperationFlag = isBusy();
			if (!nextOperationFlag) {
				if (null != packetQueue && packetQueue.size() > 0) {

					currentPacket = packetQueue.remove();
					processPacket(currentPacket);
				}
			}
		}
	}

	// Records the new state, then forwards it: failures and disconnects first mark the caller
	// service unavailable, and success, disconnect and failure are then reported as device state
	// changes.
	private void onConnectStateChanged(DeviceConnectState connectState) {
		updateConnectState(connectState);
		if (DeviceConnectState.CONNECTED_FAILED == connectState || DeviceConnectState.DISCONNECTED == connectState) {
			if (null != this.getConnectListener()) {
				getConnectListener().onCallerServiceStateChanged(deviceAddress, CallerServiceState.UNAVAILABLE);
			}
			// During a data sync that fails while connecting or enabling indications, the device
			// state callback is skipped after the unavailable notice.
			if (taskType == BleTaskType.SYNC_DATA) {
				if (currentDirective == OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS) {
					return;
				} else if (currentDirective == OperatingDirective.CONNECT_DEVICE) {
					return;
				}
			}

		}
		if (DeviceConnectState.CONNECTED_SUCCESS == connectState || DeviceConnectState.DISCONNECTED == connectState || DeviceConnectState.CONNECTED_FAILED == connectState) {

			if (null != this.getConnectListener()) {
				getConnectListener().onDeviceConnectStateChanged(this.getDevice(), connectState, this);
			}

		}

	}

	final void cancelConnectTimeout() {
		if (null != messageHandler) {
			messageHandler.removeCallbacks(connectTimeoutTask);
		}
	}

	final void cancelSendTimeout() {
		if (null != messageHandler) {
			messageHandler.removeCallbacks(sendTimeoutTask);
		}
	}

	@SuppressLint("NewApi")
	private void onDisconnect(DisconnectStatus status) {
		this.cancelConnectTimeout();
		this.cancelSendTimeout();
		this.pendingConnect = false;
		this.failureCount = 0;
		// The flag is cleared together with the listener notice, so a repeated disconnect does not
		// report UNAVAILABLE again.
		if (this.characteristicEnabled) {
			if (null != this.getConnectListener()) {
				characteristicEnabled = false;
				this.getConnectListener().onCallerServiceStateChanged(deviceAddress, CallerServiceState.UNAVAILABLE);
			}
		}
		// disconnect() passes REQUEST, so notifyDisconnect is skipped for it; every other status
		// is passed on.
		if (DisconnectStatus.REQUEST != status) {
			this.notifyDisconnect(status);
		}

	}

	// Runs under the worker lock; sendPacket's own synchronized block re-enters the same lock.
	private void handlePushCommand(PushCallback notify) {
		synchronized (this) {
			PacketProfile packetProfile = notify.getPacketProfile();
			// Supported profiles other than ANCS and call messages fall through with no write and
			// no callback.
			if (DeviceFilter.isPushSupported(protocolType, gattServiceType, packetProfile)) {
				if (PacketProfile.PUSH_ANCS_MESSAGE == packetProfile) {
					if (characteristicEnabled) {
						sendPacket(notify.getData(), true, packetProfile, CommandResponseType.RESPONSE_CALL_MESSAGE);
					} else {
						String message = "no permission to send ancs message to device,characteristic no enable...";
						LogInfo logInfo = this.createActionLog(deviceAddress, message, BleActionEventType.Warning_Message, null, true);
						reportLog(logInfo);
					}
				} else if (PacketProfile.PUSH_CALL_MESSAGE == packetProfile) {
					if (characteristicEnabled) {
						PhoneStateMessage message = notify.getPhoneStateMessage();
						sendCallMessage(message.getCallNumber(), message.getPhoneState());
					} else {
						String info = "no permission to send call message to device,characteristic no enable...";
						LogInfo logInfo = this.createActionLog(deviceAddress, info, BleActionEventType.Warning_Message, null, true);
						reportLog(logInfo);
					}
				}
			} else {
				reportLog(buildLogInfo("no permission to write push command to device with protocol =" + protocolType, 1));
				// Unsupported pushes fail with code 8, distinct from the code 7 that onPushCommand
				// uses when the device is not connected.
				getPushListener().onPushFailed(deviceAddress, packetProfile, 8);
			}
		}

	}

	@Override
	public String getDeviceName() {
		return deviceAddress;
	}

	@Override
	public void connect(BluetoothDevice bluetoothDevice, Queue queue, boolean isAutoReconnect, BleTaskType type) {
		if (BleTaskType.FREE != taskType) {
			String errorMessage = "failed to send connect device request,status error=" + taskType;
			LogInfo logInfo = this.createActionLog(deviceInfo.getMacAddress(), errorMessage, BleActionEventType.Warning_Message, null, false);
			reportLog(logInfo);
			return;
		}
		if (null != bluetoothDevice && null != bluetoothDevice.getAddress() && null != queue) {
			this.gattServiceType = GattServiceType.CALL_SERVICE;
			this.autoReconnect = isAutoReconnect;
			currentCharacteristic = null;
			operationReady = false;
			this.bluetoothDevice = bluetoothDevice;
			this.connectProtocolType = ProtocolType.valueOf(deviceInfo.getProtocolType());
			this.pendingConnect = true;
			characteristicEnabled = false;
			super.startConnect(bluetoothDevice, queue, this.connectCallback, type);

		} else {
			String errorMessage = "failed to send connect device request with BluetoothDevice=" + bluetoothDevice;
			LogInfo logInfo = this.createActionLog(deviceInfo.getMacAddress(), errorMessage, BleActionEventType.Warning_Message, null, false);
			reportLog(logInfo);
		}
	}

	@Override
	public void setDeviceCallback(DeviceCallback callback) {
		this.deviceCallback = callback;

	}

	@Override
	public void onPushCommand(PushCallback notify) {
		// A null command, or one without a packet profile, is dropped silently with no failure
		// callback.
		if (null != notify) {
			if (null == notify.getPacketProfile()) {
				return;
			}
			reportLog(buildLogInfo("on push command notify with obj >>" + notify.toString(), 3));
			// Only a fully connected worker handles the push; any other state fails it at once
			// with code 7.
			if (DeviceConnectState.CONNECTED_SUCCESS == connectState) {
				this.handlePushCommand(notify);
			} else {
				getPushListener().onPushFailed(deviceAddress, notify.getPacketProfile(), 7);
			}
		}

	}

	@Override
	public void connectByAddress(String bluetoothAddress, Queue queue, BleTaskType type) {
		if (BleTaskType.FREE != taskType) {
			String errorMessage = "failed to send connect device request,status error=" + taskType;
			LogInfo logInfo = this.createActionLog(deviceInfo.getMacAddress(), errorMessage, BleActionEventType.Warning_Message, null, false);
			reportLog(logInfo);
			return;
		}
		if (true == BluetoothAdapter.checkBluetoothAddress(bluetoothAddress) && null != queue) {
			this.gattServiceType = GattServiceType.CALL_SERVICE;
			currentCharacteristic = null;
			operationReady = false;
			pendingConnect = false;
			characteristicEnabled = false;
			this.connectProtocolType = ProtocolType.valueOf(deviceInfo.getProtocolType());
			super.startConnectByAddress(bluetoothAddress, queue, this.connectCallback, type);
		} else {
			String errorMessage = "failed to send connect device request with address=" + bluetoothAddress;
			LogInfo logInfo = this.createActionLog(deviceInfo.getMacAddress(), errorMessage, BleActionEventType.Warning_Message, null, false);
			reportLog(logInfo);
		}

	}

	@Override
	public DeviceConnectState getConnectState() {
		return connectState;
	}

	@Override
	public void disconnect() {
		cancelConnectTimeout();
		cancelSendTimeout();
		releaseMessageThread();
		super.disconnectGatt();
		this.onDisconnect(DisconnectStatus.REQUEST);
	}

	@Override
	@SuppressLint("NewApi")
	public void releaseMessageThread() {
		if (null != messageThread) {
			BleLogger.log(this, "clear up handler thread caching on message worker,now....", 3);
			BleActionReporter.getInstance().report(deviceAddress, BleActionEventType.Warning_Message, true, "clear up handler thread caching on message worker,now....", null);
			// quitSafely lets messages that are already due run and drops delayed ones, so a
			// pending timeout task is discarded as well.
			messageThread.quitSafely();
			messageThread = null;
		}
	}

	@Override
	public int getFailureCount() {
		return failureCount;
	}

	@Override
	public DeviceUpgradeStatus getUpgradeStatus() {
		// No upgrade status is kept by this worker; callers always get null.
		return null;
	}
}
