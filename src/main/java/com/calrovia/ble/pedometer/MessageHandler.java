/*
 * Handler bound to the given looper that acts on PedometerProtocol messages by their arg1 code: 3
 * parses raw bytes as a voltage and reports it to the read listener, 1 sends the push response for
 * a received packet, and 4 dispatches a packet's data under its command code. Messages with no obj
 * are dropped.
 */
package com.calrovia.ble.pedometer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calrovia.ble.bean.VoltageState;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.log.BleActionReporter;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.packet.bean.ReceivedPacket;
import com.calrovia.ble.util.BatteryUtil;

class MessageHandler extends Handler {

	final PedometerProtocol parent;
	public MessageHandler(PedometerProtocol parent,Looper mainLooper) {
		super(mainLooper);
		this.parent = parent;
	}
	@Override
	public void handleMessage(Message msg) {
		if(msg == null) return ;
		if(msg.obj == null) return;
		// voltage value read from the device
		if(3==msg.arg1){
			byte[] resultValue = (byte[])msg.obj;
			int value = BatteryUtil.parseVoltage(resultValue);
			if(parent.readListener!=null){
				String message = "call back voltage value >> " +value+", flag=" + VoltageState.toString(0);
				BleActionReporter.getInstance().report(parent.address, BleActionEventType.Data_Parse, true, message, null);
				parent.readListener.onDeviceVoltageValue(resultValue,0,value);
				// The listener is cleared after one callback, so each read request gets one
				// answer.
				parent.readListener =null;
			}
		}else if(1==msg.arg1){
			PedometerProtocol.sendPushResponse(parent,(ReceivedPacket)msg.obj);
		}else if(4==msg.arg1){
			ReceivedPacket bp =(ReceivedPacket)msg.obj;
			// The command code is parsed as base 16 before conversion, so "0A" becomes 10.
			PacketProfile cmdCode = BatteryUtil.toPacketProfile(Integer.parseInt(bp.getCmdCode(), 16));
			parent.getDispatcher().dispatchData(parent.deviceKey, bp.getData(), cmdCode);
		}
	}
}
