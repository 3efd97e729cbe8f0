/*
 * Builds and toggles a settings overlay. The settings button stays in the table, and a row of
 * square buttons to its left plus a full-size background actor are added only while open. open and
 * close refill the table and pair with screen.onPause and screen.onResume. The listener classes
 * call back into the game and screen fields. layout recomputes the shared sizes from Theme and
 * repositions every actor.
 */
package com.jaltafen.amgoc.dialog;

import com.jaltafen.amgoc.core.Theme;

public final class SettingsPanel
{
	/**
	 * Static, so all panels share these values and any layout call overwrites them. Integer
	 * division applies: a cellSize of 70 gives gap 20, and 64 gives 128 / 7 = 18.
	 */
	public static int padding = Theme.cellSize;
	public static int gap = padding * 2 / 7;

	boolean opened = false;
	public com.badlogic.gdx.e.a.j table;
	GameCallbacks screen;
	com.jaltafen.amgoc.Game game;
	private com.jaltafen.amgoc.crypto.ToggleButton settingsButton;
	private com.jaltafen.amgoc.crypto.ToggleButton exitButton;
	private com.jaltafen.amgoc.crypto.ToggleButton tutorialButton;
	com.jaltafen.amgoc.crypto.ToggleButton musicButton;
	com.jaltafen.amgoc.crypto.ToggleButton sfxButton;
	private com.badlogic.gdx.e.a.Actor background;

	public SettingsPanel(GameCallbacks screen, com.jaltafen.amgoc.Game game, boolean showExitButton,
			com.badlogic.gdx.graphics.g2d.a_2 stage)
	{
		this.table = new com.badlogic.gdx.e.a.j(Theme.sceneTransition, stage);

		this.screen = screen;
		this.game = game;

		int cellSize = Theme.cellSize;
		// With cellSize 70 and a b of 720, x is 651. Each later button steps left by padding +
		// gap, which is 90 for a padding of 70, giving 561, then 471.
		int x = (int) (Theme.sceneTransition.b - (cellSize - 1));
		int y = (int) (Theme.sceneTransition.c - (cellSize - 1));
		settingsButton = new com.jaltafen.amgoc.crypto.ToggleButton(Theme.skin.a("ButtonSettingsUp"),
				Theme.skin.a("ButtonSettingsDown"), Theme.skin.a("ButtonSettingsDown"));
		settingsButton.setPosition(x, y);
		settingsButton.setHeight(cellSize);
		settingsButton.setWidth(cellSize);
		settingsButton.addListener(new SettingsToggleListener(this));
		table.a(settingsButton);

		x -= padding + gap;
		y = (int) (Theme.sceneTransition.c - (padding + gap));

		// Both choices are stored in exitButton, so layout, open and close handle the restore
		// button exactly as the exit button.
		if (showExitButton)
		{
			exitButton = new com.jaltafen.amgoc.crypto.ToggleButton(Theme.skin.a("ButtonExitUp"), Theme.skin
					.a("ButtonExitDown"));
			exitButton.setPosition(x, y);
			exitButton.setHeight(padding);
			exitButton.setWidth(padding);
			exitButton.addListener(new ExitListener(this));
			table.a(exitButton);
		}
		else
		{
			exitButton = new com.jaltafen.amgoc.crypto.ToggleButton(Theme.skin.a("ButtonRestoreIAPUp"), Theme.skin
					.a("ButtonRestoreIAPDown"));
			exitButton.setPosition(x, y);
			exitButton.setHeight(padding);
			exitButton.setWidth(padding);
			exitButton.addListener(new RestoreListener(this));
			table.a(exitButton);
			exitButton.d_3 = false;
		}

		x -= padding + gap;
		tutorialButton = new com.jaltafen.amgoc.crypto.ToggleButton(Theme.skin.a("ButtonTutorialUp"), Theme.skin
				.a("ButtonTutorialDown"));
		tutorialButton.setPosition(x, y);
		tutorialButton.setHeight(padding);
		tutorialButton.setWidth(padding);
		tutorialButton.addListener(new TutorialListener2(this));
		table.a(tutorialButton);

		x -= padding + gap;
		musicButton = new com.jaltafen.amgoc.crypto.ToggleButton(Theme.skin.a("ButtonMusicUp"), Theme.skin
				.a("ButtonMusicDown"), Theme.skin.a("ButtonMusicDown"));
		// Receives the negation of musicEnabled here and again on each open.
		musicButton.b(!game.settings.musicEnabled);
		musicButton.setPosition(x, y);
		musicButton.setHeight(padding);
		musicButton.setWidth(padding);
		musicButton.addListener(new SoundToggleListener(this));
		table.a(musicButton);

		x -= padding + gap;
		sfxButton = new com.jaltafen.amgoc.crypto.ToggleButton(Theme.skin.a("ButtonSfxUp"), Theme.skin
				.a("ButtonSfxDown"), Theme.skin.a("ButtonSfxDown"));
		sfxButton.b(!game.settings.sfxEnabled);
		sfxButton.setPosition(x, y);
		sfxButton.setHeight(padding);
		sfxButton.setWidth(padding);
		sfxButton.addListener(new MusicToggleListener(this));
		table.a(sfxButton);

		// Plain actor sized shortSide wide and longSide tall from the origin and carrying a
		// StartListener. It is in the table only while the panel is open.
		background = new com.badlogic.gdx.e.a.Actor();
		background.setPosition(0.0F, 0.0F);

		background.setHeight(Theme.longSide);
		background.setWidth(Theme.shortSide);
		background.addListener(new StartListener(this));
		table.a(background);

		// Leaves only the settings button in the table, so a new panel starts closed. This also
		// calls screen.onResume during construction, so screen must already accept it.
		this.close();
	}

	public final void layout()
	{
		// Rereads Theme.cellSize, then places the buttons right to left in the order settings,
		// music, sfx, tutorial, exit.
		padding = Theme.cellSize;
		gap = padding * 2 / 7;

		int x = (int) (Theme.sceneTransition.b - (padding - 1));
		int y = (int) (Theme.sceneTransition.c - (padding - 1));
		settingsButton.setPosition(x, y);
		settingsButton.setHeight(padding);
		settingsButton.setWidth(padding);

		x -= padding + gap;
		y = (int) (Theme.sceneTransition.c - (padding + gap));
		musicButton.setPosition(x, y);
		musicButton.setHeight(padding);
		musicButton.setWidth(padding);

		x -= padding + gap;
		sfxButton.setPosition(x, y);
		sfxButton.setHeight(padding);
		sfxButton.setWidth(padding);

		x -= padding + gap;
		tutorialButton.setPosition(x, y);
		tutorialButton.setHeight(padding);
		tutorialButton.setWidth(padding);

		x -= padding + gap;
		exitButton.setPosition(x, y);
		exitButton.setHeight(padding);
		exitButton.setWidth(padding);

		background.setPosition(0.0F, 0.0F);
		background.setHeight(Theme.longSide);
		background.setWidth(Theme.shortSide);
	}

	public final void draw(com.badlogic.gdx.graphics.g2d.a_2 batch)
	{
		if (opened)
		{
			batch.a();
			batch.c();
		}
		table.c();
		table.a();
	}

	public final synchronized void open()
	{
		opened = true;
		// Toggle states are refreshed from settings on every open. The table is then cleared and
		// refilled with the background first and the buttons after it.
		sfxButton.b(!game.settings.sfxEnabled);
		musicButton.b(!game.settings.musicEnabled);
		tutorialButton.b(false);
		exitButton.b(false);
		table.d();
		table.a(background);
		table.a(settingsButton);
		table.a(sfxButton);
		table.a(musicButton);
		table.a(tutorialButton);
		table.a(exitButton);
		screen.onPause();
	}

	public final synchronized void close()
	{
		// opened is not checked first, so each call triggers one onResume even if the panel was
		// already closed.
		table.d();
		table.a(settingsButton);
		opened = false;
		screen.onResume();
		settingsButton.b(false);
	}

	public final synchronized boolean isOpen()
	{
		return opened;
	}
}
