/*
 * Shows a message above two stacked buttons, OK over Cancel, each as wide as the wider label and
 * centered horizontally. During layout, rebuildLabels re-measures the labels, getContentHeight
 * turns them into a height, and layoutContent places the text and buttons from that height.
 */
package com.jaltafen.amgoc.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.f;
import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.core.Theme;
import com.jaltafen.amgoc.crypto.ImageButton;

/** Requests a confirmation of an action via two pre-labeled buttons. */
public final class ConfirmDialog extends AbstractDialog {

	private String titleText;
	private String okText;
	private String cancelText;

	private f
		titleLabel;
	private f
		okLabel;
	private f
		cancelLabel;

	private ImageButton okButton;
	private ImageButton cancelButton;

	private int textX;
	private int textY;

	/**
	 * Both button listeners call it after hiding the dialog, without a null check.
	 */
	ConfirmDialogCallback listener3;

	public ConfirmDialog(Game game, String message, String okText, String cancelText,
			ConfirmDialogCallback listener) {
		super(game);
		titleText = message;
		this.okText = okText;
		this.cancelText = cancelText;
		listener3 = listener;
		// contentWidth is not set until layout, where rebuildLabels replaces these labels.
		titleLabel =
			new f(Theme.smallFont, message, Color.BLACK, contentWidth);
		okLabel = new f(Theme.smallFont, okText);
		cancelLabel = new f(Theme.smallFont, cancelText);

		okButton = new ImageButton(okText, Theme.playerOneIcon.copy());
		okButton.addListener(new ConfirmOkListener(this));
		table.a(okButton);
		cancelButton = new ImageButton(cancelText, Theme.playerOneIcon.copy());
		cancelButton.addListener(new ConfirmCancelListener(this));
		table.a(cancelButton);
	}

	@Override
	protected final void drawContent(a_2 batch) {
		Theme.smallFont.a
                (batch, titleText, textX, textY, contentWidth, 1);
	}

	@Override
	protected final void rebuildLabels() {
		titleLabel =
			new f(Theme.smallFont, titleText, Theme.defaultColor, contentWidth);
		okLabel = new f(Theme.smallFont, okText, Theme.defaultColor, contentWidth);
		cancelLabel =
			new f(Theme.smallFont, cancelText, Theme.defaultColor, contentWidth);
	}

	@Override
	protected final int getContentHeight() {
		// A c_3 of 40, padding 10 and mediumGap 50 give 40 + 30 + 100 = 170; the two gaps hold the
		// buttons.
		return (int) titleLabel.c_3 + Theme.padding * 3 + Theme.mediumGap * 2;
	}

	@Override
	protected final void layoutContent() {
		textX = innerX;
		textY = innerY + contentHeight;
		// With b_3 values 120 and 90 and strokeWidth 3, bw is 132; if width less two paddings is
		// 120, it drops to 126.
		int bw = (int) Math.max((int) okLabel.b_3, cancelLabel.b_3);
		bw += Theme.strokeWidth * 4;
		if (bw > width - Theme.padding * 2) bw -= Theme.strokeWidth * 2;

		int bx = (Theme.shortSide - bw) / 2;
		int cancelY = innerY;
		// Cancel sits on innerY and OK one mediumGap plus a padding higher: innerY 100 gives 100
		// and 160.
		int okY = cancelY + Theme.mediumGap + Theme.padding;

		cancelButton.setPosition(bx, cancelY);
		cancelButton.setHeight(Theme.mediumGap);
		cancelButton.setWidth(bw);

		okButton.setPosition(bx, okY);
		okButton.setHeight(Theme.mediumGap);
		okButton.setWidth(bw);
	}

	@Override
	protected final void onShow() {
	}
}
