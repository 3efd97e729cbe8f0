/*
 * Listener for easyButton. The event override gives only easyButton b(true), calls playClick(),
 * and stores difficulty 1 in both Settings and owner. Its boolean override returns true with no
 * unlock check.
 */
package com.jaltafen.amgoc.menu;

final class EasyListener extends com.badlogic.gdx.e.a.h {
	final SetupScreen owner;
	EasyListener(SetupScreen setupScreen) {
		super();
		owner = setupScreen;
	}
	
	@Override
	public final void a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
		owner.easyButton.b(true);
		owner.mediumButton.b(false);
		owner.hardButton.b(false);
		owner.nightmareButton.b(false);
		
		owner.game.timedAssets.playClick();
		
		// Save difficulty
		owner.settings.setDifficulty(1);
		// owner.difficulty is the value PlayListener passes to gameScreen.setup, so it must change
		// together with the Settings copy.
		owner.difficulty = 1;
	}

	@Override
	public final boolean a(float x, float y, int pointer, int button) {
		return true;
	}	
}
