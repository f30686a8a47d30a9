/*
 * BLE worker that connects to a device and runs a directive sequence on it: it reads device info
 * characteristics, enables indications, then writes wifi SSID and password packets one at a time.
 * Results go to the worker listener through notifyConfigResult and notifyConnectState. A dedicated
 * HandlerThread backs workerHandler, which holds the reconnect runnable (posted with a 1 s delay
 * while reconnectCount is below 5) and the timeout runnable. handleDisconnect cancels both, resets
 * reconnectCount and closes the connection unless the disconnect was requested. connectDevice is
 * accepted only while workingStatus is FREE, and each reported config result sets it back to FREE.
 */
package com.calrovia.ble.pairing;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.constant.DeviceConfigState;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.callback.DeviceCallback;
import com.calrovia.ble.gatt.command.GattCommand;
import com.calrovia.ble.gatt.command.GattCommandType;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.manager.BleConnectionManager;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.protocol.WriteType;
import com.calrovia.ble.push.callback.PushCallback;
import com.calrovia.ble.gatt.BaseDeviceWorker;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.gatt.GattEventListener;

import java.util.ArrayList;
import java.util.Queue;
import java.util.UUID;

/**
 * 
 * <p>
 * <b>功能描述:</b> ble device worker for device config
 */
@SuppressLint({ "DefaultLocale", "InlinedApi" })
public class DeviceConfigWorker extends BaseDeviceWorker
{
	// Passed to startConnect on every connectDevice call, so GATT events of each attempt reach
	// this worker.
	private GattEventListener connectListener = new DeviceConfigGattCallback(this);

	HandlerThread workerThread;
	Handler workerHandler;
	String wifiSsid;
	ProtocolType protocolType;
	UUID uuid;
	// Removed from workerHandler by cancelAllTasks on every disconnect path.
	Runnable timeoutTask=new ConfigTimeoutTask(this);
	private Runnable reconnectTask=new ReconnectTask2(this);
	String deviceAddress;
	private DeviceConfigState configState;
	// Compared against 5 in reconnect; reset to 0 in the constructor and in handleDisconnect.
	int reconnectCount;

	public DeviceConfigWorker(String macAddress, LsDeviceInfo deviceInfo, Context context)
	{
		super.initWorker(macAddress, deviceInfo, context);
		reconnectCount=0;
		// packetProvider starts null, so it must be assigned before a WRITE_WIFI_SSID or
		// WRITE_WIFI_PASSWORD directive reaches handleCommand or resendPendingWifiData.
		this.dataParser = null;
		this.packetProvider = null;
		workerThread = new HandlerThread("DeviceConfigWorker");
		// The thread must be started before getLooper, which returns null for a thread that is not
		// alive, leaving the handler without a looper.
		workerThread.start();
		workerHandler = new ConfigWorkerHandler(this, workerThread.getLooper());
	}

	void notifyConfigResult(LsDeviceInfo deviceInfo, DeviceConfigState configState, int errorCode)
	{
		// A second CONFIG_FAILURE in a row is dropped so the listener hears one failure per
		// attempt; connectDevice clears configState so a new attempt can report again.
		if (this.configState == configState && DeviceConfigState.CONFIG_FAILURE == configState)
		{
			return;
		}
		this.configState = configState;
		String message = "call back config results >> failure";
		boolean isSuccess = false;
		if (DeviceConfigState.CONFIG_SUCCESS == configState)
		{
			isSuccess = true;
			message = "call back config results >> success";
		}
		logMessage(buildActionEvent(deviceMacAddress, message, BleActionEventType.Pair_Results, null, isSuccess));
		if (getWorkerListener() != null)
		{
			getWorkerListener().onConfigStateChanged(this.deviceInfo, configState, errorCode);
		}
		// Any reported result frees the worker, which lets connectDevice accept the next request.
		workingStatus = BleTaskType.FREE;
	}

	void handleCommand(OperatingDirective op)
	{
		switch (op)
		{
		case READ_DEVICE_INFO:
		{
			// With no device info characteristics, the method recurses straight into the next
			// directive instead of waiting for a read callback.
			if (hasDeviceInfoToRead())
			{
				super.readCharacteristics(this.deviceInfoCharacteristics, null);
			} else
			{
				handleCommand(nextDirective());
			}
			break;
		}
		case SET_INDICATE_FOR_CHARACTERISTICS:
			isOperationDone = false;
			super.enableCharacteristicIndicate(indicateCharacteristics, null);
			break;
		case WAITING_FOR_DISCONNECT:
		{
			BleLogger.printLog(this, "failed to config device's wifi password...", 1);
			// Error code is 24, replaced by 23 when Bluetooth is off.
			int errorCode = 24;
			if (!BleConnectionManager.getInstance().isBluetoothEnabled())
			{
				errorCode = 23;
			}
			notifyConfigResult(deviceInfo, DeviceConfigState.CONFIG_FAILURE, errorCode);
			handleDisconnect(DisconnectStatus.CANCEL);
			break;
		}
		case WRITE_WIFI_SSID:
			ArrayList<byte[]> wifi_ssid = packetProvider.getPackets();
			if (wifi_ssid != null && wifi_ssid.size() > 0)
			{
				// Takes the head of the packet list, so each call writes one packet; the rest are
				// sent by later calls to resendPendingWifiData.
				writePacket((byte[]) packetProvider.getPackets().remove(0));
			} else
			{
				logMessage(buildActionEvent(deviceMacAddress, "failed to write wifi ssid,is null...", BleActionEventType.Warning_Message, null, true));
				handleDisconnect(DisconnectStatus.CANCEL);
			}
			break;
		case WRITE_WIFI_PASSWORD:
			ArrayList<byte[]> wifi_password = packetProvider.getPackets();
			if (wifi_password != null && wifi_password.size() > 0)
			{
				writePacket((byte[]) packetProvider.getPackets().remove(0));
			} else
			{
				logMessage(buildActionEvent(deviceMacAddress, "failed to write wifi password,is null...", BleActionEventType.Warning_Message, null, true));
				handleDisconnect(DisconnectStatus.CANCEL);
			}
			break;
		default:
			// Any directive without its own case ends the connection.
			handleDisconnect(DisconnectStatus.CANCEL);
			break;
		}
	}

	@SuppressLint("InlinedApi")
	private void writePacket(byte[] vouchers_packet)
	{
		super.writeCharacteristic(vouchers_packet, this.uuid, WriteType.WRITE_WIFI_SSID_PASSWORD, 2, PacketProfile.UNKNOWN, GattCommandType.UNKNOWN);
		// Starts the queue only if no command is running; otherwise the running command's
		// completion is left to pick up the queued write.
		if (!isCommandRunning() && commandQueue != null && commandQueue.size() > 0)
		{
			currentCommand = (GattCommand) commandQueue.remove();
			executeCommand(currentCommand);
		}
	}

	void notifyConnectState(DeviceConnectState connectState)
	{
		setConnectState(connectState);
		// Only these three states reach the listener; any other state is just stored.
		if (DeviceConnectState.CONNECTED_SUCCESS == connectState || DeviceConnectState.DISCONNECTED == connectState
				|| DeviceConnectState.CONNECTED_FAILED == connectState)
		{
			System.err.println("callback device connect state >>" + connectState);
			if (getWorkerListener() != null)
			{
				getWorkerListener().onConnectStateChanged(getDeviceInfo(), connectState, this);
			}
		}
	}

	/**
	 * Handles a disconnect; reports a config failure when it happens while the wifi password is being configured.
	 */
	@SuppressLint("NewApi")
	void handleDisconnect(DisconnectStatus disConnectStatus)
	{
		// Only a disconnect during the wifi password stage is reported as a config failure, with
		// code 24.
		if (BleTaskType.CONFIG_WIFI_PASSWORD == workingStatus)
		{
			String infos = "failed to config device,status error >>";
			infos += getStatusMessage();
			logMessage(createLogMessage(infos,1));
			notifyConfigResult(deviceInfo, DeviceConfigState.CONFIG_FAILURE, 24);
		}
		cancelAllTasks();
		cancelReconnect();
		reconnectCount=0;
		// A REQUEST disconnect skips closeConnection, because disconnect() has already closed the
		// GATT before calling here.
		if (DisconnectStatus.REQUEST != disConnectStatus)
		{
			closeConnection(disConnectStatus);
		}
	}
	final void cancelReconnect(){
		if(workerHandler!=null){
			workerHandler.removeCallbacks(reconnectTask);
		}
	}
	private void cancelAllTasks(){
		if(workerHandler!=null)
		{
			workerHandler.removeCallbacks(this.timeoutTask);
			workerHandler.removeCallbacks(this.reconnectTask);
		}
	}
	final void reconnect(){
		// With reconnectCount 0 through 4 the reconnect task is posted after 1000 ms; at 5 the
		// worker gives up, disconnects, frees itself and reports DISCONNECTED.
		if(reconnectCount<5){
			String infos = "reconnect device with count="+reconnectCount;
			logMessage(createLogMessage(infos,1));
			workerHandler.postDelayed(reconnectTask, 1000);
		}else{
			String infos = "failed to reconnect device with count="+reconnectCount;
			logMessage(createLogMessage(infos,1));
			handleDisconnect(DisconnectStatus.CANCEL);
			workingStatus=BleTaskType.FREE;
			if(getWorkerListener()!=null){
				getWorkerListener().onConnectStateChanged(getDeviceInfo(), DeviceConnectState.DISCONNECTED,this);
			}
		}
	}
	// For the SSID directive, writes the next pending packet or, once the list is empty, runs the
	// next directive. For the password directive, an empty list only advances currentDirective
	// without executing it.
	final void resendPendingWifiData(){
		//ssid
		if(currentDirective ==OperatingDirective.WRITE_WIFI_SSID ){
			if(packetProvider.getPackets()!=null&&packetProvider.getPackets().size()>0){
				writePacket((byte[]) packetProvider.getPackets().remove(0));
			}
			else{
				handleCommand(nextDirective());
			}
		}else if(currentDirective==OperatingDirective.WRITE_WIFI_PASSWORD){
			if(packetProvider.getPackets()!=null&&packetProvider.getPackets().size()>0){
				writePacket((byte[]) packetProvider.getPackets().remove(0));
			}
			else{
				currentDirective = nextDirective();
			}
		}
	}
	private boolean hasDeviceInfoToRead()
	{
		if (this.deviceInfoCharacteristics != null && deviceInfoCharacteristics.size() > 0)
		{

			BleLogger.printLog(this, "has device info characteristic to read...", 1);
			return true;
		}
		return false;
	}

	@Override
	public String getDeviceName()
	{
		// The device name reported here is the MAC address.
		return deviceMacAddress;
	}

	@Override
	public void connectBluetoothDevice(BluetoothDevice device, Queue queue, boolean isPair, BleTaskType taskType)
	{

	}

	@Override
	public void setDeviceCallback(DeviceCallback deviceCallback)
	{
		this.deviceCallback = deviceCallback;
	}

	@Override
	public void onPushCallback(PushCallback pushCallback)
	{
	}

	public void setDeviceAddress(String macAddress)
	{
		this.deviceAddress = macAddress;
	}

	@Override
	public void connectDevice(String macAddress, Queue queue, BleTaskType task)
	{
		// A worker that is not FREE ignores the request and only logs a warning.
		if (BleTaskType.FREE != this.workingStatus)
		{
			String info = "failed to send connect device request,status error=" + workingStatus;
			logMessage(buildActionEvent(deviceInfo.getMacAddress(), info, BleActionEventType.Warning_Message, null, false));
			return;
		}
		// The address must pass checkBluetoothAddress, which requires the uppercase
		// colon-separated form, and the command queue must be non-null.
		if (BluetoothAdapter.checkBluetoothAddress(macAddress) && queue != null)
		{
			isOperationDone = false;
			this.configState = null;
			super.startConnect(macAddress, queue, connectListener, task);
		} else
		{
			String info = "failed to send connect device request with address=" + macAddress;
			logMessage(buildActionEvent(deviceInfo.getMacAddress(), info, BleActionEventType.Warning_Message, null, false));
		}

	}

	@Override
	public DeviceConnectState getConnectState()
	{
		return connectState;
	}

	public void setWifiSsid(String wifiSsid)
	{
		this.wifiSsid = wifiSsid;

	}

	@Override
	public void disconnect()
	{
		// Order matters: pending runnables are cancelled and the worker thread quit before the
		// GATT closes, then handleDisconnect(REQUEST) may report a config failure without closing
		// the connection a second time.
		cancelReconnect();
		cancelAllTasks();
		releaseResources();
		super.closeGatt();
		handleDisconnect(DisconnectStatus.REQUEST);
	}

	@SuppressLint("NewApi")
	@Override
	public void releaseResources()
	{
		try
		{
			if (workerThread != null)
			{
				String msg = "DeviceConfigWorker obj handler...";
				logMessage(buildActionEvent(deviceMacAddress, msg, BleActionEventType.Release_Resources, null, true));
				// quitSafely lets messages that are already due finish; the field is then nulled,
				// so a later call skips this block.
				workerThread.quitSafely();
				workerThread = null;
			}
		} catch (Exception e)
		{

			e.printStackTrace();
		}

	}

	@Override
	public int getReconnectCount()
	{
		return reconnectCount;
	}

	@Override
	public DeviceUpgradeStatus getUpgradeStatus()
	{
		// This worker has no upgrade status and always returns null.
		return null;
	}

}
