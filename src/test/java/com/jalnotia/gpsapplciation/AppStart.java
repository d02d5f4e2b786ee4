/*
 * Runs the app under Robolectric and prints what the user would see instead of asserting anything.
 * It resolves the package's launch intent and builds that activity, then polls for up to 5 s until
 * it starts another activity, which it treats as the menu. It prints the menu's texts, then clicks
 * each child of the layout holding the gpssample button. For each click it prints either the
 * screen that starts or the message of the dialog shown.
 */
package com.jalnotia.gpsapplciation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The README's start command, not one of the tests: launches the app as Android would, lets the
 * splash pass, prints the screen that opens, then each screen that its buttons open.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = open(launch);
		Intent next = null;
		// Polls in 100 ms steps for at most 5000 ms; if nothing has started by then, next is still
		// null and open fails on it.
		for (int waited = 0; next == null && waited < 5000; waited += 100) {
			Thread.sleep(100);
			next = shadowOf(app).getNextStartedActivity();
		}
		Activity menu = open(next);
		System.out.println("splash " + splash.getLocalClassName() + " opened:");
		print(menu);
		// Every child of the gpssample button's parent is cast to TextView, which covers Buttons;
		// a child of any other type makes the cast throw.
		ViewGroup buttons = (ViewGroup) menu.findViewById(R.id.gpssample).getParent();
		for (int i = 0; i < buttons.getChildCount(); i++) {
			TextView button = (TextView) buttons.getChildAt(i);
			button.performClick();
			// Idling the main looper lets work posted by the click run before the started intent
			// is read.
			shadowOf(Looper.getMainLooper()).idle();
			Intent intent = shadowOf(menu).getNextStartedActivity();
			System.out.print("\n[" + button.getText() + "] -> ");
			// No started activity means the click is expected to have shown a dialog, so its
			// message is printed instead.
			if (intent == null) {
				System.out.println("dialog: "
						+ shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
			} else {
				print(open(intent));
			}
		}
	}

	private static Activity open(Intent intent) throws Exception {
		// Loads the class named by the intent's component and sets it up through its lifecycle
		// with the intent attached.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static void print(Activity screen) {
		System.out.println(screen.getLocalClassName());
		printTexts(screen.getWindow().getDecorView());
	}

	/**
	 * Walks the view tree depth-first and prints each TextView's class, text and any hint;
	 * TextView subclasses such as Button and EditText are printed and not descended into.
	 */
	private static void printTexts(View view) {
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			System.out.println("  " + text.getClass().getSimpleName() + ": " + text.getText()
					+ (text.getHint() == null ? "" : " (" + text.getHint() + ")"));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
