package com.dorrador.health.lsble;

import com.calrovia.ble.bean.LsDeviceInfo;

import java.util.List;

/**
 * 搜索到设备的回调
 */
public interface OnSearchResultCallback {
	/**
	 * @param msg 结果
	 * @param deviceList 扫描出来的设备列表
	 */
	void onSearchResult(String msg, List<LsDeviceInfo> deviceList);
}
