package com.jaltafen.amgoc.screens;

import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.e.a.h;
import com.jaltafen.amgoc.menu.SoundEffects;

/**
 * Places pieces where the board is clicked.
 */
final class BoardClickListener extends h {
    
    /** The game board to place pieces on */
    final Board board;

    /**
     * @param board The game board to query.
     */
    BoardClickListener(Board board) {
        this.board = board;
    }
    
    // Accepts every touch down
    @Override
    public final boolean a(float x, float y, int pointer, int button) {
        return true;
    }
    
    /**
     * Try to place a piece.
     */
    @Override
    public final void a(f event, float x, float y, int pointer, int button) {
        // Reject input outside of turn phase 1
        if (board.turnPhase != 1) {
            // Clicks outside phase 1, such as during an animation or the ai's turn, only play the
            // error sound.
            board.context.timedAssets.playError();
            return;
        }

        // Ignore clicks off the board
        if ((x < 0) || (x >= board.boardWidth) ||
                (y < 0) || (y >= board.boardHeight)) {
            // x and y are local to the board, so the board's own size bounds them.
            return;
        }
        // Get the matrix index
        int ix = (int)(x / board.cellSize);
        // With cellSize 72, x 150 and y 80 give ix 2 and iy 1.
        int iy = (int)(y / board.cellSize);
        // 1D representation
        int idx = ix + iy * board.cols;

        // Reject cells owned by another player
        if ((board.cellOwners[idx] != board.currentPlayer) && (board.cellOwners[idx] != 0)) {
            // Empty cells and the player's own cells can be clicked again, and both add another
            // piece.
            board.context.timedAssets.playError();
            return;
        }
        
        // Remember the current player's last move
        board.lastMoves[board.currentPlayer] = idx;

        board.context.timedAssets.playPlace();

        // Increase step count and set the cell to be owned by the current player
        board.cellVisits[idx]++;
        board.cellOwners[idx] = board.currentPlayer;
        board.halfValue = 0.5f;
        SoundEffects.play(idx);
        
        // Moving to phase 2 blocks further clicks until the phase is changed again.
        board.turnPhase = 2;
    }

}
