/*
 * Subclass of VTDevice whose constructor only forwards to the parent. It declares a timeout
 * defaulting to 20, a listener slot, and poll and keep-alive Timer/TimerTask pairs, all starting
 * null and never assigned here.
 */
package com.quanolin.vtble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

public class VTDeviceWithTimers extends VTDevice {
	
	private static final String TAG =VTDeviceWithTimers.class.getSimpleName();

	private int timeoutSeconds = 20;

	private VTDeviceListener listener = null;

	Timer pollTimer = null;
	TimerTask pollTimerTask = null;
	
	Timer keepAliveTimer = null;
	TimerTask keepAliveTimerTask = null;

	/**
	 * Create a device using the given BluetoothDevice as a base
	 */
	public VTDeviceWithTimers(BluetoothDevice device, Context context) {
		super(device, context);
	}
	
}
