/*
 * Shows a message with one centered button under it; MessageListener, attached to that button,
 * hides the dialog and notifies closeListener. A non-empty sound path makes onShow lower the
 * volume, play the effect through SfxTask after 0.3 seconds and set the volume to 0.5 through
 * SoundFadeTask after 2.8 seconds.
 */
package com.jaltafen.amgoc.dialog;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.utils.Timer;
import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.core.Theme;
import com.jaltafen.amgoc.crypto.ImageButton;

/** Displays a configurable message and a confirm button. It can be configured to play a short sound
 * effect after opening. */
public final class MessageDialog extends AbstractDialog {

	private String messageText;
	private String buttonText;
	private f messageLabel;
	private f buttonLabel;

	private int textX;
	private int textY;

	private ImageButton okButton;
	/**
	 * May be null; MessageListener checks it before calling onDismiss.
	 */
	CloseCallback closeListener;

	/** Sound effect to play shortly after showing, or null for none. */
	String soundPath = null;

	public MessageDialog(Game game, String message, String okText, CloseCallback closeListener) {
		super(game);
		messageText = message;
		buttonText = okText;
		messageLabel = new f(Theme.smallFont, messageText, Theme.defaultColor, contentWidth);
		buttonLabel = new f(Theme.smallFont, buttonText, Theme.defaultColor, contentWidth);
		this.closeListener = closeListener;
		okButton = new ImageButton(buttonText, Theme.playerOneIcon.copy());
		okButton.addListener(new MessageListener(this));
		table.a(okButton);
	}

	public MessageDialog(Game game, String message, String okText,
														CloseCallback closeListener, String soundPath) {
		this(game, message, okText, closeListener);
		// soundPath must be non-null here; an empty one leaves the field null, so onShow plays
		// nothing.
		if (!soundPath.isEmpty()) {
			this.soundPath = soundPath;
		}
	}

	public final void setMessage(String message) {
		messageText = message;
		messageLabel.a(Theme.smallFont, messageText);
		// Re-runs layout so the size and positions follow the new text.
		layout();
	}

	@Override
	public final void drawContent(a_2 batch) {
		Theme.smallFont.a(batch, messageText, textX, textY, contentWidth, 1);
	}

	@Override
	protected final void rebuildLabels() {
		messageLabel.a(Theme.smallFont, messageText, Theme.defaultColor, contentWidth, 1);
		buttonLabel.a(Theme.smallFont, buttonText, Theme.defaultColor, contentWidth, 1);
	}

	@Override
	protected final int getContentHeight() {
		// One mediumGap holds the button: c_3 60, padding 10 and mediumGap 50 give 60 + 20 + 50 =
		// 130.
		return (int) messageLabel.c_3 + Theme.padding * 2 + Theme.mediumGap;
	}

	@Override
	protected final void layoutContent() {
		textX = innerX;
		textY = innerY + contentHeight;
		int bw = (int) buttonLabel.b_3;
		bw += Theme.strokeWidth * 4;
		int bh = Theme.mediumGap;
		int by = innerY;
		if (bw > width - Theme.padding * 2) bw -= Theme.strokeWidth * 2;
		int bx = (Theme.shortSide - bw) / 2;
		okButton.setPosition(bx, by);
		okButton.setHeight(bh);
		okButton.setWidth(bw);
	}

	@Override
	public final void onShow() {
		if (soundPath != null) {
			// Volume drops to 0.004 first; both tasks are scheduled again on every show.
			game.assets.setVolume(0.004f, 500);
			Timer.schedule(new SfxTask(this), 0.3f);
			Timer.schedule(new SoundFadeTask(this), 2.8f);
		}
	}
}
