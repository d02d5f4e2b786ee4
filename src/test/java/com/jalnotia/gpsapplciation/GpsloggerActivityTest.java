/*
 * Checks that GpsloggerActivity writes and shows only the fixes that arrive while logging is on,
 * and that a new screen reloads the same lines from the file.
 */
package com.jalnotia.gpsapplciation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GpsloggerActivityTest {

	/**
	 * Builds a fix a given number of minutes after a fixed base time; the wall-clock and
	 * elapsed-realtime stamps both advance per minute, e.g. minute 1 adds 60000 ms and 60000000000
	 * ns.
	 */
	private static Location fixAt(long minute, double latitude, double longitude) {
		Location location = Screens.fix(latitude, longitude);
		location.setTime(1700000000000L + minute * 60000);
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() + minute * 60000000000L);
		return location;
	}

	/**
	 * Reads the private log file line by line, so the returned lines carry no newlines.
	 */
	private static List<String> logFile(GpsloggerActivity screen) throws Exception {
		List<String> lines = new ArrayList<String>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				screen.openFileInput("gpslog.txt")));
		for (String line; (line = reader.readLine()) != null;) {
			lines.add(line);
		}
		reader.close();
		return lines;
	}

	@Test
	public void logsEachFixBetweenStartAndStop() throws Exception {
		GpsloggerActivity screen = Screens.openFromMenu(R.id.gpslogger, GpsloggerActivity.class);
		screen.findViewById(R.id.start_logging).performClick();
		assertEquals(screen.getString(R.string.stop_logging), Screens.text(screen, R.id.start_logging));
		Screens.send(screen, fixAt(0, 48.5, 11.25));
		Screens.send(screen, fixAt(1, 48.75, 11.5));
		screen.findViewById(R.id.start_logging).performClick();
		assertEquals(screen.getString(R.string.start_logging), Screens.text(screen, R.id.start_logging));
		// Sent after Stop, this fix must reach neither the file nor the screen.
		Screens.send(screen, fixAt(2, 49.0, 12.0));

		List<String> lines = logFile(screen);
		assertEquals(2, lines.size());
		// Only the endings are compared, because the time prefix is formatted in the default time
		// zone.
		assertTrue(lines.get(0).endsWith(" 48.5 11.25"));
		assertTrue(lines.get(1).endsWith(" 48.75 11.5"));
		String log = lines.get(0) + "\n" + lines.get(1) + "\n";
		assertEquals(log, Screens.text(screen, R.id.info));

		// A second screen has no text of its own yet, so matching text here can only come from
		// reading the file in onCreate.
		GpsloggerActivity again = Screens.openFromMenu(R.id.gpslogger, GpsloggerActivity.class);
		assertEquals(log, Screens.text(again, R.id.info));
	}
}
