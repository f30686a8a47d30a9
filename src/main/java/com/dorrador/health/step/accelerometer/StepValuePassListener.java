/*
 * Callback that passes an updated step total to stepChanged as an int.
 */
package com.dorrador.health.step.accelerometer;

public interface StepValuePassListener {
	/**
	 *用来更新步数
	 * @param currentstep
	 */
	void stepChanged(int currentstep);

}
