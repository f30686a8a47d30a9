package com.calrovia.ble.bean.constant;

/**
 * Which advertisements a search accepts.
 */
public enum BroadcastType {
	ALL,
}
