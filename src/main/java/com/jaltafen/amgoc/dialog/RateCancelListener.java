/*
 * Cancel handler for RateDialog: the event override calls playClick and hides the dialog without
 * calling listener2; the other override always returns true.
 */
package com.jaltafen.amgoc.dialog;

import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.e.a.h;

final class RateCancelListener extends h {

	final RateDialog dialog;

	RateCancelListener(RateDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void a(f event, float x, float y, int pointer, int button) {
		dialog.game.timedAssets.playClick();
		dialog.hide();
	}

	@Override
	public final boolean a(float x, float y, int pointer, int button) {
		return true;
	}

}
