/*
 * Callback with a single no-argument method, countStep, for reporting a step.
 */
package com.dorrador.health.step.accelerometer;

public interface StepCountListener {
	void countStep();
}
