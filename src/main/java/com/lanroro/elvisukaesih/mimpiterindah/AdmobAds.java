/*
 * Keeps the shared interstitial ad state in static fields. setIntersUnitID assigns the unit id to
 * interstitial, which must already be set. loadInterstitial requests an ad and sets interStat.
 * showInterstitial clears interStat and shows the ad only once it has loaded.
 */
package com.lanroro.elvisukaesih.mimpiterindah;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobAds {
	public static InterstitialAd interstitial;
	public static AdView adViewx;
	public static String INTERS_UNIT_ID;
	/**
	 * True from a load request until the next show attempt; MyGame requests a new load only while
	 * this is false.
	 */
	public static boolean interStat = false;
	public static int adCounter = 0;
	
	public static void setIntersUnitID() {
		interstitial.setAdUnitId(INTERS_UNIT_ID);
	}
	public static void loadInterstitial() {
		interStat = true;
		AdRequest adRequest = new AdRequest.Builder().build();
	    interstitial.loadAd(adRequest);
	}
	
	public static void showInterstitial() {
		interStat = false;
		if (interstitial.isLoaded()) {
			interstitial.show();
	    }
	}
}
