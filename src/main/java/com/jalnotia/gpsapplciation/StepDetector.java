package com.jalnotia.gpsapplciation;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Finds steps in the accelerometer's readings: one step each time the magnitude of the
 * acceleration rises above the threshold after it has fallen below it.
 */
public class StepDetector implements SensorEventListener {
	// how far above gravity a swing must reach, in m/s2
	private static final float SENSITIVITY = 2f;
	private static final float THRESHOLD = SensorManager.STANDARD_GRAVITY + SENSITIVITY;

	private StepListener mStepListener;
	private boolean above = false;

	public StepDetector(StepListener stepListener) {
		mStepListener = stepListener;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		float magnitude = (float) Math.sqrt(x * x + y * y + z * z);
		if (magnitude > THRESHOLD) {
			if (!above) {
				above = true;
				mStepListener.onStep();
			}
		} else {
			above = false;
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
