package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.PairedConfirmState;

/**
 * The app's answer to a paired-confirm command.
 */
public class PairedConfirmInfo {
	private final PairedConfirmState confirmState;

	public PairedConfirmInfo(PairedConfirmState confirmState) {
		this.confirmState = confirmState;
	}
}
