package com.calrovia.ble.gatt;

/**
 * 当前执行的蓝牙任务类型
 *
 */
public enum  BleTaskType {
	//空闲任务
	FREE,
	//配对任务
	PAIR_DEVICE,
	//运动数据同步
	SYNC_DATA,
	//升级
	UPGRADE_DEVICE,
	//进入升级模式
	ENTER_UPGRADE_MODE,
	//配置wifi
	CONFIG_WIFI_PASSWORD
}
