package com.jaltafen.amgoc.screens;

import com.badlogic.gdx.e.a.j;
import com.badlogic.gdx.math.Rectangle;
import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.core.Theme;

/**
 * Tutorial step with back and continue buttons that highlights
 * a strip near the top of the screen.
 */
public final class MessageStep extends MenuPanel {
    
    /** The main game board to reference */
	protected Board board;
	
	/**
	 * @param stage Root of the game UI.
	 * @param msg Message to display as the title of this step.
	 * @param cb The button listener for this step.
	 * @param board The game board to reference.
	 */
	public MessageStep(Game stage, String msg, TutorialCallbacks cb, Board board) {
		super(stage, msg, cb, false);
		this.board = board;
	}
	
	/**
	 * Highlight a strip near the top of the screen.
	 * @param render The renderer to reference.
	 */
	private void layoutMessage(BackdropRenderer render) {
		// The strip spans two cells plus one gap, so with cellSize 70 the gap is 20 and the strip
		// is 160 wide and 70 tall.
		int msgWidth = Theme.cellSize * 2;
		int msgHeight = Theme.cellSize;
		int gapX = Theme.cellSize * 2 / 7;
		int btnWidth = Theme.cellSize;
		msgWidth += gapX * 1;
		// The strip is centred together with one button width and gap beside it; with cellSize 70
		// that is (shortSide - 160 - 90) / 2.
		int msgX = (Theme.shortSide - msgWidth - (btnWidth + gapX)) / 2;
		// The strip's top edge sits one gap below longSide.
		int msgY = -msgHeight + (Theme.longSide - gapX);
		// The board's cellMargin stays 0 until the board has been laid out, so the padding depends
		// on that having run.
		render.padding = board.cellMargin * 2;
		render.addHighlight(new Rectangle(msgX, msgY, msgWidth, msgHeight));
	}

	@Override
	public final void populate(j root, BackdropRenderer render) {
		// Base highlight from the panel
		addHighlight(render);
		// Actors shown in this step
		root.a(backButton);
		root.a(continueButton);
        // Where to position the top message
        layoutMessage(render);
	}
	
	/**
	 * Clear pending highlights and mark the renderer dirty.
	 */
	@Override
	public final void onEnter(BackdropRenderer render) {
		// This drops highlights queued before entering, so only this step's highlights are drawn.
		render.pendingHighlights.clear();
		render.dirty = true;
	}

	/**
	 * Restore the top highlight.
	 */
	@Override
    public final void onExit(BackdropRenderer render) {
	    // The top strip is queued again on exit because onEnter clears the pending list.
	    layoutMessage(render);
    }
}
