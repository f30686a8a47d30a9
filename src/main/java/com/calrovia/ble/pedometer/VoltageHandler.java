/*
 * Runs on the given Looper and routes worker messages by arg1. A value of 3 means obj holds raw
 * voltage bytes: they are parsed into the worker's voltage field and reported once to
 * readListener. A value of 1 means obj is a DataPackage, which goes to handleDataPackage. Null
 * messages, a null obj and other arg1 values are ignored.
 */
package com.calrovia.ble.pedometer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calrovia.ble.bean.VoltageState;
import com.calrovia.ble.data.packet.DataPackage;
import com.calrovia.ble.log.ActionEventLogger;
import com.calrovia.ble.log.report.bean.BleActionEventType;
import com.calrovia.ble.util.DataParseUtils;

class VoltageHandler extends Handler {

	final PedometerWorker connection;

	public VoltageHandler(PedometerWorker connection, Looper looper) {
		super(looper);
		this.connection = connection;

	}

	@Override
	public void handleMessage(Message msg) {
		if (null != msg) {
			if (null == msg.obj) {
				return;
			}
			// 3: 电压数据, 1: 数据包
			if (3 == msg.arg1) {
				byte[] data = (byte[]) msg.obj;
				// The parsed reading is stored on the worker even when no listener is waiting.
				connection.voltage = DataParseUtils.parseVoltageData(data);
				connection.voltage.setSourceData(data);
				int flag = connection.voltage.getFlag();
				float voltageValue = connection.voltage.getValue();
				if (connection.readListener != null) {
					String message = "call back voltage value >> " + voltageValue + ", flag=" + VoltageState.toString(flag);
					ActionEventLogger.getInstance().logEvent(connection.deviceAddress, BleActionEventType.Data_Parse, true, message, null);
					connection.readListener.onDeviceVoltageValue(data, flag, voltageValue);
					// The listener is one-shot: later voltage messages update the worker but reach
					// no callback until a new readListener is set.
					connection.readListener = null;
				}
			} else if (1 == msg.arg1) {
				connection.handleDataPackage((DataPackage) msg.obj);
			}
		}
	}

}
