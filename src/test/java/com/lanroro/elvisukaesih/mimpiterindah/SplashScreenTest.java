/*
 * Checks what SplashScreen saves: a new-game record on first run or over an empty file, and the
 * sound setting toggled by its button and read back on the next start.
 */
package com.lanroro.elvisukaesih.mimpiterindah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashScreenTest extends GameTest {

	@Test
	public void firstRunSavesNewGameAndPlayOpensLevelOne() throws Exception {
		startSplash();
		assertEquals("1|10|3|true", saved());
		play();
		assertEquals(" 1 ", text(R.id.level));
		assertEquals("10", text(R.id.coins));

		// Empties the file, which the next start treats like a missing one.
		splash.openFileOutput("thewords.dat", Context.MODE_PRIVATE).close();
		startSplash();
		assertEquals("1|10|3|true", saved());
	}

	@Test
	public void soundButtonTurnsSoundOffAndItIsReadBack() throws Exception {
		startSplash();
		Button sound = (Button) splash.findViewById(R.id.sound);
		assertEquals("Sound: On", sound.getText().toString());
		click(sound);
		assertEquals("Sound: Off", sound.getText().toString());
		assertEquals("1|10|3|false", saved());

		play();
		answer(true);
		assertFalse(played(R.raw.soundright));

		// Sets the flag against the file, so the new SplashScreen must read false from the record.
		Sound.isSound = true;
		Robolectric.buildActivity(SplashScreen.class).setup();
		assertFalse(Sound.isSound);
	}
}
