/*
 * Runs one connection to a device over the WeChat pedometer service. connectByAddress resets the
 * per-connection flags and hands the GATT work to the base worker. handleWechatResponse parses
 * each response header, moves the shared directive forward through nextDirective, and either
 * replies with confirm packets through sendPackets or writes the next queued packet. Data packets
 * go through handleWechatPacket, which answers the device and forwards the payload to the
 * callback. Timeout tasks belong to a private HandlerThread, and resetAndDisconnect and disconnect
 * remove them from its handler.
 */
package com.calrovia.ble.pedometer;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.calrovia.ble.callback.DeviceCallback;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.PedometerUserInfo;
import com.calrovia.ble.bean.constant.CallerServiceState;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.GattServiceType;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.core.CallMessageUtil;
import com.calrovia.ble.core.MeasureListener;
import com.calrovia.ble.core.packet.BlePacket;
import com.calrovia.ble.core.packet.CommandResponseType;
import com.calrovia.ble.gatt.BaseDeviceWorker;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.gatt.GattEventListener;
import com.calrovia.ble.util.BleLogFormatter;
import com.calrovia.ble.util.ByteConverter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.protocol.ProtocolConstants;
import com.calrovia.ble.protocol.util.WechatProtocolUtil;
import com.calrovia.ble.push.PushManager;
import com.calrovia.ble.push.callback.PushCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * All connection state lives in instance fields shared by the workflow and response handlers, and
 * connectByAddress refuses a new connection unless taskType is FREE.
 */
@SuppressLint({ "DefaultLocale", "InlinedApi" })
public class WeightScaleWorker extends BaseDeviceWorker
{

	// Returned by getSyncCount; the constructor and resetAndDisconnect set it to zero.
	int resultCode;
	// release quits this thread and nulls it but leaves workerHandler set, so the cancel methods
	// still run against that handler afterwards.
	HandlerThread workerThread;
	Handler workerHandler;
	// for wechat pedomoter
	CallMessageUtil gattConnector;
	// Set when a 0x2713 init confirm yields reply packets; connectByAddress clears it.
	boolean confirmed ;
	// Set when a 0x2711 response yields confirm packets; the SET_INDICATE step clears it, so each
	// indicate setup waits for a fresh confirm.
	boolean dataConfirmed;
	ProtocolType protocolType;
	
	
	public WeightScaleWorker(String address, LsDeviceInfo deviceInfo,Context context)
	{
		// This is an ordinary method call, so the field initializers below (listeners and timeout
		// tasks) have already been built with this before the base state exists.
		super.init(address, deviceInfo, context);
		resultCode=0;
		
		
		callbackTarget=null;
    	callbackData=null;
		
		// The same address is later used to look up PedometerUserInfo in handleWechatPacket.
		PushManager.getInstance().registerDevice(address);
		workerThread=new HandlerThread("WeightScaleHandler");
		workerThread.start();
    	// getLooper waits until the started thread has prepared its looper, so the handler gets a
    	// live looper.
    	workerHandler = new ManagerHandler(this, workerThread.getLooper());
	}
	
	private GattEventListener connectCallback = new WechatGattListener(this);
	private MeasureListener connectListener = new WechatMeasureListener(this);
	
	@Override
	public void setDeviceCallback(DeviceCallback callback)
	{
		this.deviceCallback=callback;
	}
	
	@Override
	public String getDeviceAddress()
	{
		return this.deviceAddress;
	}
	
	@Override
	public void connectByAddress(String address,  Queue subTaskQueue, BleTaskType taskType)
	{
		// Only a FREE worker accepts a connect; otherwise a warning is reported and no state
		// changes.
		if (BleTaskType.FREE != this.taskType)
        {
			String message ="failed to send connect device request,status error="+ this.taskType;
            this.reportAction(this.createWarningAction(this.deviceInfo.getMacAddress(), message,BleActionEventType.Warning_Message, null, false));
            return;
        }
		// The address must pass the platform MAC format check, and the sub-task queue must be
		// non-null.
		if (!BluetoothAdapter.checkBluetoothAddress(address)||null==subTaskQueue)
		{
			String message ="failed to send connect device request with address="+ address;
			this.reportAction(this.createWarningAction(this.deviceInfo.getMacAddress(), message,BleActionEventType.Warning_Message, null, false));
			return;
		}
		gattConnector = new CallMessageUtil(address, connectListener);
		// Flags are reset before connectInternal so nothing from an earlier session carries over
		// into the new handshake.
		lastResponse=null;
		indicateEnabled = false;
		confirmed=false;
		super.connectInternal(address, subTaskQueue, connectCallback,taskType);
	}
	
	@Override
	public DeviceConnectState getConnectState()
	{
		return this.connectState;
	}
	
	@Override
	public void setPushCallback(PushCallback callback)
	{
		
	}
	
	// A null directive ends the flow quietly, and READ_DEVICE_INFO has no action here, so it
	// recurses straight into the next directive. Any directive not handled below disconnects with
	// CANCEL.
	private void runWorkFlow(OperatingDirective directive)
	{
		if(null==directive)
			return;
		if(directive==OperatingDirective.READ_DEVICE_INFO)
    		this.runWorkFlow(nextDirective());
		else if(directive==OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS)
		{
			// Clearing these flags means the 0x2711 confirm and indicate setup must both happen
			// again.
			lastResponse=null;
			this.dataConfirmed=false;
			this.indicateEnabled=false;
			if(GattServiceType.CALL_SERVICE== serviceType||GattServiceType.USER_DEFINED==serviceType)
			{
				// Only CALL_SERVICE and USER_DEFINED packets are reformatted for serviceType
				// before sending.
				callPacket = BleLogFormatter.format(callPacket,serviceType);
			}
			this.sendPacket(callPacket, null);
			
		}
		else if (directive == OperatingDirective.WRITE_INIT_RESPONSE_FOR_WECHAT)
		{
			// peek leaves the packet at the head of packetQueue, so this is the same head packet
			// that the 0x2711 and 0x2712 branches send.
			currentPacket= (BlePacket) packetQueue.peek();
			sendBlePacket(currentPacket);
		}
		else if (directive == OperatingDirective.WRITE_AUTH_RESPONSE_FOR_WECHAT)
		{
			currentPacket= (BlePacket) packetQueue.peek();
			sendBlePacket(currentPacket);
		}
		else if(directive == OperatingDirective.WAITING_TO_RECEIVE_DATA)
		{
            BleLogger.log(this, "waiting to receive the measure data ..." , 2);
		}
		else
		{
			BleLogger.log(this, "Error,failed to handle next working flow..." + this.flowDescription(), 3);
			this.resetAndDisconnect(DisconnectStatus.CANCEL);
		}
	}
	
	// Hex layout: chars 4-8 hold the total length in bytes, 8-12 the type, 12-16 the value passed
	// on as body, and the payload follows. Example: "FE01000C2712000112345678" gives length 12,
	// type 0x2712 and payload "12345678", which is (12-8)*2 = 8 chars. Input under 16 chars, a
	// length under 8, or a payload running past the end is logged and dropped. Non-hex header
	// chars make Integer.valueOf throw NumberFormatException. Types other than the three below are
	// ignored.
	private void handleWechatResponse(String response)
	{
		// Spaces are removed so spaced hex dumps index the same way.
		response=response.replace(" ","");
		if(response.length()<16)
		{
			BleLogger.log(this, "Error,failed to parse wechat response..." + response, 1);
			return;
		}
		String body=response.substring(8,12);
		int type=Integer.valueOf(body, 16);
	    Log.i("WeightScaleWorker", "type="+type);
		
		body=response.substring(12, 16);
     	int packetLen=Integer.valueOf(response.substring(4, 8),16);
     	if(packetLen<8 || 16+(packetLen-8)*2>response.length())
     	{
     		BleLogger.log(this, "Error,failed to parse wechat response..." + response, 1);
     		return;
     	}
     	
     	String dataString=response.substring(16, 16+(packetLen-8)*2);
     	
     	List<String> confrimPackets=new ArrayList<String>();
		switch(type){
			// Replies with data-confirm packets. If indicate is already on and the flow sits at
			// SET_INDICATE, it advances, and when the next step is WRITE_AUTH it sends the head
			// queued packet at once. No reply packets means disconnect.
			case 0x2711:
				confrimPackets = WechatProtocolUtil.parseDataConfirm(body);
				if(null!= confrimPackets&& confrimPackets.size()>0 )
				{
					this.sendPackets(confrimPackets, CommandResponseType.RESPONSE_WECHAT_DATA_CONFIRM);
					this.dataConfirmed=true;
					if(this.indicateEnabled)
					{
						if(directive ==OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS)
				     	{
				     		directive=nextDirective();
				     		if(directive ==OperatingDirective.WRITE_AUTH_RESPONSE_FOR_WECHAT)
				     		{
				     			
				     			currentPacket= (BlePacket) packetQueue.peek();
								sendBlePacket(currentPacket);
				     		}
				     	}
					}
				}
				else
				{
					// 验证失败
	            	this.resetAndDisconnect(DisconnectStatus.CANCEL);
				}
				break;
			// Advances past WRITE_INIT if the flow is still there. Data is accepted only in
			// WAITING_TO_RECEIVE_DATA, otherwise it disconnects. After handling, the head queued
			// packet is sent unless isReceiving is true.
			case 0x2712:
			    if(directive ==OperatingDirective.WRITE_INIT_RESPONSE_FOR_WECHAT)
		     	{
		     		directive=nextDirective();
		     	}
			    if(directive ==OperatingDirective.WAITING_TO_RECEIVE_DATA)
				{
					handleWechatPacket(dataString, body);
					if(!this.isReceiving()&&null!=this.packetQueue)
					{
						currentPacket= (BlePacket) packetQueue.peek();
						sendBlePacket(currentPacket);
					}
				}
				else
				{
	            	//接收包数据异常
	            	this.resetAndDisconnect(DisconnectStatus.CANCEL);
				}
				break;
			// CONNECTED_SUCCESS is reported before the init confirm is checked, so a failed
			// confirm still comes after a success notice and is followed by a CANCEL disconnect.
			case 0x2713:
				this.notifyConnectState(DeviceConnectState.CONNECTED_SUCCESS);
				confrimPackets = WechatProtocolUtil.parseInitConfirm(body);
				if(null!= confrimPackets&& confrimPackets.size()>0 )
				{
					this.confirmed=true;
					this.sendPackets(confrimPackets, CommandResponseType.RESPONSE_WECHAT_DATA_CONFIRM);
					
					if(directive== OperatingDirective.WRITE_INIT_RESPONSE_FOR_WECHAT)
			     	{
						// Re-running WRITE_INIT sends the head queued packet now that the init
						// confirm has gone out.
						this.runWorkFlow(directive);
			     	}
				}
				else
				{
	            	this.resetAndDisconnect(DisconnectStatus.CANCEL);
				}
				break;
		}
	}
	
	private void handleWechatPacket(String response,String body)
	{
		// The payload is round-tripped through bytes so dataString is in the util's hex form. Its
		// first byte (two hex chars) picks the profile, and an empty payload passes "" to
		// profileOf.
		byte[] packet = ByteConverter.hexToBytes(response);
     	String dataString="";
      	String proflieType="";
 		if(packet!=null)
      	{
 			dataString=WechatProtocolUtil.toHexString(packet);
      		if(dataString!=null &&!("").equals(dataString))
      		{
      			proflieType=dataString.substring(0,2);
      		}
      	}
 		List<String> confrimPackets=new ArrayList<String>();
      	PacketProfile profile= WechatProtocolUtil.profileOf(proflieType);
		// C7 always gets a reply. With user info it carries weight, height times 100 and the
		// weekly step target; without it, the reply echoes the profile byte. Either way the data
		// is then passed to the callback.
		if(PacketProfile.PEDOMETER_DATA_C7==profile)
		{
			PedometerUserInfo userInfo= PushManager.getInstance().getUserInfo(this.deviceAddress);
			if(null!= userInfo)
        	{
                String c7Body= WechatProtocolUtil.buildC7Profile("C7", userInfo.getWeight(), userInfo.getHeight()*100.0F, userInfo.getWeekTargetSteps(), 0);
                confrimPackets=WechatProtocolUtil.buildResponse(body, true, c7Body);
                BleLogger.log(this, "Response for C7 with user info>> " + confrimPackets, 3);
        	}
        	else
        	{
        		confrimPackets=WechatProtocolUtil.buildResponse(body, true, proflieType);
        		BleLogger.log(this, "Response for C7 without user info>> " + confrimPackets, 3);
        	}
			this.sendPackets(confrimPackets, CommandResponseType.RESPONSE_WECHAT_DATA_CONFIRM);
			
			if(null!= this.getCallback())
			{
				this.getCallback().onWechatDataReceived(this.deviceInfo, dataString, profile);	
			}
		}
		else 
		{
			// Other profiles are answered and forwarded only if supported; unsupported ones are
			// only logged and get no reply.
			if(WechatProtocolUtil.isSupported(profile))
			{
				confrimPackets=WechatProtocolUtil.buildResponse(body, true, proflieType);
				this.sendPackets(confrimPackets, CommandResponseType.RESPONSE_WECHAT_DATA_CONFIRM);
				
				if(null!= this.getCallback())
				{
					this.getCallback().onWechatDataReceived(this.deviceInfo, dataString, profile);
				}
			}
			else
			{
				BleLogger.log(this, "Error,failed to parse wechat pedometer data..." + response, 1);
			}
		}

	}
	
	private void sendPackets(List<String> packets,CommandResponseType cmdType)
	{
		// A null or empty list sends nothing. Otherwise each entry has its square brackets
		// stripped and is written as hex to the WeChat write characteristic, one write per entry,
		// in list order.
		if(null== packets||packets.size()<=0)
			return;
		UUID gattUuid =ProtocolConstants.PEDOMETER_SERVICE_UUID_WECHAT;
		UUID charUuid =ProtocolConstants.PEDOMETER_WECHAT_WRITE_CHARACTERISTIC_UUID;
		for(int i=0;i< packets.size();i++)
		{
			String packet= packets.get(i).toString().replace("[", "").replace("]", "");
			this.sendHexPacket(packet, gattUuid, charUuid, 2, PacketProfile.PACKET_RESPONSE_COMMAND, cmdType);
		}
	}
	
	// The base state is always updated. Failed or disconnected also marks the caller service
	// UNAVAILABLE. During SYNC_DATA, a flow stopped at SET_INDICATE or CONNECT_DEVICE skips the
	// connect-state callback.
	private void notifyConnectState(DeviceConnectState state)
    {
    	this.onConnectStateChanged(state);
        if (DeviceConnectState.CONNECTED_FAILED == state || DeviceConnectState.DISCONNECTED == state)
        {
        	if(null!= this.getCallback())
        	{
        		this.getCallback().onCallerServiceStateChanged(this.deviceAddress, CallerServiceState.UNAVAILABLE);
        	}
        	
            if (taskType == BleTaskType.SYNC_DATA)
			{
            	if(this.directive ==OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS)
            	{
            		// 连接连接成功，但是设置特征值不成功
            		return ;
            	}
            	if(this.directive ==OperatingDirective.CONNECT_DEVICE)
            	{
            		// 连接失败
            		return ;
            	}
			}
        }
        // Only these three states reach onDeviceConnectStateChanged; any other state only updates
        // the base.
        if ((DeviceConnectState.CONNECTED_SUCCESS == state || DeviceConnectState.DISCONNECTED == state || DeviceConnectState.CONNECTED_FAILED==state)
                && this.getCallback() != null)
        {
        	this.getCallback().onDeviceConnectStateChanged(this.getAddress(), state, this);
        }
    }
	
	@SuppressLint("NewApi")
    private void resetAndDisconnect(DisconnectStatus status)
    {
        this.cancelResponseTimeout();
        this.cancelSyncTimeout();
        this.resultCode=0;
        // REQUEST skips onDisconnected; disconnect passes it after stopping the base worker
        // itself.
        if (DisconnectStatus.REQUEST != status)
        {
            this.onDisconnected(status);
        }
    }
	
	final void cancelResponseTimeout()
    {
        if (null != workerHandler)
        {
        	workerHandler.removeCallbacks(responseTimeoutTask);
        }
    }
    
    // Built during field initialization; cancelResponseTimeout removes this exact instance from
    // workerHandler.
    Runnable responseTimeoutTask = new ReconnectTask3(this);
    
    final void cancelSyncTimeout()
    {
        if (null != workerHandler)
        {
            workerHandler.removeCallbacks(syncTimeoutTask);
        }
    }
    
    Runnable syncTimeoutTask = new ConnectRequestTask2(this);
    
    @Override
    public void disconnect()
    {
    	// Timeouts are removed before release quits the thread. The final reset cancels them again
    	// and zeroes resultCode without calling onDisconnected.
    	this.cancelResponseTimeout();
        this.cancelSyncTimeout();
        this.release();
        super.stop();
        this.resetAndDisconnect(DisconnectStatus.REQUEST);
    }
    
	@Override
	@SuppressLint("NewApi")
	public void release()
	{
		// The null check makes repeat calls no-ops. quitSafely lets messages already due run
		// before the looper stops.
		if (null != workerThread)
		{
			this.reportAction(this.buildAction(this.deviceAddress, "WeightScaleWorker obj handler...", BleActionEventType.Release_Resources, null, true));
			workerThread.quitSafely();
			workerThread = null;
		}
	}
	
	@Override
	public void connect(BluetoothDevice device,  Queue subTaskQueue, boolean autoReconnect,BleTaskType taskType)
	{
		
	}
	@Override
	public int getSyncCount()
	{
		// Reports resultCode.
		return this.resultCode;
	}
	@Override
	public DeviceUpgradeStatus getUpgradeStatus()
	{
		return null;
	}
	

}
