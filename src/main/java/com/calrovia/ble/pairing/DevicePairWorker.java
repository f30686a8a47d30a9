/*
 * Runs a BLE pairing or unbinding session with a device over the A6 service. It connects, enables
 * indications, reads the device-info and feature characteristics, and asks the app for a device ID
 * and a bind or unbind decision through the worker callback. It then writes the register,
 * bind-notice, unbind-notice and auth-response packets and reports at most one result per
 * instance. handleFlow carries out one OperatingDirective at a time, usually continuing with
 * pollNextFlow, while processCurrentFlow advances once a device result has been stored and the
 * packet queue is idle. The input methods resume a step that handleFlow paused for the app, and
 * timers and reconnects run on a private HandlerThread.
 */
package com.calrovia.ble.pairing;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.calrovia.ble.bean.DeviceFeature;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.constant.BindUserState;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceRegisterState;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.OperationCommand;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.PairedConfirmState;
import com.calrovia.ble.bean.constant.PairedResultsCode;
import com.calrovia.ble.bean.constant.UnbindResultsStatus;
import com.calrovia.ble.callback.DeviceCallback;
import com.calrovia.ble.connection.ConnectionListener;
import com.calrovia.ble.connection.DeviceConnection;
import com.calrovia.ble.connection.packet.BlePacket;
import com.calrovia.ble.connection.packet.CommandResponseType;
import com.calrovia.ble.connection.packet.PacketSender;
import com.calrovia.ble.device.PacketBuilder;
import com.calrovia.ble.gatt.BaseDeviceWorker;
import com.calrovia.ble.gatt.BaseGattCharacteristic;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.gatt.GattEventListener;
import com.calrovia.ble.pedometer.DataPackage;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.protocol.ProtocolConstants;
import com.calrovia.ble.protocol.ProtocolMessage;
import com.calrovia.ble.push.callback.PushCallback;
import com.calrovia.ble.util.ByteConverter;

import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

@SuppressLint({"DefaultLocale", "InlinedApi"})
public class DevicePairWorker extends BaseDeviceWorker {
	// Device ID from inputDeviceId. Together with registerState it builds the register packet, and
	// if either one is already set, REQUEST_DEVICE_ID skips asking the app.
	private String deviceId = null;
	private DeviceRegisterState registerState = null;
	// Reset to false each time indications are re-enabled. handleFlow moves past
	// RECEIVE_REGISTER_RESULT only while it is true.
	private boolean registerDone = false;
	String userCode = "";
	// True when the queued flow contains WRITE_BIND_NOTICE. It selects the bind branch over the
	// unbind branch in WRITE_AUTH_RESPONSE and in notifyPairResult.
	private boolean bindNoticePending = false;
	// Set by inputPairConfirm. WRITE_BIND_NOTICE unboxes confirmValue, so both must be set before
	// that step runs.
	private PairedConfirmState pairedConfirmState;
	private Integer confirmValue;
	// Stays DEFAULT until the first notifyPairResult that reaches a callback. It is not reset
	// afterwards, so later results are not reported.
	private OperationResult pairResult = OperationResult.DEFAULT;
	// Device result codes: 1 is success or continue, 2 is failure, and null means no result has
	// been stored yet, so processCurrentFlow only logs.
	Integer registerResult;
	Integer bindResult;
	Integer unbindResult;
	PacketSender packetSender;
	DeviceConnection connection;
	// Copy of the operation queue passed to connectDevice, taken after super.connect has used the
	// original.
	Queue connectQueue;
	// When non-null, READ_FEATURE_INFO skips the read. WRITE_AUTH_RESPONSE calls isBind or
	// isUnbind on it, so it must be set by then.
	DeviceFeature feature;
	// Device-info characteristics still to be read, possibly including the feature characteristic.
	Queue deviceInfoQueue;
	// Set once READ_FEATURE_INFO runs; READ_DEVICE_INFO then skips its own reads.
	private boolean featureRequested = false;
	boolean authPending;
	// Non-ACK writes in order. The head is the packet already handed to the base class.
	Queue pendingPackets = new LinkedList<DataPackage>();
	
	private ConnectionListener connectionListener;
	private GattEventListener gattListener;
	Runnable connectTimeoutTask;
	private Runnable responseTimeoutTask;
	private Runnable reconnectTask;
	Runnable resendTask;
	// reconnect retries only while this is below 2, and disconnectAndReset sets it back to 0.
	int reconnectCount;
	
	// Runs the timeout, reconnect and resend tasks on workerThread's looper.
	Handler handler;
	HandlerThread workerThread;
	
	// Builds the listeners and timer tasks, initialises the base worker, then starts the looper
	// thread that handler needs.
	public DevicePairWorker(final String tag,final LsDeviceInfo deviceInfo,final Context context) {
		this.connectionListener = new PairingConnectionListener(this);
		this.gattListener = new BleDeviceCallback(this);
		this.connectTimeoutTask = new ConnectTimeoutTask(this);
		this.responseTimeoutTask = new ReadCharacteristicTimeoutTask(this);
		this.reconnectTask = new ReconnectTask2(this);
		this.resendTask = new ResendWriteTask(this);
		this.reconnectCount = 0;
		
		super.init(tag, deviceInfo, context);
		// Both queues start null. hasBindNoticeFlow iterates messageQueue without a null check, so
		// it has to be filled before connectDevice calls refreshBindNoticeFlag.
		super.messageQueue=null;
		super.extraQueue=null;
		
		// init worker thread
		this.workerThread = new HandlerThread("DevicePairWorker");
		this.workerThread.start();
		// The thread must be started before getLooper can return its looper.
		this.handler=new SessionHandler(this,workerThread.getLooper());
	}
	
	@Override
	public String getDeviceTag() {
		return deviceTag;
	}
	
	// Ends the session as a user cancel. The REQUEST status makes disconnectAndReset skip the
	// disconnect call, and the thread is quit before the base resources are released.
	@Override
	public void cancel() {
		failPairing(DisconnectStatus.REQUEST, OperationResult.FAILED_USER_CANCEL);
		this.cancelResponseTimeout();
		this.cancelReconnect();
		this.cancelConnectTimeout();
		
		this.releaseWorkerThread();
		super.release();
	}
	
	@Override
	@SuppressLint("NewApi")
	public void releaseWorkerThread() {
		addActionLog(buildActionEvent(deviceTag,"FatScalePairWorker obj handler...", BleActionEventType.Release_Resources, null,true));
		if (this.workerThread!=null)
		{
			// quitSafely runs messages that are already due and drops delayed ones, so pending
			// timeout or reconnect posts are discarded.
			this.workerThread.quitSafely();
			this.workerThread=null;
		}
	}

	// Accepted only when no task is running, the address is a valid Bluetooth address and the
	// queue is non-null; otherwise it logs a warning and returns.
	@Override
	public void connectDevice(String tag, Queue operationQueue,BleTaskType taskType) 
	{
		if (BleTaskType.FREE!=this.taskType)
		{
			String message = "failed to send connect device request,status error=" + this.taskType;
			addActionLog(buildActionEvent(deviceInfo.getMacAddress(),message, BleActionEventType.Warning_Message, null,false));
			return;
		}
		if (!BluetoothAdapter.checkBluetoothAddress(tag) || operationQueue == null) {
			String message = "failed to send connect device request with address=" + tag;
			addActionLog(buildActionEvent(deviceInfo.getMacAddress(),message, BleActionEventType.Warning_Message, null,false));
			return;
		}
		// Created before super.connect, so packData and packAck are available to every later
		// write.
		this.connection = new DeviceConnection(tag, connectionListener);
		super.connect(tag, operationQueue, gattListener, taskType);
		this.connectQueue = new LinkedList(operationQueue);
		// Decides bind versus unbind once the connection has been started.
		refreshBindNoticeFlag();
	}

	// Left empty; this worker only connects by address through connectDevice.
	@Override
	public void connectBluetoothDevice(BluetoothDevice device,  Queue flowQueue, boolean isUpgrade, BleTaskType taskType) {
		
	}

	// Sends one queued packet first if the worker is idle and returns. Only when nothing can be
	// sent does it act on currentFlow, advancing after a device result has been stored.
	final void processCurrentFlow() 
	{
		if (this.isBusy() == false && packetQueue != null && packetQueue.size() > 0) 
		{
			this.currentPacket = (BlePacket) packetQueue.remove();
			this.sendPacket(currentPacket);
			return;
		} 
		switch (currentFlow) 
		{
			case RECEIVE_REGISTER_RESULT: 
			{
				// A result of 1 continues the flow and 2 ends it with REGISTER_FAIL. Any other
				// value leaves the flow waiting.
				if (this.registerResult != null) 
				{
					switch (this.registerResult) 
					{
						case 1: 
						{
							OperatingDirective nextFlow = pollNextFlow();
							handleFlow(nextFlow);
						}
						break;
						case 2: 
							failPairing(DisconnectStatus.CANCEL, OperationResult.REGISTER_FAIL);
						break;
					}
				} 
				else 
				{
					String message2 = "write complete slower than ACK";
					this.addActionLog(buildActionEvent(deviceTag,message2, BleActionEventType.Warning_Message, null,true));
				}
			}
			break;
			case RECEIVE_BIND_RESULT: 
			{
				if (this.bindResult != null) 
				{
					// For example, bindResult 2 reports FAIL, and the flow still continues.
					// notifyPairResult has already used up the one report, so a later failPairing
					// adds nothing.
					switch (this.bindResult) 
					{
						case 1: 
							notifyPairResult(deviceInfo, OperationResult.SUCCESS);
						break;
						case 2: 
							notifyPairResult(deviceInfo, OperationResult.FAIL);
						break;
						}
					OperatingDirective nextFlow = pollNextFlow();
					handleFlow(nextFlow);
				}
				else
				{
					String message3 = "write complete slower than ACK";
					this.addActionLog(buildActionEvent(deviceTag,message3, BleActionEventType.Warning_Message, null,true));
				}
			}
			break;
			case RECEIVE_UNBIND_RESULT: 
			{
				if (this.unbindResult != null) 
				{
					switch (this.unbindResult) 
					{
						case 1: 
							notifyPairResult(deviceInfo, OperationResult.SUCCESS);
						break;
						case 2: 
							notifyPairResult(deviceInfo, OperationResult.FAIL);
						break;
					}
					OperatingDirective nextFlow = pollNextFlow();
					handleFlow(nextFlow);
				}
				else
				{
					String message = "write complete slower than ACK";
					this.addActionLog(buildActionEvent(deviceTag,message, BleActionEventType.Warning_Message, null,true));
				}
			}   
			break;
			case RECEIVE_AUTH: 
			{
				if (this.authPending) 
				{
					// currentFlow is replaced by the polled flow even when that flow is not
					// WRITE_AUTH_RESPONSE; in that case the mismatch is only logged.
					this.currentFlow = pollNextFlow();
					if (this.currentFlow == OperatingDirective.WRITE_AUTH_RESPONSE) 
					{
						OperatingDirective nextFlow = this.currentFlow;
						this.handleFlow(nextFlow);
					} 
					else 
					{
						String reason = "receive auth flow err,currentWorkingflow:" + this.currentFlow;
						this.addActionLog(this.buildLog(reason, 2));
					}
				} 
				else 
				{
					String message2 = "write complete slower than ACK";
					this.addActionLog(buildActionEvent(deviceTag,message2, BleActionEventType.Warning_Message, null,true));
				}
			}
			break;
		}
	}

	// Also logs when device-info characteristics remain.
	private boolean hasPendingDeviceInfo() 
	{
		if (this.deviceInfoQueue != null && this.deviceInfoQueue.size() > 0) 
		{
			BleLogger.log(this, "has device info characteristic to read...", 1);
			return true;
		}
		return false;
	}

	// Scans the whole message queue. The bind notice may appear anywhere in it.
	private boolean hasBindNoticeFlow() 
	{
		for (Object object : this.messageQueue) 
		{
			ProtocolMessage msg = (ProtocolMessage) object;
			if (msg.getOperatingDirective() == OperatingDirective.WRITE_BIND_NOTICE) 
			{
				return true;
			}
		}
		return false;
	}

	// Returns the first entry whose UUID matches the feature characteristic, or null for a null or
	// empty queue.
	private BaseGattCharacteristic findFeatureCharacteristic(Queue queue) 
	{
		if (queue == null || queue.size() == 0) 
		{
			return null;
		}
		for (Object object : queue) 
		{
			BaseGattCharacteristic characteristic = (BaseGattCharacteristic) object;
			if (characteristic.getCharacterUuid().equals(ProtocolConstants.DEVICE_A6_INFO_FEATURE_CHARACTERISTIC_UUID)) 
			{
				return characteristic;
			}
		}
		return null;
	}

	// Steps that finish locally recurse into the next polled flow. Steps that write or wait return
	// and resume from callbacks or input methods. Steps that ask the app set currentFlow to the
	// next flow before calling back, so the input method's check matches. For example,
	// REQUEST_DEVICE_ID sets currentFlow to WRITE_REGISTER, and inputDeviceId then accepts only
	// that.
	private void handleFlow(OperatingDirective flow) 
	{
		switch (flow) 
		{
			case SET_INDICATE_FOR_CHARACTERISTICS: 
			{
				// Clears per-session flags and results before indications are enabled, so a new
				// session never reads an earlier session's result.
				this.authPending = false;
				this.ackPending = false;
				this.registerDone = false;
				this.registerResult = null;
				this.bindResult = null;
				this.unbindResult = null;
				super.enableCharacteristicNotify(this.initialFlow, null);	
			}
			break;
			case WRITE_DISCONNECT:
			failPairing(DisconnectStatus.CLOSE, OperationResult.SUCCESS);
			break;
			case RECEIVE_AUTH: 
			{
				// Acknowledges only when both an auth packet and an ACK are pending; otherwise it
				// waits for processCurrentFlow.
				if (this.authPending && this.ackPending) 
				{
					writeAck(true);
				}
			}
			break;
			case READ_FEATURE_INFO:
			{
				this.featureRequested = true;
				// The read happens only if info is pending, no feature is cached, and the queue
				// holds the feature characteristic.
				if (this.hasPendingDeviceInfo() && this.feature == null && this.findFeatureCharacteristic(this.deviceInfoQueue) != null) 
				{
					BaseGattCharacteristic featurePacket = this.findFeatureCharacteristic(this.deviceInfoQueue);
					boolean sendResult = super.readCharacteristic(featurePacket.getServiceUuid(),featurePacket.getCharacterUuid());
					if (sendResult) 
					{
						// A 60-second response timer starts only if the read was issued; a failed
						// issue ends the session with FAIL.
						this.handler.postDelayed(this.responseTimeoutTask, 60000L);
					}
					else 
					{
						failPairing(DisconnectStatus.CANCEL, OperationResult.FAIL);
					}
				}
				else 
				{
					// Both branches continue the flow; the cached branch only adds a log.
					if (this.feature != null) 
					{
						String message = "R<<cache feature=" + this.feature;
						this.addActionLog(buildActionEvent(this.deviceTag,message, BleActionEventType.Warning_Message, null, false));
						OperatingDirective nextFlow = pollNextFlow();
						this.handleFlow(nextFlow);
					}
					else
					{
						OperatingDirective nextFlow = pollNextFlow();
						this.handleFlow(nextFlow);
					}
				}
				break;
			}
			case READ_DEVICE_INFO:
			{
				// Runs only if READ_FEATURE_INFO has not run yet. Running that step first makes
				// this step skip all device-info reads.
				if (this.hasPendingDeviceInfo() && !this.featureRequested) 
				{
					// Reads from a copy without the feature characteristic, so deviceInfoQueue
					// itself is left unchanged.
					Queue remainingQueue = new LinkedList(this.deviceInfoQueue);
					BaseGattCharacteristic featurePacket;
					featurePacket = this.findFeatureCharacteristic(this.deviceInfoQueue);
					if (featurePacket != null) 
					{
						remainingQueue.remove(featurePacket);
					}
					super.readCharacteristics(remainingQueue,null);	
					this.handler.postDelayed(this.responseTimeoutTask, 60000L);
				}
				else 
				{
					if (this.featureRequested) 
					{
						String message = "R<<cache deviceInfo=" + this.deviceInfo;
						this.addActionLog(buildActionEvent(this.deviceInfo.getMacAddress(),message, BleActionEventType.Warning_Message, null,false));
						OperatingDirective nextFlow = this.pollNextFlow();
						this.handleFlow(nextFlow);
					} 
					else
					{
						OperatingDirective nextFlow = pollNextFlow();
						this.handleFlow(nextFlow);
					}
				}
			}
			break;
			case REQUEST_DEVICE_ID: 
			{
				if (this.deviceId != null || this.registerState != null) 
				{
					OperatingDirective nextFlow = pollNextFlow();
					this.handleFlow(nextFlow);
				} 
				else 
				{
					this.currentFlow = pollNextFlow();
					String message = "call back request deviceId,next flow " + this.currentFlow;
					this.addActionLog(buildCallbackEvent(this.deviceTag,message, BleActionEventType.Warning_Message, null,false));
					getWorkerCallback().onOperationCommandRequest(this.deviceInfo.getMacAddress(), OperationCommand.CMD_DEVICE_ID);
				}
			}
			break;
			case WRITE_REGISTER: 
			{
				// packData wraps the register payload before it is written to the A6 data
				// characteristic.
				byte[] content = PacketBuilder.buildRegisterPacket(this.deviceId, this.registerState);
				byte[] packet = this.connection.packData(content);
				this.writeA6Data(packet, ProtocolConstants.DEVICE_SERVICE_UUID_A6, ProtocolConstants.DEVICE_A6_WRITE_DATA_UUID);
			}
			break;
			case RECEIVE_REGISTER_RESULT: 
			{
				if (this.registerDone) 
				{
					OperatingDirective nextFlow = pollNextFlow();
					this.handleFlow(nextFlow);
				}
			}
			break;
			case WRITE_BIND_NOTICE: 
			{
				byte[] content = PacketBuilder.buildBindNoticePacket(this.pairedConfirmState, this.confirmValue.intValue());
				byte[] packet = this.connection.packData(content);
				this.writeA6Data(packet, ProtocolConstants.DEVICE_SERVICE_UUID_A6, ProtocolConstants.DEVICE_A6_WRITE_DATA_UUID);
			}
			break;
			case RECEIVE_BIND_RESULT:
			// These steps wait for the device's result, which processCurrentFlow handles.
			case RECEIVE_UNBIND_RESULT: return;
			case REQUEST_BIND_STATE: 
			{
				// The app is asked only when both values are null. If either was already supplied,
				// the step is skipped.
				if (this.pairedConfirmState == null && this.confirmValue == null) 
				{
					this.currentFlow = pollNextFlow();
					String message = "call back request bind state,next flow " + this.currentFlow;
					this.addActionLog(buildCallbackEvent(this.deviceTag,message, BleActionEventType.Warning_Message, null,false));
					this.getWorkerCallback().onBindStateRequest(this.deviceInfo.getMacAddress());
				} 
				else 
				{
					OperatingDirective nextFlow = pollNextFlow();
					this.handleFlow(nextFlow);
				}
			}
			break;
			case REQUEST_UNBIND_STATE: 
			{
				// Unlike the bind case, the app is asked every time with no cached answer.
				this.currentFlow = pollNextFlow();
				String message = "call back request unbind state,next flow " + this.currentFlow;
				this.addActionLog(buildCallbackEvent(this.deviceTag,message, BleActionEventType.Warning_Message, null,false));
				this.getWorkerCallback().onUnbindStateRequest(this.deviceInfo.getMacAddress());
			}
			break;
			case WRITE_UNBIND_NOTICE: 
			{
				byte[] content = PacketBuilder.buildUnbindNoticePacket(BindUserState.USER1);
				byte[] packet = this.connection.packData(content);
				this.writeA6Data(packet, ProtocolConstants.DEVICE_SERVICE_UUID_A6, ProtocolConstants.DEVICE_A6_WRITE_DATA_UUID);
			}
			break;
			case WRITE_AUTH_RESPONSE: 
			{
				// A bind session needs feature.isBind() and sends mode 1. Otherwise
				// feature.isUnbind() is needed and mode 2 is sent; if neither holds, the session
				// closes with FAIL.
				if (this.bindNoticePending) 
				{
					if (this.feature.isBind()) 
					{
						byte[] content = PacketBuilder.buildAuthResponsePacket(true, this.userCode,1);
						byte[] packet = this.connection.packData(content);
						this.writeA6Data(packet, ProtocolConstants.DEVICE_SERVICE_UUID_A6,ProtocolConstants.DEVICE_A6_WRITE_DATA_UUID);
					} 
					else 
					{
						failPairing(DisconnectStatus.CLOSE, OperationResult.FAIL);
					}
				} 
				else if (this.feature.isUnbind()) 
				{
					byte[] content = PacketBuilder.buildAuthResponsePacket(true, this.userCode,2);
					byte[] packet = this.connection.packData(content);
					this.writeA6Data(packet, ProtocolConstants.DEVICE_SERVICE_UUID_A6,ProtocolConstants.DEVICE_A6_WRITE_DATA_UUID);
				} 
				else 
				{
					failPairing(DisconnectStatus.CLOSE, OperationResult.FAIL);
				}
			}
			break;
			default:
			failPairing(DisconnectStatus.CANCEL, OperationResult.FAIL);
			break;
		}
	}
	
	// ACK writes go out at once; other writes are queued and only sent directly when nothing is pending
	@Override
	protected void writeCharacteristic(byte[] value, UUID serviceId, UUID packetId,int writeMode, PacketProfile profile, CommandResponseType commandResponseType) {
		// For example, write A with an empty queue is sent and queued, a later write B is only
		// queued, and an ACK is sent without being queued. The sent packet stays at the head until
		// it is removed elsewhere.
		synchronized (this) 
		{
			DataPackage msg = new DataPackage(value, serviceId, packetId,writeMode, profile, commandResponseType);
			if (packetId.equals(ProtocolConstants.DEVICE_A6_WRITE_ACK_UUID)) 
			{
				super.writeCharacteristic(value, serviceId, packetId,writeMode, profile, commandResponseType);
			} 
			else if (this.pendingPackets.size() == 0) 
			{
				super.writeCharacteristic(value, serviceId, packetId,writeMode, profile, commandResponseType);
				this.pendingPackets.add(msg);
			} 
			else 
			{
				this.pendingPackets.add(msg);
			}
		}
	}

	// Sends the given package through the base class directly, so it is not added to
	// pendingPackets again, then starts the next BlePacket if the worker is idle.
	private void processQueuedPacket(DataPackage msg) 
	{
		if (msg != null) 
		{
			super.writeCharacteristic(msg.getContent(), msg.getService(), msg.getCharacteristic(),msg.getWriteMode(), msg.getCmdCode(), msg.getResponseType());
			if (this.isBusy() == false && packetQueue != null && packetQueue.size() > 0) 
			{
				currentPacket = (BlePacket) packetQueue.remove();
				this.sendPacket(currentPacket);
			}
		}
	}

	// Accepted only while currentFlow is WRITE_BIND_NOTICE, which REQUEST_BIND_STATE sets before
	// asking the app. Otherwise the input is logged and ignored.
	public void inputPairConfirm(int value,PairedConfirmState state) 
	{
		if (OperatingDirective.WRITE_BIND_NOTICE == this.currentFlow) 
		{
			String message = "device pair,app input confirm, state=" + state;
			this.addActionLog(buildActionEvent(this.deviceTag,message, BleActionEventType.Warning_Message, "",true));
			this.pairedConfirmState = state;
			this.confirmValue = value;
			this.handleFlow(this.currentFlow);
		} else 
		{
			String message2 = "input pairing state err, flow err..." + this.currentFlow;
			this.addActionLog(buildActionEvent(this.deviceTag,message2, BleActionEventType.Warning_Message, null,false));
		}
	}

	// Accepted only while currentFlow is WRITE_REGISTER, which REQUEST_DEVICE_ID sets before
	// asking the app.
	public void inputDeviceId(String deviceId, DeviceRegisterState state) 
	{
		if (OperatingDirective.WRITE_REGISTER == this.currentFlow) 
		{
			this.addActionLog(buildActionEvent(this.deviceTag,"device pair,app input deviceId success", BleActionEventType.Warning_Message, "",true));
			this.deviceId = deviceId;
			this.registerState = state;
			this.handleFlow(this.currentFlow);
		} 
		else 
		{
			String message2 = "input deviceId err, flow err..." + this.currentFlow;
			this.addActionLog(buildActionEvent(this.deviceTag,message2, BleActionEventType.Warning_Message, null,false));
		}
	}

	// Accepted only while currentFlow is WRITE_UNBIND_NOTICE; true writes the unbind notice.
	public void inputUnbindState(boolean unbinded) 
	{
		if (OperatingDirective.WRITE_UNBIND_NOTICE == this.currentFlow) 
		{
			if (unbinded) 
			{
				this.handleFlow(this.currentFlow);
			} 
			else 
			{
				// The app declined: no notice is written and the session ends as cancelled by the user.
				failPairing(DisconnectStatus.CANCEL, OperationResult.FAILED_USER_CANCEL);
			}
		} 
		else 
		{
			String message = "input unbind state err, flow err..." + this.currentFlow;
			this.addActionLog(buildActionEvent(this.deviceTag,message, BleActionEventType.Warning_Message, null,false));
		}
	}

	@Override
	public DeviceConnectState getConnectState() 
	{
		return this.connectState;
	}

	@Override
	public int getReconnectCount() 
	{
		return this.reconnectCount;
	}

	// XORs the MAC address with the given hex value, formatted to 12 hex digits
	private String xorHexStrings(String pairCode, String mac) 
	{
		String str = mac.replace(":", "");
		long xor = Long.parseLong(str, 16) ^ Long.parseLong(pairCode, 16);
		return ByteConverter.padHex(Long.toHexString(xor), 12);
	}

	// Reports only once, and only with a callback present. For bind, SUCCESS maps to 0, FAIL and
	// user cancel to 4, Bluetooth close to 5, REGISTER_FAIL and TIMEOUT keep 9, and any other
	// result maps to -2. For unbind, SUCCESS maps to 0, FAIL to -1, TIMEOUT to 8, Bluetooth close
	// to 5, user cancel keeps 4, and any other result maps to -2.
	private void notifyPairResult(LsDeviceInfo deviceinfo, OperationResult result) 
	{
		if (getWorkerCallback() != null && pairResult == OperationResult.DEFAULT) 
		{
			pairResult = result;
			boolean pairFlag = bindNoticePending;
			if (pairFlag == true) 
			{
				// This local shadows the field, which already holds the OperationResult.
				int pairResult = 9;
				switch (result) 
				{
					case REGISTER_FAIL:
					case TIMEOUT:
					break;
					case SUCCESS:
					pairResult = 0;
					break;
					case FAIL:
					case FAILED_USER_CANCEL:
					pairResult = 4;
					break;
					case FAILED_BLUETOOTH_CLOSE:
					pairResult = 5;
					break;
					default:
					pairResult = -2;
					break;
				}
				String message = "call back paired results >> "+ PairedResultsCode.getValue(pairResult);
				this.addActionLog(buildActionEvent(this.deviceTag,message, BleActionEventType.Pair_Results, null, OperationResult.SUCCESS==result));
				getWorkerCallback().onPairResults(deviceinfo, pairResult);
			}
			else
			{
				int unbindResult = 4;
				switch (result) 
				{
					case SUCCESS:
					unbindResult = 0;
					break;
					case FAIL:
					unbindResult = -1;
					break;
					case TIMEOUT:
					unbindResult = 8;
					break;
					case FAILED_USER_CANCEL:
					break;
					case FAILED_BLUETOOTH_CLOSE:
					unbindResult = 5;
					break;
					default:
					unbindResult = -2;
					break;
				}
				String message = "call back unbind results >> "+ UnbindResultsStatus.getValue(unbindResult);
				this.addActionLog(buildActionEvent(this.deviceTag,message, BleActionEventType.Pair_Results, null, OperationResult.SUCCESS==result));
				getWorkerCallback().onUnbindResults(deviceinfo, unbindResult);
			}
		}
		// The task is freed even when nothing was reported, which also stops a later failPairing
		// from reporting again.
		this.taskType = BleTaskType.FREE;
	}

	
	// Reports only while the task is PAIR_DEVICE, then always cancels timers and, unless the
	// status is REQUEST, disconnects.
	@SuppressLint("NewApi")
	private void failPairing(DisconnectStatus reason, OperationResult result) 
	{
		if (BleTaskType.PAIR_DEVICE == this.taskType) 
		{
			String message3 = "failed to pair device,status error >>" + this.getWorkingStatus();
			addActionLog(this.buildLog(message3, 1));
			this.notifyPairResult(this.deviceInfo, result);
		}
		this.disconnectAndReset(reason);
	}

	private void refreshBindNoticeFlag() 
	{
		this.ackPending = false;
		this.ackPending = false;
		this.bindNoticePending = this.hasBindNoticeFlow();
	}

	private void writeAck(boolean flag) 
	{
		byte[] tempPacket = connection.packAck(flag);
		this.writeA6Data(tempPacket, ProtocolConstants.DEVICE_SERVICE_UUID_A6,ProtocolConstants.DEVICE_A6_WRITE_ACK_UUID);
	}

	private void writeA6Data(byte[] data, UUID serviceId, UUID characterId) 
	{
		writeCharacteristic(data, serviceId, characterId,1, PacketProfile.UNKNOWN, CommandResponseType.UNKNOWN);
		if (this.isBusy() == false && packetQueue != null&& packetQueue.size() > 0) 
		{
			currentPacket = (BlePacket) packetQueue.remove();
			this.sendPacket(currentPacket);
		}
	}

	// Removes all four timer tasks so none fires after the session ends, and resets the retry
	// count.
	private void disconnectAndReset(DisconnectStatus status) 
	{
		this.cancelResend();
		this.cancelResponseTimeout();
		this.cancelConnectTimeout();
		this.cancelReconnect();
		this.reconnectCount = 0;
		if (DisconnectStatus.REQUEST != status) 
		{
			this.disconnect(status);
		}
	}

	// Stores every state, but forwards only connected, disconnected and connect-failed to the
	// callback.
	private void notifyConnectState(DeviceConnectState connectState) 
	{
		setConnectState(connectState);
		if ((DeviceConnectState.CONNECTED_SUCCESS == connectState|| DeviceConnectState.DISCONNECTED == connectState)|| DeviceConnectState.CONNECTED_FAILED == connectState) 
		{
			if (this.getWorkerCallback() != null) 
			{
				this.getWorkerCallback().onConnectStateChanged(getDeviceAddress(), connectState, this);
			}
		}
	}

	  
	// With reconnectCount 0 or 1, a retry is posted after one second. At 2 the session fails and
	// the app is told the device disconnected.
	final void reconnect() 
	{
		if (this.reconnectCount < 2) 
		{
			addActionLog(this.buildLog("reconnect device with count=" + this.reconnectCount, 1));
			this.handler.postDelayed(this.reconnectTask, 1000L);
		} 
		else 
		{
			addActionLog(this.buildLog("failed to reconnect device with count=" + this.reconnectCount,1));
			this.failPairing(DisconnectStatus.CANCEL, OperationResult.FAIL);
			this.taskType = BleTaskType.FREE;
			if (this.getWorkerCallback() != null) 
			{
				this.getWorkerCallback().onConnectStateChanged(this.getDeviceAddress(), DeviceConnectState.DISCONNECTED,this);
			}
		}
	}
	  

	private void cancelConnectTimeout() 
	{
		if (handler != null) 
		{
			handler.removeCallbacks(connectTimeoutTask);
		}
	}

	// Also logs, unlike the other cancel methods.
	final void cancelResend() 
	{
		if (handler != null) 
		{
			addActionLog(buildActionEvent( deviceTag,"cancel resend", BleActionEventType.Warning_Message, null,true));
			handler.removeCallbacks(resendTask);
		}
	}

	final void cancelResponseTimeout() 
	{
		if (handler != null) 
		{
			handler.removeCallbacks(responseTimeoutTask);
		}
	}

	final void cancelReconnect() 
	{
		if (handler != null) 
		{
			handler.removeCallbacks(reconnectTask);
		}
	}

	

	@Override
	public void setPushCallback(PushCallback callback) 
	{
		
	}

	// No upgrade state is tracked here, so callers always get null.
	@Override
	public DeviceUpgradeStatus getUpgradeStatus() 
	{
		return null;
	}

	@Override
	public void setDeviceCallback(DeviceCallback callback) 
	{
		this.deviceCallback = callback;
	}
}
