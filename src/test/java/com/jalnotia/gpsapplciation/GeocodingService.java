package com.jalnotia.gpsapplciation;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Test stand-in for the device's geocoding service, which Robolectric lacks: a shadow of
 * Geocoder that answers both lookups from the addresses a test gives, by feature name or by
 * position, or fails as an unreachable service does while down is set.
 */
@Implements(Geocoder.class)
public class GeocodingService {
	static final List<Address> known = new ArrayList<Address>();
	static boolean down;

	@Implementation
	protected List<Address> getFromLocationName(String name, int maxResults) throws IOException {
		if (down) {
			throw new IOException("service not available");
		}
		List<Address> found = new ArrayList<Address>();
		for (Address address : known) {
			if (name.equals(address.getFeatureName()) && found.size() < maxResults) {
				found.add(address);
			}
		}
		return found;
	}

	@Implementation
	protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
		List<Address> found = new ArrayList<Address>();
		for (Address address : known) {
			if (address.getLatitude() == latitude && address.getLongitude() == longitude
					&& found.size() < maxResults) {
				found.add(address);
			}
		}
		return found;
	}
}
