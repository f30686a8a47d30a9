package com.calrovia.ble.bean.constant;

/**
 * Constants carry no explicit codes, so inserting one shifts every later ordinal.
 */
public enum ProtocolType {
	UNKNOWN,
	A2,
	A3,
	GENERIC_FAT,
	GLUCOSE_METER_PROTOCOL,
	A4,
	KITCHEN_PROTOCOL,//厨房秤协议
	BLOOD_PRESSURE_COMMAND_START_PROTOCOL,//血压计(命令启动)协议
	A3_1,
	A5,
	WECHAT_PEDOMETER,//微信运动计步协议
	WECHAT_CALL_PEDOMETER,
	WECHAT_WEIGHT_SCALE,//微信称协议
	UPGRADE,//升级固件
	APOLLO_UPGRADE, //UPGRADE PROTOCOL OF APOLLO.
	A3_3,
	A6,
}
