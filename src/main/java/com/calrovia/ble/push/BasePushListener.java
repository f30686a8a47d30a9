package com.calrovia.ble.push;

/**
 * Result of one push to a device. Both callbacks do nothing here; a subclass overrides the ones
 * it needs.
 */
public class BasePushListener {

	/** The push was written; data is what the device answered, or its address. */
	public void onSuccess(String data) {
	}

	/** The push failed with the given error code. */
	public void onFailure(int errorCode) {
	}
}
