/*
 * Runs one AI turn on a GameScreen: gets a cell index from frame.ai, throws a RuntimeException for
 * an out-of-range index or a cell owned by neither 0 nor 2, then adds a cube for currentPlayer and
 * sets state 2 as a human tap does.
 */
package com.jaltafen.amgoc.dialog;

import com.badlogic.gdx.Gdx;
import com.jaltafen.amgoc.menu.SoundEffects;

/** Lets the AI choose a cell and places its cube there. */
public final class AiMoveTask implements Runnable {

    final GameScreen frame;

    public AiMoveTask(GameScreen combatScene) {
	this.frame = combatScene;
    }

    @Override
    public void run() {
	// Timing starts before chooseMove, so the AI's thinking counts toward the 750 ms: a 200 ms
	// search leaves 550 ms of spinning.
	final long beginTime = System.currentTimeMillis();
	final int aiChoice = frame.ai.chooseMove(frame.counts,
		frame.owners);

	// Validate AI move
	if (aiChoice < 0 || aiChoice > frame.cellCount) {
	    Gdx.app.log("", " *** Invalid index chosen by ai: -1!");
	    throw new RuntimeException();
	} else if (frame.owners[aiChoice] != 0
		&& frame.owners[aiChoice] != 2) {
	    Gdx.app.log("",
		    " *** Invalid index chosen by ai - belonging to opponent!!");
	    throw new RuntimeException();
	}

	// Wait until at least 750ms have passed
	while (System.currentTimeMillis() - beginTime < 750) {
	    ;
	}

	frame.lastMoves[frame.currentPlayer] = aiChoice;
	frame.counts[aiChoice]++;
	frame.owners[aiChoice] = frame.currentPlayer;
	frame.board.timedAssets.playPlace();
	SoundEffects.play(aiChoice);
	frame.speed = 0.5f;
	frame.state = 2;
    }

}
