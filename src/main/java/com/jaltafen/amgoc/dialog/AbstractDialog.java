package com.jaltafen.amgoc.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.e.a.j;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.glutils.p;
import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.core.Assets;
import com.jaltafen.amgoc.core.Theme;
import com.jaltafen.amgoc.screens.BackdropRenderer;

/** Base class for all dialogs, centered on the screen. Supports child dialogs, which render over
 * the current dialog. */
public abstract class AbstractDialog {

	/**
	 * Shared by every dialog; while null, render always falls back to the dimming rectangle.
	 */
	private static BackdropRenderer backdrop;

	protected int x;
	protected int y;
	protected int width;
	protected int height;
	protected int innerX;
	protected int innerY;
	protected int contentWidth;
	protected int contentHeight;
	protected int offsetX;
	protected int offsetY;

	protected InputProcessor stage;
	/**
	 * Holds the dialog's buttons; show puts it on the input stage and render draws and acts it.
	 */
	protected j table =
		new j();

	protected p
		shapeRenderer = new p();

	protected com.badlogic.gdx.e.a.b.g background;
	protected com.badlogic.gdx.e.a.b.g frame;

	protected Game game;

	private AbstractDialog childDialog;

	public DialogCallback
		listener;

	/**
	 * Guards show and hide so that a second call does nothing.
	 */
	private boolean visible = false;

	/** When false and a backdrop exists, the backdrop is drawn instead of the dimming rectangle */
	private boolean backdropEnabled = true;

	public AbstractDialog(Game game) {
		this.game = game;
		// The nine-patches are loaded once and cached in Assets, so later dialogs reuse the same
		// drawables.
		if (Assets.dialogDrawable == null) {
			Assets.dialogDrawable = game.assets.createNinePatchDrawable("DialogBackground.png");
		}
		background = Assets.dialogDrawable;
		if (Assets.panelDrawable == null) {
			Assets.panelDrawable = game.assets.createNinePatchDrawable("DialogFrame.png");
		}
		frame = Assets.panelDrawable;
	}

	/**
	 * Lays out this dialog, then walks the child chain so every nested dialog gets the same
	 * treatment. Order matters: rebuildLabels needs contentWidth, getContentHeight needs the
	 * rebuilt labels, and layoutContent needs innerX, innerY and contentHeight.
	 */
	public final void layout() {
		AbstractDialog dialog = this;
		do {
			dialog.width = Theme.innerWidth;
			// Two paddings on each side; with innerWidth 400 and padding 10 the content is 360
			// wide.
			dialog.contentWidth = dialog.width - Theme.padding * 4;
			dialog.rebuildLabels();
			dialog.contentHeight = dialog.getContentHeight();
			dialog.height = dialog.contentHeight;
			dialog.height += dialog.frame.h_2.q;
			dialog.height += dialog.frame.h_2.p;
			// Height is content plus the frame's two nine-patch borders plus three paddings.
			dialog.height += Theme.padding * 3;
			// Centres on the short and long screen sides, then applies the per-dialog offset.
			dialog.x = (Theme.shortSide - dialog.width) / 2;
			dialog.x += dialog.offsetX;
			dialog.y = (Theme.longSide - dialog.height) / 2;
			dialog.y += dialog.offsetY;
			dialog.innerX = dialog.x + Theme.padding * 2;
			// Content starts one padding above the frame's bottom border.
			dialog.innerY = (int) (dialog.y + dialog.frame.h_2.q + Theme.padding);
			dialog.layoutContent();
			if (dialog.childDialog == null) break;
			dialog = dialog.childDialog;
		} while (true);
	}

	/** Draws the backdrop (when the flag is off and a backdrop exists) or a dimming rectangle
	 * (sized to fill the borders). Then it draws the frame and its content. Finally it renders the
	 * child dialog if any. */
	public synchronized final void render(a_2 batch) {
		// A hidden dialog draws nothing, its children included.
		if (!visible) return;

		if (!backdropEnabled && backdrop != null) {
			// Either branch ends the batch before drawing the dialog itself.
			batch.a();
			backdrop.render(batch);
		} else {
			Gdx.gl20.glEnable(GL20.GL_BLEND);
			Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			shapeRenderer.a(com.badlogic.gdx.graphics.glutils.q.Filled);
			shapeRenderer.a(0, 0, 0, Theme.densityScale);
			// Overshoots the screen by 10 on every side so no edge is left undimmed.
			shapeRenderer.b(-10, -10, Theme.shortSide + 20, Theme.longSide + 20);
			shapeRenderer.a();
			Gdx.gl20.glDisable(GL20.GL_BLEND);
			// The shape renderer must be ended before the batch is restarted.
			batch.a();
		}

		background.a(batch, x, y, width, height);

		batch.a(Theme.defaultColor);
		frame.a(batch, x, y, width, height);
		drawContent(batch);

		batch.a(Theme.white);

		// The batch is ended before the table draws, then the child renders last so it sits on
		// top.
		batch.c();
		table.c();
		table.a();

		if (childDialog != null) childDialog.render(batch);
	}

	/** Display this dialog in the center and sets the visible flag to true. */
	public synchronized final void show() {
		if (!visible) {
			layout();
			// Remembers the current input target so hide can restore it.
			stage = Gdx.input.getInputProcessor();
			Gdx.input.setInputProcessor(table);
			onShow();
			visible = true;
		}
	}

	/** Override in subclasses to provide content rendering. */
	protected abstract void drawContent(a_2 batch);

	/** Hides this dialog, or only its child dialog if that one is showing. */
	public synchronized final void hide() {
		// Hiding closes the innermost showing child first; this dialog stays visible until a later
		// call.
		if (childDialog != null && childDialog.isShowing()) {
			childDialog.hide();
		} else if (visible) {
			Gdx.input.setInputProcessor(stage);
			visible = false;
		}
	}

	/** Returns the visible flag —hasn't to do with the existence of a child dialog. */
	public synchronized final boolean isShowing() {
		return visible;
	}

	/** Refreshes the state of the object, override with more specific state-changes. */
	public void reset() {
		table.b();
		if (backdrop != null) backdrop.reset();
	}

	// ABSTRACT STUFF

	/** Called each time a dialog needs to be laid out. */
	protected abstract void rebuildLabels();

	/** Returns the current display size of the content of the dialog. @return Height of the content. */
	protected abstract int getContentHeight();

	/** Positions the content and buttons. */
	protected abstract void layoutContent();

	/** Called when the dialog is shown, after it was laid out. */
	protected abstract void onShow();

}
