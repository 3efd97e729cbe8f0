/*
 * Checks the setup screen that the menu's player buttons open: size buttons, colour pickers,
 * clashes between saved colours, locked difficulties and the Play button. tapColor finds where a
 * picker draws its cells by swapping its selectionRing for a recorder during one draw call, then
 * taps the centre of the wanted cell. Size, colour and difficulty choices are checked on the
 * screen, in the saved settings, and again after leaving and reopening the screen.
 */
package com.jaltafen.amgoc.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.jaltafen.amgoc.android.Play;
import com.jaltafen.amgoc.core.Theme;
import com.jaltafen.amgoc.dialog.ColorPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SetupTest {

	static Play openSetup(int players) {
		Play play = Play.start();
		play.tap(play.game.menuScreen.playerButtons[players - 1]);
		assertSame(play.game.setupScreen, play.game.screen);
		return play;
	}

	/** Taps the centre of the picker's index-th cell where the picker draws it. */
	static void tapColor(Play play, ColorPicker picker, int index) {
		// There is one slot per colour, and the recorder fills them in draw order, so cells[i] is
		// the i-th cell drawn.
		float[][] cells = new float[picker.colors.length][];
		// A one-element array holds the counter because the lambda cannot assign a local variable.
		int[] drawn = {0};
		com.badlogic.gdx.e.a.b.e ring = picker.selectionRing;
		// Records x, y and width for each ring drawn. The tap below uses the width for both axes,
		// taking the cells as square.
		picker.selectionRing = (batch, x, y, width, height) -> cells[drawn[0]++] = new float[] {x, y, width};
		picker.draw(new a_2(), 1f);
		// The original ring is put back so that later drawing is unchanged.
		picker.selectionRing = ring;
		float[] last = cells[cells.length - 1];
		// The last cell must end within the short side, or no tap could reach it.
		assertTrue(last[0] + last[2] <= Theme.shortSide);
		float[] cell = cells[index];
		play.tap(cell[0] + cell[2] / 2, cell[1] + cell[2] / 2);
	}

	@Test
	public void sizeButtonsCheckOneAndSaveTheirCode() {
		Play play = openSetup(2);
		SetupScreen setup = play.game.setupScreen;
		// The size buttons act as one choice: checking 8 clears 6 and 7 and saves 88, while
		// checking 6 saves 66.
		play.tap(setup.size8Button);
		assertTrue(setup.size8Button.r);
		assertFalse(setup.size6Button.r);
		assertFalse(setup.size7Button.r);
		assertEquals(88, play.game.settings.groundSize);
		play.tap(setup.size6Button);
		assertTrue(setup.size6Button.r);
		assertFalse(setup.size8Button.r);
		assertEquals(66, play.game.settings.groundSize);
		play.tap(setup.backButton);
		assertSame(play.game.menuScreen, play.game.screen);
		// Reopening from the menu restores the 6 that was saved last.
		play.tap(play.game.menuScreen.playerButtons[1]);
		assertTrue(setup.size6Button.r);
		assertFalse(setup.size7Button.r);
	}

	@Test
	@Config(qualifiers = "w720dp-h800dp")
	public void onAWideScreenTheTappedColourIsTakenAndATapRightOfTheRowIgnored() {
		Play play = openSetup(2);
		ColorPicker first = play.game.setupScreen.players[0];
		int last = first.colors.length - 1;
		// Under the w720dp qualifier, the last colour is tapped where it is drawn. A tap at the
		// screen's right edge, right of the row, must then leave the choice unchanged.
		tapColor(play, first, last);
		assertSame(first.colors[last], first.selectedColor);
		play.tap(Theme.shortSide - 1, first.getY() + first.cellSize / 2);
		assertSame(first.colors[last], first.selectedColor);
	}

	@Test
	public void aFreeColourIsTakenAndAHeldOneRefused() {
		Play play = openSetup(2);
		SetupScreen setup = play.game.setupScreen;
		ColorPicker first = setup.players[0];
		ColorPicker second = setup.players[1];
		// held is the second player's colour. free is the lowest index that is neither held nor
		// the first player's current colour, so the tap is a real change; if the first has 0 and
		// the second 1, free is 2.
		int held = java.util.Arrays.asList(second.colors).indexOf(second.selectedColor);
		int free = 0;
		while (free == held || second.colors[free] == first.selectedColor) free++;
		tapColor(play, first, free);
		assertSame(first.colors[free], first.selectedColor);
		// Taking a colour also makes it the default highlight and saves its index for player 1;
		// the settings number players from 1.
		assertSame(first.colors[free], Theme.defaultHighlight);
		assertEquals(free, play.game.settings.getPlayerColor(1));
		long errors = play.game.timedAssets.errorSound.playCount;
		// Tapping the second player's colour is refused with one error sound and no change.
		tapColor(play, first, held);
		assertSame(first.colors[free], first.selectedColor);
		assertEquals(errors + 1, play.game.timedAssets.errorSound.playCount);
	}

	@Test
	public void savedColoursThatClashAreSteppedApart() {
		Play play = Play.start();
		// Trace for four players: player 1 keeps 3. Player 2's 3 is taken, so it moves to 4.
		// Player 3's 3 and 4 are both taken, so it moves to 5. Player 4's 6 is free and stays.
		play.game.settings.setPlayerColor(1, 3);
		play.game.settings.setPlayerColor(2, 3);
		play.game.settings.setPlayerColor(3, 3);
		play.game.settings.setPlayerColor(4, 6);
		play.tap(play.game.menuScreen.playerButtons[3]);
		SetupScreen setup = play.game.setupScreen;
		ColorPicker[] pickers = setup.players;
		assertSame(pickers[0].colors[3], pickers[0].selectedColor);
		assertSame(pickers[1].colors[4], pickers[1].selectedColor);
		assertSame(pickers[2].colors[5], pickers[2].selectedColor);
		assertSame(pickers[3].colors[6], pickers[3].selectedColor);
	}

	@Test
	public void lockedDifficultiesOpenTheUnlockDialog() {
		Play play = openSetup(1);
		SetupScreen setup = play.game.setupScreen;
		// Easy starts checked. Medium is locked with nothing mastered, so the tap opens the unlock
		// dialog, leaves medium unchecked and keeps difficulty 1.
		assertTrue(setup.easyButton.r);
		play.tap(setup.mediumButton);
		assertTrue(setup.unlockDialog.isShowing());
		assertFalse(setup.mediumButton.r);
		assertEquals(1, setup.difficulty);
		// The first back closes the dialog and stays on setup; the second leaves to the menu.
		play.back();
		assertFalse(setup.unlockDialog.isShowing());
		assertSame(setup, play.game.screen);
		play.back();
		assertSame(play.game.menuScreen, play.game.screen);
	}

	@Test
	public void masteryUnlocksTheNextDifficultyAndItIsRestored() {
		Play play = Play.start();
		// With difficultyMastered at 2, hard is open: tapping it checks it and saves
		// difficultyLastPlayed 4. Nightmare still opens the unlock dialog, and difficulty stays 4.
		play.game.settings.difficultyMastered = 2;
		play.tap(play.game.menuScreen.playerButtons[0]);
		SetupScreen setup = play.game.setupScreen;
		play.tap(setup.hardButton);
		assertFalse(setup.unlockDialog.isShowing());
		assertTrue(setup.hardButton.r);
		assertEquals(4, play.game.settings.difficultyLastPlayed);
		play.tap(setup.nightmareButton);
		assertTrue(setup.unlockDialog.isShowing());
		assertEquals(4, setup.difficulty);
		// Two backs close the dialog and leave; reopening then restores hard rather than easy.
		play.back();
		play.back();
		play.tap(play.game.menuScreen.playerButtons[0]);
		assertTrue(setup.hardButton.r);
		assertFalse(setup.easyButton.r);
	}

	@Test
	public void playStartsTheMatchWithTheChosenSettings() {
		Play play = openSetup(1);
		SetupScreen setup = play.game.setupScreen;
		// Size 8 gives an 8-column, 64-cell board, and a one-player match gets an ai.
		play.tap(setup.size8Button);
		play.tap(setup.playButton);
		assertSame(play.game.gameScreen, play.game.screen);
		assertEquals(8, play.game.state.columns);
		assertEquals(64, play.game.state.cellCount);
		assertNotSame(null, play.game.state.ai);
	}
}
