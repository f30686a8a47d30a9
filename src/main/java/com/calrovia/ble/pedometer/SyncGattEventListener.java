package com.calrovia.ble.pedometer;

import android.os.Message;

import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.gatt.BaseGattCharacteristic;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.device.gatt.GattEventListener;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.protocol.ConnectionConfig;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.util.BatteryUtil;
import com.calrovia.ble.util.ByteConverter;
import com.calrovia.ble.util.TimeUtil;

import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * used to receive BLE callbacks: notifications, connection status and disconnects
 */
class SyncGattEventListener implements GattEventListener {

	final DataSyncDevice connection;
	SyncGattEventListener(final DataSyncDevice launcher) {
		this.connection=launcher;
	}
	/**
	 * detected need to enable the notification of changes in characteristic value
	 *  or the read feature value status
	 */
	@Override
	public void onCharacteristicStatus(CharacteristicStatus status, boolean success, UUID serviceUUID, UUID characteristicUUID) {
		 
		// A finished read advances the workflow; a finished enable only sets the flag and hands
		// the status over.
		if(CharacteristicStatus.READ_DONE==status ){
			// if it is walk data sync ,need have this code
			if(BleTaskType.SYNC_DATA==connection.taskType&&connection.getMeasuringListener()!=null){
				// Device info is reported only during a SYNC_DATA task with a listener set.
				connection.getMeasuringListener().onDeviceInfoRead(connection.deviceInfo);
			}
			connection.processState(connection.getNextWorkflow());//ready to send
		} else if(CharacteristicStatus.ENABLE_DONE==status ){
			connection.characterEnabled=true;
			connection.handleCharacteristicStatus(status);
		}
	}

	
	@Override
	public void onLog(String content) {
		// restart the connection timeout count down
		if(connection.workerHandler!=null){
			// Any log callback counts as activity; removing before re-posting keeps one pending
			// timeout that restarts at CONNECTION_REQUEST_TIME.
			connection.workerHandler.removeCallbacks(connection.waitTimeoutTask);
			connection.workerHandler.postDelayed(connection.waitTimeoutTask, ConnectionConfig.CONNECTION_REQUEST_TIME);
		}
	}
	
	/**
	 * processing device connection status change
	 */
	@Override
	public void onConnectState(String mac,DeviceConnectState status, int errorState, int newState) {
		// Cancelled first so the timeout cannot fire while this change is handled.
		connection.cancelTimeoutTask();//remove connection timeout count down
		connection.notifyConnectState(status);//notify the connection status
		if(DeviceConnectState.DISCONNECTED==status ){
			// A requested disconnect is final: resources are released and no retry is scheduled.
			if(connection.isDisconnectRequested()==true){ //if operator requests to disconnect ,operator can't reconnect device
				connection.handleDisconnect(DisconnectStatus.REQUEST);
				connection.release();//release resources
			}else{
				if(connection.workerThread!=null){
					BleActionReporter.getInstance().report(connection.macAddress, BleActionEventType.Abnormal_Disconnect, true,connection.getLogExtra(), null);
					connection.cancelRetryTask();
					if(ProtocolType.A3_3==connection.protocolType){
						if(OperatingDirective.WRITE_START_MEASURE_COMMAND_TO_DEVICE==connection.workflow){
							// arg1=1 with a Boolean obj is the form StartMeasureHandler delivers
							// as a start-measuring result, here reported as successful.
							Message msg=connection.workerHandler.obtainMessage(); 
							msg.arg1=1;
							msg.obj=true;
							connection.workerHandler.sendMessage(msg);
						}
					}
					// A drop while uploaded results are processed ends the session instead of
					// retrying.
					if(OperatingDirective.PROCESSING_UPLOADED_RESULTS==connection.workflow){//processing sync data process
						connection.handleDisconnect(DisconnectStatus.REQUEST);
						if(connection.getMeasuringListener()!=null){
							connection.getMeasuringListener().onDisconnected(connection.deviceInfo);
						}
						connection.release();
					}else{
						// The task is cleared so retryTask, run 5000 ms later, starts from FREE.
						connection.taskType=BleTaskType.FREE;
						connection.workerHandler.postDelayed(connection.retryTask, 5000);//retry after 5s
					}
				}
			}
		}
	}

	/**
	 * notify service conenct success, 
	 */
	@Override
	public void onServicesDiscovered(List<UUID> serviceUUIDS,Queue<BaseGattCharacteristic> descretedQueue,Queue<BaseGattCharacteristic> notifyQueue) {
		connection.cancelTimeoutTask();//remove connection timeout count down
		connection.cancelRetryTask();
		for(BaseGattCharacteristic characteristic:descretedQueue){
			BleLogger.log(this,"source notify characteristic :"+ characteristic.toString(),3);
		}
		connection.discoveredCharacteristics=descretedQueue;
		connection.notifyQueue=notifyQueue;
		// Only the first service decides the protocol; an empty list throws
		// IndexOutOfBoundsException.
		connection.serviceUuid=serviceUUIDS.get(0);
		//match protocol type（service uuid）
		connection.protocolType= BatteryUtil.findProtocolType(connection.serviceUuid);
		if(connection.protocolType!=null){
			connection.deviceInfo.setProtocolType(connection.protocolType.toString());//update protocol type
			connection.notifyConnectState(DeviceConnectState.CONNECTED_SUCCESS);//update connection status
			BleLogger.log(this,"current discovered service-"+connection.serviceUuid+" ;protocol type-"+connection.protocolType,3);
			connection.processState(connection.getNextWorkflow());//ready to send
		}else{
			BleLogger.log(this,"Error,failed to get device protocol..."+serviceUUIDS.toString(),1);
			// Unknown protocol: the link is closed with CANCEL and no retry is posted here.
			connection.handleDisconnect(DisconnectStatus.CANCEL);//manually call self close mothod to disconnection
		}
		
	}

	@Override
	public void onCharacteristicRead(UUID serviceUUID,UUID characteristicUUID, byte[] value) {
	}
	/**
	 * write characteristic done
	 */
	@Override
	public void onCharacteristicWrite(UUID serviceUUID, UUID characteristicUUID, byte[] value) {
		connection.processWriteResponse();
	}
	/**
	 * characteristic status changed, data pushed by the device
	 */
	@Override
	public void onCharacteristicChanged(UUID serviceUUID, UUID characteristicUUID, byte[] receivedValue) {
		//===============0xA1 random + product information +Device information
		if(receivedValue[0]==-95){
			// 0xA1 is 161, held in a signed byte as 161-256 = -95. Byte 0 is read unchecked, so an
			// empty value throws.
			BleLogger.log(this, "receive push data(0xa1) random—"+ByteConverter.toHexString(receivedValue),3);
			connection.storeDeviceInfo(receivedValue);
		}//===============0xc0 user info
		else if(receivedValue[0]==-64){
			// 0xC0 is 192, held as 192-256 = -64.
			BleLogger.log(this, "receive push data(0xc0) user info—"+ByteConverter.toHexString(receivedValue),3);
			WeightUserInfo uInfo=TimeUtil.parseWeightUserInfo(receivedValue);
			if(connection.getMeasuringListener()!=null){
				connection.getMeasuringListener().onUserInfoReceived(uInfo);
			}
			 
		}else{ // measurement data
			// Any other first byte is passed on raw as measurement data.
			BleLogger.log(this, "measurement data is being uploaded.", 3);
			if(connection.getMeasuringListener()!=null){
				connection.getMeasuringListener().onMeasurementDataReceived(connection.deviceInfo,receivedValue,characteristicUUID);
			}
		} 
	}

}
