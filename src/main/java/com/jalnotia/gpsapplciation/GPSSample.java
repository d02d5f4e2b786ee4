/*
 * Measures the distance travelled between Start and Stop presses by summing straight-line legs
 * between consecutive GPS fixes. Start zeroes the total and the previous fix, shows the zero, and
 * subscribes this activity to GPS updates with no minimum time or distance. Each fix then adds its
 * distance from the previous fix and refreshes the display. Stop and onDestroy unsubscribe, so
 * later fixes leave the total unchanged.
 */
package com.jalnotia.gpsapplciation;

import android.app.Activity;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class GPSSample extends Activity implements LocationListener {
	private TextView info, distanceText;
	private LocationManager locationManager;
	// last fix and the distance travelled since Start, in metres
	private Location lastLocation;
	private float distance = 0f;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gpssamplemain);
		info = (TextView) findViewById(R.id.info);
		distanceText = (TextView) findViewById(R.id.distance);
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

		findViewById(R.id.startmeasuring).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Resetting lastLocation as well as the total makes the first fix after a
						// restart only seed the next leg, rather than adding a jump from where the
						// previous run ended.
						distance = 0f;
						lastLocation = null;
						showDistance();
						locationManager.requestLocationUpdates(
								LocationManager.GPS_PROVIDER, 0, 0, GPSSample.this);
						info.setText(R.string.measuring_info);
					}
				});
		findViewById(R.id.stopmeasuring).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						locationManager.removeUpdates(GPSSample.this);
						info.setText(R.string.start_measuring_info);
					}
				});
	}

	@Override
	public void onLocationChanged(Location location) {
		// The first fix has nothing to measure from and only becomes the start of the next leg;
		// for fixes A, B, C the total is A-B plus B-C.
		if (lastLocation != null) {
			distance += lastLocation.distanceTo(location);
		}
		lastLocation = location;
		showDistance();
	}

	private void showDistance() {
		// distance is in metres, so dividing by 1000 gives kilometres with two decimals, e.g.
		// 1234.5 m shows "1.23 " plus the unit string; String.format uses the default locale for
		// the decimal separator.
		distanceText.setText(String.format("%.2f ", distance / 1000)
				+ getString(R.string.unit_km));
	}

	@Override
	protected void onDestroy() {
		// Unsubscribing here stops the location service from calling back into a destroyed
		// activity.
		locationManager.removeUpdates(this);
		super.onDestroy();
	}
}
