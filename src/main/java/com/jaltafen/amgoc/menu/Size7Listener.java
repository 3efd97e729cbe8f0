/*
 * Listener for size7Button. The event override gives only size7Button b(true), calls playClick(),
 * sets owner.playgroundSize to 7, and stores 77, which show() maps back to 7. Its boolean override
 * returns true.
 */
package com.jaltafen.amgoc.menu;

final class Size7Listener extends com.badlogic.gdx.e.a.h {
	final SetupScreen owner;
	Size7Listener(SetupScreen setupScreen) {
		super();
		owner = setupScreen;
	}
	
	@Override
	public final void a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
		owner.size6Button.b(false);
		owner.size7Button.b(true);
		owner.size8Button.b(false);
		
		owner.game.timedAssets.playClick();
		
		// Set playground
		owner.playgroundSize = 7;
		
		// Save groundsize
		owner.settings.setGroundSize(77);
	}

	@Override
	public final boolean a(float x, float y, int pointer, int button) {
		return true;
	}	
}
