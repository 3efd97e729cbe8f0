/*
 * Listener for nightmareButton. The boolean override returns true only when
 * settings.difficultyMastered is at least 4. Otherwise it puts the nightmare unlock text into
 * owner.unlockDialog and shows it. The event override gives only nightmareButton b(true), calls
 * playClick(), and stores difficulty 8 in Settings and owner.
 */
package com.jaltafen.amgoc.menu;

import com.jaltafen.amgoc.Game;

final class NightmareListener extends com.badlogic.gdx.e.a.h {
	final SetupScreen owner;
	NightmareListener(SetupScreen setupScreen) {
		super();
		owner = setupScreen;
	}
	
	@Override
	public final void a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
		owner.easyButton.b(false);
		owner.mediumButton.b(false);
		owner.hardButton.b(false);
		owner.nightmareButton.b(true);
		
		owner.game.timedAssets.playClick();
		
		// Save difficulty
		owner.settings.setDifficulty(8);
		owner.difficulty = 8;
	}

	@Override
	public final boolean a(float x, float y, int pointer, int button) {
		// For example, mastered 2 is refused with the dialog, while 4 or 8 is accepted.
		boolean accepted = (owner.settings.difficultyMastered >= 4);
		if (!accepted) {
			owner.unlockDialog.setMessage(Game.strings.get("difficulty_unlock_nightmare"));
			owner.unlockDialog.show();
		}
		return accepted;
	}
	
}
