/*
 * Declares two no-argument callbacks, onStep and passValue, for implementers.
 */
package com.jalnotia.gpsapplciation;

public interface StepListener {
	public void onStep();
	public void passValue();
}
