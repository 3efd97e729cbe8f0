/*
 * Scheduled by MessageDialog.onShow at 2.8 seconds; sets the assets volume to 0.5, passing 1000.
 */
package com.jaltafen.amgoc.dialog;

import com.badlogic.gdx.utils.Timer;

final class SoundFadeTask extends Timer.Task {

	final MessageDialog dialog;

	SoundFadeTask(MessageDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		dialog.game.assets.setVolume(0.5f, 1000);
	}

}
