/*
 * Click handler for the settings panel's exit button: it calls playClick and then the screen's
 * onStart, and its boolean a returns true for any pointer.
 */
package com.jaltafen.amgoc.dialog;

final class ExitListener extends com.badlogic.gdx.e.a.h
{
	final SettingsPanel panel;

	ExitListener(SettingsPanel panel)
	{
		super();
		this.panel = panel;
	}

	@Override
	public final void a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button)
	{
		panel.game.timedAssets.playClick();
		panel.screen.onStart();
	}

	@Override
	public final boolean a(float x, float y, int pointer, int button)
	{
		return true;
	}
}
