/*
 * Checkbox handler for RateDialog: the event override calls playClick, copies remindCheckbox.r
 * into settings.remindMe and saves the settings; the other override always returns true.
 */
package com.jaltafen.amgoc.dialog;

import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.e.a.h;

final class RateStarListener extends h {

	final RateDialog dialog;

	RateStarListener(RateDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void a(f event, float x, float y, int pointer, int button) {
		dialog.game.timedAssets.playClick();
		dialog.game.settings.remindMe = dialog.remindCheckbox.r;
		dialog.game.settings.save();
	}

	@Override
	public final boolean a(float x, float y, int pointer, int button) {
		return true;
	}

}
