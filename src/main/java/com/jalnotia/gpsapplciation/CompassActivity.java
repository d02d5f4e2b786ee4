/*
 * Shows a compass image that turns with the device's orientation sensor, with a StartApp bottom
 * banner and a Flurry analytics session. onResume registers for sensor events and onPause
 * unregisters, so readings only arrive while the screen is in front. Each reading animates the
 * image from the last stored angle to the new one. The back key sends the user to the main menu
 * instead of just closing this screen.
 */
package com.jalnotia.gpsapplciation;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.flurry.android.FlurryAgent;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;

public class CompassActivity extends Activity implements SensorEventListener {
	private ImageView image;
	RelativeLayout apploveinadd;
	private LayoutParams adParams;

	// record the compass picture angle turned
	private float currentDegree = 0f;
	// device sensor manager
	private SensorManager mSensorManager;
	boolean check = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.compass_scr);
		// Cleared here so that this screen's onPause turns adshow off; the menu set check to true
		// just before opening this screen.
		Intrustitialaddemo.check=false;
		StartAppAd.init(CompassActivity.this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
		Banner startappBanner = new Banner(CompassActivity.this);
		apploveinadd = (RelativeLayout) findViewById(R.id.startapp);
		adParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		startappBanner.setLayoutParams(adParams);
		startappBanner.showBanner();
		apploveinadd.addView(startappBanner);
		image = (ImageView) findViewById(R.id.imageViewCompass);
		// initialize your android device sensor capabilities
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
	}

	@Override
	protected void onResume() {
		// The sensor listener registered below is removed again in onPause. SENSOR_DELAY_GAME asks
		// for a fast update rate, which suits the short animations.
		super.onResume();

		// for the system's orientation sensor registered listeners
		mSensorManager.registerListener(this,
				mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
				SensorManager.SENSOR_DELAY_GAME);
	}


	/**
	 * Rounds the azimuth in values[0] to whole degrees and rotates the image about its centre to
	 * the negated value. For example, from currentDegree 0 a reading of 89.6 rounds to 90. The
	 * image then turns from 0 to -90 over 210 ms, and fill-after holds it there.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		// get the angle around the z-axis rotated
		float degree = Math.round(event.values[0]);

		// create a rotation animation (reverse turn degree degrees)
		RotateAnimation ra = new RotateAnimation(currentDegree, -degree,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);

		// how long the animation will take place
		ra.setDuration(210);

		// set the animation after the end of the reservation status
		ra.setFillAfter(true);

		// Start the animation
		image.startAnimation(ra);
		// Stored so the next animation starts where this one ended rather than jumping back to 0.
		currentDegree = -degree;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
	@Override
	protected void onStart() {
		FlurryAgent.onStartSession(this,
				"YOUR_FLURRY_API_KEY");
		super.onStart();
	}

	@Override
	protected void onStop() {

		FlurryAgent.onEndSession(this);
		super.onStop();
	}

	@Override
	protected void onPause() {
		// check is false from onCreate, so pausing this screen turns adshow off until the menu's
		// onStart turns it on again.
		if (!Intrustitialaddemo.check) {
			Intrustitialaddemo.adshow = false;
		}
		mSensorManager.unregisterListener(this);
		// stop the magnetic and orientation sensor
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// FLAG_ACTIVITY_CLEAR_TOP reuses an existing menu instance in the task and removes the
		// activities above it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent info = new Intent(CompassActivity.this,
					MainmenuActivity.class);
			info.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(info);
			check=true;
			finish();
		}
		return super.onKeyDown(keyCode, event);

	}
}
