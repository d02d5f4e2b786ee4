/*
 * Tests step counting by feeding accelerometer readings whose magnitude is chosen directly, on a
 * Pedometer opened from the menu.
 */
package com.jalnotia.gpsapplciation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class PedometerTest {

	private static Pedometer walk(float... magnitudes) {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer is added to the shadow sensor manager before the screen opens, so
		// onResume finds a default sensor to register with.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		Pedometer screen = Screens.openFromMenu(R.id.pedometer, Pedometer.class);
		for (float magnitude : magnitudes) {
			// the phone upright: all of the acceleration on the y axis
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(accelerometer).setValues(new float[] { 0f, magnitude, 0f })
					.setTimestamp(0).build());
		}
		return screen;
	}

	@Test
	public void fiveSwingsAreFiveSteps() {
		// The threshold is gravity 9.80665 plus 2, about 11.81: the rises to 13, 13, 13, 13 and
		// 12.5 each count, while 14 right after 13 does not, as no reading fell in between; 5
		// steps are 3.75 m, shown as 0.00 km.
		Pedometer screen = walk(9.8f, 13f, 14f, 9.8f, 13f, 6f, 13f, 9.8f, 13f, 9.8f, 12.5f, 11f);
		assertEquals("5 " + screen.getString(R.string.steps), Screens.text(screen, R.id.step_value));
		assertEquals("0.00 " + screen.getString(R.string.kilometers),
				Screens.text(screen, R.id.distance_value));
	}

	@Test
	public void readingsBelowTheThresholdCountNoStep() {
		// 10.5, 11.5 and 11.7 all stay below the threshold of about 11.81, so no reading counts as
		// a step.
		Pedometer screen = walk(9.8f, 10.5f, 11.5f, 9f, 11.7f, 9.8f);
		assertEquals("0 " + screen.getString(R.string.steps), Screens.text(screen, R.id.step_value));
	}
}
