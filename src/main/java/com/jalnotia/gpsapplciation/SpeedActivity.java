/*
 * Displays the current GPS speed in km/h. It subscribes to GPS updates with no minimum time or
 * distance in onResume and unsubscribes in onPause, so fixes only arrive while the screen is
 * visible. Each fix replaces the text.
 */
package com.jalnotia.gpsapplciation;

import android.app.Activity;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

public class SpeedActivity extends Activity implements LocationListener {
	private TextView speedValue;
	private LocationManager locationManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.speed);
		speedValue = (TextView) findViewById(R.id.speed_value);
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
	}

	@Override
	public void onLocationChanged(Location location) {
		// metres a second to kilometres an hour
		speedValue.setText(String.format("%.1f ", location.getSpeed() * 3.6f)
				+ getString(R.string.kilometers_per_hour));
	}

	@Override
	protected void onPause() {
		locationManager.removeUpdates(this);
		super.onPause();
	}
}
