/*
 * Cancel handler for ConfirmDialog: the event override calls playClick, hides the dialog, then
 * calls listener3.onCancel; the other override always returns true.
 */
package com.jaltafen.amgoc.dialog;

import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.e.a.h;

final class ConfirmCancelListener extends h {

	final ConfirmDialog dialog;

	ConfirmCancelListener(ConfirmDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void a(f event, float x, float y, int pointer, int button) {
		dialog.game.timedAssets.playClick();
		dialog.hide();
		dialog.listener3.onCancel();
	}

	@Override
	public final boolean a(float x, float y, int pointer, int button) {
		return true;
	}

}
