/*
 * Button handler for MessageDialog: the event override calls playClick and hides the dialog, then
 * calls onDismiss only when closeListener is set; the other override always returns true.
 */
package com.jaltafen.amgoc.dialog;

import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.e.a.h;

final class MessageListener extends h {

	final MessageDialog dialog;

	MessageListener(MessageDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void a(f event, float x, float y, int pointer, int button) {
		dialog.game.timedAssets.playClick();
		dialog.hide();
		if (dialog.closeListener != null) dialog.closeListener.onDismiss();
	}

	@Override
	public final boolean a(float x, float y, int pointer, int button) {
		return true;
	}

}
