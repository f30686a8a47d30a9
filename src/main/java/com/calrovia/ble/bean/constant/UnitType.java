package com.calrovia.ble.bean.constant;

/**
 * Weight unit of a product user profile.
 */
public enum UnitType {
	UNIT_KG,
}
