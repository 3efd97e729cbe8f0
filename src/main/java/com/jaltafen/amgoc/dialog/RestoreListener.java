/*
 * Click handler for the restore button that SettingsPanel builds when showExitButton is false; it
 * calls playClick and then the screen's onStart.
 */
package com.jaltafen.amgoc.dialog;

final class RestoreListener extends com.badlogic.gdx.e.a.h
{
	final SettingsPanel panel;

	RestoreListener(SettingsPanel panel)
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
