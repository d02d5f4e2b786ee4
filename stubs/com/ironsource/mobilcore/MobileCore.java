// Stand-in for the MobileCore slider-ad library, which no registry serves: no ads; the slider
// only sets the given layout as the activity's content view.
package com.ironsource.mobilcore;

import android.app.Activity;

public final class MobileCore {

	public enum LOG_TYPE {
		DEBUG
	}

	public static final class Slider {
		public void setContentViewWithSlider(Activity activity, int layoutId, int sliderId) {
			activity.setContentView(layoutId);
		}
	}

	private static final Slider SLIDER = new Slider();

	public static void init(Activity activity, String devHash, LOG_TYPE logType) {
	}

	public static Slider getSlider() {
		return SLIDER;
	}
}
