/*
 * Counts steps from the accelerometer and converts them to a distance at a fixed step length. A
 * StepDetector listens to the sensor only while the activity is resumed and calls onStep for each
 * step. onStep increments the count and redraws both views through passValue.
 */
package com.jalnotia.gpsapplciation;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

public class Pedometer extends Activity implements StepListener {
	// length of one step, in metres
	private static final float STEP_LENGTH = 0.75f;

	private TextView stepValue, distanceValue;
	private SensorManager mSensorManager;
	private StepDetector mStepDetector;
	private int steps = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pedometer);
		stepValue = (TextView) findViewById(R.id.step_value);
		distanceValue = (TextView) findViewById(R.id.distance_value);
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		mStepDetector = new StepDetector(this);
		// Draws 0 steps and 0.00 km before any sensor data arrives.
		passValue();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mSensorManager.registerListener(mStepDetector,
				mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onPause() {
		mSensorManager.unregisterListener(mStepDetector);
		super.onPause();
	}

	@Override
	public void onStep() {
		steps++;
		passValue();
	}

	@Override
	public void passValue() {
		stepValue.setText(steps + " " + getString(R.string.steps));
		// steps times 0.75 m, divided by 1000, gives kilometres; 5 steps are 3.75 m and show "0.00
		// ", while 1000 steps are 750 m and show "0.75 ".
		distanceValue.setText(String.format("%.2f ", steps * STEP_LENGTH / 1000)
				+ getString(R.string.kilometers));
	}
}
