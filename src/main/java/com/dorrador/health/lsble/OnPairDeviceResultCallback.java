package com.dorrador.health.lsble;

/**
 * Registered only through the deprecated pair(); msg is a fixed success or failure text.
 */
public interface OnPairDeviceResultCallback {
	/**
	 * @param msg 提示信息
	 * @param result true is pair device success；false is pair device fail
	 */
	void onPairDeviceResult(String msg, boolean result);
}
