/*
 * Checks that a launch lands on the main menu once back has closed the first-start dialog, and
 * that sixty frames then run without the activity finishing.
 */
package com.jaltafen.amgoc.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void startsToTheMainMenuAndRendersFrames() {
		Play play = Play.start();
		assertNotNull(play.game.menuScreen);
		assertSame(play.game.menuScreen, play.game.screen);
		play.frames(60);
		assertFalse(play.activity.isFinishing());
	}
}
