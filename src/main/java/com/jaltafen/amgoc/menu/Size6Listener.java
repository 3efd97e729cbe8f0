/*
 * Listener for size6Button. The event override gives only size6Button b(true), calls playClick(),
 * sets owner.playgroundSize to 6, and stores 66, which show() maps back to 6. Its boolean override
 * returns true.
 */
package com.jaltafen.amgoc.menu;

final class Size6Listener extends com.badlogic.gdx.e.a.h {
	final SetupScreen owner;
	Size6Listener(SetupScreen setupScreen) {
		super();
		owner = setupScreen;
	}
	
	@Override
	public final void a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
		owner.size6Button.b(true);
		owner.size7Button.b(false);
		owner.size8Button.b(false);
		
		owner.game.timedAssets.playClick();
		
		// Set playground
		owner.playgroundSize = 6;
		
		// Save groundsize
		owner.settings.setGroundSize(66);
	}

	@Override
	public final boolean a(float x, float y, int pointer, int button) {
		return true;
	}	
}
