// Stand-in for the StartApp ad library, which no registry serves: loadAd reports an ad as
// received at once, and showAd shows nothing.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public static void init(Context context, String developerId, String appId) {
	}

	public StartAppAd(Context context) {
	}

	public void loadAd(AdEventListener listener) {
		listener.onReceiveAd(new Ad());
	}

	public void showAd() {
	}
}
