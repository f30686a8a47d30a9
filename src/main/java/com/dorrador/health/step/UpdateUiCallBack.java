package com.dorrador.health.step;

/**
 * Receives the latest step count as an int for the interface to show.
 */
public interface UpdateUiCallBack {
	/**
	 * 更新ui
	 * @param stepCount
	 */
	void updateUi(int stepCount);
}
