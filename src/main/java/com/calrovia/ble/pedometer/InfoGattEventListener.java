/*
 * Handles GATT callbacks for the A6 device-information session and moves a PedometerProtocol
 * through its workflow. A finished read, characteristic enable, service discovery or matching
 * write advances the workflow by calling handleWorkingFlow(getNextWorkflow()). Service discovery
 * stores the discovered and notify queues and matches the protocol from the service UUIDs. Log
 * callbacks re-arm infoRetryTask as an inactivity timeout, connect-state changes cancel it, and a
 * disconnect calls reconnectDevice. Writes on the A6 service send the next queued packet and can
 * schedule a resend of the head command.
 */
package com.calrovia.ble.pedometer;

import android.os.Message;

import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.device.DeviceFilter;
import com.calrovia.ble.gatt.BaseGattCharacteristic;
import com.calrovia.ble.device.gatt.GattEventListener;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.protocol.ConnectionConfig;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.protocol.ProtocolConstants;
import com.calrovia.ble.util.BatteryUtil;
import com.calrovia.ble.util.BleLogFormatter;
import com.calrovia.ble.util.ByteConverter;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * A6 device protocol version
 * read device information，only do once
 * 
 */
class InfoGattEventListener implements GattEventListener {

	/**
	 * The protocol instance whose workflow, queues, flags and worker handler every callback reads
	 * and changes.
	 */
	final PedometerProtocol connection;

	InfoGattEventListener(final PedometerProtocol launcher) {
		this.connection = launcher;

	}

	/**
	 * detected need to enable the notification of changes in characteristic value
	 *  or the read feature value status
	 */
	@Override
	public void onCharacteristicStatus(CharacteristicStatus status, boolean success, UUID serviceUUID, UUID characteristicUUID) {
		// When reading finishes, the measure timeout is cancelled before the workflow advances.
		if (CharacteristicStatus.READ_DONE == status) {
			String msg = "Read device info complete, deviceInfo=" + this.connection.deviceInfo;
			this.connection.reportEvent(this.connection.createWarningEvent(this.connection.deviceInfo.getMacAddress(), msg, BleActionEventType.Warning_Message, null, true));
			this.connection.cancelMeasureTimeout();// cancel timeout count down
			this.connection.handleWorkingFlow(this.connection.getNextWorkflow());// ready to send information to server
			
		} else if (CharacteristicStatus.ENABLE_DONE == status) {// enable characteristic complete
			String msg = "enable character complete";
			this.connection.reportEvent(this.connection.createEvent(this.connection.deviceInfo.getMacAddress(), msg, BleActionEventType.Warning_Message, null, true));
			this.connection.characterEnabled = true;
			// characterEnabled is set even when the workflow is not at the indicate step. In that
			// case the mismatch is reported and the workflow does not advance.
			if(connection.workflow!=OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS){
				msg = "currentWorkingflow err, Workingflow=" + connection.workflow;
				this.connection.reportEvent(this.connection.createEvent(this.connection.deviceInfo.getMacAddress(), msg, BleActionEventType.Warning_Message, null, true));
				return;
			}
			this.connection.handleWorkingFlow(this.connection.getNextWorkflow());// ready to send information to server
			
		} else {
			// Any other status is only reported and changes no state.
			String msg = "Characteristic Status err, Status= " + status;
			this.connection.reportEvent(this.connection.createEvent(this.connection.deviceInfo.getMacAddress(), msg, BleActionEventType.Warning_Message, null, true));
		}
	}

	/**
	 * have received response， will restart timeout count down
	 */
	@Override
	public void onLog(String content) {
		if (this.connection.getInfoListener() != null) {
			this.connection.getInfoListener().onLog(content, this.connection);
		}
		// Each log line counts as device activity. Removing infoRetryTask and posting it again
		// moves its deadline to CONNECTION_REQUEST_TIME after the latest log, so it fires only
		// after a quiet gap of that length.
		if (this.connection.workerThread != null) {
			this.connection.workerHandler.removeCallbacks(this.connection.infoRetryTask);// cancel last task
			this.connection.workerHandler.postDelayed(this.connection.infoRetryTask, ConnectionConfig.CONNECTION_REQUEST_TIME);
		}

	}

	/**
	 * processing device connection status change
	 */
	@Override
	public void onConnectState(String mac,DeviceConnectState status, int errorState, int newState) {
		// The info retry timeout is cancelled on every state change. Only DISCONNECTED then starts
		// a reconnect.
		this.connection.cancelInfoRetry();// remove last connection timeout count down
		this.connection.notifyConnectState(status);
		if (DeviceConnectState.DISCONNECTED == status) {
			this.connection.reconnectDevice();
		}
	}

	/**
	 * notify service conenct success, 
	 */
	@Override
	public void onServicesDiscovered(List<UUID> serviceUUIDS, Queue<BaseGattCharacteristic> descretedQueue, Queue<BaseGattCharacteristic> notifyQueue) {
		this.connection.cancelInfoRetry();
		this.connection.cancelAllTasks();
		connection.notifyQueue = notifyQueue;
		connection.discoveredCharacteristics = descretedQueue;
		// characteristicQueue is a new LinkedList copy of notifyQueue, so taking items from it
		// leaves notifyQueue unchanged.
		connection.characteristicQueue = new LinkedList<BaseGattCharacteristic>(notifyQueue);
		// protocolTypeValue is matched from all discovered service UUIDs and is set before
		// handleWorkingFlow runs.
		connection.protocolTypeValue = DeviceFilter.getInstance().matchProtocol(serviceUUIDS);
		this.connection.handleWorkingFlow(this.connection.getNextWorkflow());
	}

	/**
	 * characteristic status changed，only for measured data pushing
	 */
	@Override
	public void onCharacteristicChanged(UUID serviceUUID, UUID characteristicUUID, byte[] receivedValue) {
		// Only notifications from the A6 service are passed to packetCodec.decode. Notifications
		// from any other service are reported as a warning and not parsed.
		if (serviceUUID.equals(ProtocolConstants.DEVICE_SERVICE_UUID_A6)) {
			this.connection.packetCodec.decode(characteristicUUID, receivedValue);
		} else {
			String msg = "service err, not parse data, uuid= " + serviceUUID;
			this.connection.reportEvent(this.connection.createWarningEvent(this.connection.deviceInfo.getMacAddress(), msg, BleActionEventType.Warning_Message, null, true));
		}
	}

	/**
	 * read data
	 */
	@Override
	public void onCharacteristicRead(UUID serviceUUID, UUID characteristicUUID, byte[] receivedValue) {
		// The measure timeout is cancelled for every read, including reads of characteristics that
		// neither branch below handles.
		this.connection.cancelMeasureTimeout();// remove last timeout count down
		if (ProtocolConstants.DEVICE_SERVICE_UUID_A6.equals(serviceUUID) && ProtocolConstants.DEVICE_A6_INFO_FEATURE_CHARACTERISTIC_UUID.equals(characteristicUUID)) {
			this.connection.deviceFeature = BatteryUtil.parseFeature(receivedValue);
			// The workflow advances before the feature read is reported.
			this.connection.handleWorkingFlow(this.connection.getNextWorkflow());// ready to send information to server
			
			String hex = "R<<feature<< " + ByteConverter.toHexString(receivedValue) + ",feature=" + this.connection.deviceFeature;
			this.connection.reportEvent(this.connection.createWarningEvent(this.connection.macAddress, hex, BleActionEventType.Read_Character,
					BleLogFormatter.toUuidString(characteristicUUID),  true));
			
		} else if (ProtocolConstants.DEVICE_SERVICE_UUID_A6.equals(serviceUUID) && ProtocolConstants.DEVICE_A6_INFO_VOLTAGE_CHARACTERISTIC_UUID.equals(characteristicUUID)) {
			String hex = "R<<voltage<< " + ByteConverter.toHexString(receivedValue);
			BleLogger.log(this, hex, 2);
			BleActionReporter.getInstance().report(this.connection.macAddress, BleActionEventType.Read_Response, true, hex, null);
			// A voltage read does not advance the workflow. It replies with buildVoltagePacket and
			// passes the raw bytes to the worker handler in a message.
			this.connection.sendBlePacket(this.connection.buildVoltagePacket());
			Message msg = this.connection.workerHandler.obtainMessage();
			msg.arg1 = 3;// battery voltage value
			msg.obj = receivedValue;
			this.connection.workerHandler.sendMessage(msg);
			 
		}

	}

	@Override
	public void onCharacteristicWrite(UUID serviceUUID, UUID characteristicUUID, byte[] value) {
		String hex = "write complete workflow:" + this.connection.workflow 
				+ ",serice uuid:" + BleLogFormatter.toUuidString(serviceUUID) 
				+ ",characteristic uuid:" + BleLogFormatter.toUuidString(characteristicUUID);
		this.connection.reportEvent(this.connection.createWarningEvent(this.connection.macAddress, hex, BleActionEventType.Warning_Message, null,true));
		if (serviceUUID.equals(ProtocolConstants.DEVICE_SERVICE_UUID_A6)) {
           // The workflow advances after a write only if the device's reply has already arrived:
           // RECEIVE_AUTH needs authorized to be set, and RECEIVE_INIT needs initInfo to be
           // present. If the write finishes first, a warning is logged and the workflow stays
           // where it is.
           if(((this.connection.workflow==OperatingDirective.RECEIVE_AUTH)&&connection.authorized)
        		   ||((this.connection.workflow==OperatingDirective.RECEIVE_INIT)&&connection.initInfo!=null)){
        	   // Unlike the other callbacks, this path stores the next step in workflow before
        	   // handling it.
        	   this.connection.workflow=this.connection.getNextWorkflow();
        	   this.connection.handleWorkingFlow(this.connection.workflow);
           }else if ((this.connection.workflow == OperatingDirective.RECEIVE_AUTH)||(this.connection.workflow == OperatingDirective.RECEIVE_INIT)) {
				String msg = "write complete slower than ACK";
				this.connection.reportEvent(this.connection.createWarningEvent(this.connection.macAddress, msg, BleActionEventType.Warning_Message, null, true));
			} 
			// When no packet is pending, the head of packetQueue becomes pendingPacket and is
			// sent, so queued packets go out one per write completion. A null or empty queue sends
			// nothing.
			if(!this.connection.hasPendingPackets()){
				if(this.connection.packetQueue!=null&&this.connection.packetQueue.size()>0){
					this.connection.pendingPacket=this.connection.packetQueue.remove();
					this.connection.sendBlePacket(this.connection.pendingPacket);
				}
			}
			
			// Writes to the ACK characteristic skip the command-chunk check.
			if (!characteristicUUID.equals(ProtocolConstants.DEVICE_A6_WRITE_ACK_UUID)) {
			    DataPackage package0 = this.connection.commandQueue.peek();
				// The written bytes are passed to onChunkReceived of the head command. peek leaves
				// that command in the queue, and a true result posts resendTask 3000 ms later.
				if (package0 != null&&package0.onChunkReceived(value)) {
					String msg = "write command completed, 3s resend";
					this.connection.reportEvent(this.connection.createWarningEvent(this.connection.macAddress, msg, BleActionEventType.Warning_Message, null, true));
					this.connection.workerHandler.postDelayed(this.connection.resendTask,3000);//3s
					 
				}
			}
		}
	}

}
