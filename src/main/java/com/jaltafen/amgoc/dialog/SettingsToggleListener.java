/*
 * Click handler for the settings button: it calls playClick, then closes the panel when its opened
 * flag is set and opens it otherwise. Its boolean a returns true for any pointer.
 */
package com.jaltafen.amgoc.dialog;

final class SettingsToggleListener extends com.badlogic.gdx.e.a.h
{
	final SettingsPanel panel;

	SettingsToggleListener(SettingsPanel panel)
	{
		super();
		this.panel = panel;
	}

	@Override
	public final void a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button)
	{
		panel.game.timedAssets.playClick();
		if (panel.opened)
		{
			panel.close();
		}
		else
		{
			panel.open();
		}
	}

	@Override
	public final boolean a(float x, float y, int pointer, int button)
	{
		return true;
	}
}
