package com.jaltafen.amgoc.screens;

import com.badlogic.gdx.e.a.j;
import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.core.Theme;
import com.jaltafen.amgoc.crypto.ImageButton;

/**
 * Tutorial step for multi-part conditions.
 */
public final class MultiCheckStep extends MenuPanel implements CheckpointStep {
	
	/** True once the corner item is checked off */
	private boolean cornerDone = false;
	
	/** True once the border item is checked off */
	private boolean borderDone = false;
	
	/** True once the center item is checked off */
	private boolean centerDone = false;
	
	/** Initial text description of the task */
	private String baseText;
	
	/** Checklist item texts and the marker for finished items */
	private String cornerText, borderText, centerText, doneText;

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
    public MultiCheckStep(Game stage, String msg, TutorialCallbacks cb, Board board) {
        super(stage, msg, cb, false);
		// The plain message is kept so updateText can rebuild the title from scratch instead of
		// appending to it.
		this.baseText = msg;
		this.cornerText = Game.strings.get("tutorial_8_Corner");
        this.borderText = Game.strings.get("tutorial_8_Border");
		this.centerText = Game.strings.get("tutorial_8_Center");
        this.doneText = Game.strings.get("tutorial_8_Done");
        this.board = board;
        resetButton = new ImageButton(Game.strings.get("tutorial_3_Reset"), Theme.playerOneIcon.copy());
		resetButton.addListener(new MultiCheckListener(this, stage, board));
		// The title must be built here, or the checklist lines would be missing until the first
		// populate.
		updateText();
    }
    
	/**
	 * Update step text based on checkboxes
	 */
	private void updateText() {
		// Corner
		this.title = this.baseText;
		// Each item goes on its own indented line, with doneText appended once it is checked off.
		this.title = this.title + "\n    " + this.cornerText;
		if (this.cornerDone) {
			this.title = this.title + " " + this.doneText;
		}
		// Border
		this.title = this.title + "\n    " + this.borderText;
		if (this.borderDone) {
			this.title = this.title + " " + this.doneText;
		}
		// Center
		this.title = this.title + "\n    " + this.centerText;
		if (this.centerDone) {
			this.title = this.title + " " + this.doneText;
		}
		// layout runs again because the title text just changed.
		layout();
	}
	
    /**
     * Position the back and reset buttons.
     */
    @Override
    public final void layout() {
        super.layout();
        // Back and reset buttons
        int titleButtonWidth = buttonWidth * 2 + buttonGap;
        int titleButtonX = (Theme.shortSide - titleButtonWidth) / 2;
        // Back button on the left
        backButton.setPosition(titleButtonX, buttonY);
        backButton.setWidth(buttonWidth);
        backButton.setHeight(Theme.cellSize);
        // Reset button to its right
        titleButtonX += buttonWidth + buttonGap;
        resetButton.setPosition(titleButtonX, buttonY);
        resetButton.setWidth(buttonWidth);
        resetButton.setHeight(Theme.cellSize);
    }
    
    @Override
    public final void populate(j root, BackdropRenderer render) {
        // Base highlight from the panel
        addHighlight(render);
        // Actors shown in this step
        root.a(board);
        root.a(backButton);
        root.a(resetButton);
        // Highlight the board
        render.padding = Theme.padding;
        render.addHighlight(board.getInnerBounds());
        // Board reports placements to this step
        board.checkpoint = this;
		// Reset the checklist and status text
		this.cornerDone = false;
		this.borderDone = false;
		this.centerDone = false;
		updateText();
    }

	/**
	 * Checks off the border item.
	 */
	@Override
	public final void markBorder() {
		this.borderDone = true;
		updateText();
	}

	/**
	 * Checks off the corner item.
	 */
	@Override
	public final void markCorner() {
		this.cornerDone = true;
		updateText();
	}
	
	/**
	 * Checks off the center item.
	 */
	@Override
	public final void markCenter() {
		this.centerDone = true;
		updateText();
	}
	
	/**
	 * Continues the tutorial once all items are checked off.
	 */
	@Override
	public final void checkDone() {
		// All three items are required; the order they were checked off does not matter.
		if (this.borderDone && this.cornerDone && this.centerDone) {
			this.callbacks.onContinue();
		}
	}

}
