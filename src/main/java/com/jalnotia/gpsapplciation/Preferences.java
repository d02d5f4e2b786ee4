/*
 * Wraps one private SharedPreferences file and stores flags, counters and two integer lists. Every
 * setter opens an editor and commits right away, so a later getter sees the value. Getters fall
 * back to defaults when a key is missing: ads enabled true, rating chosen false, and counts and
 * list sizes 0.
 */
package com.jalnotia.gpsapplciation;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.ArrayList;

public class Preferences {
	SharedPreferences photoeditorPref;
	// preference master name (shared preference filename)
	String MASTER_NAME = "photoeditor_master";
	String _removeAdds = "isAddRemove";
	String CountNumber = "countnumber";
	String RATE_THIS_APP_COUNT = "rateThisAppCount";
	String RATE_THIS_APP_PREF = "rateThisAppPref";

	// constructor((share preference' instance variable)
	public Preferences(Context ctx) {
		photoeditorPref = ctx.getSharedPreferences(MASTER_NAME,
				Context.MODE_PRIVATE);
	}

	void setadEnable(boolean bt) {// to store boolean value
		Editor prefEditor = photoeditorPref.edit();
		prefEditor.putBoolean(_removeAdds, bt);
		prefEditor.commit();
	}

	boolean getaddEnable() {// to get boolean value
		return photoeditorPref.getBoolean(_removeAdds, true);
	}

	public int getAppCount() {
		return photoeditorPref.getInt(CountNumber, 0);
	}

	/**
	 * Reads the stored count and writes it back plus one. For example, 0 becomes 1, and a missing
	 * key also counts as 0.
	 */
	public void setAppCount() {
		Editor prefEditor = photoeditorPref.edit();
		prefEditor.putInt(CountNumber, getAppCount() + 1);
		prefEditor.commit();
	}

	void setRateThisAppPref(boolean val) {// to store boolean value
		Editor prefEditor = photoeditorPref.edit();
		prefEditor.putBoolean(RATE_THIS_APP_PREF, val);
		prefEditor.commit();
	}

	boolean getRateThisAppPref() {// to get boolean value
		return photoeditorPref.getBoolean(RATE_THIS_APP_PREF, false);
	}

	// time delay store
	public ArrayList<Integer> getTimeDelay() {
		// Reads the size key, then that many indexed keys. Nothing stored gives an empty list.
		ArrayList<Integer> myAList = new ArrayList<Integer>();
		int size = photoeditorPref.getInt("size", 0);
		for (int j = 0; j < size; j++) {
			myAList.add(photoeditorPref.getInt("val" + j, 0));
		}
		return myAList;
	}

	/**
	 * A list of 5 and 7 is written as val0=5, val1=7 and size=2. Storing a shorter list later
	 * leaves the higher indexed keys in place, but the new size stops getTimeDelay from reading
	 * them.
	 */
	public void setTimeDelay(ArrayList<Integer> timeD) {
		Editor prefEditor = photoeditorPref.edit();
		for (int i = 0; i < timeD.size(); i++) {
			prefEditor.putInt("val" + i, timeD.get(i));
		}
		prefEditor.putInt("size", timeD.size());
		prefEditor.commit();
	}

	// effect store
	public ArrayList<Integer> getTransEffect() {
		ArrayList<Integer> myAList = new ArrayList<Integer>();
		int size = photoeditorPref.getInt("effectsize", 0);
		for (int j = 0; j < size; j++) {
			myAList.add(photoeditorPref.getInt("effect" + j, 0));
		}
		return myAList;
	}

	/**
	 * Same layout as the time delays, but under the effect-prefixed keys and effectsize, so the
	 * two lists never overwrite each other.
	 */
	public void setTransEffect(ArrayList<Integer> timeD) {
		Editor prefEditor = photoeditorPref.edit();
		for (int i = 0; i < timeD.size(); i++) {
			prefEditor.putInt("effect" + i, timeD.get(i));
		}
		prefEditor.putInt("effectsize", timeD.size());
		prefEditor.commit();
	}

	void setRateAppCount(int count) {
		Editor prefEditor = photoeditorPref.edit();
		prefEditor.putInt(RATE_THIS_APP_COUNT, count);
		prefEditor.commit();
	}

	int getRateThisAppCount() {
		return photoeditorPref.getInt(RATE_THIS_APP_COUNT, 0);
	}
}
