/*
 * Runs a firmware upgrade of one Bluetooth LE device as a chain of OperatingDirective steps. A
 * connect request checks the file, starts parsing it, sets the first status and then connects with
 * stateCallback. After that, handleWorkFlow sends the command for the current step, and
 * onWriteResponse moves currentFlow to the next step from nextProtocolMessage once a write is
 * answered. A login packet in handleLoginResponse opens the chain. Frame writes go to
 * workerHandler on its own HandlerThread, and every status passes through updateStatus, which
 * stops taking changes after the first failure.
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
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.callback.DeviceCallback;
import com.calrovia.ble.connection.BleConnectionManager;
import com.calrovia.ble.gatt.BleTaskType;
import com.calrovia.ble.gatt.GattEventListener;
import com.calrovia.ble.gatt.GattSessionHandler;
import com.calrovia.ble.core.upgrade.file.FileParser;
import com.calrovia.ble.core.upgrade.file.UpgradeFileParseListener;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.message.CallMessageListener;
import com.calrovia.ble.message.CallMessageUtil;
import com.calrovia.ble.message.packet.BlePacket;
import com.calrovia.ble.message.packet.CommandResponseType;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.protocol.ProtocolConstants;
import com.calrovia.ble.protocol.wechat.WechatResponseBuilder;
import com.calrovia.ble.util.BleLogFormatter;
import com.calrovia.ble.util.ByteConverter;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * 设备升级逻辑类
 */
@SuppressLint("InlinedApi")
public class FirmwareUpgrader extends GattSessionHandler
{
	
	/**
	 * 蓝牙工作线程
	 */
	HandlerThread workerThread;
	
	/**
	 * 发送线程消息
	 */
	Handler workerHandler;

	
	/**
	 * 升级文件对象
	 */
	private File firmwareFile;
	
	/**
	 * 升级文件解析对象
	 */
	private FileParser fileProcessor;
	
	/**
	 * 发送命令标记
	 */
	boolean loginDone;
	
	/**
	 * 接收到升级反馈标记
	 */
	boolean feedbackReceived;
	
	boolean waitingForResponse;
	
	/**
	 * 发送的数据包个数
	 */
	int framesSent;
	
	/**
	 * 接收到通知设置标记
	 */
	boolean indicateEnabled;
	
	/**
	 * 升级文件类型
	 */
	private int fileType;
	
	/**
	 * 升级文件的模式
	 */
	private String modelCode;
	
	/**
	 * 格式化后的升级文件内容
	 */
	List hexFrames;
	
	/**
	 * 格式化 后的升级文件大小
	 */
	int imageSize;
	
	/**
	 * 格式化后的升级文件数据包个数
	 */
	int frameCount;
	
	/**
	 * 升级文件 解析接口
	 */
	private UpgradeFileParseListener workerCallback=new UpgradeFileParseHandler(this);
	
	/**
	 * 协议处理类
	 */
	CallMessageUtil gattClient;
	
	/**
	 * 数据结构类型
	 */
	ProtocolType protocolType;
	
	/**
	 * 接收到蓝牙系统返回特征变更接口
	 */
	private CallMessageListener callMessageListener=new WechatMeasureCallback(this);
	
	/**
	 * Cleared when the init-DFU write is answered; after the last frame, the next step runs only
	 * while this flag is true.
	 */
	boolean initPending;
	
	/**
	 * 数据包发送准备标记
	 */
	boolean frameAckPending;
	
	/**
	 * 设备升级状态
	 */
	DeviceUpgradeStatus upgradeStatus;
	
	/**
	 * 连接状态变更回调接口
	 */
	GattEventListener stateCallback = new UpgradeConnectionListener(this);
	
	/**
	 * 升级超时任务
	 */
	Runnable timeoutTask =  new UpgradeTimeoutTask(this);
	
	/**
	 * 重试连接任务
	 */
	Runnable retryTask = new UpgradeReconnectTask(this);
	
	/**
	 * 
	 * @param context 上下文信息
	 * @param address 蓝牙设备地址 
	 * @param operateQueue 操作队列
	 * @param file 升级文件对象
	 */
	public FirmwareUpgrader(Context context, String address, Queue operateQueue,File file) {
		 // The loop counter, protocol queue and current step are reset so that a new upgrade
		 // starts with no step pending.
		 super.initSession(context, address, operateQueue);	
	     upgradeStatus =DeviceUpgradeStatus.UNKNOWN;
	     this.loopCount = 0;
	     protocolQueue = null;
	     currentProtocol =null;
	     firmwareFile = file;
	     workerThread = new HandlerThread("UpgradeWorkerHandler");
	     // The thread must be started before getLooper is called, because HandlerThread.getLooper
	     // returns null for a thread that is not alive.
	     workerThread.start();
	     workerHandler = new UpgradeMessageHandler(this, workerThread.getLooper());
	     // Priority 10 equals Thread.MAX_PRIORITY, so frame writing on this thread is favoured
	     // over normal threads.
	     workerThread.setPriority(10);
	     // The parser reports its results through workerCallback, an UpgradeFileParseHandler that
	     // holds this upgrader.
	     fileProcessor =new FileParser(workerCallback);
	}


	@Override
	public String getDeviceId() {
		return deviceId;
	}	

	/**
	 * 设置升级文件内容
	 * @param type
	 * @param modelCode
	 */
	public void setFirmwareInfo(int type ,String modelCode)
	{
		   // fileType is later narrowed to one byte in the start-DFU command, and modelCode gives
		   // the bytes of the image-size command, so both must be set before those steps run; a
		   // null modelCode throws at toCharArray.
		   this.fileType=type;
		   this.modelCode= modelCode;
	}


	@Override
	public void requestConnect(BluetoothDevice device,Queue operateQueue, boolean autoConnect,BleTaskType taskType) {
		       	// Only an upgrader whose flow type is FREE may connect; any other state logs the
		       	// refusal and returns without changing the status.
		       	if (BleTaskType.FREE != this.flowType) {
					String msg="no permission to connect device again,status error >>" + taskType + "; currentStatus:" + flowType;
		                      printLog(buildActionLog( deviceId, msg, BleActionEventType.Upgrade_Message, null, true));
		                      return;
			  }
	          
              // The empty branch is the accepted case; a missing or non-regular file fails at once
              // with code 2 and a CANCEL finish, before any parse or connect.
              if (this.firmwareFile != null && this.firmwareFile.exists() && this.firmwareFile.isFile())
	          {
	        	  
	          }
              else
              {
              	 printLog(buildActionLog( deviceId, "failed to upgrade device,file error...", BleActionEventType.Upgrade_Message, null, true));
	             updateStatus(DeviceUpgradeStatus.UPGRADE_FAILURE,2);
	             finishWithStatus(DisconnectStatus.CANCEL);
	             return;
               }
              // Old frames are cleared before parsing, so the start-DFU response waits for fresh
              // frames and a positive imageSize instead of sending stale ones.
              this.hexFrames = null;
              this.fileProcessor.parse(firmwareFile,deviceId);
              this.flowType =taskType;
	          // The default assumes the device is already in upgrade mode; an ENTER_UPGRADE_MODE
	          // task means it must be switched first. handleWorkFlow and isRetryable both branch
	          // on this status.
	          upgradeStatus = DeviceUpgradeStatus.CONNECT_UPGRADE_MODE_DEVICE;
     
	          if(BleTaskType.ENTER_UPGRADE_MODE == taskType)
	          {
		            upgradeStatus = DeviceUpgradeStatus.CONNECT_DEVICE;
	          }
	          updateStatus(upgradeStatus,0);
		      this.address =device.getAddress();
		      // A new CallMessageUtil is made on each connect, and incoming device messages reach
		      // callMessageListener through it.
		      gattClient =new CallMessageUtil(deviceId, callMessageListener);
		      super.connectDevice(device, operateQueue, stateCallback, taskType);		     
	}
	
	@Override
	public void setConnectionManager(DeviceCallback connectionManager) {
	     this.connectionManager = connectionManager;		
	}


	@Override
	public void requestConnectByAddress(String address,Queue operateQueue, BleTaskType taskType) {
		       // Same checks and setup as requestConnect, except that the given address string is
		       // kept and the connection is made by address.
		       if (BleTaskType.FREE != this.flowType) {
				    String msg="no permission to connect again,status error >>" + taskType+ "; currentStatus:" + flowType;
		            printLog(buildActionLog( deviceId, msg, BleActionEventType.Upgrade_Message, null, true));
		            return;
			}
	          if (firmwareFile != null && firmwareFile.exists() && firmwareFile.isFile())
	          {
	        	 
	          }
	          else
	          {
	        	      printLog(buildActionLog( deviceId, "failed to upgrade device,file error...", BleActionEventType.Upgrade_Message, null, true));
		              updateStatus(DeviceUpgradeStatus.UPGRADE_FAILURE,2);
	    	          finishWithStatus(DisconnectStatus.CANCEL);
	    	          return;
	          }       
	          this.hexFrames = null;
	          this.fileProcessor.parse(this.firmwareFile,deviceId);
	          this.flowType =taskType;
	          upgradeStatus =DeviceUpgradeStatus.CONNECT_UPGRADE_MODE_DEVICE;
	          if(BleTaskType.ENTER_UPGRADE_MODE == taskType)
	          {
	                 upgradeStatus = DeviceUpgradeStatus.CONNECT_DEVICE;
	          }
	          updateStatus(upgradeStatus,0);
	          this.address =address;
	          gattClient = new CallMessageUtil(deviceId, callMessageListener);
	          super.connectByAddress(address, operateQueue, stateCallback, taskType);		     
	}

	
	@Override
	public DeviceConnectState getConnectState() {
		return connectState;
	}


	@Override
	public void cancel() {
     // A cancel after success reports no failure. Otherwise the failure code says why: 23 when the
     // adapter is off or turning off, 26 for any other cancel. updateStatus drops this if a
     // failure was already reported.
     if (DeviceUpgradeStatus.UPGRADE_SUCCESS != this.upgradeStatus)
      {     	  
    	  	 LsBleManager.getInstance();
    	  	 int bleState = LsBleManager.currentBluetoothState;
		     if(bleState == BluetoothAdapter.STATE_TURNING_OFF || bleState == BluetoothAdapter.STATE_OFF)
		     {
				    updateStatus(DeviceUpgradeStatus.UPGRADE_FAILURE,23);
				    printLog( buildUpgradeLog(deviceId, "cancel device upgrade process by bluetooth off...", BleActionEventType.Upgrade_Message, null, true));
		     }
		     else
		     {
		           updateStatus(DeviceUpgradeStatus.UPGRADE_FAILURE,26);
		           printLog( buildUpgradeLog(deviceId, "cancel device upgrade process by user...", BleActionEventType.Upgrade_Message, null, true));
		     }        	
      }
      releaseResources();
      super.requestDisconnect();
      // REQUEST makes finishWithStatus only reset the loop counter, because requestDisconnect
      // above has already disconnected.
      this.finishWithStatus(DisconnectStatus.REQUEST);
	}

	
	@Override
	@SuppressLint("NewApi")
	public void releaseResources()
	{
	    // The null checks make a second call do nothing. fileProcessor stays null afterwards, so
	    // parse cannot be called on this upgrader again.
	    if (this.fileProcessor != null)
	    {
	      this.fileProcessor.release();
	      this.fileProcessor = null;
	    }
	    if (workerThread != null)
	    {
	      // Pending timeout and retry tasks are removed before the thread quits; quitSafely still
	      // runs messages already due and drops later ones.
	      this.workerHandler.removeCallbacks(this.timeoutTask);
	      this.workerHandler.removeCallbacks(this.retryTask);
	      String msg="UpgradeWorker obj handler...";
          this.printLog(buildActionLog( deviceId, msg, BleActionEventType.Release_Resources, null, true));
	      this.workerThread.quitSafely();
	      this.workerThread = null;
	    }

	}
	
	
	@Override
	public int getLoopCount()
	{
	     return this.loopCount;
	}


	@Override
	public DeviceUpgradeStatus getUpgradeStatus()
	{
	     return this.upgradeStatus;
	}


	/**
	 * 处理协议流转
	 * 
	 * @param flow
	 */
	private void handleWorkFlow(OperatingDirective flow)
	{
	  // A null step means the step queue gave nothing, so the upgrade fails with code -1 and the
	  // connection is cancelled.
	  if (flow == null)
	  {
		     String msg="failed to handle working flow,program exception....";		         
		     printLog( buildUpgradeLog(deviceId,msg, BleActionEventType.Upgrade_Message, null, false));
		     this.updateStatus(DeviceUpgradeStatus.UPGRADE_FAILURE,-1);
		     this.finishWithStatus(DisconnectStatus.CANCEL);
	     
	  }
	  else if (flow == OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS)
	  {
	        // Both flags are cleared because handleLoginResponse goes on to the upgrade-mode write
	        // only after indications are enabled again and a new login packet is seen.
	        this.loginDone = false;
	        this.indicateEnabled = false;
	        // In upgrade mode with the UPGRADE protocol, null is passed in place of a list;
	        // otherwise only FEC8 is enabled, the characteristic that carries the login exchange.
	        if ((DeviceUpgradeStatus.CONNECT_UPGRADE_MODE_DEVICE == this.upgradeStatus) && (ProtocolType.UPGRADE == this.protocolType))
	        {
	            this.enableCharacteristics(this.enableQueue, null);
	        }
	        else
	        {
	            List characteristics = new ArrayList();
	            characteristics.add("FEC8");
	            this.enableCharacteristics(this.enableQueue, characteristics);
	        }
	  }
	  else if (flow == OperatingDirective.WAITING_TO_RECEIVE_DATA)
	  {
	        BleLogger.log(this, "waiting to receive the measure data ...", 2);
	  }
	  else if (flow == OperatingDirective.WRITE_UPGRADE_MODE_TO_DEVICE)
	  {
	        this.updateStatus(DeviceUpgradeStatus.ENTER_UPGRADE_MODE,0);
	        this.loginDone = false;
            // peek leaves the packet at the head of responseQueue, unlike sendCommand, which
            // removes the packet it writes.
            this.currentResponse = (BlePacket)this.responseQueue.peek();
	        this.writePacket(this.currentResponse);
	        
	  }
	  else if (flow == OperatingDirective.WRITE_START_DFU_COMMAND)
	  {

		        // Only the low byte of fileType is sent: for a type of 260 the command is {1, 4}.
		        int fileType =(byte)this.fileType ;
		        byte[] data = new byte[] { 1, (byte)fileType };
	            this.sendCommand(data, ProtocolConstants.DEVICE_DFU_CONTROL_POINT_UUID, 2);
	  
	  }
	  else if (flow == OperatingDirective.WRITE_INIT_DFU_COMMAND)
	  {

		            BleLogger.log(this, "write init data to device.....", 3);
		            // The little-endian int 6 is 06 00 00 00, and its first two bytes follow the
		            // 8, so the init command is {8, 6, 0}.
		            byte fileType=8;
		            byte[] data = new byte[3];
		            ByteBuffer crcInt = ByteBuffer.allocate(4);
		            crcInt.order(ByteOrder.LITTLE_ENDIAN);
		            crcInt.asIntBuffer().put(6);
		            data[0] = (byte)fileType;
		            System.arraycopy(crcInt.array(), 0, data, 1, 2);
		            this.sendCommand(data, ProtocolConstants.DEVICE_DFU_CONTROL_POINT_UUID, 2);
	  
	  }
	  else if (flow == OperatingDirective.WRITE_IMAGE_SIZE_COMMAND)
	  {
	            BleLogger.log(this, "upgrade Process >> write image size and check model to device.....", 3);			              
		        // The 8-byte payload holds imageSize little-endian in bytes 0 to 3 and the first
		        // four bytes of modelCode in bytes 4 to 7. For imageSize 20480 (0x5000) the first
		        // bytes are 00 50 00 00. A model code that encodes to fewer than four bytes makes
		        // arraycopy throw.
		        char[] mac= this.modelCode.toCharArray();
		        byte[] macBytes = new byte[8];
		        byte[] mac2Bytes = new String(mac).getBytes();
		        System.arraycopy(mac2Bytes, 0, macBytes, 4, 4);
		        ByteBuffer sizeInt = ByteBuffer.allocate(4);
		        sizeInt.order(ByteOrder.LITTLE_ENDIAN);
		        sizeInt.asIntBuffer().put(this.imageSize);
		        byte[] sizeData = sizeInt.array();
		        System.arraycopy(sizeData, 0, macBytes, 0, 4);
		        // Unlike the other DFU steps, this payload goes to the DFU packet characteristic
		        // and not to the control point.
		        this.sendCommand(macBytes, ProtocolConstants.DEVICE_DFU_PACKET_UUID, 2);
	  }
	  else if (flow == OperatingDirective.WRITE_RECEIVE_FIRMWARE_IMAGE_COMMAND)
	  {
		      // Each later DFU step is a single-byte opcode on the control point: 3 here, 4 for
		      // validate and 5 for activate and reset.
		      byte[] data = new byte[] { 3 };
	          this.sendCommand(data, ProtocolConstants.DEVICE_DFU_CONTROL_POINT_UUID, 2);	  
	  }
	  else if (flow == OperatingDirective.WRITE_FILE_DATA_TO_DEVICE)
	  {
		            BleLogger.startRecord();
		            this.frameAckPending = false;
		            // The frame index comes from the frames still queued: with frameCount 100 and
		            // 40 frames left, the index is 60. It assumes hexFrames shrinks as frames are
		            // written.
		            int currentIndex = this.frameCount - this.hexFrames.size();
		            
		            String msg="hex file frame count:" + this.frameCount + "; current frame number:" + currentIndex;
		            BleLogger.log(this, msg, 3);
		            // the worker handler writes the next frame
		            Message message = this.workerHandler.obtainMessage();
		            // arg1 = 1 tells the worker handler to write a frame, so the write runs on
		            // workerThread and not on the calling thread.
		            message.arg1 = 1;
		            this.workerHandler.sendMessage(message);
		            if (this.getConnectionManager() != null)
		            {
		               // Progress is reported on every frame step with the image size, total frame
		               // count and current index.
		               this.getConnectionManager().onUpgradeProgress(this.deviceId, this.imageSize, this.frameCount, currentIndex);
		            }
	  }
	  else if (flow == OperatingDirective.WRITE_VALIDATE_FIRMWARE_COMMAND)
	  {
	            byte[] data = new byte[] { 4 };
	            this.sendCommand(data, ProtocolConstants.DEVICE_DFU_CONTROL_POINT_UUID, 2);
	  }
	  else if (flow == OperatingDirective.WRITE_ACTIVATE_AND_RESET_COMMAND)
	  {
	            byte[] data = new byte[] { 5 };
	            this.sendCommand(data, ProtocolConstants.DEVICE_DFU_CONTROL_POINT_UUID, 2);
	  
	  }
	  else
	  {
		      // Any other step has no action in this upgrade, so the connection is cancelled.
		      this.finishWithStatus(DisconnectStatus.CANCEL);
	  }
	}
	
	
	
	
	/**
	 * 发送升级数据到设备
	 * 
	 * @param data 发送数据
	 * @param charUUID 特征UUID
	 * @param writeType 发送类型
	 */
	private void sendCommand(byte[] data, UUID charUUID, int writeType)
	{
	  // Locked on the upgrader so that queueing a packet and taking the head of the queue cannot
	  // interleave between threads.
	  synchronized (this)
	  {
	             // Any write type other than 1 becomes 2.
	             writeType = writeType == 1 ? 1 : 2;
	             UUID serviceUUID =null;
	             UUID characteristicUUID =null;
	             // WeChat-style protocols always use the WeChat write characteristic and ignore
	             // charUUID; UPGRADE uses the DFU service with charUUID; any other type queues the
	             // packet with both UUIDs null.
	             if(this.protocolType  ==ProtocolType.A5 || this.protocolType  == ProtocolType.WECHAT_PEDOMETER|| this.protocolType  ==ProtocolType.WECHAT_CALL_PEDOMETER)
	             {
	            	  serviceUUID =ProtocolConstants.PEDOMETER_SERVICE_UUID_WECHAT;
	            	  characteristicUUID = ProtocolConstants.PEDOMETER_WECHAT_WRITE_CHARACTERISTIC_UUID;
	             }
	             else if(this.protocolType  ==ProtocolType.UPGRADE)
	             {
	            	 serviceUUID =ProtocolConstants.DEVICE_DFU_SERVICE_UUID;
	            	 characteristicUUID =charUUID;
	             }
	             addResponseData(data, serviceUUID, characteristicUUID, writeType,PacketProfile.UNKNOWN,CommandResponseType.UNKNOWN);	               
	            
	            // The packet written is the head of the queue, which can be an earlier packet than
	            // the one just added. Nothing is written while the session is busy.
	            if ((!this.isBusy()) && (this.responseQueue != null) && (this.responseQueue.size() > 0))
	            {
	                      this.currentResponse = (BlePacket)this.responseQueue.remove();
	                      this.writePacket(this.currentResponse);
	            }
	   }
	}

	
	/**
	 * 发送设备读取或写入命令
	 * 
	 * @param list 读取或写入命令集合
	 * @param packetCommand 包类型
	 */
	private void sendPacketList(List list, CommandResponseType packetCommand) {
		// A null or empty list does nothing. Commands are only queued here, not written.
		if (list != null && list.size() > 0) {
			UUID uuid = ProtocolConstants.PEDOMETER_SERVICE_UUID_WECHAT;
			UUID writeCharUUID = ProtocolConstants.PEDOMETER_WECHAT_WRITE_CHARACTERISTIC_UUID;
			for (int i = 0; i < list.size(); i++) {
				// Brackets are stripped from each element's text: an element that prints as "[01
				// 02]" is queued as "01 02".
				String command = list.get(i).toString().replace("[", "").replace("]", "");
				this.addResponsePacket(command, uuid, writeCharUUID, 2,PacketProfile.PACKET_RESPONSE_COMMAND,packetCommand);
			}
		}
	}
	
	/**
	 * 接收终极设备返回数据包处理
	 * 
	 * @param loginData 发送数据包内容
	 */
	private void handleLoginResponse(String loginData) {
		        List<String> commandList =null ;
		        // Spaces are removed first so the fixed offsets apply. Hex characters 8 to 11 give
		        // the command number and 12 to 15 the function. For "FE01001A2711..." the number
		        // is 0x2711 = 10001, the login command. Data shorter than 16 characters throws.
		        String currentData = loginData.replace(" ", "");
		        int protocol =Integer.valueOf(currentData.substring(8, 12), 16);
		        String function = currentData.substring(12,16);
	            commandList = new ArrayList<String>();
		        if (10001 == protocol) {
		        	commandList=WechatResponseBuilder.build(function);
			        if(commandList!=null && commandList.size() !=0)
			        {
				            this.sendPacketList(commandList,CommandResponseType.UNKNOWN);
	                        // The login replies are only queued here; the upgrade-mode write
	                        // follows only if indications are enabled and the step is still
	                        // SET_INDICATE_FOR_CHARACTERISTICS.
	                        this.loginDone = true;
	                        
	                        if ((this.indicateEnabled) && (this.currentFlow == OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS))
	                        {
	                             this.currentFlow = this.nextProtocolMessage();
	                             // After login the only step allowed next is the upgrade-mode
	                             // write; any other step cancels.
	                             if (this.currentFlow == OperatingDirective.WRITE_UPGRADE_MODE_TO_DEVICE)
	                             {
	                            	   this.handleWorkFlow(this.currentFlow);
	                             }
	                             else
	                             {
	                                  String msg=("failed to write upgrade command,program exception...." + getFlowName());
	            		              printLog( buildUpgradeLog(deviceId, msg, BleActionEventType.Upgrade_Message, null, false));
	            		              this.finishWithStatus(DisconnectStatus.CANCEL);
	                             }
	                      }
	                      else
	                      {
	            		             // This branch also runs when indications are not yet enabled,
	            		             // not only for a repeated login.
	            		             String msg=("repeat receive the login packet.....");
	            		             printLog( buildUpgradeLog(deviceId, msg, BleActionEventType.Upgrade_Message, null, false));
	                      }
			        }
			        else
			        {
			        	    // A login whose function gives no reply commands cancels the
			        	    // connection.
			        	    this.finishWithStatus(DisconnectStatus.CANCEL);
			        }
		       } 
		       else
		       {
		    	 		 String msg="not login packet,close characteristic.....";
		    	 		 printLog( buildUpgradeLog(deviceId, msg, BleActionEventType.Upgrade_Message, null, true));
		    	 		 List<String> disableCharacteristics = new ArrayList<String>();
		    	 		disableCharacteristics.add("FEC8");
		    	 		// A packet that is not a login turns off FEC8 indications using the backup
		    	 		// response queue.
		    	 		this.disableCharacteristics(this.responseQueueBackup, disableCharacteristics);
		       }
		      
	}
		
	
	
	
	/**
	 * 处理设备写入响应
	 * 
	 * @param response 响应数据
	 * @param characteristicUUID 特征UUID
	 */
	@SuppressWarnings("rawtypes")
	private void onWriteResponse(byte[] response, UUID characteristicUUID) {

		// Only DFU control steps are reported, with the response bytes and the step name cut down:
		// a name such as operating/x/command becomes x.
		if (this.currentFlow == OperatingDirective.WRITE_START_DFU_COMMAND	|| this.currentFlow == OperatingDirective.WRITE_IMAGE_SIZE_COMMAND
		|| this.currentFlow == OperatingDirective.WRITE_INIT_DFU_COMMAND || this.currentFlow == OperatingDirective.WRITE_RECEIVE_FIRMWARE_IMAGE_COMMAND
		|| this.currentFlow == OperatingDirective.WRITE_VALIDATE_FIRMWARE_COMMAND || this.currentFlow == OperatingDirective.WRITE_ACTIVATE_AND_RESET_COMMAND)
		{
             String characteristicId =BleLogFormatter.formatUuid(characteristicUUID);
             String status =getFlowName().replace("operating/", "").replace("/command", "");
             String msg=ByteConverter.formatBytes(response) + "; status=" + status;
             BleActionReporter.getInstance().report(this.deviceId, BleActionEventType.Write_Response, true, msg, characteristicId);
		        
		}
		 
		if (this.currentFlow == OperatingDirective.WRITE_START_DFU_COMMAND)
	    {
	          this.currentFlow = this.nextProtocolMessage();
	          // The image size is sent only once parsing has filled hexFrames and imageSize; until
	          // then the response only logs a wait. Any step other than the image-size command
	          // cancels.
	          if (this.currentFlow == OperatingDirective.WRITE_IMAGE_SIZE_COMMAND)
	          {
	                 if ((this.hexFrames != null) && (this.hexFrames.size() > 0)&&this.imageSize>0)
	                 {
	                     	                    
	                     this.handleWorkFlow(this.currentFlow);
	                 }
	                 else
	                 {
	                     BleLogger.log(this, "Waiting for hex file processor.....,", 3);
	                 }
	          }
	          else
	          {
	                 this.finishWithStatus(DisconnectStatus.CANCEL);
	          }
	    }
	    else if (this.currentFlow == OperatingDirective.WRITE_INIT_DFU_COMMAND)
	    {
	              // The init response is not checked; clearing initPending and moving on is
	              // enough.
	              this.initPending = false;
	              this.handleWorkFlow(this.nextProtocolMessage());
	     }
	     else if (this.currentFlow == OperatingDirective.WRITE_RECEIVE_FIRMWARE_IMAGE_COMMAND)
	     {
	              this.updateStatus(DeviceUpgradeStatus.UPGRADING,0);
	              this.handleWorkFlow(this.nextProtocolMessage());
	     }
	     else if (this.currentFlow == OperatingDirective.WRITE_FILE_DATA_TO_DEVICE)
	     {
	              // While frames remain, each answered write adds to framesSent. On counts that
	              // are not a multiple of 6 the next frame goes at once. On counts 6, 12, 18 and
	              // so on, writing goes on only if frameAckPending is already set, or it pauses.
	              if (this.hexFrames.size() > 0)
	              {
	                   this.framesSent++;
	                   if ((this.framesSent <= 0) || (this.framesSent % 6 != 0))
	                   {
	                        this.handleWorkFlow(this.currentFlow);
	                   }
	                   else if (this.frameAckPending)
	                   {
	                        this.handleWorkFlow(this.currentFlow);
	                   }
	              }
	              else
	              {
	                     // With no frames left, logging stops and the step moves on, but the next
	                     // step runs here only if initPending is set.
	                     BleLogger.stopRecord();
	                     this.currentFlow = this.nextProtocolMessage();
	                     if (this.initPending)
	                     {
	                          this.handleWorkFlow(this.currentFlow);
	                     }
	              }
	     }
	     else if (this.currentFlow == OperatingDirective.WRITE_ACTIVATE_AND_RESET_COMMAND)
	     {
	        // A null response, or a first byte of 5, counts as success and ends the chain. Any
	        // other first byte resends the activate command, and an empty array throws on
	        // response[0].
	        if ((response == null) || (5 == response[0]))
	        {
	             this.currentFlow = this.nextProtocolMessage();
	             this.updateStatus(DeviceUpgradeStatus.UPGRADE_SUCCESS,0);
	        }
	        else
	        {
	        	    printLog(buildActionLog( address, "resend activate and reset command...", BleActionEventType.Program_Exception, null, true));
	        	    this.handleWorkFlow(this.currentFlow);
	        }
	      }		    
	}
	
	
	/**
	 * 更新设备状态，并回调接口发送给上层
	 * 
	 * @param status 升级状态
	 * @param statusCode 状态码
	 */
	private void updateStatus(DeviceUpgradeStatus status,int statusCode)
	{
	 // Once UPGRADE_FAILURE is stored, every later call is ignored, even a success, so the
	 // listener keeps the first failure code it got.
	 if (DeviceUpgradeStatus.UPGRADE_FAILURE == upgradeStatus) {
		 
		      return;
	 }
	 upgradeStatus = status;
	  if (this.getConnectionManager() != null)
      {
         this.getConnectionManager().onUpgradeStatusChange(this, deviceId, status, statusCode);
      }
	}
	
	/**
	 * 完成连接，关闭连接并释放蓝牙系统连接资源
	 * @param disconnectStatus
	 */
	 @SuppressLint("NewApi")
	final void finishWithStatus(DisconnectStatus disconnectStatus)
	 {
	  // The loop counter is reset on every finish. REQUEST skips disconnectGatt because the caller
	  // has already disconnected.
	  this.loopCount = 0;
	  if (DisconnectStatus.REQUEST != disconnectStatus)
      {
           this.disconnectGatt(disconnectStatus);
      }
	}
	
  
	/**
	 * 返回是否支持再次重连接
	 * 
	 * @return 重连接标记
	 */
  final boolean isRetryable()
  {
    // A retry needs an available adapter, a status still in one of the two connecting states and a
    // loopCount from 0 to 4; any failure or later stage rules it out.
    if ((BleConnectionManager.getInstance().isBluetoothAvailable()) &&
    		(DeviceUpgradeStatus.CONNECT_DEVICE == this.upgradeStatus || DeviceUpgradeStatus.CONNECT_UPGRADE_MODE_DEVICE == this.upgradeStatus) &&
           (this.loopCount <= 4)) {
      return true;
    }
    return false;
  }

}
