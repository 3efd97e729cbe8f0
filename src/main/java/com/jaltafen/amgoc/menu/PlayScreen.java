/*
 * Runs a match as a state machine kept in board.state: 1 waits for a move, 2 resolves the chain, 3
 * fades the marker of the cell that just exploded, 4 waits for the computer, 5 means won. In state
 * 2, each unpaused frame calls resolveMove, which lets the shared SoundEffects queue explode one
 * cell. After that cell it either declares a win, starts a fade on the board's timeline, or passes
 * the turn and, against the computer, starts AiMoveTask on its own thread. render then draws every
 * cell tinted by its owner, the fading marker, the stage, the settings bar and both dialogs. A win
 * goes through onMove to wonDialog; dismissing it or confirming the quit dialog returns to the
 * menu.
 */
package com.jaltafen.amgoc.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.e.a.b.e;
import com.badlogic.gdx.e.a.j;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.aa;
import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.core.Theme;
import com.jaltafen.amgoc.dialog.AbstractDialog;
import com.jaltafen.amgoc.dialog.AiMoveTask;
import com.jaltafen.amgoc.dialog.BoardListener;
import com.jaltafen.amgoc.dialog.CloseCallback;
import com.jaltafen.amgoc.dialog.ConfirmDialog;
import com.jaltafen.amgoc.dialog.ConfirmDialogCallback;
import com.jaltafen.amgoc.dialog.GameCallbacks;
import com.jaltafen.amgoc.dialog.GameScreen;
import com.jaltafen.amgoc.dialog.MessageDialog;
import com.jaltafen.amgoc.dialog.SettingsPanel;

/**
 * The match: players take turns on the GameScreen board, a move's explosions play one per fade,
 * and with one player the computer answers as player 2.
 */
public final class PlayScreen implements Screen, GameCallbacks, BoardListener, CloseCallback, ConfirmDialogCallback {

	private final Game game;
	public final GameScreen board;
	private final j stage;
	private final aa batch;
	public final SettingsPanel settingsPanel;
	public final ConfirmDialog quitDialog;
	public final MessageDialog wonDialog;
	private final InputMultiplexer inputMultiplexer;
	/**
	 * Defaults until setup() is called; players drives turn order and the computer, and difficulty
	 * feeds the AI and mastery.
	 */
	private int players = 2;
	private int difficulty = 1;
	/**
	 * Set by the settings bar's pause and resume; while true, render still draws but neither
	 * advances the timeline nor resolves moves.
	 */
	private boolean paused = false;

	public PlayScreen(Game game) {
		this.game = game;
		// The board is built with this screen as its listener.
		board = new GameScreen(game, this);
		stage = new j();
		batch = new aa();
		// On the stage, the board is drawn and receives touches with the other actors.
		stage.a(board);
		// The in-match variant of the settings bar (true); the menu passes false.
		settingsPanel = new SettingsPanel(this, game, true, stage.c);
		quitDialog = new ConfirmDialog(game, Game.strings.get("exit_text"), Game.strings.get("btn_leave"),
				Game.strings.get("btn_continue"), this);
		// Starts with player 1's message; onMove sets the real winner before showing it.
		wonDialog = new MessageDialog(game, Game.strings.get("player_won", 1), Game.strings.get("dlg_button_ok"), this,
				"sfx/welldone.mp3");
		inputMultiplexer = new InputMultiplexer();
		// The settings bar's table comes first, so it sees each touch before the stage does.
		inputMultiplexer.addProcessor(settingsPanel.table);
		inputMultiplexer.addProcessor(stage);
	}

	/**
	 * Starts a match on a size by size board; difficulty (1, 2, 4 or 8) sets the computer's search
	 * when there is one player.
	 */
	public void setup(int players, int size, int difficulty) {
		// Fresh arrays leave every cell with 0 dots and owner 0; e.g. size 6 gives 36 cells.
		this.players = players;
		this.difficulty = difficulty;
		board.columns = size;
		board.rows = size;
		board.cellCount = size * size;
		board.counts = new int[board.cellCount];
		board.owners = new int[board.cellCount];
		// -1 matches no cell index, so no cell is highlighted as a last move.
		for (int i = 0; i < board.lastMoves.length; i++) {
			board.lastMoves[i] = -1;
		}
		// Slot 0 is drawn white, as on the tutorial board: the computer's thread may add a dot
		// before it sets the cell's owner.
		board.playerColors[0] = Theme.white;
		board.playerHighlights[0] = Theme.white;
		// Slots 1 to 4 hold the color and last-move highlight of each player.
		board.playerColors[1] = Theme.defaultHighlight;
		board.playerColors[2] = Theme.selectedColor;
		board.playerColors[3] = Theme.hoverColor;
		board.playerColors[4] = Theme.normalColor;
		board.playerHighlights[1] = Theme.disabledColor;
		board.playerHighlights[2] = Theme.pressedColor;
		board.playerHighlights[3] = Theme.focusColor;
		board.playerHighlights[4] = Theme.accentColor;
		// Player 1 moves first, and state 1 waits for that move.
		board.currentPlayer = 1;
		board.state = 1;
		// The AI gets the same array objects, so its moves and the chain resolver change one
		// shared board.
		board.ai.configure(board.counts, board.owners, size, difficulty);
		// Clears cells and the last-exploded cell left in the static queue by an earlier match or
		// the tutorial.
		SoundEffects.reset();
		// The label is "started" and the value the player count; two players report "started 2".
		game.analytics.trackEvent("Match", "match", "started", (long) players);
	}

	/** True if the player owns every cell. */
	private boolean ownsAll(int player) {
		// Empty cells have owner 0, which no player number matches, so a win needs every cell
		// owned.
		for (int owner : board.owners) {
			if (owner != player) return false;
		}
		return true;
	}

	/** State 2: explodes the next cell and fades its marker, or ends the move. */
	private void resolveMove() {
		// No checkpoint is given, because the match does not track which kind of cell exploded;
		// true means one cell exploded this call.
		if (SoundEffects.resolve(board.counts, board.owners, board.columns, board.currentPlayer, null)) {
			game.timedAssets.playExplode();
			// The win check runs after each single explosion, so a chain stops as soon as one
			// player holds the board.
			if (ownsAll(board.currentPlayer)) {
				board.state = 5;
				board.listener.onMove(board.currentPlayer);
				return;
			}
			// The marker's alpha tweens from 1 to 0 over board.speed on the board's timeline;
			// render draws the marker with tweenValue while the state is 3.
			board.tweenValue = 1f;
			a.a.d fade = a.a.d.a(board, 1, board.speed).c(0f);
			fade.m_3 = a.a.j.r;
			fade.g = board;
			fade.h = 8;
			fade.a(board.timeline);
			// In state 3 render does not call resolveMove, so the next explosion waits until the
			// state is 2 again.
			board.state = 3;
		} else {
			// The turn goes around the players: with 3 players, 3 % 3 + 1 gives 1. One player
			// counts as two, so the turn alternates between 1 and 2.
			board.currentPlayer = board.currentPlayer % Math.max(players, 2) + 1;
			board.state = 1;
			if (players == 1 && board.currentPlayer == 2) {
				// State 4 stops render from resolving while AiMoveTask works out the computer's
				// move on its own thread.
				board.state = 4;
				new Thread(new AiMoveTask(board)).start();
			}
		}
	}

	/** Closes the open dialog or bar, and returns whether one was open. */
	private boolean dismissDialogs() {
		// Closes everything that is open and gives input back to this screen's multiplexer; the
		// return value lets the back key close a dialog before it asks to quit.
		boolean dismissed = false;
		if (settingsPanel.isOpen()) {
			settingsPanel.close();
			dismissed = true;
		}
		if (quitDialog.isShowing()) {
			quitDialog.hide();
			dismissed = true;
		}
		if (wonDialog.isShowing()) {
			wonDialog.hide();
			dismissed = true;
		}
		Gdx.input.setInputProcessor(inputMultiplexer);
		return dismissed;
	}

	@Override
	public void show() {
		// Closes anything left open from an earlier visit and takes the input.
		dismissDialogs();
	}

	@Override
	public void render(float delta) {
		Gdx.gl20.glClearColor(1, 1, 1, 1);
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.c();
		if (!paused) {
			// Gets seconds, not the milliseconds the menu's ticker is given.
			board.timeline.a(delta);
			if (board.state == 2) resolveMove();
		}

		batch.a();
		// Cells are stored row by row, with row 0 at the board's bottom edge: index = row *
		// columns + col.
		int cell = 0;
		for (int row = 0; row < board.rows; row++) {
			for (int col = 0; col < board.columns; col++) {
				int count = board.counts[cell];
				int owner = board.owners[cell];
				// Counts above 9 reuse image 9; an empty cell uses image 0 in the label color
				// whatever its owner.
				e tile = board.cubeImages[Math.min(count, 9)];
				if (count == 0) {
					tile = board.cubeImages[0];
					batch.a(Theme.labelColor);
				} else if (cell == board.lastMoves[owner]) {
					batch.a(board.playerHighlights[owner]);
				} else {
					batch.a(board.playerColors[owner]);
				}
				// Each tile is inset by border and drawn innerSize wide and high.
				tile.a(batch, board.getX() + col * board.cellSize + board.border, board.getY() + row * board.cellSize
						+ board.border, board.innerSize, board.innerSize);
				cell++;
			}
		}
		if (board.state == 3) {
			// The marker covers the whole cell, without the border: with 6 columns, cell 14 is at
			// column 2, row 2.
			int marker = SoundEffects.lastCell();
			batch.a(1f, 1f, 1f, board.tweenValue);
			board.cubeImages[10].a(batch, board.getX() + marker % board.columns * board.cellSize,
					board.getY() + marker / board.columns * board.cellSize, board.cellSize, board.cellSize);
		}
		// Resets the tint, so the settings bar and dialogs drawn with this batch are not colored.
		batch.a(Theme.white);
		batch.c();
		stage.a();

		settingsPanel.draw(batch);
		// Back closes an open dialog or bar; only when none was open does it ask whether to leave.
		if (Game.isBackPressed() && !dismissDialogs()) {
			quitDialog.show();
		}
		quitDialog.render(batch);
		wonDialog.render(batch);
	}

	@Override
	public void resize() {
		settingsPanel.layout();
		board.d();
		quitDialog.layout();
		wonDialog.layout();
	}

	/** The exit button of the settings bar asks whether to leave. */
	@Override
	public void onStart() {
		// The bar closes before the quit dialog opens, so the two are never shown together.
		settingsPanel.close();
		quitDialog.show();
	}

	@Override
	public void onPause() {
		paused = true;
	}

	@Override
	public void onResume() {
		paused = false;
	}

	/** The tutorial button of the settings bar. */
	@Override
	public void onDispose() {
		// The tutorial is reset before it is shown, so it starts from its beginning.
		settingsPanel.close();
		game.secondaryScreen.resetGame();
		game.setScreen(game.secondaryScreen);
	}

	/** The player owns every cell: a win against the computer counts towards mastery. */
	@Override
	public void onMove(int winner) {
		// Only a win by the human against the computer counts; the max keeps the highest level, so
		// winning at 1 after mastering 2 keeps 2.
		if (players == 1 && winner == 1) {
			game.settings.difficultyMastered = Math.max(game.settings.difficultyMastered, difficulty);
			game.settings.gamesWon++;
			game.settings.save();
		}
		// Reported for every win, with the winner as value, e.g. "won 1".
		game.analytics.trackEvent("Match", "match", "won", (long) winner);
		wonDialog.setMessage(Game.strings.get("player_won", winner));
		wonDialog.show();
	}

	@Override
	public void onUndo(int move) {
	}

	@Override
	public void onDismiss() {
		// Closing the win dialog ends the match and goes back to the menu.
		game.setScreen(game.menuScreen);
	}

	@Override
	public void onConfirm(AbstractDialog dialog) {
		// Confirming the quit dialog leaves the match without a result.
		game.setScreen(game.menuScreen);
	}

	@Override
	public void onCancel() {
	}
}
