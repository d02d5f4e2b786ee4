/*
 * Tests GPSSample's summing of legs between Start and Stop and SpeedActivity's conversion to km/h,
 * feeding fixes through Screens.send.
 */
package com.jalnotia.gpsapplciation;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasureTest {

	@Test
	public void measureSumsTheLegsBetweenStartAndStop() {
		GPSSample screen = Screens.openFromMenu(R.id.gpssample, GPSSample.class);
		Location a = Screens.fix(48.0, 11.0), b = Screens.fix(48.01, 11.0), c = Screens.fix(48.01, 11.02);
		// The expected total uses Location.distanceTo itself, so the test checks the summing:
		// about 1.1 km north, then about 1.5 km east.
		float legs = a.distanceTo(b) + b.distanceTo(c);

		screen.findViewById(R.id.startmeasuring).performClick();
		assertEquals(screen.getString(R.string.measuring_info), Screens.text(screen, R.id.info));
		Screens.send(screen, a);
		Screens.send(screen, b);
		Screens.send(screen, c);
		String shown = String.format("%.2f ", legs / 1000) + screen.getString(R.string.unit_km);
		assertEquals(shown, Screens.text(screen, R.id.distance));

		screen.findViewById(R.id.stopmeasuring).performClick();
		// A fix after Stop must leave the shown distance unchanged.
		Screens.send(screen, Screens.fix(49.0, 12.0));
		assertEquals(shown, Screens.text(screen, R.id.distance));
		assertEquals(screen.getString(R.string.start_measuring_info), Screens.text(screen, R.id.info));
	}

	@Test
	public void speedShowsKilometresAnHour() {
		SpeedActivity screen = Screens.openFromMenu(R.id.speed, SpeedActivity.class);
		Location location = Screens.fix(48.0, 11.0);
		// 10 m/s is expected to show as 36.0 km/h.
		location.setSpeed(10f);
		Screens.send(screen, location);
		assertEquals("36.0 " + screen.getString(R.string.kilometers_per_hour),
				Screens.text(screen, R.id.speed_value));
	}
}
