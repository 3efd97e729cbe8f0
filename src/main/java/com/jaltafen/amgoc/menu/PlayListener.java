/*
 * Listener for playButton. The event override calls playClick(), hands owner's playerCount,
 * playgroundSize and difficulty to gameScreen.setup, and only then makes gameScreen current. Its
 * boolean override returns true.
 */
package com.jaltafen.amgoc.menu;

final class PlayListener extends com.badlogic.gdx.e.a.h {
	final SetupScreen owner;
	PlayListener(SetupScreen setupScreen) {
		super();
		owner = setupScreen;
	}
	
	@Override
	public final void a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
		owner.game.timedAssets.playClick();
		
		owner.game.gameScreen.setup(owner.playerCount, owner.playgroundSize, owner.difficulty);
		owner.game.setScreen(owner.game.gameScreen);
	}

	@Override
	public final boolean a(float x, float y, int pointer, int button) {
		return true;
	}	
}
