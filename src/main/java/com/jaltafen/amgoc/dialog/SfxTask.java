/*
 * Timer task that MessageDialog.onShow schedules 0.3 seconds after showing. Only the path
 * sfx/welldone.mp3 is recognised, playing wellDoneSound unless timedAssets.paused is set; any
 * other path is logged instead.
 */
package com.jaltafen.amgoc.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;
import com.jaltafen.amgoc.core.TimedAssets;

final class SfxTask extends Timer.Task {

	final MessageDialog dialog;

	SfxTask(MessageDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		TimedAssets timedAssets = dialog.game.timedAssets;
		String soundPath = dialog.soundPath;
		if (soundPath.equals("sfx/welldone.mp3")) {
			if (!timedAssets.paused) timedAssets.wellDoneSound.play();
		} else {
			Gdx.app.log("AMGOC", "SfxManager - Sfx not found: " + soundPath);
		}
	}

}
