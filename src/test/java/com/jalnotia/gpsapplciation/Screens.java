package com.jalnotia.gpsapplciation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

/** Opens a screen the way the app does: from the intent that a main menu button sends. */
final class Screens {

	static MainmenuActivity mainMenu() {
		return Robolectric.buildActivity(MainmenuActivity.class).setup().get();
	}

	static Intent clickAndCatchIntent(Activity activity, int viewId) {
		activity.findViewById(viewId).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	static <T extends Activity> T openFromMenu(int buttonId, Class<T> screen) {
		Intent intent = clickAndCatchIntent(mainMenu(), buttonId);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
}
