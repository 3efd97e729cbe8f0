/*
 * Holds user settings backed by the encrypted "AppSettings" preferences. The constructor loads
 * every stored key, and save writes them all back and flushes. The color, difficulty and
 * ground-size setters validate their input and then save at once. It also keeps a sorted product
 * list received through the ProductListener callback, which is never persisted.
 */
package com.jaltafen.amgoc.core;

import com.badlogic.gdx.Gdx;
import com.jaltafen.amgoc.services.ProductInfo;
import com.jaltafen.amgoc.services.ProductListener;
import com.jaltafen.amgoc.crypto.EncryptedPreferences;

import java.util.ArrayList;
import java.util.Collections;

public final class Settings implements ProductListener {

	public boolean sfxEnabled;
	public boolean musicEnabled;

	public TimedAssets preferences;
	private EncryptedPreferences prefs;

	

	public boolean autoLoginGpgs;
	public int launchCount;
	public int groundSize; 
	public int difficultyMastered;
	public int difficultyLastPlayed;

	public boolean remindMe;
	public long gamesWon;
	public boolean tutorialShown;

	private int player1Color, player2Color, player3Color, player4Color;
	private ArrayList<ProductInfo> rankings;

	/**
	 * The values assigned first are replaced by the reads below, whose defaults differ for
	 * autoLoginGpgs and the four colors. A fresh install therefore gets colors 0, 2, 4 and 6 and
	 * auto-login on.
	 */
	public Settings() {
		this.sfxEnabled = true;
		this.musicEnabled = true;
		this.player1Color = 1;
		this.player2Color = 5;
		this.player3Color = 2;
		this.player4Color = 3;
		this.groundSize = 77;
		this.autoLoginGpgs = false;
		this.difficultyMastered = 0;
		this.difficultyLastPlayed = 1;
		this.remindMe = true;
		this.gamesWon = 0;
		this.tutorialShown = false;

		this.prefs = new EncryptedPreferences(Gdx.app
				.getPreferences("AppSettings"));

		sfxEnabled = prefs.getBoolean("sfxEnabled", true);
		musicEnabled = prefs.getBoolean("musicEnabled", true);
		autoLoginGpgs = prefs.getBoolean("autologinGPGS", true);
		launchCount = prefs.getInt("launch", 0);

		remindMe = prefs.getBoolean("remindme", true);

		gamesWon = prefs.getLong("gameswon");

		player1Color = prefs.getInt("player1color", 0);
		player2Color = prefs.getInt("player2color", 2);
		player3Color = prefs.getInt("player3color", 4);
		player4Color = prefs.getInt("player4color", 6);

		groundSize = prefs.getInt("playergroundsize", 77);

		difficultyMastered = prefs.getInt("difficultymastered", 0);
		difficultyLastPlayed = prefs.getInt("difficultylastplayed", 1);
		
		tutorialShown = prefs.getBoolean("tutorial_shown", false);

	}

	/**
	 * Writes the same keys the constructor reads, then flushes once; it is synchronized so
	 * concurrent callers do not interleave their puts.
	 */
	public final synchronized void save() {
		prefs.putBoolean("sfxEnabled", sfxEnabled);
		prefs.putBoolean("musicEnabled", musicEnabled);
		prefs.putBoolean("autologinGPGS", autoLoginGpgs);
		prefs.putInt("launch", launchCount);

		prefs.putBoolean("remindme", remindMe);

		prefs.putLong("gameswon", gamesWon);

		prefs.putInt("player1color", player1Color);
		prefs.putInt("player2color", player2Color);
		prefs.putInt("player3color", player3Color);
		prefs.putInt("player4color", player4Color);

		prefs.putInt("playergroundsize", groundSize);
		prefs.putInt("difficultymastered", difficultyMastered);
		prefs.putInt("difficultylastplayed", difficultyLastPlayed);
		
		prefs.putBoolean("tutorial_shown", tutorialShown);

		prefs.flush();
	}

	/**
	 * Players are numbered 1 to 4; any other id is logged and yields 0.
	 */
	public final int getPlayerColor(int player) {
		int color = 0;

		if (1 == player)
			color = player1Color;
		else if (2 == player)
			color = player2Color;
		else if (3 == player)
			color = player3Color;
		else if (4 == player)
			color = player4Color;
		else
			Gdx.app.log("AMGOC", "Get Color - Invalid player id!");

		return color;
	}

	/**
	 * Only 1, 2, 4 and 8 are kept; anything else, such as 3, is stored as 1. The result is saved
	 * immediately.
	 */
	public final void setDifficulty(int value) {
		if (value != 1 && value != 2 && value != 4 && value != 8)
			difficultyLastPlayed = 1;
		else
			difficultyLastPlayed = value;
	save();
	}

	public final void setPlayerColor(int player, int color) {
		if (1 == player)
			player1Color = color;
		else if (2 == player)
			player2Color = color;
		else if (3 == player)
			player3Color = color;
		else if (4 == player)
			player4Color = color;
		else
			Gdx.app.log("AMGOC", "SetColor - Invalid player id!");

		save();
	}

	/**
	 * An empty list is ignored, keeping any earlier rankings. Otherwise the caller's list is
	 * sorted in place by ProductInfo's natural order and kept by reference.
	 */
	@Override
	public final void onProductsLoaded(ArrayList<ProductInfo> rank) {
		if (rank.size() != 0) {
			Collections.sort(rank);
			this.rankings = rank;
		}
	}

	/**
	 * Unlike the other setters, this does not call save, so the change persists only if save runs
	 * later.
	 */
	public final void setAutoLogin(boolean active) {
		autoLoginGpgs = active;
		Gdx.app.log("",
				" GPGS setAutoLogin: " + autoLoginGpgs);
	}

	/**
	 * Accepts only 66, 77 or 88; any other value falls back to 77 before saving.
	 */
	public final void setGroundSize(int value) {
		if (value != 66 && value != 77 && value != 88)
			groundSize = 77;
		else
			groundSize = value;
		save();
	}
}
