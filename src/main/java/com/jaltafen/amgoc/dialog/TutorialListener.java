/*
 * OK handler for TutorialDialog: the event override calls playClick and hides the dialog; the
 * other override always returns true.
 */
package com.jaltafen.amgoc.dialog;

import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.e.a.h;

final class TutorialListener extends h {

	final TutorialDialog dialog;

	TutorialListener(TutorialDialog dialog) {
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
