/*
 * Listener for hardButton. The boolean override returns true only when settings.difficultyMastered
 * is at least 2. Otherwise it puts the hard unlock text into owner.unlockDialog and shows it. The
 * event override gives only hardButton b(true), calls playClick(), and stores difficulty 4 in
 * Settings and owner.
 */
package com.jaltafen.amgoc.menu;

import com.jaltafen.amgoc.Game;

final class HardListener extends com.badlogic.gdx.e.a.h {
	final SetupScreen owner;
	HardListener(SetupScreen setupScreen) {
		super();
		owner = setupScreen;
	}
	
	@Override
	public final void a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
		owner.easyButton.b(false);
		owner.mediumButton.b(false);
		owner.hardButton.b(true);
		owner.nightmareButton.b(false);
		
		owner.game.timedAssets.playClick();
		
		// Save difficulty
		owner.settings.setDifficulty(4);
		owner.difficulty = 4;
	}

	@Override
	public final boolean a(float x, float y, int pointer, int button) {
		// For example, difficultyMastered 1 gives false and opens the dialog, while 2, 4 or 8 give
		// true.
		boolean accepted = (owner.settings.difficultyMastered >= 2);
		if (!accepted) {
			owner.unlockDialog.setMessage(Game.strings.get("difficulty_unlock_hard"));
			owner.unlockDialog.show();
		}
		return accepted;
	}	
}
