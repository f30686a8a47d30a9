/*
 * Handles packets after protocol parsing. A login request with a valid CRC marks the worker
 * authorized and, if notifications are already enabled, advances it to the auth response. Data
 * packages with a valid CRC are handled and then queued as an arg1 1 message for their response.
 * Packets with a bad CRC are answered with an error response built from "00", the packet's version
 * and the current sequence. Non-empty measure data goes to PedometerWorker.handleResponseData.
 */
package com.calrovia.ble.pedometer;

import android.os.Message;

import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.device.PacketBuilder;
import com.calrovia.ble.log.BleLogger;
import com.calrovia.ble.packet.BaseProtocolHandler;
import com.calrovia.ble.packet.bean.CommandResponseType;
import com.calrovia.ble.packet.bean.ReceivedPacket;
import com.calrovia.ble.protocol.OperatingDirective;

import java.util.Collection;

/**
 * 处理协议解析后的登录请求包与数据包
 * 
 */
class ProtocolHandler extends BaseProtocolHandler {
	final PedometerWorker parent;
	ProtocolHandler(PedometerWorker parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onLoginRequest(String address, ReceivedPacket request) {
		// With no parsed request there is no sequence to answer with, so the connection is
		// cancelled.
		if (request == null) {
			BleLogger.log(this, ("Error ,failed to parse login request package=" + request), 3);
			PedometerWorker.resetState(parent,DisconnectStatus.CANCEL);
			return;
		}
		parent.lastReceivedPacket = request;
		// The sequence is stored before the CRC check so that the error response can echo it.
		parent.sequence = parent.lastReceivedPacket.getSequence();
		if (request.isCrcValid()) {
			BleLogger.log(this, "receive login request package=" + request.toString(), 3);
			parent.authorized = true;
			// This mirrors the ENABLE_DONE branch in GattCallbackHandler. The auth response is
			// sent here only if the enable has already finished; otherwise that branch sends it
			// later.
			if (parent.notificationEnabled
					&& parent.directive == OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS) {
				parent.directive = parent.nextDirective();
				if (parent.directive == OperatingDirective.WRITE_AUTH_RESPONSE) {
					PedometerWorker.handleFlowStep(parent,parent.directive);
				} else {
					// Any directive other than the auth response at this step cancels the
					// connection.
					PedometerWorker.resetState(parent,DisconnectStatus.CANCEL);
				}
				return;
			}
		} else {
			BleLogger.log(this, "Error,failed to receive auth request packet...reason crc error", 1);
			byte[] crcErrorResponsePacket = PacketBuilder.buildResponse("00", parent.sequence);
			String version = request.getVersion();
			byte[] errorResponse = parent.gattConnection.packResponse(version, crcErrorResponsePacket,parent.sequence);
			// The error response is sent with the second argument false, unlike the call-message
			// responses in GattCallbackHandler.
			PedometerWorker.sendPacket(parent,errorResponse, false, PacketProfile.PACKET_RESPONSE_COMMAND,CommandResponseType.RESPONSE_A5_AUTH);
		}
	}

	@Override
	public void onMeasureData(String address, String value) {
		if (value == null || value.length() == 0) {
			BleLogger.log(this, "Error,failed to receive wechat protocol measure data...."+value, 1);
		} else {
			PedometerWorker.handleResponseData(parent,value);
		}
	}

	@Override
	public void onUntreatedPackets(String address, Collection values) {
		if (values != null) {
			BleLogger.log(this, "PedometerProtocolHandler Warning....receive untreated packet"+values.toString(),3);
		}
	}

	@Override
	public void onDataPackage(String address, ReceivedPacket dataPackage) {
		if(dataPackage!=null){
			BleLogger.log(this, "receive data package="+dataPackage.toString(), 3);
			// The sequence is updated from every data package, valid or not, so the error response
			// below uses it.
			parent.sequence =dataPackage.getSequence();
			String cmdCode = dataPackage.getCmdCode();
			String version = dataPackage.getVersion();
			if(dataPackage.isCrcValid()){
				PedometerWorker.handleDataPackage(parent,dataPackage);
				// The response is sent through a handler message after the package has been
				// handled, with arg1 1 marking a request that needs an answer.
				Message msg =parent.handler.obtainMessage();
				// request package to be answered
				msg.arg1 = 1;
				msg.obj = dataPackage;
				parent.handler.sendMessage(msg);
			}else{
				// 数据包出错，发送错误的响应包...
				BleLogger.log(this, "Error! failed to receive data packet...reason crc error.", 1);
				byte[] crcErrorResponsePacket = PacketBuilder.buildDataResponse("00",cmdCode);
				byte[] errorResponse = parent.gattConnection.packResponse(version, crcErrorResponsePacket,parent.sequence);
				PedometerWorker.sendPacket(parent,errorResponse, false, PacketProfile.PACKET_RESPONSE_COMMAND,CommandResponseType.RESPONSE_A5_DATA_CONFIRM);
			}
		}
	}

}
