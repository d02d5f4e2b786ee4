/*
 * Robolectric tests of app flows reached from the launch and the menu. They cover the splash
 * handing over to the main menu or closing on back, and the map button depending on whether Google
 * Play services are installed. They also cover the rating prompt on back at the third launch and
 * the compass rotation. Dialogs and started intents are checked after the main looper is idled.
 */
package com.jalnotia.gpsapplciation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.animation.RotateAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * One back key-down event, shared by the tests that press back.
	 */
	private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

	@Test
	public void splashOpensTheMainMenu() throws Exception {
		Splass_screenActivity splash = Robolectric.buildActivity(Splass_screenActivity.class).setup().get();
		// Joining the splash thread waits until it has finished its work, so the checks below see
		// its final state.
		splash.splashTread.join();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainmenuActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backOnTheSplashClosesItWithoutTheMenu() throws Exception {
		Splass_screenActivity splash = Robolectric.buildActivity(Splass_screenActivity.class).setup().get();
		// Back is pressed before the thread is joined; the test then expects no menu start and the
		// splash finishing.
		splash.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		splash.splashTread.join();
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void googleMapShowsMyLocationWhenPlayServicesAreInstalled() {
		// Registering a package under the Play services name is what this test uses to count the
		// services as installed.
		PackageInfo services = new PackageInfo();
		services.packageName = "com.google.android.gms";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(services);
		MapActivity map = Screens.openFromMenu(R.id.mapbutton, MapActivity.class);
		assertTrue(map.googleMap.isMyLocationEnabled());
	}

	@Test
	public void googleMapOtherwiseOffersTheInstall() {
		MainmenuActivity menu = Screens.mainMenu();
		// Without that package the map button starts no activity; the dialog's positive button is
		// expected to open the market page for Play services.
		assertNull(Screens.clickAndCatchIntent(menu, R.id.mapbutton));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent market = shadowOf(menu).getNextStartedActivity();
		assertEquals("market://details?id=com.google.android.gms", market.getDataString());
	}

	@Test
	public void everyThirdLaunchBackAsksForARating() {
		// Each Screens.mainMenu() builds a new menu; back on the first one just finishes it and
		// shows no dialog.
		MainmenuActivity first = Screens.mainMenu();
		first.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertTrue(first.isFinishing());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		Screens.mainMenu();
		MainmenuActivity third = Screens.mainMenu();
		// On the third menu, back keeps it open and shows a dialog instead of finishing.
		third.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertFalse(third.isFinishing());
		// The neutral button is expected to store the rating preference and open the app's own
		// market page.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(new Preferences(third).getRateThisAppPref());
		assertEquals("market://details?id=com.jalnotia.gpsapplciation",
				shadowOf(third).getNextStartedActivity().getDataString());
	}

	@Test
	public void compassTurnsAgainstTheReading() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		// Robolectric provides no orientation sensor by default, so one is added before the
		// compass screen opens.
		Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		shadowOf(sensors).addSensor(orientation);
		CompassActivity compass = Screens.openFromMenu(R.id.compass, CompassActivity.class);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(orientation).setValues(new float[] { 90f, 0f, 0f }).setTimestamp(0).build());
		RotateAnimation turn = (RotateAnimation) compass.findViewById(R.id.imageViewCompass).getAnimation();
		// A reading of 90 degrees should rotate the compass image to -90, read from the
		// animation's private mToDegrees field.
		assertEquals(-90f, (Float) ReflectionHelpers.getField(turn, "mToDegrees"), 0f);
	}
}
