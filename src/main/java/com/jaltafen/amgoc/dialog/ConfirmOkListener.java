/*
 * Confirm handler for ConfirmDialog: the event override calls playClick, hides the dialog, then
 * passes it to listener3.onConfirm; the other override always returns true.
 */
package com.jaltafen.amgoc.dialog;

import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.e.a.h;

final class ConfirmOkListener extends h {

	final ConfirmDialog dialog;

	ConfirmOkListener(ConfirmDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void a(f event, float x, float y, int pointer, int button) {
		dialog.game.timedAssets.playClick();
		dialog.hide();
		dialog.listener3.onConfirm(dialog);
	}

	@Override
	public final boolean a(float x, float y, int pointer, int button) {
		return true;
	}

}
