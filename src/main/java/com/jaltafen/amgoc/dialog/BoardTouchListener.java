package com.jaltafen.amgoc.dialog;

import com.jaltafen.amgoc.core.Theme;
import com.jaltafen.amgoc.menu.SoundEffects;

/** Handles taps on the board and places the player's cube */
final class BoardTouchListener extends com.badlogic.gdx.e.a.h {

    final GameScreen game;

    BoardTouchListener(GameScreen game) {
	super();
	this.game = game;
    }

    @Override
    public void a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer,
	    int button) {
	// No touches while tweening
	if (game.state != 1) {
	    game.board.timedAssets.playError();
	    return;
	}
	// Touches outside the board width and height set by layoutBoard are dropped.
	if (x < 0 || x >= Theme.boardWidth || y < 0
		|| y >= Theme.boardHeight) {
	    return;
	}
	// Cell under the touch
	final int column = (int) (x / game.cellSize);
	final int row = (int) (y / game.cellSize);
	// Cells are stored row-major, so index is column plus row times columns.
	final int index = column + row * game.columns;
	// A player may stack on an empty cell or on a cell they already own.
	if (game.owners[index] != game.currentPlayer
		&& game.owners[index] != 0) {
	    game.board.timedAssets.playError();
	    return;
	}
	// Add the move to the list
	game.lastMoves[game.currentPlayer] = index;
	game.board.timedAssets.playPlace();

	// Now place the piece
	game.counts[index]++;
	game.owners[index] = game.currentPlayer;
	game.speed = 0.5f;

	SoundEffects.play(index);

	// State 2 locks further touches until the board returns to state 1.
	game.state = 2;
    }

    @Override
    public boolean a(float x, float y, int pointer, int button) {
	return true;
    }

}
