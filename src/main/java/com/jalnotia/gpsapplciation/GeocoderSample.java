/*
 * Turns a typed place name, or the last stored GPS fix, into an address and shows the first match
 * with its coordinates. Each button checks its input on the UI thread and, if it is usable, starts
 * a GeocoderTask carrying either the name or the location. The task shows a progress dialog, runs
 * the Geocoder lookup in the background and then writes either the result or an error string into
 * locationInfo.
 */
package com.jalnotia.gpsapplciation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;

public class GeocoderSample extends Activity {
	private EditText locationName;
	private TextView locationInfo;
	private Geocoder geocoder;
	private LocationManager locationManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.geocoder);
		locationName = (EditText) findViewById(R.id.location_name);
		locationInfo = (TextView) findViewById(R.id.location_info);
		geocoder = new Geocoder(this);
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

		findViewById(R.id.find_location).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Trimming makes a name of only spaces count as empty, so it shows the
						// no-info error and no lookup starts.
						String name = locationName.getText().toString().trim();
						if (name.length() == 0) {
							locationInfo.setText(R.string.error_no_info);
						} else {
							new GeocoderTask(name, null).execute();
						}
					}
				});
		findViewById(R.id.use_current_location).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Only the fix the GPS provider already holds is used and no new one is
						// requested, so null here means no stored GPS fix.
						Location location = locationManager
								.getLastKnownLocation(LocationManager.GPS_PROVIDER);
						if (location == null) {
							locationInfo.setText(R.string.error_gps_not_found);
						} else {
							new GeocoderTask(null, location).execute();
						}
					}
				});
	}

	// looks up a place name, or else a location, off the UI thread
	private class GeocoderTask extends AsyncTask<Void, Void, List<Address>> {
		/**
		 * Exactly one of name and location is non-null, as each button passes null for the other;
		 * doInBackground picks the name lookup whenever name is set.
		 */
		private final String name;
		private final Location location;
		private ProgressDialog progressDialog;

		GeocoderTask(String name, Location location) {
			this.name = name;
			this.location = location;
		}

		@Override
		protected void onPreExecute() {
			// Shown before the background work and dismissed first thing in onPostExecute, so the
			// dialog covers the whole lookup.
			progressDialog = ProgressDialog.show(GeocoderSample.this, null,
					getString(R.string.progress_message));
		}

		@Override
		protected List<Address> doInBackground(Void... params) {
			try {
				if (name != null) {
					// At most one result is asked for, since only the first address is shown.
					return geocoder.getFromLocationName(name, 1);
				}
				return geocoder.getFromLocation(location.getLatitude(),
						location.getLongitude(), 1);
			} catch (IOException e) {
				// A failed lookup returns null, which onPostExecute tells apart from an empty
				// list: null shows the geocoder error, while an empty list shows no-info.
				return null;
			}
		}

		@Override
		protected void onPostExecute(List<Address> addresses) {
			progressDialog.dismiss();
			if (addresses == null) {
				locationInfo.setText(R.string.error_geocoder);
			} else if (addresses.isEmpty()) {
				locationInfo.setText(R.string.error_no_info);
			} else {
				Address address = addresses.get(0);
				StringBuilder text = new StringBuilder();
				// Address line indexes run from 0 to getMaxAddressLineIndex inclusive, hence the
				// <=; an address without lines reports -1 and adds none. One line gives e.g.
				// "Champ de Mars, Paris\n48.8584, 2.2945".
				for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
					text.append(address.getAddressLine(i)).append('\n');
				}
				text.append(address.getLatitude()).append(", ").append(address.getLongitude());
				locationInfo.setText(text);
			}
		}
	}
}
