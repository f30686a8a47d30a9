/*
 * Passes each non-empty measurement string to the worker's handleWechatResponse; null or empty
 * data is logged as an error and dropped.
 */
package com.calrovia.ble.pedometer;

import com.calrovia.ble.data.MeasureDataCallback;
import com.calrovia.ble.log.BleLogger;

class WechatMeasureListener extends MeasureDataCallback {
	final WeightScaleWorker manager;
	WechatMeasureListener(WeightScaleWorker manager) {
		this.manager = manager;
	}

	@Override
	public void onMeasureDataReceived(String macAddress, String data) {
		if(data==null||data.length()==0){
			BleLogger.log(this, "Error,failed to receive wechat protocol measure data...."+data, 1);
		    return;
		}
		manager.handleWechatResponse(data);
	}
}
