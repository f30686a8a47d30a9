/*
 * Receives parsed packets from the packet layer for one PedometerProtocol and drives its state.
 * Each packet type is checked by CRC and answered through owner.writeAck with a positive or
 * negative ACK. The packet is then forwarded to the worker handler, stored on the owner, or used
 * to advance the directive flow. ACK packets remove the acknowledged command from
 * owner.commandQueue and pass the new head to handleCallbackData, so the head is the command
 * awaiting a reply. A null login, init, setting or user-info packet ends the connection through
 * disconnectCleanup with CANCEL.
 */
package com.calrovia.ble.pedometer;

import android.os.Message;

import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.packet.AckStatus;
import com.calrovia.ble.packet.PacketCallback;
import com.calrovia.ble.packet.model.ProtocolPacket;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.util.BatteryUtil;
import com.calrovia.ble.util.ByteConverter;

import java.util.Collection;

class PedometerProtocolHandler extends PacketCallback {
	final PedometerProtocol owner;
	PedometerProtocolHandler(PedometerProtocol owner){
		this.owner = owner;
	}
	@Override
	public void onPacketReceived(String address, ProtocolPacket packetData) {
		if(packetData != null){
			 com.calrovia.ble.log.BleLogger.log(this,"receive data package="+packetData.toString() ,3);
			// lastResult is recorded before the CRC check, so it also reflects packets that are
			// rejected below.
			owner. lastResult = packetData.getResult();
			boolean crcCorrect = packetData.isCrcValid();
			if(crcCorrect){
			  // Only in START_MEASURE_DATA does a valid data packet advance the flow, and it does
			  // so before the ACK is written; in other directives the packet is only acknowledged
			  // and dispatched.
			  if(owner. directive == OperatingDirective.START_MEASURE_DATA){
				OperatingDirective nextStep = owner. nextDirective();
				owner.handleWorkingFlow(nextStep );
			   }
			  owner.writeAck(true);//发送ACK 
			  Message msgDispatch = owner.workerHandler.obtainMessage();
				//将收到的数据转发到数据队列中
			  msgDispatch.arg1 = 1;
				msgDispatch.obj = packetData;
				owner.workerHandler.sendMessage(msgDispatch);
			}else 
			{	
				com.calrovia.ble.log.BleLogger.log(this,"Error! failed to receive data packet...reason crc error." ,1);
				owner.writeAck(false);//发送ACK，提示接收不正常
			}
		}
	}

	@Override
	public void onUntreatedPackets(String packetAddress, Collection packets) {
		// Untreated packets are only logged; no ACK is sent and no state changes.
		if(packets != null){
			com.calrovia.ble.log.BleLogger.log(this,"PedometerProtocolHandler Warning....receive untreated packet" +packets.toString() ,3);
			
		}
	}
	@Override
	public void onLoginRequest(String deviceAddress,ProtocolPacket loginPacket) {
		if(loginPacket == null ){
			com.calrovia.ble.log.BleLogger.log(this,"Error ,failed to parse login request package="+loginPacket ,3);
			owner. disconnectCleanup(com.calrovia.ble.bean.constant.DisconnectStatus.CANCEL);
		}else{	
			owner. pendingPacket = loginPacket;
	        owner. lastResult = owner. pendingPacket.getResult();
	       
			boolean crcCorrect = owner. pendingPacket.isCrcValid();
			if(crcCorrect){
				com.calrovia.ble.log.BleLogger.log(this,"receive login request package="+owner. pendingPacket.toString() ,3);
				//解析AC
				String hexString = owner. pendingPacket.getHexData();
				// Characters 4 to 15 give a 12-character login code, e.g. "0A0B112233445566"
				// yields "112233445566"; hex data shorter than 16 characters throws
				// StringIndexOutOfBoundsException.
				owner. loginCode =  hexString.substring(4,16);
				String finalDeviceId = owner.xorAddress(owner. loginCode, owner. deviceAddress);
				(owner.deviceInfo).setDeviceId(finalDeviceId);
				// authorized is set for any valid login packet, but the ACK below is written only
				// while the directive is RECEIVE_AUTH.
				owner.authorized = true;
				if(owner.directive  == OperatingDirective.RECEIVE_AUTH){
					owner.writeAck(true);  
	            }    
	             
			}else 
			{	
				com.calrovia.ble.log.BleLogger.log(this,"Error,failed to receive auth request packet...reason crc error",1);
				owner.writeAck(false);//发送ACK，提示接收不正常
			}
		}
	}
	@Override
	public void onAckPacket(String deviceAddress,ProtocolPacket ackPacket) {
		/**
		 * 由于收到Response,因此取消响应超时任务
		 */
		owner.cancelResend();
		if(owner.directive == OperatingDirective.RECEIVE_INIT){
			/**
			 * 自动接收初始化数据，不接收Ack
			 */
			com.calrovia.ble.log.BleLogger.log(this,"Error,receive flow , can not receive ack..."+owner.directive,1);
		}else {
			//判断是否是当前期望的数据流
			com.calrovia.ble.log.BleLogger.log(this,"receive ack request package="+ackPacket.toString() ,3);
		  String ackBlue = ByteConverter.subHex(ackPacket.getHexData(), 8);
		  int ackByte;
	      byte ackByts[] = ByteConverter.hexToBytes(ackBlue);
	      ackByte = ByteConverter.bytesToInt(ackByts);
	      if(AckStatus.SUCCESS.getValue() == ackByte){
	    	  //写入成功则将发送的命令移出发送队列
	    	  //通知连接成功
	    	  if(owner.directive  == OperatingDirective.WRITE_AUTH_RESPONSE){
	    		  owner.notifyConnectState(DeviceConnectState.CONNECTED_SUCCESS);
	    	  }
	    	  // poll drops the acknowledged command; peek then passes the next one, or null when
	    	  // the queue is empty, to handleCallbackData.
	    	  owner.commandQueue.poll();
	    	  owner.handleCallbackData((WriteCommand) owner.commandQueue.peek());
	    	  /**
		    	 * 继续发送指令
		    	 */
	    	if(owner.directive != OperatingDirective.WAITING_TO_RECEIVE_DATA){
	    		OperatingDirective nextDirective = owner.nextDirective();
	             owner.handleWorkingFlow(nextDirective);
	      }
	    }else if(AckStatus.FAIL.getValue() == ackByte){
	    	// On FAIL the head is not removed, so the same command is handed to handleCallbackData
	    	// again.
	    	owner.handleCallbackData((WriteCommand) owner.commandQueue.peek());
	    	com.calrovia.ble.log.BleLogger.log(this,"Error,failed to ack packet..." ,1);
	    }else 
		{	
	    	// Any other status is only logged; the queue and directive stay unchanged.
	    	com.calrovia.ble.log.BleLogger.log(this,"Error,ack packet state ..."+ackByte,1);
		}
	  }
	}
	@Override
	public void onInitRequest(String deviceAddress,ProtocolPacket initPacket) {
		 if(initPacket == null ){
		    	//数据解析错误
		    	com.calrovia.ble.log.BleLogger.log(this,"Error ,failed to parse login request package="+initPacket ,3);
	    		owner. disconnectCleanup(com.calrovia.ble.bean.constant.DisconnectStatus.CANCEL);
		    }else{	
				owner. pendingPacket = initPacket;
				owner. lastResult = owner.pendingPacket.getResult();
				owner.cancelResend();
				boolean crcCorrect = owner.pendingPacket.isCrcValid();
				if(crcCorrect){
					com.calrovia.ble.log.BleLogger.log(this,"receive init request package="+owner.pendingPacket.toString() ,3);
					 ProtocolPacket packet = owner. pendingPacket;
					 String pm = packet.getHexData();
					 byte[] hexPacto2 = ByteConverter.hexToBytes(pm);
					 owner. initInfo = BatteryUtil.parseInitInfo(hexPacto2);
				  // A valid init packet that arrives while in WRITE_AUTH_RESPONSE also completes
				  // that step: the auth command leaves the queue and the directive advances.
				  if(owner.directive  == OperatingDirective.WRITE_AUTH_RESPONSE){  
					  owner.commandQueue.poll();
		    		  owner.handleCallbackData((WriteCommand) owner.commandQueue.peek());
		    		  // The directive is assigned directly, not through handleWorkingFlow, so no
		    		  // new step is started from here.
		    		  owner. directive = owner. nextDirective();
				  }  
	             owner.writeAck(true);//发送ACK  
			}else 
			{	
				com.calrovia.ble.log.BleLogger.log(this,"Error,failed to receive auth request packet...reason crc error",1);
				owner.writeAck(false);//发送ACK，提示接收不正常
			}
		}
	}
	@Override
	public void onSettingRequest(String deviceAddress,ProtocolPacket settingPacket) {
		if(settingPacket == null ){
		    	//数据解析错误
		    	com.calrovia.ble.log.BleLogger.log(this,"Error ,failed to parse login request package="+settingPacket ,3);
	    		owner. disconnectCleanup(com.calrovia.ble.bean.constant.DisconnectStatus.CANCEL);
		    }else{	
		    	// Unlike onInitRequest, a setting packet does not update pendingPacket or
		    	// lastResult.
		    	owner.cancelResend();
				boolean crcCorrect = settingPacket.isCrcValid();
				if(crcCorrect){
					com.calrovia.ble.log.BleLogger.log(this,"receive setting request package="+settingPacket.toString() ,3);
					String data = settingPacket.getHexData();
					String setStr = data.substring(4, 8);
					String type = data.substring(8, 10);
					// Characters 4 to 7 hold the setting value and 8 to 9 the type, both hex; e.g.
					// "0105" parses to 261.
					int setver = Integer.parseInt(setStr, 16); 
					//发送ACK
					owner.writeAck(true);
				 	PacketProfile profile = BatteryUtil.parseProfile(setver);
					// Type 0 calls applySetting with the extra argument 9, type 1 calls the
					// two-argument form, and any other type is ignored.
					switch(Integer.parseInt(type,16)){
				 	case 0:
				 		owner.getSettingsHandler().applySetting(deviceAddress, profile,9);
				 		break;
				 	case 1:
				 		owner.getSettingsHandler().applySetting(deviceAddress, profile);
				 		break;
					}
				 
			}else 
			{	
				com.calrovia.ble.log.BleLogger.log(this,"Error,failed to receive auth request packet...reason crc error",1);
				owner.writeAck(false);//发送ACK，提示接收不正常
			}
		}
	}
	@Override
	public void onUserInfoRequest(String deviceAddress,ProtocolPacket userPacket) {
		if(userPacket == null ){
	    	//数据解析错误
	    	com.calrovia.ble.log.BleLogger.log(this,"Error ,failed to parse login request package="+userPacket ,3);
    		owner. disconnectCleanup(com.calrovia.ble.bean.constant.DisconnectStatus.CANCEL);
	    }else{	
	    	boolean crcCorrect = userPacket.isCrcValid();
			if(crcCorrect){
				com.calrovia.ble.log.BleLogger.log(this,"receive user info request package="+userPacket.toString() ,3);
				owner.writeAck(true);//发送ACK
				// User info is passed to the worker handler with arg1 4 without touching the
				// resend timer.
				Message msgDispatch = owner.workerHandler.obtainMessage();
		      	     	   msgDispatch.arg1 = 4;
				       msgDispatch.obj = userPacket; 
		        owner.workerHandler.sendMessage(msgDispatch);
			}else 
			{	
				com.calrovia.ble.log.BleLogger.log(this,"Error,failed to receive user info or settings packet...reason crc error",1);
				owner.writeAck(false);//发送ACK，提示接收不正常
			}
		}
	}
	
}
