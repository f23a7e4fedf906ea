/*
 * Plays MyGame through its outcomes and checks the screen, the save record and the sounds. A right
 * answer adds 15 coins, a wrong one costs a life and 5 coins, three wrong ones end the game, and
 * passing the last level shows the end dialog.
 */
package com.lanroro.elvisukaesih.mimpiterindah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

public class MyGameTest extends GameTest {

	private void assertLevelShown(int lvl, String coins, int lives) throws Exception {
		// The level number is shown padded with one space on each side.
		assertEquals(" " + lvl + " ", text(R.id.level));
		assertEquals(coins, text(R.id.coins));
		int line = lineOfLevel(lvl);
		String[] words = asset("words.txt").get(line - 1).split(",");
		for (int i = 0; i < 3; i++) assertEquals(words[i], button(i).getText().toString());
		// The picture's width-to-height ratio must equal the line number.
		assertEquals(line, picture());
		int[] hearts = {R.id.live1, R.id.live2, R.id.live3};
		for (int i = 0; i < 3; i++) {
			assertEquals(i < lives ? View.VISIBLE : View.INVISIBLE, game.findViewById(hearts[i]).getVisibility());
		}
	}

	@Test
	public void levelShowsItsNumberCoinsWordsPictureAndLives() throws Exception {
		play();
		assertLevelShown(1, "10", 3);
	}

	@Test
	public void rightAnswerGives15CoinsAndNextShowsNextLevel() throws Exception {
		play();
		answer(true);
		assertEquals("+15", points());
		// Level 2, 10 + 15 = 25 coins, 3 lives, sound on.
		assertEquals("2|25|3|true", saved());
		assertTrue(played(R.raw.soundright));
		press(R.id.next_lv);
		assertLevelShown(2, "25", 3);
	}

	@Test
	public void wrongAnswerTakesALifeAnd5CoinsNeverBelowZero() throws Exception {
		play();
		answer(false);
		assertEquals("-5", points());
		assertEquals("2|5|2|true", saved());
		assertTrue(played(R.raw.soundwrong));
		press(R.id.try_again);
		assertLevelShown(2, "5", 2);
		answer(false);
		// The level still advances on a wrong answer; here coins go 5 - 5 = 0 and lives go from 2
		// to 1.
		assertEquals("3|0|1|true", saved());
	}

	@Test
	public void noLivesLeftShowsGameOverAndTryAgainStartsOver() throws Exception {
		play();
		for (int i = 0; i < 3; i++) {
			answer(false);
			press(R.id.try_again);
		}
		assertEquals("0", points());
		assertTrue(played(R.raw.soundover));
		press(R.id.try_again);
		assertEquals("1|10|3|true", saved());
		assertLevelShown(1, "10", 3);
	}

	@Test
	public void pastLastLevelEndDialogThenOkOrPlayAgainCloseTheGame() throws Exception {
		play();
		for (int i = 0; i < SplashScreen.mLevel; i++) {
			answer(true);
			press(R.id.next_lv);
		}
		// Starting at 10, five right answers at 15 each give 85.
		assertEquals("85", points());
		assertEquals(1, picture());
		assertTrue(played(R.raw.soundtamat));
		press(R.id.ok);
		assertTrue(game.isFinishing());

		// A new MyGame opens onto the end dialog again with 85, and play_again saves a new game.
		play();
		assertEquals("85", points());
		press(R.id.play_again);
		assertEquals("1|10|3|true", saved());
		assertTrue(game.isFinishing());
	}

	@Test
	public void playMoreSearchesTheStoreForThePublisher() throws Exception {
		play();
		answer(true);
		press(R.id.play_more);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=pub:" + game.getString(R.string.gd_pub), intent.getDataString());
	}
}
