package com.jaltafen.amgoc.core;

import com.badlogic.gdx.audio.Sound;
import com.jaltafen.amgoc.Game;

/**
 * Every play method returns -1 while paused. The sounds must be assigned before any play method
 * is called.
 */
public final class TimedAssets extends Assets {

	public TimedAssets(Game game) {
		super(game);

	}

	public boolean paused = false;

	public Sound wellDoneSound;
	public Sound clickSound;
	public Sound placeSound;
	public Sound errorSound;
	public Sound explodeSound;

	public final long playClick() {
		return !paused ? clickSound.play() : -1;
	}

	public final long playPlace() {
		return !paused ? placeSound.play() : -1;
	}

	public final long playError() {
		return !paused ? errorSound.play() : -1;
	}

	public final long playExplode() {
		return !paused ? explodeSound.play() : -1;
	}

}
