/*
 * Helpers shared by the tests. A screen is opened by building a fresh main menu, clicking one of
 * its buttons, asserting that the caught intent names the expected class, and building that class
 * from the intent. Fixes go through the shadow LocationManager, then the main looper is idled so
 * listener callbacks have run before a test reads a view.
 */
package com.jalnotia.gpsapplciation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;

/**
 * Opens a screen the way the app does, from the intent that a main menu button sends, and
 * feeds it GPS fixes.
 */
final class Screens {

	static MainmenuActivity mainMenu() {
		return Robolectric.buildActivity(MainmenuActivity.class).setup().get();
	}

	static Intent clickAndCatchIntent(Activity activity, int viewId) {
		activity.findViewById(viewId).performClick();
		// Returns null when the click starts no activity, for example when it shows a dialog
		// instead.
		return shadowOf(activity).getNextStartedActivity();
	}

	static <T extends Activity> T openFromMenu(int buttonId, Class<T> screen) {
		Intent intent = clickAndCatchIntent(mainMenu(), buttonId);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Location fix(double latitude, double longitude) {
		// Only provider, latitude and longitude are set; time, speed and the other fields keep
		// their defaults.
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		return location;
	}

	static void send(Context screen, Location location) {
		LocationManager manager = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
		// Delivers the fix to the listeners the shadow LocationManager holds; idling afterwards
		// runs any callbacks posted to the main looper.
		shadowOf(manager).simulateLocation(location);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
