/*
 * Drives whole matches on a 6x6 board through Play in Robolectric and checks turns, refusals,
 * explosions, the computer's replies and what a win does to the settings and dialogs. startMatch
 * opens a match from the menu, tapCell turns a cell index into a tap point, and settle runs frames
 * until the board waits again. Between these calls, tests write owners and counts directly to set
 * up a position. The last two tests call Board.capacity and the static SoundEffects reset, play
 * and resolve sequence on plain arrays, with no screen involved.
 */
package com.jaltafen.amgoc.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jaltafen.amgoc.android.Play;
import com.jaltafen.amgoc.dialog.GameScreen;
import com.jaltafen.amgoc.screens.Board;
import com.jaltafen.amgoc.screens.CheckpointStep;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchTest {

	/** Starts the game, opens the setup screen for the players and taps Play. */
	static Play startMatch(int players) {
		Play play = Play.start();
		// Ground size 66 gives the 6-column, 36-cell board that the cell indices in these tests
		// assume, such as 14 being an inner cell and 7 lying diagonal to corner 0.
		play.game.settings.setGroundSize(66);
		// playerButtons is zero-based, so one player taps index 0.
		play.tap(play.game.menuScreen.playerButtons[players - 1]);
		assertSame(play.game.setupScreen, play.game.screen);
		play.tap(play.game.setupScreen.playButton);
		assertSame(play.game.gameScreen, play.game.screen);
		return play;
	}

	static void tapCell(Play play, int index) {
		GameScreen board = play.game.state;
		// The column is index % columns and the row is index / columns; adding 0.5 aims at the
		// cell's centre. For cell 14 on 6 columns that is column 2, row 2, so the tap lands 2.5
		// cell sizes from the board's x and y.
		play.tap(board.getX() + (index % board.columns + 0.5f) * board.cellSize,
				board.getY() + (index / board.columns + 0.5f) * board.cellSize);
	}

	/** Runs frames until the board waits for a tap again. */
	static void settle(Play play) {
		// State 1 is the board waiting for a tap and 5 is the state after a win (see the mastery
		// test), so settle also returns after a winning move.
		assertTrue(play.until(() -> play.game.state.state == 1 || play.game.state.state == 5, 20000));
	}

	/** Player 1 owns all but one cell, which the explosion of its full corner takes. */
	static void winWithTheNextTap(Play play) {
		GameScreen board = play.game.state;
		for (int i = 0; i < board.cellCount; i++) {
			board.owners[i] = 1;
			board.counts[i] = 1;
		}
		// Corner 0 then holds 2 dots, its capacity. The tap makes 3, so the corner keeps 1 and
		// sends a dot each to cells 1 and 6. Player 2's cell 1 becomes player 1's with 2 dots,
		// below border capacity 3, and player 1 owns every cell.
		board.owners[1] = 2;
		board.counts[0] = 2;
		tapCell(play, 0);
		settle(play);
	}

	@Test
	public void playersTakeTurnsAndForeignCellsAreRefused() {
		Play play = startMatch(2);
		GameScreen board = play.game.state;
		// 36 follows from the ground size 66 set in startMatch.
		assertEquals(36, board.cellCount);
		tapCell(play, 14);
		settle(play);
		assertEquals(1, board.owners[14]);
		assertEquals(2, board.currentPlayer);
		// Tapping player 1's cell 14 on player 2's turn is refused: no dot is added, the turn
		// stays with player 2 and the error sound plays once.
		long errors = play.game.timedAssets.errorSound.playCount;
		tapCell(play, 14);
		assertEquals(1, board.counts[14]);
		assertEquals(2, board.currentPlayer);
		assertEquals(errors + 1, play.game.timedAssets.errorSound.playCount);
		tapCell(play, 20);
		settle(play);
		assertEquals(2, board.owners[20]);
		assertEquals(1, board.currentPlayer);
	}

	@Test
	public void anOverfullCornerExplodesOneFadeAtATime() {
		Play play = startMatch(2);
		GameScreen board = play.game.state;
		// Cell 7 is diagonal to corner 0 and not one of its neighbours, so the explosion must
		// leave it with player 2.
		board.counts[0] = 2;
		board.owners[0] = 1;
		board.counts[7] = 1;
		board.owners[7] = 2;
		tapCell(play, 0);
		// Right after the tap the board is in state 3 while the explosion animates, until settle
		// runs it out.
		assertEquals(3, board.state);
		settle(play);
		// Trace: 2 dots plus the tap make 3, above the corner's capacity of 2. The corner keeps 1,
		// and neighbours 1 and 6 each get one dot with player 1 as owner.
		assertEquals(1, board.counts[0]);
		assertEquals(1, board.counts[1]);
		assertEquals(1, board.owners[1]);
		assertEquals(1, board.counts[6]);
		assertEquals(1, board.owners[6]);
		assertEquals(2, board.owners[7]);
	}

	@Test
	public void theComputerAnswersOnItsOwnOrFreeCells() {
		Play play = startMatch(1);
		GameScreen board = play.game.state;
		// After the player's first tap the computer answers once. When settle returns, the turn is
		// back with player 1 and the computer owns exactly one cell.
		tapCell(play, 0);
		settle(play);
		assertEquals(1, board.currentPlayer);
		int computerCells = 0;
		for (int owner : board.owners) {
			if (owner == 2) computerCells++;
		}
		assertEquals(1, computerCells);
	}

	@Test
	public void winningAgainstTheComputerRaisesMasteryAndOkLeavesToTheMenu() {
		Play play = startMatch(1);
		winWithTheNextTap(play);
		assertEquals(5, play.game.state.state);
		assertTrue(play.game.gameScreen.wonDialog.isShowing());
		// Against the computer a win raises difficultyMastered from 0 to 1 and counts the game in
		// gamesWon.
		assertEquals(1, play.game.settings.difficultyMastered);
		assertEquals(1, play.game.settings.gamesWon);
		play.tap(play.game.gameScreen.wonDialog, "okButton");
		assertSame(play.game.menuScreen, play.game.screen);
	}

	@Test
	public void aWinBetweenPeopleLeavesMasteryAlone() {
		Play play = startMatch(2);
		winWithTheNextTap(play);
		assertTrue(play.game.gameScreen.wonDialog.isShowing());
		// With two human players neither counter moves.
		assertEquals(0, play.game.settings.difficultyMastered);
		assertEquals(0, play.game.settings.gamesWon);
	}

	@Test
	public void backAndExitAskToQuitAndLeaveGoesToTheMenu() {
		// Back opens the quit dialog and a second back closes it. The settings bar's exit button
		// opens it too; cancel keeps the match screen and ok leaves to the menu.
		Play play = startMatch(2);
		PlayScreen match = play.game.gameScreen;
		play.back();
		assertTrue(match.quitDialog.isShowing());
		play.back();
		assertFalse(match.quitDialog.isShowing());
		play.tap(match.settingsPanel, "settingsButton");
		play.tap(match.settingsPanel, "exitButton");
		assertTrue(match.quitDialog.isShowing());
		play.tap(match.quitDialog, "cancelButton");
		assertFalse(match.quitDialog.isShowing());
		assertSame(match, play.game.screen);
		play.back();
		play.tap(match.quitDialog, "okButton");
		assertSame(play.game.menuScreen, play.game.screen);
	}

	@Test
	public void backClosesTheWonDialogAndTheNextMatchStartsWithoutIt() {
		Play play = startMatch(2);
		// match is captured before the win; the later checks on it show that the same PlayScreen
		// instance runs the next match with its won dialog cleared.
		PlayScreen match = play.game.gameScreen;
		winWithTheNextTap(play);
		// Back on the won dialog closes it without also opening the quit dialog.
		play.back();
		assertFalse(match.wonDialog.isShowing());
		assertFalse(match.quitDialog.isShowing());
		play.back();
		assertTrue(match.quitDialog.isShowing());
		play.tap(match.quitDialog, "okButton");
		assertSame(play.game.menuScreen, play.game.screen);
		play.tap(play.game.menuScreen.playerButtons[1]);
		play.tap(play.game.setupScreen.playButton);
		assertFalse(match.wonDialog.isShowing());
		tapCell(play, 14);
		settle(play);
		assertEquals(1, play.game.state.owners[14]);
	}

	/**
	 * The computer's full corner 0 and full border cell 2 are its best-rated cells. Only the corner's
	 * explosion takes both of player 1's cells and wins; a dot more on cell 2 would score higher.
	 */
	@Test
	public void theComputerWinsByExplodingItsFullCorner() {
		Play play = startMatch(1);
		GameScreen board = play.game.state;
		// Trace: player 1 taps its own cell 6, a border cell with capacity 3, raising it to 2 dots
		// without an explosion. The computer then explodes corner 0 (3 dots over capacity 2),
		// taking cells 1 and 6; lastMoves[2] must be cell 0.
		for (int i = 0; i < board.cellCount; i++) {
			board.owners[i] = 2;
			board.counts[i] = 1;
		}
		board.counts[0] = 2;
		board.counts[2] = 3;
		board.owners[1] = 1;
		board.owners[6] = 1;
		tapCell(play, 6);
		settle(play);
		assertEquals(0, board.lastMoves[2]);
		assertTrue(play.game.gameScreen.wonDialog.isShowing());
	}

	@Test
	public void capacitiesFollowTheNeighbours() {
		int[] counts = new int[36];
		// With 6 columns the capacity equals the number of orthogonal neighbours: corners 0 and 35
		// have 2, border cells 3 (first row) and 12 (first column) have 3, and inner cell 14 has
		// 4.
		assertEquals(2, Board.capacity(0, counts, 6));
		assertEquals(2, Board.capacity(35, counts, 6));
		assertEquals(3, Board.capacity(3, counts, 6));
		assertEquals(3, Board.capacity(12, counts, 6));
		assertEquals(4, Board.capacity(14, counts, 6));
	}

	@Test
	public void explosionsChainAndTellTheCheckpointTheirKind() {
		List<String> marks = new ArrayList<String>();
		CheckpointStep checkpoint = new CheckpointStep() {
			public void markBorder() { marks.add("border"); }
			public void markCorner() { marks.add("corner"); }
			public void markCenter() { marks.add("center"); }
			public void checkDone() { }
		};
		// This is a 3x3 board: corner 0 of player 1 and border cell 1 of player 2 hold 3 dots
		// each, and centre 4 holds 4 dots with no owner.
		int[] counts = new int[9];
		int[] owners = new int[9];
		counts[0] = 3;
		owners[0] = 1;
		counts[1] = 3;
		owners[1] = 2;
		counts[4] = 4;
		// SoundEffects is used through static calls, so reset comes first to drop anything earlier
		// work left queued, then play queues corner 0.
		SoundEffects.reset();
		SoundEffects.play(0);
		// Each resolve call settles one explosion for player 1 and returns false once nothing is
		// left. Corner 0 (3 > 2) keeps 1 and feeds cells 1 and 3. Cell 1 (now 4 > 3) keeps 1 and
		// feeds 0, 2 and 4. Cell 4 (now 5 > 4) keeps 1 and feeds 1, 3, 5 and 7, giving the
		// expected counts in corner, border, center order.
		while (SoundEffects.resolve(counts, owners, 3, 1, checkpoint)) {
		}
		assertEquals(List.of("corner", "border", "center"), marks);
		// Every cell reached becomes player 1's, including player 2's cell 1; cells 6 and 8 are
		// never reached and keep owner 0.
		for (int owner : owners) {
			assertTrue(owner == 1 || owner == 0);
		}
		assertArrayEquals(new int[] { 2, 2, 1, 2, 1, 1, 0, 1, 0 }, counts);
	}
}
