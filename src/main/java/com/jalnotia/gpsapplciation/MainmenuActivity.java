/*
 * Builds the main menu inside a MobileCore slider layout and counts each creation in Preferences.
 * It loads a StartApp interstitial that is shown only if adshow is still true when the ad arrives,
 * and adds a bottom banner. Each button logs a Flurry event and opens a feature screen. The
 * screens that set check first keep onPause from turning adshow off. On back, a rating dialog
 * appears on every third count until the user picks either rating option.
 */
package com.jalnotia.gpsapplciation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.flurry.android.FlurryAgent;
import com.ironsource.mobilcore.MobileCore;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;

public class MainmenuActivity extends Activity {
	StartAppAd startAppAd;
	RelativeLayout apploveinadd;
	private LayoutParams adParams;
	Preferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starting from a clean state means only a button press, which sets check, stops onPause
		// from turning ads off.
		Intrustitialaddemo.check=false;
		Intrustitialaddemo.adshow = true;
		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH",
				MobileCore.LOG_TYPE.DEBUG);
		MobileCore.getSlider().setContentViewWithSlider(this, R.layout.mainmenu,
				R.raw.slider_1);
		StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
		preferences = new Preferences(getApplicationContext());
		// Counted on every onCreate, including when the activity is created again. onKeyDown tests
		// this count modulo 3.
		preferences.setRateAppCount(preferences.getRateThisAppCount() + 1);
		startAppAd = new StartAppAd(this);
		Intrustitialaddemo.adshow = true;
		startAppAd.loadAd(new AdEventListener() {

			@Override
			public void onReceiveAd(Ad arg0) {

				// The ad loads asynchronously, so the flag is read at arrival time. If the user
				// has meanwhile left the menu or pressed back, onPause or onKeyDown has set it
				// false and the ad is skipped.
				if (Intrustitialaddemo.adshow) {
					startAppAd.showAd();
				}

			}

			@Override
			public void onFailedToReceiveAd(Ad arg0) {
			}
		});
		apploveinadd = (RelativeLayout) findViewById(R.id.startapp);
		Banner startappBanner = new Banner(this);
		adParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		startappBanner.setLayoutParams(adParams);
		startappBanner.showBanner();
		apploveinadd.addView(startappBanner);
		
		findViewById(R.id.mapbutton).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						flurryBtnAppCount("GooglemapBtn_clicked");
						// This button does not set check, so the menu's onPause turns adshow off
						// when the map screen opens.
						if (isGoogleMapsInstalled()) {

							startActivity(new Intent(MainmenuActivity.this,
									MapActivity.class));
						} else {

							// Shown when the Google Play services package is missing. Install
							// opens its store page through a market URI and then closes the menu.
							AlertDialog.Builder builder = new AlertDialog.Builder(
									MainmenuActivity.this);
							builder.setMessage(
									"For this function to work,please install Google Services")
									.setPositiveButton(
											"Install",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													Intent intent = new Intent(
															Intent.ACTION_VIEW,
															Uri.parse("market://details?id=com.google.android.gms"));
													startActivity(intent);
													finish();
												}
											});

							AlertDialog dialog = builder.create();
							dialog.show();

						}
					}
				});
		findViewById(R.id.gpssample).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						flurryBtnAppCount("MeasureDistanceBtn_clicked");
						// Set before leaving so this activity's onPause keeps adshow true.
						Intrustitialaddemo.check=true;
						startActivity(new Intent(MainmenuActivity.this,
								GPSSample.class));
					}
				});
		findViewById(R.id.compass).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						flurryBtnAppCount("CompassBtn_clicked");
						Intrustitialaddemo.check=true;
						startActivity(new Intent(MainmenuActivity.this,
								CompassActivity.class));
					}
				});
		findViewById(R.id.speed).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						flurryBtnAppCount("CheckSpeedBtn_clicked");
						Intrustitialaddemo.check=true;
						startActivity(new Intent(MainmenuActivity.this,
								SpeedActivity.class));
					}
				});
		findViewById(R.id.geocoder).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						flurryBtnAppCount("GeocoderBtn_clicked");
						Intrustitialaddemo.check=true;
						startActivity(new Intent(MainmenuActivity.this,
								GeocoderSample.class));
					}
				});
		findViewById(R.id.gpslogger).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						flurryBtnAppCount("GpsloggerBtn_clicked");
						Intrustitialaddemo.check=true;
						startActivity(new Intent(MainmenuActivity.this,
								GpsloggerActivity.class));
					}
				});
		findViewById(R.id.pedometer).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						flurryBtnAppCount("PedometerBtn_clicked");
						Intrustitialaddemo.check=true;
						startActivity(new Intent(MainmenuActivity.this,
								Pedometer.class));
					}
				});
	}

	/**
	 * getApplicationInfo throws NameNotFoundException for a package that is not installed, which
	 * maps to false.
	 */
	public boolean isGoogleMapsInstalled() {
		boolean tempbool = false;
		try {
			getPackageManager().getApplicationInfo(
					"com.google.android.gms", 0);
			tempbool = true;
		} catch (PackageManager.NameNotFoundException e) {
			tempbool = false;
		}
		return tempbool;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Turning adshow off first stops a pending interstitial from showing as the menu closes.
		// For example, with counts 3 or 6 and no rating chosen yet, the dialog appears. With count
		// 4 the menu simply finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intrustitialaddemo.adshow = false;
			if (!preferences.getRateThisAppPref()
					&& (preferences.getRateThisAppCount() % 3 == 0)) {
				rateDialogBox();
			} else {
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		FlurryAgent.onStartSession(this,
				"YOUR_FLURRY_API_KEY");
		// Turns ad display back on whenever the menu becomes visible again, such as on return from
		// a feature screen.
		Intrustitialaddemo.adshow = true;
		super.onStart();
	}

	@Override
	protected void onStop() {

		FlurryAgent.onEndSession(this);
		super.onStop();
	}

	@Override
	protected void onPause() {
		// Only a feature-button launch sets check, so any other way of leaving the menu disables a
		// late interstitial.
		if (!Intrustitialaddemo.check) {
			Intrustitialaddemo.adshow = false;
		}
		super.onPause();
	}

	/**
	 * Records a page view plus an event named after the button pressed.
	 */
	public void flurryBtnAppCount(String btnName) {
		FlurryAgent.onPageView();
		FlurryAgent.logEvent(btnName);
	}

	/**
	 * Later closes the menu but leaves the rating preference unset, so the dialog returns at the
	 * next multiple of 3. The other two buttons set it, which stops the dialog for good, but they
	 * do not finish the activity.
	 */
	public void rateDialogBox() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("How many stars for me?");
		alertDialogBuilder
				.setMessage("Please Rate the app !!")
				.setCancelable(true)
				.setPositiveButton("Later",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								finish();
							}
						})
				.setNegativeButton("Need Improvement",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								preferences.setRateThisAppPref(true);
								// A send intent wrapped in a chooser so the user picks a mail app.
								// It is pre-filled with recipient, subject and body.
								Intent emailIntent = new Intent(
										Intent.ACTION_SEND);
								emailIntent.setType("plain/text");
								emailIntent
										.putExtra(
												android.content.Intent.EXTRA_EMAIL,
												new String[] { "feedback@mail.example" });
								emailIntent.putExtra(
										android.content.Intent.EXTRA_SUBJECT,
										"Feedback for Gps Map Search:");
								emailIntent.putExtra(
										android.content.Intent.EXTRA_TEXT,
										"Insert your feedback");
								startActivity(Intent.createChooser(emailIntent,
										"Send mail..."));
							}
						})
				.setNeutralButton("Love It",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								preferences.setRateThisAppPref(true);
								startActivity(new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("market://details?id=com.jalnotia.gpsapplciation")));
							}
						});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		// show it
		alertDialog.show();
	}

}
