/*
 * Listener for mediumButton. The boolean override returns true only when
 * settings.difficultyMastered is above 0. Otherwise it loads the medium unlock text into
 * owner.unlockDialog and shows it. The event override gives only mediumButton b(true), calls
 * playClick(), and stores difficulty 2 in Settings and owner.
 */
package com.jaltafen.amgoc.menu;

import com.jaltafen.amgoc.Game;

final class MediumListener extends com.badlogic.gdx.e.a.h {
	final SetupScreen owner;
	MediumListener(SetupScreen setupScreen) {
		super();
		owner = setupScreen;
	}
	
	@Override
	public final void a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
		owner.easyButton.b(false);
		owner.mediumButton.b(true);
		owner.hardButton.b(false);
		owner.nightmareButton.b(false);
		
		owner.game.timedAssets.playClick();
		
		// Save difficulty
		owner.settings.setDifficulty(2);
		owner.difficulty = 2;
	}

	@Override
	public final boolean a(float x, float y, int pointer, int button) {
		// A mastered value of 0 is the only non-negative value that is refused here.
		boolean accepted = (owner.settings.difficultyMastered > 0);
		if (!accepted) {
			owner.unlockDialog.setMessage(Game.strings.get("difficulty_unlock_medium"));
			owner.unlockDialog.show();
		}
		return accepted;
	}	
}
