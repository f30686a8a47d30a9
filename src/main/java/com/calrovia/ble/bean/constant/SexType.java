package com.calrovia.ble.bean.constant;

/**
 * Sex in a product user profile.
 */
public enum SexType {
	FEMALE,
	MALE,
}
