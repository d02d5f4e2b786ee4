package com.jalnotia.gpsapplciation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasureTest {

	static Location fix(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		return location;
	}

	static void send(Context screen, Location location) {
		LocationManager manager = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).simulateLocation(location);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void measureSumsTheLegsBetweenStartAndStop() {
		GPSSample screen = Screens.openFromMenu(R.id.gpssample, GPSSample.class);
		Location a = fix(48.0, 11.0), b = fix(48.01, 11.0), c = fix(48.01, 11.02);
		float legs = a.distanceTo(b) + b.distanceTo(c);

		screen.findViewById(R.id.startmeasuring).performClick();
		assertEquals(screen.getString(R.string.measuring_info), text(screen, R.id.info));
		send(screen, a);
		send(screen, b);
		send(screen, c);
		String shown = String.format("%.2f ", legs / 1000) + screen.getString(R.string.unit_km);
		assertEquals(shown, text(screen, R.id.distance));

		screen.findViewById(R.id.stopmeasuring).performClick();
		send(screen, fix(49.0, 12.0));
		assertEquals(shown, text(screen, R.id.distance));
		assertEquals(screen.getString(R.string.start_measuring_info), text(screen, R.id.info));
	}

	@Test
	public void speedShowsKilometresAnHour() {
		SpeedActivity screen = Screens.openFromMenu(R.id.speed, SpeedActivity.class);
		Location location = fix(48.0, 11.0);
		location.setSpeed(10f);
		send(screen, location);
		assertEquals("36.0 " + screen.getString(R.string.kilometers_per_hour),
				text(screen, R.id.speed_value));
	}
}
