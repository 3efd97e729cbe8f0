/*
 * OK handler for RateDialog: the event override calls playClick, hides the dialog, then calls
 * listener2.onRate; the other override always returns true.
 */
package com.jaltafen.amgoc.dialog;

import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.e.a.h;

final class RateOkListener extends h {

	final RateDialog dialog;

	RateOkListener(RateDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void a(f event, float x, float y, int pointer, int button) {
		dialog.game.timedAssets.playClick();
		dialog.hide();
		dialog.listener2.onRate();
	}

	@Override
	public final boolean a(float x, float y, int pointer, int button) {
		return true;
	}

}
