/*
 * Handler that delivers messages on the Looper it is given and holds the WeightScaleWorker it
 * serves; null messages are ignored.
 */
package com.calrovia.ble.pedometer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ManagerHandler extends Handler {

		final WeightScaleWorker manager;
		public ManagerHandler(WeightScaleWorker manager,Looper looper) {
		    super(looper);
		    this.manager = manager;
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg != null) {
				Object obj = msg.obj;
			}
		}
		    
}
