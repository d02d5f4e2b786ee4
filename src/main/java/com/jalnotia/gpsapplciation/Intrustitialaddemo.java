/*
 * Static flags the activities share to decide when an interstitial may show.
 */
package com.jalnotia.gpsapplciation;

public class Intrustitialaddemo {

	public static boolean adshow = true,check=false;
}
