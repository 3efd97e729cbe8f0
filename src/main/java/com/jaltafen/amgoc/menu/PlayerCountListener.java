package com.jaltafen.amgoc.menu;

/**
 * Opens the setup screen for one player count of the main menu.
 */
final class PlayerCountListener extends com.badlogic.gdx.e.a.h {
	final MenuScreen owner;
	final int players;

	PlayerCountListener(MenuScreen menuScreen, int players) {
		super();
		owner = menuScreen;
		this.players = players;
	}

	@Override
	public final void a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
		owner.game.timedAssets.playClick();
		owner.openSetup(players);
	}

	@Override
	public final boolean a(float x, float y, int pointer, int button) {
		return true;
	}
}
