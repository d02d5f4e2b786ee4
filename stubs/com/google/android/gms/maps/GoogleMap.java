// Stand-in for the Google Maps renderer, which no registry serves: it draws nothing and keeps
// the my-location setting.
package com.google.android.gms.maps;

public final class GoogleMap {
	private boolean myLocationEnabled;

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}
}
