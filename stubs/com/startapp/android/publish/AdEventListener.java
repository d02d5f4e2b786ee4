// Stand-in for the StartApp ad library, which no registry serves: the listener that loadAd calls back.
package com.startapp.android.publish;

public interface AdEventListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad);
}
