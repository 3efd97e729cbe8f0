package com.jaltafen.amgoc.screens;

import com.badlogic.gdx.Gdx;
import com.jaltafen.amgoc.menu.SoundEffects;

/**
 * Lets the ai choose and place its piece.
 */
final class AiMoveTask implements Runnable {

    /** Reference board to perform calculations on and report out */
    final Board board;

    /**
     * Cache the board for later inspection
     * @param board The reference board
     */
    AiMoveTask(Board board) {
        this.board = board;
    }

    @Override
    public final void run() {
        // The start time is taken before choosing, so the minimum delay includes the ai's thinking
        // time.
        long start = System.currentTimeMillis();
        int idx = board.ai.chooseMove(board.cellVisits, board.cellOwners);
        // A negative index is rejected here before it is used to look up the cell arrays.
        if ((idx < 0) || (idx > board.cellCount)) {
            Gdx.app.log("", " *** Invalid index chosen by ai: " + idx);
            throw new RuntimeException();
        }
        // The ai may only pick a free cell or one it owns
        if ((board.cellOwners[idx] != 0) && (board.cellOwners[idx] != 2)) {
            Gdx.app.log("", " *** Invalid index chosen by ai - belonging to opponent!!");
            throw new RuntimeException();
        }
        // Busy-wait until at least 750 ms have passed
        while ((System.currentTimeMillis() - start) < 750) {

        }
        // If the state changed while the ai was choosing, the move is dropped and turnPhase stays
        // 4.
        if ((board.state == 2)
                || (board.state == 13)) {
            // This mirrors a click: it records the last move, adds a piece, plays the sounds and
            // moves to phase 2.
            board.lastMoves[board.currentPlayer] = idx;
            board.cellVisits[idx]++;
            board.cellOwners[idx] = board.currentPlayer;
            board.context.timedAssets.playPlace();
            SoundEffects.play(idx);
            board.halfValue = 0.5f;
            board.turnPhase = 2;
        }
    }
}
