package com.calrovia.ble.data.packet;

/**
 * What a packet written to a device answers.
 */
public enum CommandResponseType {
	UNKNOWN,
	RESPONSE_A5_AUTH,
	RESPONSE_A5_DATA_CONFIRM,
	RESPONSE_CALL_MESSAGE,
	RESPONSE_PUSH_COMMAND,
	RESPONSE_QUERY_MESSAGE,
	RESPONSE_WECHAT_AUTH,
	RESPONSE_WECHAT_DATA_CONFIRM,
	RESPONSE_WECHAT_INIT,
}
