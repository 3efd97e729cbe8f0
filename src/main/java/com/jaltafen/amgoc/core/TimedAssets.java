package com.jaltafen.amgoc.core;

import com.jaltafen.amgoc.Game;

/**
 * Every timer getter returns -1 while paused. The timers must be assigned before any getter is
 * called.
 */
public final class TimedAssets extends Assets {

	public TimedAssets(Game game_) {
		super(game_);

	}

	public boolean paused = false;

	public com.badlogic.gdx.b.c fadeTimer;
	public com.badlogic.gdx.b.c pulseTimer;
	public com.badlogic.gdx.b.c blinkTimer;
	public com.badlogic.gdx.b.c delayTimer;
	public com.badlogic.gdx.b.c loopTimer;

	public final long getPulseTime() {
		return !paused ? pulseTimer.a() : -1;
	}

	public final long getBlinkTime() {
		return !paused ? blinkTimer.a() : -1;
	}

	public final long getDelayTime() {
		return !paused ? delayTimer.a() : -1;
	}

	public final long getLoopTime() {
		return !paused ? loopTimer.a() : -1;
	}

}
