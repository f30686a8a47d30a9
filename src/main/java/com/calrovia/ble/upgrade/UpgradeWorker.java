/*
 * Runs a firmware upgrade of a BLE device over GATT: checks the upgrade file, starts hex parsing,
 * connects, then steps through a queue of operating directives. Each directive is turned into
 * bytes by handleWorkingFlow and passed to writeData. writeData queues the bytes in responseQueue
 * and sends the head only when the session is idle. handleWriteResponse then advances currentFlow
 * with nextProtocolMessage and feeds the next directive back into handleWorkingFlow, so the
 * exchange is one write and one response per step. Frame transfer is paced through messages to a
 * handler on a dedicated worker thread. Status goes to the connection manager through
 * updateStatus, where UPGRADE_FAILURE is final, and setImageInfo must run before the image size
 * directive is handled.
 */
package com.calrovia.ble.upgrade;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.calrovia.ble.LsBleManager;
import com.calrovia.ble.callback.DeviceCallback;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.message.CallMessageUtil;
import com.calrovia.ble.message.CallMessageListener;
import com.calrovia.ble.message.packet.BlePacket;
import com.calrovia.ble.message.packet.CommandResponseType;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.gatt.GattEventListener;
import com.calrovia.ble.gatt.GattSessionHandler;
import com.calrovia.ble.manager.BleConnectionManager;
import com.calrovia.ble.util.BleLogFormatter;
import com.calrovia.ble.util.ByteConverter;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.protocol.ProtocolConstants;
import com.calrovia.ble.protocol.wechat.WechatPacketBuilder;
import com.calrovia.ble.device.upgrade.file.HexFileProcessor;
import com.calrovia.ble.device.upgrade.file.UpgradeFileParseListener;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

@SuppressLint("InlinedApi")
public class UpgradeWorker extends GattSessionHandler {
	DeviceUpgradeStatus upgradeStatus;
	private int imageType;
	private String imageModel;
	boolean timeoutScheduled;
	boolean reconnectScheduled;
	HandlerThread workerThread;
	Handler workerHandler;
	private File upgradeFile;
	private HexFileProcessor hexFileProcessor;
	/**
	 * The listener, callbacks and runnables below are built during field initialization, each
	 * bound to this worker, so they already exist when the constructor body hands
	 * fileParseListener to the HexFileProcessor.
	 */
	private UpgradeFileParseListener fileParseListener =  new FileParseCallback(this);
	private CallMessageListener connectCallback = new WechatDataCallback(this);
	CallMessageUtil bleConnection;
	/**
	 * When set, the write response to the image size command immediately runs the next directive
	 * instead of waiting.
	 */
	boolean resendImage = false;
    /**
     * Counts write responses received while hex frames remain; every sixth one gates the transfer
     * on frameWaiting.
     */
    int frameCounter;
    boolean frameWaiting;
    boolean initPending;
    /**
     * Total frame count of the parsed image; together with hexFrames.size() it gives the number of
     * frames already taken for progress reports.
     */
    int frameCount;
    int imageSize;
    boolean loginSent;
    boolean loginReceived;
    /**
     * Frames still to send. Null until the file processor has produced them, which holds back the
     * image size command.
     */
    List hexFrames;
    ProtocolType protocolType;
    
	GattEventListener connectListener = new UpgradeConnectCallback(this);
	Runnable timeoutTask = new ConnectTimeoutTask(this);
    Runnable retryTask=new ReconnectTask(this);

    public UpgradeWorker(Context paramContext, String paramString,
			Queue<BlePacket> paramQueue, File paramFile) {
		// The session must be initialized by the base class before the fields it owns (loopCount,
		// queues, currentProtocol) are reset here.
		super.initSession(paramContext, paramString, paramQueue);
		this.upgradeStatus = DeviceUpgradeStatus.UNKNOWN;
		this.loopCount = 0;
		this.protocolQueue = null;
		this.currentProtocol = null;
		this.upgradeFile = paramFile;
		this.workerThread = new HandlerThread("UpgradeWorkerHandler");
		// The thread is started before its looper is requested, so the handler is built on a
		// running looper; the priority of 10 is Java's maximum thread priority.
		this.workerThread.start();
		this.workerHandler = new UpgradeHandler(this,this.workerThread.getLooper());
		this.workerThread.setPriority(10);
		this.hexFileProcessor = new HexFileProcessor(this.fileParseListener);
	}

	private void updateStatus(DeviceUpgradeStatus paramDeviceUpgradeStatus,
			int paramInt) {
		// A failure is final: once UPGRADE_FAILURE is recorded, later status changes, including
		// the ones cancelUpgrade would report, are dropped and not forwarded.
		if (DeviceUpgradeStatus.UPGRADE_FAILURE == this.upgradeStatus)
			return;
		this.upgradeStatus = paramDeviceUpgradeStatus;
		if (getConnectionManager() != null)
			getConnectionManager().onUpgradeStatusChanged(this, this.flowTag,
					this.upgradeStatus, paramInt);
	}

	// Entry points for the worker's callbacks and handler.
	static void notifyUpgradeStatus(UpgradeWorker worker, DeviceUpgradeStatus status, int code) {
		worker.updateStatus(status, code);
	}

	static void runWorkingFlow(UpgradeWorker worker, OperatingDirective directive) {
		worker.handleWorkingFlow(directive);
	}

	static void receiveLoginPacket(UpgradeWorker worker, String packet) {
		worker.handleLoginPacket(packet);
	}

	static void receiveWriteResponse(UpgradeWorker worker, byte[] data, UUID uuid) {
		worker.handleWriteResponse(data, uuid);
	}

	/**
	 * Bridged writes go through writeData, so they join the same synchronized response queue as
	 * the directive commands.
	 */
	static void sendData(UpgradeWorker worker, byte[] data, UUID uuid, int writeType) {
		worker.writeData(data, uuid, writeType);
	}

	private void handleWorkingFlow(OperatingDirective paramOperatingDirective) {
		// A null directive means the directive sequence has run out or broken, so the upgrade is
		// failed with code -1 and the connection is cancelled.
		if (paramOperatingDirective == null) {
			String str = String.format("failed to handle working flow,program exception....", new Object[0]);
			printLogMessage(buildReportMessage(this.flowTag, str, BleActionEventType.Upgrade_Message, null, false));
			updateStatus(DeviceUpgradeStatus.UPGRADE_FAILURE, -1);
			disconnectWithStatus(DisconnectStatus.CANCEL);
			return;
		}
		// Enabling indications restarts the login handshake, so the login and resend flags are
		// cleared first.
		if (paramOperatingDirective == OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS) {
			this.loginReceived = false;
			this.loginSent = false;
			this.resendImage = false;
			// A device already in upgrade mode over the UPGRADE protocol has all characteristics
			// enabled (null filter); otherwise only those matching the "1531" filter are enabled.
			if ((DeviceUpgradeStatus.CONNECT_UPGRADE_MODE_DEVICE == this.upgradeStatus)
					&& (ProtocolType.UPGRADE == this.protocolType)) {
				enableCharacteristics(enableQueue, null);
				return;
			}
			List localList = new ArrayList();
			localList.add("1531");
			enableCharacteristics(enableQueue, localList);
			return;
		}
		if (paramOperatingDirective == OperatingDirective.WRITE_UPGRADE_MODE_TO_DEVICE) {
			updateStatus(DeviceUpgradeStatus.ENTER_UPGRADE_MODE, 0);
			this.loginReceived = false;
			// The head of responseQueue is peeked rather than removed and is sent as the upgrade
			// mode command.
			this.currentResponse = ((BlePacket) this.responseQueue.peek());
			checkCharacteristic(this.currentResponse);
			return;
		}
		if (paramOperatingDirective == OperatingDirective.WRITE_IMAGE_SIZE_COMMAND) {
			BleLogger.log(this, "upgrade Process >> write image size and check model to device.....", 3);
			// The payload is the 4-byte little-endian image size followed by the model padded with
			// spaces to eight characters. For example, size 0x1234 and model "AB" give 34 12 00 00
			// followed by "AB" and six spaces, 12 bytes in all. A model longer than eight
			// characters is sent whole.
			String str = this.imageModel;
			for (int i = this.imageModel.length(); i < 8; i++) {
				str = str + " ";
			}
			byte[] arrayOfByte1 = str.getBytes();

			ByteBuffer localByteBuffer = ByteBuffer.allocate(4);
			localByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
			localByteBuffer.asIntBuffer().put(this.imageSize);

			byte[] arrayOfByte2 = localByteBuffer.array();
			byte[] arrayOfByte3 = new byte[arrayOfByte2.length + arrayOfByte1.length];

			System.arraycopy(arrayOfByte2, 0, arrayOfByte3, 0, arrayOfByte2.length);
			System.arraycopy(arrayOfByte1, 0, arrayOfByte3, arrayOfByte2.length, arrayOfByte1.length);

			writeData(arrayOfByte3, ProtocolConstants.DEVICE_DFU_PACKET_UUID, 2);
			return;

		}
		else if (paramOperatingDirective == OperatingDirective.WRITE_INIT_DFU_COMMAND)
		{
			BleLogger.log(this, "write init data to device.....", 3);
			// Builds a 3-byte command: the first byte is 8, followed by the low two bytes of 6 in
			// little-endian order, giving 08 06 00.
			byte[] arrayOfByte4 = new byte[3];
			arrayOfByte4[0] = 8;
			ByteBuffer localByteBuffer = ByteBuffer.allocate(4);
			localByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
			localByteBuffer.asIntBuffer().put(6);
			System.arraycopy(localByteBuffer.array(), 0, arrayOfByte4, 1, 2);
			writeData(arrayOfByte4, ProtocolConstants.DEVICE_DFU_CONTROL_POINT_UUID, 2);
			return;
		}
		else if (paramOperatingDirective == OperatingDirective.WRITE_START_DFU_COMMAND) {
			// Only the low byte of imageType is kept, so a value above 255 is truncated.
			byte b = (byte) this.imageType;
			byte[] arrayOfByte = new byte[2];
			arrayOfByte[0] = 1;
			arrayOfByte[1] = b;
			writeData(arrayOfByte, ProtocolConstants.DEVICE_DFU_CONTROL_POINT_UUID, 2);
			return;
		}
		else if (paramOperatingDirective == OperatingDirective.WRITE_FILE_DATA_TO_DEVICE) {
			BleLogger.markTransferStart();
			this.frameWaiting = false;
			// Progress is the number of frames already taken from hexFrames; with 100 frames and
			// 40 left, the current frame number is 60.
			int i = this.frameCount - this.hexFrames.size();
			BleLogger.log(this, "hex file frame count:" + this.frameCount + "; current frame number:" + i, 3);

			// The frame write itself is handed to the worker thread's handler through a message
			// with arg1 set to 1, rather than written here.
			Message localMessage = this.workerHandler.obtainMessage();
			localMessage.arg1 = 1;
			this.workerHandler.sendMessage(localMessage);
			if (getConnectionManager() != null)
				getConnectionManager().onUpgradeProgress(
					this.flowTag, this.imageSize, this.frameCount, i);
			return;

		}
		else if (paramOperatingDirective == OperatingDirective.WRITE_RECEIVE_FIRMWARE_IMAGE_COMMAND) {
			byte[] arrayOfByte = new byte[1];
			arrayOfByte[0] = 3;
			writeData(arrayOfByte, ProtocolConstants.DEVICE_DFU_CONTROL_POINT_UUID, 2);
			return;

		}
		else if (paramOperatingDirective == OperatingDirective.WRITE_VALIDATE_FIRMWARE_COMMAND) {
			byte[] arrayOfByte = new byte[1];
			arrayOfByte[0] = 4;
			writeData(arrayOfByte, ProtocolConstants.DEVICE_DFU_CONTROL_POINT_UUID, 2);
			return;

		}
		else if (paramOperatingDirective == OperatingDirective.WRITE_ACTIVATE_AND_RESET_COMMAND) {
			byte[] arrayOfByte = new byte[1];
			arrayOfByte[0] = 5;
			writeData(arrayOfByte, ProtocolConstants.DEVICE_DFU_CONTROL_POINT_UUID, 2);
			return;

		}
		else if (paramOperatingDirective == OperatingDirective.WAITING_TO_RECEIVE_DATA) {
			// This directive only logs; nothing is written, so the flow stays idle until a device
			// packet arrives.
			BleLogger.log(this, "waiting to receive the measure data ...", 2);
			return;
		}
		// Any directive without a branch above ends the session with a cancel.
		disconnectWithStatus(DisconnectStatus.CANCEL);
		return;
	}

	private void handleLoginPacket(String paramString) {
		// With spaces removed, hex characters 8 to 12 form the packet's command id and characters
		// 12 to 16 are passed on to the login response builder. For example, "2711" parses to
		// 10001, which marks a login packet.
		String str1 = paramString.replace(" ", "");
		int i = Integer.valueOf(str1.substring(8, 12), 16).intValue();
		String str2 = str1.substring(12, 16);
		List localList = new ArrayList();
		if (10001 == i) {
			localList = WechatPacketBuilder.createLoginResponse(str2);
			if ((localList == null)
					|| (localList.size() == 0)) {
				disconnectWithStatus(DisconnectStatus.CANCEL);
				return;
			}
			// The login reply is queued even when the handshake is not ready to advance, so a
			// repeated login packet is still answered.
			sendPacketList(localList, CommandResponseType.UNKNOWN);
			this.loginReceived = true;
			String str4;
			// The flow advances only when indications have been set up and the worker's own login
			// was already sent, and the next directive must be WRITE_UPGRADE_MODE_TO_DEVICE; any
			// other directive cancels the session.
			if ((this.loginSent)
					&& (this.currentFlow == OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS)) {
				this.currentFlow = nextProtocolMessage();
				if (this.currentFlow == OperatingDirective.WRITE_UPGRADE_MODE_TO_DEVICE) {
					handleWorkingFlow(this.currentFlow);
					return;
				}

				str4 = "failed to write upgrade command,program exception...."
						+ getFlowName();
				printLogMessage(buildReportMessage(this.flowTag, str4, BleActionEventType.Upgrade_Message, null, false));
				disconnectWithStatus(DisconnectStatus.CANCEL);
				return;
			}
			String str3 = String.format("repeat receive the login packet.....", new Object[0]);
			printLogMessage(buildReportMessage(this.flowTag, str3, BleActionEventType.Upgrade_Message, null, false));
			return;
		}

		String str5 = String.format("not login packet,close characteristic.....", new Object[0]);
		printLogMessage(buildReportMessage(this.flowTag, str5, BleActionEventType.Upgrade_Message, null, true));
		// A packet that is not a login packet makes the worker disable characteristics matching
		// "FEC8", using the backup response queue.
		List localList1 = new ArrayList();
		localList1.add("FEC8");
		disableCharacteristics(responseQueueBackup, localList1);
		return;
	}

	private void sendPacketList(List paramList, CommandResponseType paramCommandResponseType) {
		if ((paramList == null) || (paramList.size() <= 0))
			return;
		UUID localUUID1 = ProtocolConstants.PEDOMETER_SERVICE_UUID_WECHAT;
		UUID localUUID2 = ProtocolConstants.PEDOMETER_WECHAT_WRITE_CHARACTERISTIC_UUID;
		for (int i = 0; i < paramList.size(); i++) {
			// Brackets are stripped from each string before it is queued as a response command on
			// the WeChat pedometer write characteristic with write type 2.
			String str = ((String) paramList.get(i)).toString().replace("[", "").replace("]", "");
			addResponsePacket(str, localUUID1, localUUID2, 2, PacketProfile.PACKET_RESPONSE_COMMAND, paramCommandResponseType);
		}
		return;
	}

	private void handleWriteResponse(byte[] paramArrayOfByte, UUID paramUUID) {
		String str1;
		String str5;
		
		// Responses to the six single-command directives are reported with the flow name trimmed.
		// For example, "operating/x/command" is reported as status=x.
		if ((this.currentFlow == OperatingDirective.WRITE_START_DFU_COMMAND)
				|| (this.currentFlow == OperatingDirective.WRITE_IMAGE_SIZE_COMMAND)
				|| (this.currentFlow == OperatingDirective.WRITE_INIT_DFU_COMMAND)
				|| (this.currentFlow == OperatingDirective.WRITE_RECEIVE_FIRMWARE_IMAGE_COMMAND)
				|| (this.currentFlow == OperatingDirective.WRITE_VALIDATE_FIRMWARE_COMMAND)
				|| (this.currentFlow == OperatingDirective.WRITE_ACTIVATE_AND_RESET_COMMAND)) {
			str1 = BleLogFormatter.formatUuid(paramUUID);
			String str2 = getFlowName();
			String str3 = str2.replace("operating/", "");
			String str4 = str3.replace("/command", "");
			str5 = ByteConverter.toHexString(paramArrayOfByte) + "; status=" + str4;
			BleActionReporter localBleActionReporter = BleActionReporter.getInstance();
			String str6 = this.flowTag;
			BleActionEventType localBleActionEventType = BleActionEventType.Write_Response;
			localBleActionReporter.report(str6, localBleActionEventType, true, str5,
					str1);
		}
		if (this.currentFlow == OperatingDirective.WRITE_START_DFU_COMMAND) {
			this.currentFlow = nextProtocolMessage();
			// The image size command is sent only after the hex file processor has produced at
			// least one frame and a positive image size. Otherwise the flow waits, with
			// currentFlow already advanced.
			if (this.currentFlow == OperatingDirective.WRITE_IMAGE_SIZE_COMMAND) {
				if ((this.hexFrames != null)
						&& (this.hexFrames.size() > 0)
						&& (this.imageSize > 0)) {
					handleWorkingFlow(this.currentFlow);
					return;
				}

				String str7 = String.format("Waiting for hex file processor.....,", new Object[0]);
				BleLogger.log(this, str7, 3);
			}
			else {
				disconnectWithStatus(DisconnectStatus.CANCEL);
				return;
			}
		} 
		else if (this.currentFlow == OperatingDirective.WRITE_IMAGE_SIZE_COMMAND) {
			this.currentFlow = nextProtocolMessage();
			if (this.resendImage) {
				handleWorkingFlow(this.currentFlow);
				return;
			}
		}
		else if (this.currentFlow == OperatingDirective.WRITE_INIT_DFU_COMMAND) {
			// Clearing initPending records that the init command was acknowledged before the next
			// directive runs.
			this.initPending = false;
			OperatingDirective localOperatingDirective8 = nextProtocolMessage();
			handleWorkingFlow(localOperatingDirective8);
			return;
		} 
		else if (this.currentFlow == OperatingDirective.WRITE_RECEIVE_FIRMWARE_IMAGE_COMMAND) {
			updateStatus(DeviceUpgradeStatus.UPGRADING, 0);
			OperatingDirective localOperatingDirective7 = nextProtocolMessage();
			handleWorkingFlow(localOperatingDirective7);
		} 
		else if (this.currentFlow == OperatingDirective.WRITE_FILE_DATA_TO_DEVICE) {
			// While frames remain, each response increments frameCounter. On counts that are not
			// multiples of six the next frame is sent at once; on every sixth response it
			// continues only if frameWaiting is set. For example, responses 1 to 5 each send a
			// frame, and response 6 sends nothing unless frameWaiting is true. A counter that is
			// still zero or less after the increment always continues.
			if (this.hexFrames.size() > 0) {
				this.frameCounter += 1;
				if (this.frameCounter > 0) {
					if (this.frameCounter % 6 == 0) {
						if (this.frameWaiting) {
							handleWorkingFlow(this.currentFlow);
							return;
						}
					}
					else {
						handleWorkingFlow(this.currentFlow);
						return;
					}
				}
				else {
					handleWorkingFlow(this.currentFlow);
					return;
				}				
			} else {
				// With all frames sent, the transfer timing ends and the flow advances; the next
				// directive runs here only if initPending is still set.
				BleLogger.markTransferEnd();
				this.currentFlow = nextProtocolMessage();
				if (this.initPending) {
					handleWorkingFlow(this.currentFlow);
					return;
				}				
			}
		} else if (this.currentFlow == OperatingDirective.WRITE_ACTIVATE_AND_RESET_COMMAND) {
			// A non-null response whose first byte is not 5 makes the worker resend the activate
			// command; a null response is taken as success.
			if ((paramArrayOfByte != null) && (5 != paramArrayOfByte[0])) {
				str5 = String.format("resend activate and reset command...", new Object[0]);
				printLogMessage(buildLogMessage(this.address, str5, BleActionEventType.Program_Exception, null, true));
				handleWorkingFlow(this.currentFlow);
				return;
			}
			this.currentFlow = nextProtocolMessage();
			updateStatus(DeviceUpgradeStatus.UPGRADE_SUCCESS, 0);
						
		}
	}

	@SuppressLint("InlinedApi")
	private void writeData(byte[] paramArrayOfByte, UUID paramUUID,
			int paramInt) {
		synchronized (this) {
			UUID localUUID1 = null;
			UUID localUUID2 = null;
			// Any write type other than 1 is sent as 2.
			int i = 1 == paramInt ? 1 : 2;
			// For the A5 and WeChat protocols, the caller's UUID is ignored and the WeChat write
			// characteristic is used; only the UPGRADE protocol sends to the given characteristic
			// on the DFU service. Other protocols queue the data with null service and
			// characteristic.
			if ((ProtocolType.A5 == this.protocolType)
					|| (ProtocolType.WECHAT_PEDOMETER == this.protocolType)
					|| (ProtocolType.WECHAT_CALL_PEDOMETER == this.protocolType)) {
				localUUID2 = ProtocolConstants.PEDOMETER_SERVICE_UUID_WECHAT;
				localUUID1 = ProtocolConstants.PEDOMETER_WECHAT_WRITE_CHARACTERISTIC_UUID;
			} else if (ProtocolType.UPGRADE == this.protocolType) {
				localUUID2 = ProtocolConstants.DEVICE_DFU_SERVICE_UUID;
				localUUID1 = paramUUID;
			} else {
				localUUID2 = null;
				localUUID1 = null;
			}
			addResponseData(paramArrayOfByte, localUUID2, localUUID1, i, PacketProfile.UNKNOWN, CommandResponseType.UNKNOWN);
			// Data is always queued first, and only sent when the session is not busy, so
			// concurrent callers are serialized through responseQueue under this worker's lock.
			if ((!isBusy()) && (this.responseQueue != null)
					&& (this.responseQueue.size() > 0)) {
				this.currentResponse = (BlePacket) this.responseQueue.remove();
				checkCharacteristic(currentResponse);
			}
		}

		return;
	}

	@SuppressLint("NewApi")
	final void disconnectWithStatus(DisconnectStatus paramDisconnectStatus) {
		this.loopCount = 0;
		// REQUEST skips disconnectGatt, since the caller has already asked the base session to
		// disconnect; loopCount is reset in both cases.
		if (DisconnectStatus.REQUEST != paramDisconnectStatus) {
			disconnectGatt(paramDisconnectStatus);
		}
	}

	final boolean canStartUpgrade() {
		// Needs Bluetooth on, a connect status of either kind, and loopCount from 0 to 4.
		return (BleConnectionManager.getInstance().isBluetoothEnabled())
				&& ((DeviceUpgradeStatus.CONNECT_DEVICE == this.upgradeStatus) || (DeviceUpgradeStatus.CONNECT_UPGRADE_MODE_DEVICE == this.upgradeStatus))
				&& (this.loopCount <= 4);
	}

	@Override
	public String getDeviceName() {
		return this.flowTag;
	}

	public void setImageInfo(int paramInt, String paramString) {
		this.imageType = paramInt;
		this.imageModel = paramString;
	}

	@Override
	public void connectDevice(BluetoothDevice paramBluetoothDevice, Queue paramQueue, boolean paramBoolean, BleTaskType paramBleTaskType) {
		// A worker can start only from the FREE task state, so a second connect while a task runs
		// is logged and ignored.
		if (BleTaskType.FREE != this.flowType) {
			String str1 = String.format("no permission to connect device again,status error >>" + paramBleTaskType + "; currentStatus:" + this.flowType, new Object[0]);
			printLogMessage(buildLogMessage(this.flowTag, str1, BleActionEventType.Upgrade_Message, null, true));
			return;
		}
		if ((this.upgradeFile == null) || (!this.upgradeFile.exists()) || (!this.upgradeFile.isFile())) {
			String str2 = String.format("failed to upgrade device,file error...", new Object[0]);
			printLogMessage(buildLogMessage(this.flowTag, str2, BleActionEventType.Upgrade_Message, null, true));
			updateStatus(DeviceUpgradeStatus.UPGRADE_FAILURE, 2);
			disconnectWithStatus(DisconnectStatus.CANCEL);
			return;
		} 
		// Frames are cleared before parsing restarts, so the image size command waits for the new
		// parse result.
		this.hexFrames = null;
		hexFileProcessor.loadFile(this.upgradeFile, this.flowTag);
		this.flowType = paramBleTaskType;
		this.upgradeStatus = DeviceUpgradeStatus.CONNECT_UPGRADE_MODE_DEVICE;
		// The ENTER_UPGRADE_MODE task connects to a device in normal mode; any other task assumes
		// the device is already in upgrade mode.
		if (BleTaskType.ENTER_UPGRADE_MODE == paramBleTaskType) {
			this.upgradeStatus = DeviceUpgradeStatus.CONNECT_DEVICE;
		}
		updateStatus(this.upgradeStatus, 0);
		this.address = paramBluetoothDevice.getAddress();
		this.bleConnection = new CallMessageUtil(this.flowTag, this.connectCallback);
		super.connectGatt(paramBluetoothDevice, paramQueue,
				this.connectListener, paramBleTaskType);
	}


	@Override
	public void setCallback(DeviceCallback paramLeBleCallback) {
		this.deviceCallback = paramLeBleCallback;
	}

	@Override
	public void connectByAddress(String paramString,
			Queue paramQueue, BleTaskType paramBleTaskType) {
		// Same checks and setup as connectDevice, but it connects by address string instead of a
		// BluetoothDevice.
		if (BleTaskType.FREE != this.flowType) {
			String str1 = String.format("no permission to connect again,status error >>" + paramBleTaskType+ "; currentStatus:" + this.flowType, new Object[0]);
			printLogMessage(buildLogMessage(this.flowTag, str1, BleActionEventType.Upgrade_Message, null, true));
			return;
		}
		if ((this.upgradeFile == null) || (!this.upgradeFile.exists()) || (!this.upgradeFile.isFile())) {
			String str2 = String.format("failed to upgrade device,file error...", new Object[0]);
			printLogMessage(buildLogMessage(this.flowTag, str2, BleActionEventType.Upgrade_Message, null, true));
			updateStatus(DeviceUpgradeStatus.UPGRADE_FAILURE, 2);
			disconnectWithStatus(DisconnectStatus.CANCEL);
			return;
		}
		this.hexFrames = null;
		hexFileProcessor.loadFile(this.upgradeFile, this.flowTag);
		this.flowType = paramBleTaskType;
		this.upgradeStatus = DeviceUpgradeStatus.CONNECT_UPGRADE_MODE_DEVICE;
		if (BleTaskType.ENTER_UPGRADE_MODE == paramBleTaskType) {
			this.upgradeStatus = DeviceUpgradeStatus.CONNECT_DEVICE;
		}
		updateStatus(this.upgradeStatus, 0);
		this.address = paramString;	
		this.bleConnection = new CallMessageUtil(this.flowTag, this.connectCallback);
		super.connectGattByAddress(paramString, paramQueue,
				this.connectListener, paramBleTaskType);
	}

	@Override
	public DeviceConnectState getConnectState() {
		return this.connectState;
	}

	@Override
	public void cancelUpgrade() {
		// A successful upgrade is not overwritten. Otherwise failure is reported with code 23 when
		// Bluetooth is off or turning off, and code 26 in all other cases.
		if (DeviceUpgradeStatus.UPGRADE_SUCCESS != this.upgradeStatus) {
			LsBleManager.getInstance();
			int i = LsBleManager.currentBluetoothState;
			String str;
			DeviceUpgradeStatus localDeviceUpgradeStatus;
			int j;
			if ((BluetoothAdapter.STATE_TURNING_OFF == i)
					|| (BluetoothAdapter.STATE_OFF == i)) {
				str = String.format("cancel device upgrade process by bluetooth off...", new Object[0]);
				localDeviceUpgradeStatus = DeviceUpgradeStatus.UPGRADE_FAILURE;
				j = 23;
			} else {
				str = String.format("cancel device upgrade process by user...", new Object[0]);
				localDeviceUpgradeStatus = DeviceUpgradeStatus.UPGRADE_FAILURE;
				j = 26;
			}
			updateStatus(localDeviceUpgradeStatus, j);
			printLogMessage(buildReportMessage(this.flowTag, str, BleActionEventType.Upgrade_Message, null, true));
		}
		// Resources are released before the disconnect request, so pending timeout and retry tasks
		// cannot run during teardown.
		releaseResources();
		super.requestDisconnect();
		disconnectWithStatus(DisconnectStatus.REQUEST);
	}

	@Override
	@SuppressLint("NewApi")
	public void releaseResources() {
		// Each resource is nulled after release, so a second call does nothing; quitSafely still
		// lets messages that are already due run before the thread stops.
		if (this.hexFileProcessor != null) {
			this.hexFileProcessor.release();
			this.hexFileProcessor = null;
		}
		if (this.workerThread != null) {
			this.workerHandler.removeCallbacks(timeoutTask);
			this.workerHandler.removeCallbacks(retryTask);
			printLogMessage(buildLogMessage(this.flowTag, "UpgradeWorker3 obj handler...", BleActionEventType.Release_Resources, null, true));
			this.workerThread.quitSafely();
			this.workerThread = null;
		}
	}

	@Override
	public int getRetryCount() {
		return this.loopCount;
	}

	@Override
	public DeviceUpgradeStatus getUpgradeStatus2() {
		return this.upgradeStatus;
	}
}
