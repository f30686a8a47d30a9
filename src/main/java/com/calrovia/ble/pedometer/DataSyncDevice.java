/*
 * Runs one BLE session for a device as a chain of operating directives. connect accepts work only
 * when the task is FREE, resets per-session state, may bind the device, and then hands the GATT
 * listener to the base worker. processWriteResponse finishes the current directive and usually
 * passes nextDirective() to processState, which builds a packet through commandBuilder and queues
 * it with sendData. After notify setup, the sync flow goes on only once both awaitingSetup and
 * infoReceived allow it. A private HandlerThread carries the timeout and retry runnables and the
 * start-measuring message, and release stops that thread.
 */
package com.calrovia.ble.pedometer;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.calrovia.ble.OnStartMeasuringListener;
import com.calrovia.ble.callback.DeviceCallback;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.PedometerAlarmClock;
import com.calrovia.ble.bean.PedometerUserInfo;
import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.ProductUserInfoType;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.device.PacketBuilder;
import com.calrovia.ble.data.packet.BlePacket;
import com.calrovia.ble.data.packet.CommandResponseType;
import com.calrovia.ble.gatt.BaseDeviceWorker;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.device.gatt.GattEventListener;
import com.calrovia.ble.bluetooth.BleConnectionManager;
import com.calrovia.ble.util.BleLogFormatter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.protocol.ProtocolConstants;
import com.calrovia.ble.push.PushManager;
import com.calrovia.ble.push.callback.PushCallback;

import java.util.Queue;
import java.util.UUID;

@SuppressLint({"DefaultLocale", "InlinedApi"})
public class DataSyncDevice  extends BaseDeviceWorker  {

	
	// Four bytes copied from the device-info response (bytes 1 to 4) and combined with the
	// password for WRITE_XOR_RESULTS; resetSyncState must allocate it before storeDeviceInfo
	// writes into it.
	private byte[] syncBuffer;
	// Set once device info has been stored; together with awaitingSetup it decides when the sync
	// flow moves past notify setup.
	private boolean infoReceived;
	ProtocolType protocolType;
	OnStartMeasuringListener measuringListener;
	HandlerThread workerThread;
	Handler workerHandler;
	// Set by setMeasuringListener, and nothing here clears it again; the start-measure byte is
	// sent only when this is true and the protocol is A3_3.
	boolean startMeasuringFlag;
	int retryCount;
	// Zeroed on each connect; when nonzero during pairing it overwrites byte 2 of the user-info
	// packet.
	private int userNumber;
	UUID serviceUuid;
	// Starts the worker HandlerThread before building the handler, so the looper exists for the
	// handler; the thread runs until release.
	public DataSyncDevice(String device,LsDeviceInfo deviceInfo,Context context){
		 super.init(device, deviceInfo, context);
		 this.retryCount = 0;
		 this.currentResponse = null;
		 this.commandBuilder = null;
		 startMeasuringFlag=false;
		 workerThread=new HandlerThread("DataSyncWorker");
		 workerThread.start();
		 workerHandler=new StartMeasureHandler(this, workerThread.getLooper());
		 
	}
	
	
	// Kept as fields so the same instances can later be removed from workerHandler by the two
	// cancel methods.
	Runnable waitTimeoutTask = new ConnectRequestTask3(this);
	Runnable retryTask = new ReconnectTask4(this);
	
	
	final void cancelRetryTask(){
		if(null != workerHandler){
		     this.workerHandler.removeCallbacks(retryTask);
		}
	}
	final void cancelTimeoutTask(){
		if(null != workerHandler){
		     this.workerHandler.removeCallbacks(waitTimeoutTask);
		}
	}
	
    @Override
    public void onScanResult(BluetoothDevice deviceDetected, Queue tempDeviceCachedQueue, boolean isRetry, BleTaskType taskType){
		
    }
    
    // Replaces any earlier listener and arms startMeasuringFlag for the next start-measure
    // directive.
    public void setMeasuringListener(OnStartMeasuringListener listener){
    	if(null!=measuringListener){
    		measuringListener=null;
    	}
    	startMeasuringFlag=true;
    	measuringListener=listener;
    }
    
    
	@Override
	public void onPushEvent(DeviceCallback callback) {
		this.deviceCallback = callback;
	}
	@Override
	public void setPushCallback(PushCallback pushCallback) {
		
	}

	private GattEventListener connectionCallback = new DataSyncGattCallback(this);
	
	/**
	 * connect device with mac address
	 * @param macAddress device mac address
	 * @param deviceCachedQueue device cach request queue
	 */
	@Override
	public void connect(String macAddress,Queue deviceCachedQueue,BleTaskType type){
		 
		 // A connect is refused while another task is running; the warning is reported as an event
		 // and nothing is connected.
		 if(!(BleTaskType.FREE == this.taskType)){
			 String msg = "failed to send connect device request,status error="+this.taskType;
	         reportEvent(createEvent(this.deviceInfo.getMacAddress(),msg,BleActionEventType.Warning_Message,null,false));
	         return ;
		 }
		 // An invalid MAC format or a null request queue is rejected the same way.
		 if(!BluetoothAdapter.checkBluetoothAddress(macAddress) || deviceCachedQueue==null){
			 String msg = "failed to send connect device request with address="+macAddress;
	         reportEvent(createEvent(this.deviceInfo.getMacAddress(),msg,BleActionEventType.Warning_Message,null,false));
	         return;
		 }
		 // Clears the challenge bytes, user number and flags so that nothing from an earlier
		 // session feeds the password or user-info packets.
		 this.resetSyncState(); 
		 BluetoothDevice bluetoothDevice=BleConnectionManager.getInstance().getDevice(macAddress);
			// Binding is attempted only when the adapter returns a device and the device info says
			// binding is supported.
			if(null!=bluetoothDevice&&(null!=deviceInfo&&deviceInfo.isSupportedBinding())){
				BleConnectionManager.getInstance().bindDevice(bluetoothDevice);
			}
         super.connectDevice(macAddress, deviceCachedQueue, connectionCallback,type);
	}
	/**
	 * get connection status
	 */
	@Override
	public DeviceConnectState getConnectState(){
		 return this.connectState;
	}
	/**
	 * send disconnect request
	 */
	@Override
	public void disconnect(){
		
		// Cancels both pending runnables, quits the worker thread, stops the base worker, and then
		// resets state; REQUEST status skips notifyDisconnect.
		cancelRetryTask();
		cancelTimeoutTask();
		release();
		super.stopWorking();
	    this.handleDisconnect(DisconnectStatus.REQUEST);
	}
	
	 /**
	 * release any resources
	 */
	@Override
	@SuppressLint("NewApi")
	public void release(){
		 // quitSafely lets messages that are already due run before the looper stops; nulling the
		 // field turns a second call into a no-op.
		 if(null!=workerThread){
			 reportEvent(buildEvent(this.deviceKey, "DeviceSyncWorker obj handler...",BleActionEventType.Release_Resources,null,true));
			 workerThread.quitSafely();
			 workerThread=null;
		 }
		}
	
	@Override
	public int getRetryCount(){
		return this.retryCount;
	}
	/**
	 * get device key
	 * @return return device key
	 */
	@Override
	public String getDeviceKey(){
		return this.deviceKey;
	}
	
	@Override
	public DeviceUpgradeStatus getUpgradeStatus() {
		return null;
	}
	/**
	 * process when characteristics had change
	 * @param status update status
	 */
	private void handleCharacteristicStatus(CharacteristicStatus status){
		
		// For the blood-pressure start protocol, the next directive is kept only if it is the
		// start-measure command; otherwise it is not stored here.
		if(protocolType==ProtocolType.BLOOD_PRESSURE_COMMAND_START_PROTOCOL){
			OperatingDirective cmdState = nextDirective();
			if(cmdState==OperatingDirective.WRITE_START_MEASURE_COMMAND_TO_DEVICE){
				BleLogger.log(this,"waiting for start to measuring,service uuid-"+BleLogFormatter.formatUuid(serviceUuid),3);
				this.directive=cmdState;
			}
		}
		// Kitchen and generic-fat scales just take the next directive without sending. In the sync
		// flow, the step after notify setup runs only when device info is in and setup is pending;
		// clearing awaitingSetup first keeps this path and storeDeviceInfo from both advancing.
		if(protocolType==ProtocolType.KITCHEN_PROTOCOL||protocolType==ProtocolType.GENERIC_FAT){
			this.directive = nextDirective();
		}else{
			if(BleTaskType.SYNC_DATA == this.taskType){
				if(infoReceived){
					if(this.awaitingSetup){
		    	    	this.awaitingSetup = false;
		    	    	processState(nextDirective());
					}   
				}
			}
		}
       
	
	}
	
	
	/**
	 * process next operating request
	 * @param cmdState state that send data to device
	 */
	private void processState(OperatingDirective cmdState) {
		// Stays null unless a branch fills it; the broadcast-ID case starts from this null.
		byte[] message = null;
		switch (cmdState) {
		case WRITE_START_MEASURE_COMMAND_TO_DEVICE:
			// On A3_3 with a listener armed, a single byte 'X' is sent and the flow waits for its
			// write response; otherwise the directive is skipped by recursing into the next one.
			if(ProtocolType.A3_3==this.protocolType&&startMeasuringFlag){
				this.sendData(new byte[]{(byte)'X'});
				return;
			}
			else{
				processState(this.nextDirective());
				break;
			}
		case WRITE_DISCONNECT:
			this.sendData(this.commandBuilder.build());
			break;
		case WRITE_UTC_TIME:
		case WRITE_ALARM_CLOCK:	
		    this.sendData(this.commandBuilder.build());
			break;
		case WRITE_BROADCAST_ID_ON_SYNC:
			// With a null or empty broadcast ID, synccmdInfo stays null and sendData receives
			// null.
			byte[] synccmdInfo=message;
			if(null!=this.deviceInfo.getBroadcastID()&&this.deviceInfo.getBroadcastID().length()>0){
				synccmdInfo=PacketBuilder.encodeBroadcastId(this.deviceInfo.getBroadcastID());
			}
			this.sendData(synccmdInfo);
			break;
			
		// Nothing is sent for this step; the flow moves straight on to the following directive.
		case RECEIVE_RANDOM_NUMBER:
			processState(this.nextDirective());
			break;
		case WRITE_XOR_RESULTS:
			// Both the password and the stored challenge bytes are needed to build the answer; if
			// either is missing, the session is cancelled.
			if(null!=this.deviceInfo.getPassword()&&syncBuffer!=null){
			     message = PacketBuilder.encodePassword(this.deviceInfo.getPassword(),this.syncBuffer);
			     this.sendData(message);
			}else{
				this.handleDisconnect(DisconnectStatus.CANCEL);
			}
			break;
		case WAITING_TO_RECEIVE_DATA:
			BleLogger.log(this,"waiting to receive the measure data ...",2);
			break;
		case PROCESSING_UPLOADED_RESULTS:
			BleLogger.log(this,"Done,data upload finish...",1);
			// Resetting the task to FREE lets a later connect pass its FREE check.
			this.directive = OperatingDirective.FREE;
			this.taskType=BleTaskType.FREE;
			break;	
		case SET_NOTIFY_FOR_CHARACTERISTICS:
             // Clears the pending-setup flag before sending the stored request, so the status
             // handlers do not advance a second time.
             this.awaitingSetup = false;	 
             super.sendCommand(this.pendingRequest, null);
			 break;
		case OPERATING_SET_NOTIFY_FOR_KITCHEN_SCALE:
            this.awaitingSetup = false;	 
		    super.sendCommand(this.pendingRequest, null);
			break;
		case READ_DEVICE_INFO:
		     // Reads the info characteristics if there are any; otherwise this step is skipped.
		     if(this.hasDeviceInfoToRead()){
		    	 super.requestInfo(infoCharacteristics,null);
		     }else{
		    	 processState(this.nextDirective());
		     }
			break;
		case WRITE_USER_INFO:
			byte[] userinfoArray = this.commandBuilder.build();
            // Only in pairing, and only for packets longer than 3 bytes, is byte 2 replaced:
            // userNumber 3 turns [a,b,c,d] into [a,b,3,d], and the cast keeps only the low 8 bits,
            // so 258 becomes 2.
            if(BleTaskType.PAIR_DEVICE == this.taskType && (userinfoArray!=null && userinfoArray.length>3)){
            	if(this.userNumber != 0){
            		userinfoArray[2] = (byte) this.userNumber;
            	}
            }
            this.sendData(userinfoArray);
			break;
			
		case WRITE_USER_MESSAGE_TO_PEDOMETER:
		case WRITE_CURRENT_STATE_TO_PEDOMETER:
		case WRITE_TARGET_STATE_TO_PEDOMETER:
		case WRITE_UNIT_CONVERSION_TO_PEDOMETER:	
			message = this.commandBuilder.build();
			this.sendData(message);
			break;
			
		case WRITE_VIBRATION_VOICE:
		case WRITE_CURRENT_STATE_FOR_PEDOMETER_A2:
			message = this.commandBuilder.build();
			this.sendData(message);
			break;
			
		case WRITE_PEDOMETER_USER_INFO_DONE:
			// Reports the stored user info to the callback, then continues without waiting for a
			// device write.
			this.pushUserInfo();
		    this.processState(this.nextDirective());
		    break;
		default:
			// Any directive not listed above ends the session with CANCEL.
			handleDisconnect(DisconnectStatus.CANCEL);
			break;
		}
	}
	/**
	 * store the device info response data
	 * @param data response, bytes 1 to 4 are kept
	 */
	private void storeDeviceInfo(byte[] data){
		// Needs at least five bytes of input, because indices 1 to 4 are read.
		this.syncBuffer[0] = data[1];
   	    this.syncBuffer[1] = data[2];
   	    this.syncBuffer[2] = data[3];
   	    this.syncBuffer[3] = data[4];
   	    this.infoReceived = true;
   	    
   	    // The flow advances from here only in sync while notify setup is the current directive and
   	    // setup is still pending; infoReceived was just set, so only awaitingSetup decides.
   	    if(BleTaskType.SYNC_DATA == this.taskType && OperatingDirective.SET_NOTIFY_FOR_CHARACTERISTICS ==this.directive ){
   	    	
   	    	 if(infoReceived){
     	    	if(this.awaitingSetup){
     	    		this.awaitingSetup = false;
     	    		processState(nextDirective());
     	    	}   
        	    
   	    	}
   	    	 
   	    }
   	   
	}
	
	
	/**
	 * notify current connection status; a disconnect while setting notify or connecting during data sync is not reported
	 * @param state 
	 */
	private void notifyConnectState(DeviceConnectState state){
		 this.updateConnectState(state);
		 // In sync, a failure or disconnect during notify setup or connecting updates the state
		 // but is not reported to the callback.
		 if(DeviceConnectState.CONNECTED_FAILED == state || DeviceConnectState.DISCONNECTED == state){
		      if(BleTaskType.SYNC_DATA == this.taskType){
		         if( OperatingDirective.SET_NOTIFY_FOR_CHARACTERISTICS ==this.directive || OperatingDirective.CONNECT_DEVICE ==this.directive ){
		    	   return;
		         }
		      }
		 }
       // Only success, disconnect and failure reach the callback; other states are just recorded.
       if(DeviceConnectState.CONNECTED_SUCCESS == state || DeviceConnectState.DISCONNECTED == state  || DeviceConnectState.CONNECTED_FAILED == state){
   		   if(null!=this.getCallback()){
   			   String deviceNo=this.getMacAddress();
					// The broadcast ID is used as the identifier when it is non-empty; otherwise
					// the MAC address is used.
					if(null!=deviceInfo&&!TextUtils.isEmpty(deviceInfo.getBroadcastID())){
						deviceNo=deviceInfo.getBroadcastID();
					}
				this.getCallback().onConnectStateChanged(deviceNo,state,this);
   		   }
		 }
	}
	/**
	 * handle disconnection with device
	 * @param disStatus
	 */
	@SuppressLint("NewApi")
	private void handleDisconnect(DisconnectStatus disStatus){
		// Resets the retry counter and cancels both runnables for every status; REQUEST skips
		// notifyDisconnect.
		this.retryCount = 0;
		this.cancelTimeoutTask();
		this.cancelRetryTask();
		if(DisconnectStatus.REQUEST != disStatus){
		   this.notifyDisconnect(disStatus);
		}
	}
	
	@SuppressLint("InlinedApi")
	private void sendData(byte[] data){
		 // Locks on this object so enqueueing and taking the head packet are not interleaved
		 // between threads. The packet targets the download characteristic of serviceUuid; if the
		 // worker is busy, it stays queued.
		 synchronized (this ) {
			this.sendPacket(data, serviceUuid,  ProtocolConstants.DOWNLOAD_INFORMATION_OR_COMMAND_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT, PacketProfile.UNKNOWN, CommandResponseType.UNKNOWN);
			 if(!this.isBusy()){
				   if(null!=this.packetQueue && this.packetQueue.size()>0){
					   this.currentPacket = (BlePacket) this.packetQueue.remove();
					   this.sendBlePacket(this.currentPacket);
				   }
			  }
		
		}
	}
	private void resetSyncState(){
		awaitingSetup=false;
		this.awaitingSetup =false;
		// Gives each connection a fresh four-byte challenge buffer.
		this.syncBuffer = new byte[4];
		this.userNumber = 0;
		this.infoReceived = false;
	}
	
	 // Device type "04" reports pedometer info. Types "01" and "02" report weight info if present,
	 // and then report vibration-voice only when both weight info and vibration info exist. Other
	 // types report nothing, and getDeviceType must not return null.
	 private void pushUserInfo(){
	    	if(null==this.getCallback()){
				return ;
			}else{
	    	    String type = this.deviceInfo.getDeviceType();
				if(type.equals("04")){
					PedometerUserInfo userinfo = PushManager.getInstance().getPedometerUserInfo(deviceInfo,BleTaskType.SYNC_DATA);
					if(null == userinfo)return;
					this.getCallback().onProductUserInfo(this.deviceKey,userinfo.getDeviceId(), userinfo.getMemberId(), ProductUserInfoType.PEDOMETER_USER_INFO);
				}else if(type.equals("02")||type.equals("01")){
					WeightUserInfo userinfo = PushManager.getInstance().getWeightUserInfo(this.deviceInfo.getMacAddress());
					if(null!=userinfo){
					     this.getCallback().onProductUserInfo(this.deviceKey,userinfo.getDeviceId(), userinfo.getMemberId(), ProductUserInfoType.WEIGHT_USER_INFO);
					}
					if(null == userinfo || null == PushManager.getInstance().getVibrationVoiceInfo(this.deviceInfo.getMacAddress()))return;
					this.getCallback().onProductUserInfo(this.deviceKey,userinfo.getDeviceId(), userinfo.getMemberId(), ProductUserInfoType.VIBRATION_VOICE);
				}
		    	
			}
	     }
	
	 /**
	  * finish the current directive and move on to the next one
	  */
	 final void processWriteResponse(){
		 // After the XOR answer, WRITE_BIND_USER_NUMBER is only recorded and waited on, which is
		 // logged as A3; any other next directive is run at once, logged as A2. substring(4,8)
		 // logs UUID characters 4 to 7, so "0000fe00-…" logs "fe00".
		 if(OperatingDirective.WRITE_XOR_RESULTS == this.directive){
			 OperatingDirective cmdState = nextDirective();
			 if(cmdState==OperatingDirective.WRITE_BIND_USER_NUMBER){
				 BleLogger.log(this,"Pro(A3)-Pair,service uuid-"+this.serviceUuid.toString().substring(4,8),3);
				 this.directive=cmdState;
				 return;
			 }
			 BleLogger.log(this,"Pro(A2)-Pair,service uuid-"+this.serviceUuid.toString().substring(4,8),3);
			 processState(cmdState);
		     return;
		 }
		 
		 if(this.directive == OperatingDirective.WRITE_USER_INFO){
	    	    this.pushUserInfo();
			    processState(nextDirective());
			    return;
			}
	    	if(this.directive == OperatingDirective.WRITE_VIBRATION_VOICE){
	    		this.pushUserInfo();
				processState(nextDirective());
			    return;
			}
	    	if(this.directive == OperatingDirective.WRITE_ALARM_CLOCK){
		    	    // Reports the alarm clock to the callback only when both exist, then moves on.
		    	    PedometerAlarmClock alarm = PushManager.getInstance().getAlarmClock(this.deviceInfo,BleTaskType.SYNC_DATA);
		    	    if(null !=this.getCallback() && alarm != null){
		    	        this.getCallback().onProductUserInfo(this.deviceKey,alarm.getDeviceId(),alarm.getMemberId(), ProductUserInfoType.PEDOMETER_ALARM_CLOCK);
		    	    }
	    	    processState(this.nextDirective());
		    	    return;
	    	}
	    	if(this.directive == OperatingDirective.WRITE_UTC_TIME){
	    		LsDeviceInfo currentInfo=this.deviceInfo;
		    	// For the blood-pressure start protocol the next directive is only recorded,
		    	// leaving progress to handleCharacteristicStatus; any other protocol continues
		    	// right away. The comparison is against the enum's string form.
		    	if(currentInfo.getProtocolType().equals(ProtocolType.BLOOD_PRESSURE_COMMAND_START_PROTOCOL.toString())){
		    		this.directive=this.nextDirective();
		    		
		    	}else{
		    		
		    		processState(nextDirective());
		    	}
	    	    return;
    	    }
		 	if(this.directive == OperatingDirective.WRITE_START_MEASURE_COMMAND_TO_DEVICE){
		 		// Posts arg1=1 and obj=true to the worker handler on its own thread, then
		 		// continues the directive chain without waiting.
		 		Message msg=workerHandler.obtainMessage();
		 		msg.arg1=1;
		 		msg.obj=true;
		 		workerHandler.sendMessage(msg);
		 		processState(nextDirective());
		 		return;
		 	}
	        // The next directive is recorded after the disconnect write, but nothing more is sent.
	        if(this.directive == OperatingDirective.WRITE_DISCONNECT){
	        	this.directive=this.nextDirective();
	        	return ;
	        }
	        // Any other acknowledged directive simply moves on to the next one.
	        processState(nextDirective());
		    
	 }
	
	 
	 private boolean hasDeviceInfoToRead(){
		 // True only for a non-null, non-empty characteristic list.
		 if(null!=this.infoCharacteristics&&this.infoCharacteristics.size()>0){
			BleLogger.log(this,"has device info characteristic to read...",1);
			return true;
		 }
			return false;
	 }
	
}
