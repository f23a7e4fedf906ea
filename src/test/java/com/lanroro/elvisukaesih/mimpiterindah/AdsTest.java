/*
 * Checks the ads through a running game. With AdMob the banner is loaded and the interstitial is
 * used up once per five answers, then reloaded on the next level. With Flurry the session, the
 * banner and the takeover last from the game's start until it is paused and stopped.
 */
package com.lanroro.elvisukaesih.mimpiterindah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdView;

import org.junit.Test;

public class AdsTest extends GameTest {

	@Test
	public void admobBannerLoadsAndEveryFifthAnswerShowsTheInterstitial() throws Exception {
		play();
		LinearLayout adBox = (LinearLayout) game.findViewById(R.id.LinearLayout2);
		// Reads the private loaded flag of the first view in LinearLayout2, which must be an
		// AdView or the reflective read fails.
		assertEquals(true, stubField(AdView.class, adBox.getChildAt(0), "loaded"));
		assertTrue(AdmobAds.interstitial.isLoaded());
		for (int i = 0; i < 4; i++) {
			answer(true);
			press(R.id.next_lv);
		}
		assertEquals(4, AdmobAds.adCounter);
		assertTrue(AdmobAds.interstitial.isLoaded());
		// The fifth answer brings adCounter from 4 back to 0 and uses up the loaded interstitial;
		// pressing next then loads a new one.
		answer(true);
		assertEquals(0, AdmobAds.adCounter);
		assertFalse(AdmobAds.interstitial.isLoaded());
		press(R.id.next_lv);
		assertTrue(AdmobAds.interstitial.isLoaded());
	}

	@Test
	public void flurrySessionAndBannerLastFromStartToStop() throws Exception {
		// Set before play because SplashScreen reads myAd in onCreate; resetStatics puts it back
		// to 1 for the other tests.
		SplashScreen.myAd = 2;
		play();
		FrameLayout banner = (FrameLayout) game.findViewById(R.id.banner);
		assertEquals(game.getString(R.string.ad_flurry), stubField(FlurryAgent.class, null, "sessionKey"));
		assertEquals(1, banner.getChildCount());
		assertTrue(FlurryAds.isAdReady("Takeover"));

		gameController.pause().stop();
		assertNull(stubField(FlurryAgent.class, null, "sessionKey"));
		assertEquals(0, banner.getChildCount());
		assertFalse(FlurryAds.isAdReady("BannerBottom"));
		assertFalse(FlurryAds.isAdReady("Takeover"));
		FrameLayout other = new FrameLayout(game);
		// A fetch after stop must put no ad into the old banner or into a fresh container.
		FlurryAds.fetchAd(game, "BannerBottom", other, FlurryAdSize.BANNER_BOTTOM);
		assertEquals(0, banner.getChildCount() + other.getChildCount());
	}

	/** Reads a stand-in's private state, which the SDKs offer no call for. */
	private static Object stubField(Class<?> type, Object target, String name) throws Exception {
		Field f = type.getDeclaredField(name);
		// The fields read are private, hence setAccessible; a null target works for static fields
		// such as sessionKey.
		f.setAccessible(true);
		return f.get(target);
	}
}
