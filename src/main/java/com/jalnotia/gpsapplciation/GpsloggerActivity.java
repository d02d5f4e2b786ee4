/*
 * Logs GPS fixes to a private app file and shows the whole log on screen. onCreate loads whatever
 * earlier sessions wrote into the info view. One button toggles between subscribing to GPS updates
 * with a one-minute minimum interval and unsubscribing, and logging records which state applies.
 * Each fix is appended as a line of time, latitude and longitude to both the file and the view, so
 * the view keeps matching the file.
 */
package com.jalnotia.gpsapplciation;

import android.app.Activity;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class GpsloggerActivity extends Activity implements LocationListener {
	private static final String LOG_FILE = "gpslog.txt";
	// one fix a minute
	private static final long LOG_INTERVAL = 60 * 1000;

	private Button startLogging;
	private TextView info;
	private LocationManager locationManager;
	/**
	 * True between a start press and the next stop; it decides what the button does and whether
	 * onDestroy must unsubscribe.
	 */
	private boolean logging = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gpslogger);
		startLogging = (Button) findViewById(R.id.start_logging);
		info = (TextView) findViewById(R.id.info);
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		info.setText(readLog());

		startLogging.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (logging) {
					stopLogging();
				} else {
					locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
							LOG_INTERVAL, 0, GpsloggerActivity.this);
					logging = true;
					startLogging.setText(R.string.stop_logging);
				}
			}
		});
	}

	private void stopLogging() {
		locationManager.removeUpdates(this);
		logging = false;
		startLogging.setText(R.string.start_logging);
	}

	@Override
	public void onLocationChanged(Location location) {
		// The line is date and time in the device's time zone, a space, latitude, a space,
		// longitude and a newline; coordinates use Double's default text, so 48.5 prints as
		// "48.5".
		String line = DateFormat.format("yyyy-MM-dd HH:mm:ss", location.getTime()) + " "
				+ location.getLatitude() + " " + location.getLongitude() + "\n";
		try {
			// MODE_APPEND keeps earlier lines, and the file is opened and closed for each fix, so
			// every line is written as it arrives; a write failure is only logged, and the line
			// still reaches the screen.
			FileOutputStream out = openFileOutput(LOG_FILE, MODE_APPEND);
			out.write(line.getBytes());
			out.close();
		} catch (IOException e) {
			Log.e("GpsloggerActivity", "cannot write " + LOG_FILE, e);
		}
		info.append(line);
	}

	/**
	 * Rebuilds the text line by line with '\n' endings so it matches what onLocationChanged
	 * appends; a missing file, as before the first fix, yields an empty string.
	 */
	private String readLog() {
		StringBuilder log = new StringBuilder();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					openFileInput(LOG_FILE)));
			String line;
			while ((line = reader.readLine()) != null) {
				log.append(line).append('\n');
			}
			reader.close();
		} catch (FileNotFoundException e) {
			// nothing logged yet
		} catch (IOException e) {
			Log.e("GpsloggerActivity", "cannot read " + LOG_FILE, e);
		}
		return log.toString();
	}

	@Override
	protected void onDestroy() {
		if (logging) {
			stopLogging();
		}
		super.onDestroy();
	}
}
