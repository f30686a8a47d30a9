/*
 * Handler bound to the given looper that holds the PedometerConnection it serves; handleMessage
 * only reads the object of a non-null message.
 */
package com.calrovia.ble.pairing;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ConfigHandler extends Handler
{
	final PedometerConnection owner;
	public ConfigHandler(PedometerConnection owner,Looper loop) {
		super(loop);
		this.owner=owner;
	}
	@Override
	public void handleMessage(Message msg)
	{
		if (msg != null)
		{
			Object obj = msg.obj;
		}
	}

}
