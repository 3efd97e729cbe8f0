package com.jaltafen.amgoc.screens;

import com.badlogic.gdx.e.a.j;
import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.core.Theme;
import com.jaltafen.amgoc.crypto.ImageButton;

/**
 * Tutorial step with a reset button between the back
 * and continue buttons; highlights the game board.
 */
public final class ResetStep extends MenuPanel {
    
    /** The main game board to reference */
	protected Board board;
	
    /** Clears the board when clicked */
	protected ImageButton resetButton;
	
	/**
	 * Includes a preconfigured reset button.
	 * @param stage Root of the game UI.
	 * @param msg Message to display as the title of this step.
	 * @param cb The button listener for this step.
	 * @param board The game board to reference.
	 */
	public ResetStep(Game stage, String msg, TutorialCallbacks cb, Board board) {
		super(stage, msg, cb, false);
		this.board = board;
		// The reset button is built once here and reused each time the step is populated.
		resetButton = new ImageButton(Game.strings.get("tutorial_3_Reset"), Theme.playerOneIcon.copy());
		resetButton.addListener(new ResetListener(this, stage, board));
	}
	
	/**
	 * Position the back, reset and continue buttons in a row.
	 */
	@Override
	public final void layout() {
		super.layout();
		// Back, reset and continue buttons
		int titleButtonWidth = buttonWidth * 3 + buttonGap * 2;
		int titleButtonX = (Theme.shortSide - titleButtonWidth) / 2;
		// Back button on the left
		backButton.setPosition(titleButtonX, buttonY);
		backButton.setWidth(buttonWidth);
		backButton.setHeight(buttonHeight);
		// Reset button in the middle
		titleButtonX += buttonWidth + buttonGap;
		resetButton.setPosition(titleButtonX, buttonY);
		resetButton.setWidth(buttonWidth);
		// The reset button's height comes from Theme.cellSize, not buttonHeight, so it can differ
		// from its neighbours.
		resetButton.setHeight(Theme.cellSize);
		// Continue button on the right
		titleButtonX += buttonWidth + buttonGap;
		continueButton.setPosition(titleButtonX, buttonY);
		continueButton.setWidth(buttonWidth);
		continueButton.setHeight(buttonHeight);
	}

	@Override
	public final void populate(j root, BackdropRenderer render) {
		// Base highlight from the panel
		addHighlight(render);
		// Actors shown in this step
		root.a(board);
		root.a(backButton);
		root.a(continueButton);
		root.a(resetButton);
        // Highlight the board
        render.padding = Theme.padding;
        // getInnerBounds reads the board's current position and size, so these bounds are only
        // correct after the board has been laid out.
        render.addHighlight(board.getInnerBounds());
	}
	
}
