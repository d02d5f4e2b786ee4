/*
 * Tests GeocoderSample against the GeocodingService shadow, which answers lookups from a list of
 * known addresses or throws while down is set. Before each test the list holds one address with a
 * single line and coordinates, the service is up, AsyncTask work runs inline, and the screen is
 * opened from the menu. Each check clicks a button, idles the main looper so onPostExecute runs,
 * and reads the info text.
 */
package com.jalnotia.gpsapplciation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocodingService.class)
public class GeocoderSampleTest {
	private GeocoderSample screen;

	@Before
	public void openScreen() {
		Address tower = new Address(Locale.US);
		tower.setFeatureName("Eiffel Tower");
		tower.setAddressLine(0, "Champ de Mars, Paris");
		tower.setLatitude(48.8584);
		tower.setLongitude(2.2945);
		// The shadow's fields are static and outlive a test, so they are reset here to keep one
		// test's addresses or down flag out of the next.
		GeocodingService.known.clear();
		GeocodingService.known.add(tower);
		GeocodingService.down = false;
		// the lookup's background work runs at once; its result still comes through the main looper
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		screen = Screens.openFromMenu(R.id.geocoder, GeocoderSample.class);
	}

	private String clickAndRead(int buttonId) {
		screen.findViewById(buttonId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return Screens.text(screen, R.id.location_info);
	}

	@Test
	public void findPlaceShowsItsAddressOrTheError() {
		((EditText) screen.findViewById(R.id.location_name)).setText("  ");
		assertEquals(screen.getString(R.string.error_no_info), clickAndRead(R.id.find_location));
		// No dialog was ever shown, so the click returned before starting a GeocoderTask with its
		// progress dialog.
		assertNull("an empty name asks the geocoder nothing", ShadowDialog.getLatestDialog());

		((EditText) screen.findViewById(R.id.location_name)).setText("Eiffel Tower");
		// The expected text is the single address line, a newline, then latitude and longitude
		// joined by ", ".
		assertEquals("Champ de Mars, Paris\n48.8584, 2.2945", clickAndRead(R.id.find_location));

		((EditText) screen.findViewById(R.id.location_name)).setText("Atlantis");
		// The shadow knows no "Atlantis" and returns an empty list, which shows the no-info error
		// rather than the geocoder error.
		assertEquals(screen.getString(R.string.error_no_info), clickAndRead(R.id.find_location));
	}

	@Test
	public void aGeocoderFailureShowsTheGeocoderError() {
		GeocodingService.down = true;
		((EditText) screen.findViewById(R.id.location_name)).setText("Eiffel Tower");
		assertEquals(screen.getString(R.string.error_geocoder), clickAndRead(R.id.find_location));
	}

	@Test
	public void currentLocationShowsItsAddressOrTheGpsError() {
		// With no stored GPS fix, the button reports the GPS error without a lookup.
		assertEquals(screen.getString(R.string.error_gps_not_found),
				clickAndRead(R.id.use_current_location));

		LocationManager manager = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
		// The fix uses the known address's exact coordinates, since the shadow matches positions
		// by equality.
		Location fix = Screens.fix(48.8584, 2.2945);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		assertEquals("Champ de Mars, Paris\n48.8584, 2.2945",
				clickAndRead(R.id.use_current_location));
	}
}
