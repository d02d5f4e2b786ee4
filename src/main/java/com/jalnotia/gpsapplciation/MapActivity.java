/*
 * Shows the map fragment declared in the map layout and turns on the map's my-location layer when
 * the activity is created.
 */
package com.jalnotia.gpsapplciation;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;

public class MapActivity extends Activity {
	GoogleMap googleMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map);
		// The field has package access, which lets AppTest read the my-location setting back.
		googleMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
		// show the blue dot of the device's own location
		googleMap.setMyLocationEnabled(true);
	}
}
