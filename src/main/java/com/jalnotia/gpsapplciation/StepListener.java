package com.jalnotia.gpsapplciation;

/**
 * Both callbacks take no arguments and return nothing.
 */
public interface StepListener {
	public void onStep();
	public void passValue();
}
