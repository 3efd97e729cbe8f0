package com.jaltafen.amgoc.screens;

import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.e.a.h;
import com.jaltafen.amgoc.Game;

/**
 * Clears the board when the reset button is clicked.
 */
final class MultiCheckListener extends h {

    /** The menu step that contains a reset button */
    final MultiCheckStep owner;

    /** The game ui and main loop */
    final Game stage;

    /** The reference game board */
    final Board board;

    /**
     * Listener for the step's reset button.
     * @param owner The step holding the button.
     * @param stage The game ui and main loop.
     * @param board The reference game board.
     */
    MultiCheckListener(MultiCheckStep owner, Game stage, Board board) {
        // The owner is kept but the click handler only uses stage and board.
        this.owner = owner;
        this.stage = stage;
        this.board = board;
    }

    // Accepts every touch down
    @Override
    public final boolean a(float x, float y, int pointer, int button) {
        // Returning true claims the touch down, which the click is only reported after.
        return true;
    }

    @Override
    public final void a(f event, float x, float y, int pointer, int button) {
        stage.timedAssets.playClick();
        // The checklist flags are not reset here, so items already checked off stay checked.
        board.clearBoard();
    }

}
