/*
 * Listener that SetupScreen attaches to backButton: the event override calls playClick() and
 * switches the game to menuScreen, and the boolean override returns true.
 */
package com.jaltafen.amgoc.menu;

final class BackListener extends com.badlogic.gdx.e.a.h {
	final SetupScreen owner;
	BackListener(SetupScreen setupScreen) {
		super();
		owner = setupScreen;
	}
	
	@Override
	public final void a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
		owner.game.timedAssets.playClick();
		owner.game.setScreen(owner.game.menuScreen);
	}

	@Override
	public final boolean a(float x, float y, int pointer, int button) {
		return true;
	}	
}
