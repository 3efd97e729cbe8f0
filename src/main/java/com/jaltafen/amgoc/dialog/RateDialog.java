/*
 * Stacks, top to bottom, the rating text, five star icons, an optional checkbox row, the OK button
 * and the Cancel button, all centered on Theme.shortSide. RateOkListener hides the dialog and
 * calls listener2.onRate, RateCancelListener only hides it, and RateStarListener copies the
 * checkbox state into game.settings and saves. Whether the checkbox row takes space depends on
 * remindCheckbox.s, read by both getContentHeight and layoutContent.
 */
package com.jaltafen.amgoc.dialog;

import com.badlogic.gdx.e.a.a.g;
import com.badlogic.gdx.e.a.b.e;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.f;
import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.core.Theme;
import com.jaltafen.amgoc.crypto.ImageButton;

/** Requests a game rating to the player. It shows a text, five stars, an optional remind-me-later
 * checkbox and two buttons. Clicking on the OK button notifies the callback. */
public final class RateDialog extends AbstractDialog {

	/**
	 * Loaded from Game.strings as field initializers, before the constructor body runs.
	 */
	private String rateText = Game.strings.get("rate_text");
	private String cancelText = Game.strings.get("rate_button_cancel");
	private String okText = Game.strings.get("rate_button_ok");

	private f rateLabel = new f(Theme.smallFont, rateText);
	private f cancelLabel = new f(Theme.smallFont, cancelText);
	private f okLabel = new f(Theme.smallFont, okText);

	private e starIcon;
	com.badlogic.gdx.e.a.a.f remindCheckbox;
	private ImageButton okButton;
	private ImageButton cancelButton;
	RateDialogCallback listener2;

	/**
	 * Set only in layoutContent, from the small font's a.i times 1.5.
	 */
	private int starSize;

	private int textX;
	private int textY;
	private int starsX;
	private int starsY;

	public RateDialog(Game game, RateDialogCallback listener) {
		super(game);
		listener2 = listener;
		starIcon = Theme.skin.a("star");

		// Checkbox with custom icons
		g
			checkboxStyle
		= new g();
		checkboxStyle.p
			= Theme.smallFont;
		checkboxStyle.l = Theme.skin.a("CheckboxEmpty");
		checkboxStyle.k = Theme.skin.a("CheckboxChecked");
		remindCheckbox =
			new com.badlogic.gdx.e.a.a.f
           	(Game.strings.get("rate_remind_me_later"), checkboxStyle);
		// Starts from the saved remindMe setting.
		remindCheckbox.b(game.settings.remindMe);
		remindCheckbox.addListener(new RateStarListener(this));
		// With s true, the checkbox row is left out of the height and not positioned.
		remindCheckbox.s = true;

		okButton = new ImageButton(okText, Theme.playerOneIcon.copy());
		okButton.addListener(new RateOkListener(this));
		table.a(okButton);

		cancelButton = new ImageButton(cancelText, Theme.playerOneIcon.copy());
		cancelButton.addListener(new RateCancelListener(this));
		table.a(cancelButton);
	}

	@Override
	protected final void drawContent(a_2 batch) {
		Theme.smallFont.a(batch, rateText, textX, textY, contentWidth, 1);
		// Five stars side by side, each starSize wide, from starsX.
		for (int i = 0; i < 5; ++i) {
			starIcon.a(batch, starsX + starSize * i, starsY, starSize, starSize);
		}
	}

	/**
	 * Unlike the base reset, skips the backdrop reset.
	 */
	@Override
	public final void reset() {
		table.b();
	}

	@Override
	protected final void rebuildLabels() {
		rateLabel.a(Theme.smallFont, rateText, Theme.defaultColor, contentWidth, 1);
		cancelLabel.a(Theme.smallFont, cancelText, Theme.defaultColor, contentWidth, 1);
		okLabel.a(Theme.smallFont, okText, Theme.defaultColor, contentWidth, 1);
	}

	@Override
	protected final int getContentHeight() {
		int h =
			(int) rateLabel.c_3 + Theme.mediumGap * 2 + starSize + Theme.padding * 4;
		// Example: c_3 40, mediumGap 50, starSize 30 and padding 10 give 40 + 100 + 30 + 40 = 210,
		// plus smallGap and a padding when s is false.
		if (!remindCheckbox.s) h += Theme.smallGap + Theme.padding;
		return h;
	}

	@Override
	protected final void layoutContent() {
		starSize = (int) (Theme.smallFont.a.i * 1.5);
		int bw = (int) Math.max(okLabel.b_3, cancelLabel.b_3);
		bw += Theme.strokeWidth * 4;
		if (bw > width - Theme.padding * 2) bw -= Theme.strokeWidth * 2;
		textX = innerX;
		textY = innerY + contentHeight;
		// Centers the five stars: shortSide 480 and starSize 30 give (480 - 150) / 2 = 165.
		starsX = (Theme.shortSide - starSize * 5) / 2;
		// Stars sit one padding below the text block, measured by its c_3 down from textY.
		starsY = (int) (textY - ((rateLabel.c_3 + Theme.padding) + starSize));
		int bh = Theme.mediumGap;
		if (!remindCheckbox.s) {
			int cbh = Theme.smallGap;
			int cby = starsY - cbh - Theme.padding * 2;
			// Gives the same two ai instances, both built from cbh, to all six fields of the first
			// y_2 entry.
			com.badlogic.gdx.e.a.a.e cell = remindCheckbox.y_2.a(0);
			com.badlogic.gdx.e.a.a.ai width = new com.badlogic.gdx.e.a.a.ai(cbh);
			com.badlogic.gdx.e.a.a.ai height = new com.badlogic.gdx.e.a.a.ai(cbh);
			cell.a = width;
			cell.b = height;
			cell.c = width;
			cell.d = height;
			cell.e = width;
			cell.f = height;
			int cbx = (int) ((Theme.shortSide - remindCheckbox.getWidth()) / 2f);
			remindCheckbox.setPosition(cbx, cby);
			remindCheckbox.setHeight(cbh);
		}
		int bx = (Theme.shortSide - bw) / 2;
		// OK sits a padding plus bh above innerY and Cancel falls back to innerY: innerY 100,
		// padding 10 and bh 50 give 160 and 100.
		int by = innerY + Theme.padding + bh;
		okButton.setPosition(bx, by);
		okButton.setHeight(bh);
		okButton.setWidth(bw);

		by = by - Theme.padding + -bh;
		cancelButton.setPosition(bx, by);
		cancelButton.setHeight(bh);
		cancelButton.setWidth(bw);
	}

	@Override
	protected final void onShow() {
	}

}
