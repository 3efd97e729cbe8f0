package com.jaltafen.amgoc.screens;

import com.badlogic.gdx.e.a.j;
import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.core.Theme;

/**
 * Tutorial step that shows only the continue button and highlights the board.
 */
public final class FinalStep extends MenuPanel {
    
    /** The main game board to reference */
    protected Board board;

    /**
     * @param stage Root of the game UI.
     * @param msg Message to display as the title of this step.
     * @param cb The button listener for this step.
     * @param board The game board to reference.
     */
    public FinalStep(Game stage, String msg, TutorialCallbacks cb, Board board) {
        // The true flag passed here differs from the other steps, which pass false.
        super(stage, msg, cb, true);
        this.board = board;
    }
    
    /**
     * Adds the continue button and highlights the board.
     */
    @Override
    public final void populate(j root, BackdropRenderer render) {
        // Base highlight from the panel
        addHighlight(render);
        // Only continue is added, so this step has no back or reset button.
        root.a(continueButton);
        // Highlight the board
        render.padding = Theme.padding;
        // getInnerBounds depends on the board already having been laid out.
        render.addHighlight(board.getInnerBounds());
    }

}
