/*
 * Base of the UI tests: drives SplashScreen and MyGame under Robolectric through clicks, as a
 * player would, and reads back the views, the latest dialog, the save file, the assets and private
 * fields of MyGame. play() must run before any helper that uses game, and saved() and asset() need
 * splash, which startSplash() or play() sets.
 */
package com.lanroro.elvisukaesih.mimpiterindah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Starts the game as the player does and reads what it shows. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected SplashScreen splash;
	protected ActivityController<MyGame> gameController;
	protected MyGame game;

	@Before
	public void resetStatics() {
		Sound.isSound = true;
		SplashScreen.myAd = 1;
		AdmobAds.interStat = false;
		AdmobAds.adCounter = 0;
	}

	protected void startSplash() {
		splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
	}

	/** Starts SplashScreen, presses Play and starts the MyGame it asks for. */
	protected void play() {
		// An existing splash is reused, so a test can change settings on it first or press Play a
		// second time.
		if (splash == null) startSplash();
		click(splash.findViewById(R.id.play));
		Intent intent = shadowOf(splash).getNextStartedActivity();
		assertEquals(MyGame.class.getName(), intent.getComponent().getClassName());
		// setup() takes MyGame through create, start, resume and visible with the Intent that
		// SplashScreen sent.
		gameController = Robolectric.buildActivity(MyGame.class, intent).setup();
		game = gameController.get();
	}

	protected static void click(View v) {
		v.performClick();
		// Runs what the click posted to the main looper, such as dialogs, before the test checks
		// the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Only the first line, the record SplashScreen writes; null if the file is empty.
	 */
	protected String saved() throws Exception {
		BufferedReader reader = new BufferedReader(new InputStreamReader(splash.openFileInput("thewords.dat")));
		String line = reader.readLine();
		reader.close();
		return line;
	}

	protected List<String> asset(String name) throws Exception {
		BufferedReader reader = new BufferedReader(new InputStreamReader(splash.getAssets().open(name)));
		List<String> lines = new ArrayList<String>();
		for (String line; (line = reader.readLine()) != null; ) lines.add(line);
		return lines;
	}

	protected Button button(int i) {
		// Index 0 to 2 maps to char1 to char3; any other index throws.
		return (Button) game.findViewById(new int[] {R.id.char1, R.id.char2, R.id.char3}[i]);
	}

	protected String text(int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	/** Presses the right word of the level shown, or a wrong one. */
	protected void answer(boolean right) throws Exception {
		List<String> answers = asset("answers.txt");
		for (int i = 0; i < 3; i++) {
			// A word counts as right when answers.txt lists it; the first button whose membership
			// matches right is clicked.
			if (answers.contains(button(i).getText().toString()) == right) {
				click(button(i));
				return;
			}
		}
		throw new AssertionError("no such answer on screen");
	}

	protected Dialog dialog() {
		// Fails the test when no dialog has been shown yet.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		return dialog;
	}

	protected String points() {
		return ((TextView) dialog().findViewById(R.id.points)).getText().toString();
	}

	protected void press(int id) {
		click(dialog().findViewById(id));
	}

	/** The level (1 to mLevel) of the picture shown: placeholder n.jpg is n times wider than high. */
	protected int picture() {
		ImageView image = (ImageView) game.findViewById(R.id.imageGame);
		assertTrue("the picture has no room on screen", image.getHeight() > 0);
		BitmapDrawable d = (BitmapDrawable) image.getDrawable();
		// Width over height, rounded: a 300 by 100 bitmap gives 3.
		return Math.round(d.getBitmap().getWidth() / (float) d.getBitmap().getHeight());
	}

	/** The line of words.txt that MyGame's shuffled list gives to level lvl. */
	@SuppressWarnings("unchecked")
	protected int lineOfLevel(int lvl) throws Exception {
		Field f = MyGame.class.getDeclaredField("listX");
		f.setAccessible(true);
		// listX holds words.txt line numbers indexed from 0, so level 1 reads element 0.
		return ((List<Integer>) f.get(game)).get(lvl - 1);
	}

	/** Whether MyGame's sound pool played the sound (played on a thread of its own). */
	protected boolean played(int rawId) throws Exception {
		Field f = MyGame.class.getDeclaredField("snd");
		f.setAccessible(true);
		Sound snd = (Sound) f.get(game);
		// Polls 50 times, 20 ms apart (about one second), because playback happens off the test
		// thread; a false result therefore always costs that full wait.
		for (int i = 0; i < 50; i++) {
			if (shadowOf(snd.mSoundPool).wasResourcePlayed(rawId)) return true;
			Thread.sleep(20);
		}
		return false;
	}
}
