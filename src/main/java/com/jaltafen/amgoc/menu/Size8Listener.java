/*
 * Listener for size8Button. The event override gives only size8Button b(true), calls playClick(),
 * sets owner.playgroundSize to 8, and stores 88, which show() maps back to 8. Its boolean override
 * returns true.
 */
package com.jaltafen.amgoc.menu;

final class Size8Listener extends com.badlogic.gdx.e.a.h {
	final SetupScreen owner;
	Size8Listener(SetupScreen setupScreen) {
		super();
		owner = setupScreen;
	}
	
	@Override
	public final void a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
		owner.size6Button.b(false);
		owner.size7Button.b(false);
		owner.size8Button.b(true);
		
		owner.game.timedAssets.playClick();
		
		// Set playground
		owner.playgroundSize = 8;
		
		// Save groundsize
		owner.settings.setGroundSize(88);
	}

	@Override
	public final boolean a(float x, float y, int pointer, int button) {
		return true;
	}	
}
