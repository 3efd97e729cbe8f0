/*
 * Shows two messages, each followed by a centered icon, above one wide OK button whose
 * TutorialListener only hides the dialog. Heights build upward from innerY: the button, the lower
 * icon, the second message, the upper icon, then the first message at the top of the content.
 */
package com.jaltafen.amgoc.dialog;

import com.badlogic.gdx.e.a.a.g;
import com.badlogic.gdx.e.a.b.e;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.f;
import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.core.Theme;
import com.jaltafen.amgoc.crypto.ImageButton;

public final class TutorialDialog extends AbstractDialog {

	/**
	 * Loaded from Game.strings at construction.
	 */
	private String message1 = Game.strings.get("dlg_tutorial_msg1");
	private String message2 = Game.strings.get("dlg_tutorial_msg2");
	private String okText = Game.strings.get("dlg_button_ok");

	private f
		message1Label = new f(Theme.smallFont, message1);
	private f
		message2Label = new f(Theme.smallFont, message2);
	private f
		okLabel = new f(Theme.smallFont, okText);

	private e
		settingsIcon = Theme.skin.a
           	("ButtonSettingsUp");
	private e
		tutorialIcon = Theme.skin.a
           	("ButtonTutorialUp");
	private ImageButton okButton;

	private int message1Y;
	private int message2Y;
	private int iconX;
	private int iconTopY;
	private int iconBottomY;

	public TutorialDialog(Game game) {
		super(game);
		g
			checkboxStyle
		= new g();
		checkboxStyle.p
			= Theme.smallFont;
		checkboxStyle.l =
			Theme.skin.a
                ("CheckboxEmpty");
		checkboxStyle.k =
			Theme.skin.a
                ("CheckboxChecked");
		okButton = new ImageButton(okText, Theme.playerOneIcon.copy());
		okButton.addListener(new TutorialListener(this));
		table.a(okButton);
	}

	@Override
	protected final void drawContent(a_2 batch) {
		// Drawn top to bottom: first message, settings icon, second message, tutorial icon.
		Theme.smallFont.a(batch, message1, innerX, message1Y, contentWidth, 1);
		settingsIcon.a(batch, iconX, iconTopY, Theme.cellSize, Theme.cellSize);
		Theme.smallFont.a(batch, message2, innerX, message2Y, contentWidth, 1);
		tutorialIcon.a(batch, iconX, iconBottomY, Theme.cellSize, Theme.cellSize);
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
		// Rebuilt on each layout with the current contentWidth before getContentHeight reads their
		// c_3.
		message1Label = new f(Theme.smallFont, message1, Theme.defaultColor, contentWidth);
		message2Label = new f(Theme.smallFont, message2, Theme.defaultColor, contentWidth);
		okLabel = new f(Theme.smallFont, okText, Theme.defaultColor, contentWidth);
	}

	@Override
	protected final int getContentHeight() {
		// 3 cell rows (two icons and the button) plus 5 paddings
		return (int)message1Label.c_3 + (int)message2Label.c_3 +
				Theme.cellSize * 3 + Theme.padding * 5;
	}

	@Override
	protected final void layoutContent() {
		// The button is 2.5 cells wide: cellSize 60 gives 150, placed at (shortSide - 150) / 2.
		int bigIcon = (int) (Theme.cellSize * 2.5f);
		message1Y = innerY + contentHeight;
		// With innerY 100, padding 10, cellSize 60 and message2 c_3 40, message2Y is 100 + 30 +
		// 120 + 40 = 290.
		message2Y = (int) (
			innerY +Theme.padding * 3 + Theme.cellSize * 2 + message2Label.c_3);
		// Both icons share this x, centered for a cellSize-wide icon.
		iconX = (Theme.shortSide - Theme.cellSize) / 2;
		// Same numbers: 100 + 60 + 20 = 180.
		iconBottomY = innerY + Theme.cellSize + Theme.padding * 2;
		// Same numbers: 180 + 40 + 60 + 20 = 300.
		iconTopY =
			(int) (iconBottomY + message2Label.c_3 + Theme.cellSize + Theme.padding * 2);
		int mwx = (Theme.shortSide - bigIcon) / 2;
		int mwy = innerY;
		okButton.setPosition(mwx, mwy);
		okButton.setHeight(Theme.cellSize);
		okButton.setWidth(bigIcon);
	}

	@Override
	protected final void onShow() {
	}

}
