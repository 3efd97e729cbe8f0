/*
 * Walks the tutorial on secondaryScreen through Play. It covers navigation between the fifteen
 * steps, the board each step sets up and the self-playing demos. It also covers the checklist of
 * explosion kinds, the steps that move on by themselves after a win, the final achievement and the
 * quit and restart dialogs. The helpers read the screen's private stepIndex, board and steps, and
 * a panel's title, by field name. explode runs a single resolve call on a bare array, outside any
 * screen.
 */
package com.jaltafen.amgoc.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.android.Play;
import com.jaltafen.amgoc.android.games.GamesServicesHelper;
import com.jaltafen.amgoc.screens.BackdropRenderer;
import com.jaltafen.amgoc.screens.Board;
import com.jaltafen.amgoc.screens.MenuPanel;
import com.jaltafen.amgoc.screens.MultiCheckStep;
import com.jaltafen.amgoc.screens.TutorialCallbacks;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

	/** Starts the game and opens the tutorial from the menu's settings bar. */
	static Play open() {
		Play play = Play.start();
		play.tap(play.game.menuScreen.settingsPanel, "settingsButton");
		play.tap(play.game.menuScreen.settingsPanel, "tutorialButton");
		assertSame(play.game.secondaryScreen, play.game.screen);
		return play;
	}

	static int step(Play play) {
		// The step index comes back boxed and is unboxed here.
		return (Integer) Play.field(play.game.secondaryScreen, "stepIndex");
	}

	static Board board(Play play) {
		return (Board) Play.field(play.game.secondaryScreen, "board");
	}

	static MenuPanel panel(Play play) {
		// Looks up the current step's panel in the steps array by stepIndex.
		return ((MenuPanel[]) Play.field(play.game.secondaryScreen, "steps"))[step(play)];
	}

	static String title(Play play) {
		return (String) Play.field(panel(play), "title");
	}

	/** Moves on as the step's continue does, for steps that have no continue button. */
	static void goTo(Play play, int index) {
		while (step(play) < index) play.game.secondaryScreen.onContinue();
		// One frame runs after the last onContinue, before the caller looks at the board.
		play.frames(1);
	}

	static void tapCell(Play play, int index) {
		Board board = board(play);
		// Uses the same centre-of-cell arithmetic as MatchTest, with the tutorial board's boardX,
		// boardY and cols.
		play.tap(board.boardX + (index % board.cols + 0.5f) * board.cellSize,
				board.boardY + (index / board.cols + 0.5f) * board.cellSize);
	}

	/** Runs frames until the board waits for player 1 again. */
	static void settle(Play play) {
		Board board = board(play);
		// Requiring player 1 as well as phase 1 makes settle also wait out the computer's answer
		// in steps played against it.
		assertTrue(play.until(() -> board.turnPhase == 1 && board.currentPlayer == 1, 20000));
	}

	static int cellsOf(Board board, int owner) {
		int cells = 0;
		for (int o : board.cellOwners) if (o == owner) cells++;
		return cells;
	}

	static int dots(Board board) {
		int dots = 0;
		// Sums cellVisits, which the tests use as the board's total dot count.
		for (int v : board.cellVisits) dots += v;
		return dots;
	}

	/** Lets the next demo tick come now, once the board is idle. */
	static void tick(Play play) {
		Board board = board(play);
		// Waits for idle first so the tick does not land mid-explosion. Zeroing lastTickTime puts
		// the last tick far in the past, so one frame triggers the next tick; the second wait lets
		// that tick's effects finish.
		assertTrue(play.until(() -> board.turnPhase == 1, 5000));
		board.lastTickTime = 0;
		play.frames(1);
		assertTrue(play.until(() -> board.turnPhase == 1, 5000));
	}

	/** Resolves one explosion of the cell on an otherwise empty 5x5 board. */
	static void explode(MultiCheckStep step, int cell, int dots) {
		int[] counts = new int[25];
		counts[cell] = dots;
		SoundEffects.reset();
		SoundEffects.play(cell);
		// resolve must report true, having handled an explosion of the cell for player 1 and
		// passed its kind to step. The values used below are corner 24 with 3 dots, centre 12 with
		// 5 and border 9 with 4, each one over its neighbour count.
		assertTrue(SoundEffects.resolve(counts, new int[25], 5, 1, step));
	}

	@Test
	public void continueAndBackWalkTheStepsWithTheirTexts() {
		Play play = open();
		Board board = board(play);
		for (int i = 0; i < 7; i++) {
			assertEquals(i, step(play));
			assertEquals(Game.strings.get("tutorial_" + (i + 1)), title(play));
			// Steps 3, 4 and 6 preload 9 dots, with three cells of player 1 and 4 dots on cell 12.
			// Step 5 shows player 2 alone on cell 17. The other steps start empty.
			if (i == 3 || i == 4 || i == 6) {
				assertEquals(9, dots(board));
				assertEquals(3, cellsOf(board, 1));
				assertEquals(4, board.cellVisits[12]);
			} else if (i == 5) {
				assertEquals(2, board.cellOwners[17]);
				assertEquals(1, cellsOf(board, 2));
			} else {
				assertEquals(0, dots(board));
			}
			play.tap(panel(play), "continueButton");
		}
		assertEquals(7, step(play));
		// Step 7's title is tutorial_8 followed by a newline and the checklist lines.
		assertTrue(title(play).startsWith(Game.strings.get("tutorial_8") + "\n"));
		for (int i = 6; i >= 0; i--) {
			play.tap(panel(play), "backButton");
			assertEquals(i, step(play));
		}
		assertEquals(Game.strings.get("tutorial_1"), title(play));
	}

	@Test
	public void stepsStayWithinTheFifteen() {
		Play play = open();
		// Back at step 0 stays at 0 and continue at step 14 stays at 14, so indices run from 0 to
		// 14.
		play.game.secondaryScreen.onBack();
		assertEquals(0, step(play));
		goTo(play, 14);
		play.game.secondaryScreen.onContinue();
		assertEquals(14, step(play));
		assertEquals(Game.strings.get("tutorial_15"), title(play));
	}

	@Test
	public void stepThreePlaysAgainstTheComputerAndResetClears() {
		Play play = open();
		// tap returns the Play, so the two continues chain to reach step 2.
		play.tap(panel(play), "continueButton").tap(panel(play), "continueButton");
		Board board = board(play);
		tapCell(play, 0);
		// Cell 0 is taken as soon as it is tapped, before settle lets the computer answer with one
		// cell.
		assertEquals(1, board.cellOwners[0]);
		settle(play);
		assertEquals(1, cellsOf(board, 2));
		play.tap(panel(play), "resetButton");
		// Reset empties the board but stays on the step.
		assertEquals(0, dots(board));
		assertEquals(2, step(play));
	}

	@Test
	public void theDemosPlayByThemselves() {
		Play play = open();
		Board board = board(play);
		goTo(play, 5);
		// One tick in real time (the board reads the wall clock), the rest brought forward.
		int ticks = board.tickCount;
		assertTrue(play.until(() -> board.tickCount == ticks + 1, 3000));
		// After the first real tick, cell 17 belongs to player 2 and holds one dot more than
		// tickCount.
		assertEquals(2, board.cellOwners[17]);
		assertEquals(1 + board.tickCount, board.cellVisits[17]);
		while (board.tickCount < 4) tick(play);
		// After four ticks, cell 17's explosion has spread player 2 over five cells.
		assertEquals(5, cellsOf(board, 2));
		while (board.tickCount != 0) tick(play);
		// Once tickCount wraps to 0 the demo is back at its start, with one dot on cell 17.
		assertEquals(1, dots(board));
		assertEquals(1, board.cellVisits[17]);
		// Step 10's demo plays all of itself once, though step 6 was left mid-cycle; then step 6
		// plays again.
		tick(play);
		goTo(play, 9);
		for (int i = 0; i < 12; i++) tick(play);
		// Twelve ticks of step 9's demo end with 3 dots on cell 12, five cells of player 1 and 7
		// dots in all.
		assertEquals(3, board.cellVisits[12]);
		assertEquals(5, cellsOf(board, 1));
		assertEquals(7, dots(board));
		// Four backs return to step 5, whose next tick shows cell 17 at 2 dots, so its demo
		// started over rather than resuming.
		for (int i = 0; i < 4; i++) play.game.secondaryScreen.onBack();
		tick(play);
		assertEquals(2, board.cellVisits[17]);
	}

	@Test
	public void stepEightTicksEachKindAndContinues() {
		Play play = open();
		goTo(play, 7);
		Board board = board(play);
		String done = " " + Game.strings.get("tutorial_8_Done");
		// A corner with 2 dots plus the tap explodes, and only the corner line gets ticked.
		board.cellVisits[0] = 2;
		board.cellOwners[0] = 1;
		tapCell(play, 0);
		settle(play);
		assertTrue(title(play).contains(Game.strings.get("tutorial_8_Corner") + done));
		assertFalse(title(play).contains(Game.strings.get("tutorial_8_Border") + done));
		// Reset clears the board. Cell 2 is then given 3 dots with no owner, so the tap makes a
		// border explosion there.
		play.tap(panel(play), "resetButton");
		assertEquals(0, dots(board));
		board.cellVisits[2] = 3;
		tapCell(play, 2);
		settle(play);
		assertTrue(title(play).contains(Game.strings.get("tutorial_8_Border") + done));
		board.cellVisits[12] = 4;
		// Cell 12 with 4 dots plus the tap is a centre explosion. With all three kinds ticked, the
		// step moves on to 8 by itself.
		tapCell(play, 12);
		settle(play);
		assertEquals(8, step(play));
		assertEquals(Game.strings.get("tutorial_9"), title(play));
		// Going back to 7 clears both the board and the ticks.
		play.tap(panel(play), "backButton");
		assertEquals(7, step(play));
		assertEquals(0, dots(board));
		assertFalse(title(play).contains(done));
	}

	@Test
	public void theChecklistTicksTheLineOfEachExplodedKind() {
		Play play = Play.start();
		int[] continues = { 0 };
		TutorialCallbacks callbacks = new TutorialCallbacks() {
			public void onContinue() { continues[0]++; }
			public void onBack() { }
		};
		// The step is built directly with title "Go:" and callbacks that count onContinue calls.
		MultiCheckStep step = new MultiCheckStep(play.game, "Go:", callbacks, board(play));
		String done = " " + Game.strings.get("tutorial_8_Done");
		// Each kind has its own line indented four spaces. Once that kind has exploded, a space
		// plus tutorial_8_Done is appended to its line.
		String corner = "\n    " + Game.strings.get("tutorial_8_Corner");
		String border = "\n    " + Game.strings.get("tutorial_8_Border");
		String inside = "\n    " + Game.strings.get("tutorial_8_Center");
		explode(step, 24, 3);
		assertEquals("Go:" + corner + done + border + inside, Play.field(step, "title"));
		// checkDone calls onContinue only once all three kinds are ticked: after corner and centre
		// the count is still 0, and after border it is 1.
		step.checkDone();
		explode(step, 12, 5);
		assertEquals("Go:" + corner + done + border + inside + done, Play.field(step, "title"));
		step.checkDone();
		assertEquals(0, continues[0]);
		explode(step, 9, 4);
		assertEquals("Go:" + corner + done + border + done + inside + done, Play.field(step, "title"));
		step.checkDone();
		assertEquals(1, continues[0]);
		// populate starts the step again, dropping every tick from the title.
		step.populate(new com.badlogic.gdx.e.a.j(), new BackdropRenderer());
		assertEquals("Go:" + corner + border + inside, Play.field(step, "title"));
	}

	@Test
	public void stepElevenGoesOnOnceNoCellOfPlayerTwoIsLeft() {
		Play play = open();
		goTo(play, 10);
		Board board = board(play);
		// Step 10 starts with two cells of player 2. The reset after a played move restores its 8
		// dots, with 4 on cell 13.
		assertEquals(2, cellsOf(board, 2));
		tapCell(play, 0);
		settle(play);
		play.tap(panel(play), "resetButton");
		assertEquals(8, dots(board));
		assertEquals(4, board.cellVisits[13]);
		// Cell 11 is given 4 dots of player 1 and explodes on the tap. Its chain takes the last of
		// player 2's cells, which moves the tutorial on to step 11 without a button.
		board.cellVisits[11] = 4;
		board.cellOwners[11] = 1;
		tapCell(play, 11);
		assertTrue(play.until(() -> step(play) == 11, 20000));
		assertEquals(0, cellsOf(board, 2));
		// Step 11's reset brings back two cells of player 2 and 8 dots. Continue empties the
		// board, and back restores the two cells.
		play.tap(panel(play), "resetButton");
		assertEquals(2, cellsOf(board, 2));
		assertEquals(8, dots(board));
		play.tap(panel(play), "continueButton");
		assertEquals(0, dots(board));
		play.tap(panel(play), "backButton");
		assertEquals(11, step(play));
		assertEquals(2, cellsOf(board, 2));
	}

	@Test
	public void stepFourteenIsWonOrSkippedAgainstTheComputer() {
		Play play = open();
		goTo(play, 13);
		Board board = board(play);
		// At step 13 the computer answers the tap with one cell; restart empties the board.
		tapCell(play, 0);
		settle(play);
		assertEquals(1, cellsOf(board, 2));
		play.tap(panel(play), "restartButton");
		assertEquals(0, dots(board));
		// This is the same winning position as winWithTheNextTap in MatchTest. The corner's
		// explosion takes player 2's only cell, which moves the tutorial to step 14.
		for (int i = 0; i < board.cellCount; i++) {
			board.cellOwners[i] = 1;
			board.cellVisits[i] = 1;
		}
		board.cellOwners[1] = 2;
		board.cellVisits[0] = 2;
		tapCell(play, 0);
		assertTrue(play.until(() -> step(play) == 14, 20000));
		// Back to 13 clears the board, and continue there goes straight to 14 without a win.
		play.tap(panel(play), "backButton");
		assertEquals(13, step(play));
		assertEquals(0, dots(board));
		play.tap(panel(play), "continueButton");
		assertEquals(14, step(play));
	}

	@Test
	public void theLastStepUnlocksItsAchievementAndLeadsToPlayOrMenu() throws Exception {
		Play play = open();
		// The stand-in games helper ignores achievements, so one that records them takes its place.
		List<String> unlocked = new ArrayList<String>();
		// Reflection replaces the private gamesHelper field, so that unlockAchievement calls are
		// recorded.
		java.lang.reflect.Field helper = Game.class.getDeclaredField("gamesHelper");
		helper.setAccessible(true);
		helper.set(play.game, new GamesServicesHelper() {
			public void unlockAchievement(String id) { unlocked.add(id); }
		});
		goTo(play, 14);
		// Reaching the last step unlocks exactly one achievement, with this id.
		assertEquals(List.of("CgkIqtLY95kdEAIQCQ"), unlocked);
		play.tap(panel(play), "menuButton");
		assertSame(play.game.menuScreen, play.game.screen);
		play.tap(play.game.menuScreen.settingsPanel, "settingsButton");
		play.tap(play.game.menuScreen.settingsPanel, "tutorialButton");
		// After leaving through the menu button, the tutorial reopens at step 0.
		assertEquals(0, step(play));
		goTo(play, 14);
		// Play from the last step starts a one-player match on 7 columns at difficulty 1.
		play.tap(panel(play), "playButton");
		assertSame(play.game.gameScreen, play.game.screen);
		assertEquals(7, play.game.state.columns);
		assertEquals(1, Play.field(play.game.gameScreen, "players"));
		assertEquals(1, Play.field(play.game.gameScreen, "difficulty"));
	}

	@Test
	public void theTutorialButtonAsksToRestart() {
		Play play = open();
		TutorialScreen screen = play.game.secondaryScreen;
		// Three continues reach step 3. The tutorial button on the screen's own settings bar asks
		// before restarting, and ok returns to step 0 with an empty board.
		play.tap(panel(play), "continueButton").tap(panel(play), "continueButton").tap(panel(play), "continueButton");
		play.tap(screen.playerControl, "settingsButton");
		play.tap(screen.playerControl, "tutorialButton");
		assertTrue(screen.restartDialog.isShowing());
		play.tap(screen.restartDialog, "okButton");
		assertFalse(screen.restartDialog.isShowing());
		assertEquals(0, step(play));
		assertEquals(0, dots(board(play)));
	}

	@Test
	public void exitAndBackAskToQuit() {
		Play play = open();
		TutorialScreen screen = play.game.secondaryScreen;
		// Back opens the quit dialog and cancel keeps the tutorial on screen. The bar's exit
		// button opens the dialog too, and ok leaves to the menu.
		play.back();
		assertTrue(screen.quitDialog.isShowing());
		play.tap(screen.quitDialog, "cancelButton");
		assertFalse(screen.quitDialog.isShowing());
		assertSame(screen, play.game.screen);
		play.tap(screen.playerControl, "settingsButton");
		play.tap(screen.playerControl, "exitButton");
		assertTrue(screen.quitDialog.isShowing());
		play.tap(screen.quitDialog, "okButton");
		assertSame(play.game.menuScreen, play.game.screen);
	}
}
