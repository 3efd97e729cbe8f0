package com.jaltafen.amgoc.screens;

import com.badlogic.gdx.e.a.j;
import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.core.Theme;
import com.jaltafen.amgoc.crypto.ImageButton;

/** Tutorial panel that continues once no board cell is owned by player 2 */
public final class TutorialStepPanel extends MenuPanel implements CheckpointStep {
    /** Board manipulated by the player. */
    protected Board tutorial;
    /** Reset button to restore borders. */
    protected ImageButton resetButton;

    /**
     * Advances only through checkDone; continueButton is never added to its table.
     */
    public TutorialStepPanel(Game g, String titleText, TutorialCallbacks cb, Board t){
        super(g, titleText, cb, false);
        tutorial = t;
        resetButton = new ImageButton(
            Game.strings.get("tutorial_3_Reset"),
            Theme.playerOneIcon.copy()
        );
        resetButton.addListener(new StepResetListener(this, g, tutorial));
    }

    /**
     * Configure button positions for the two-button menu layout.
     */
    @Override
    public void layout(){
        super.layout();

        // Two buttons, back and reset, centred as in the base layout; continue gets no slot.
        int totalWidth = buttonWidth * 2 + buttonGap;
        int startX = (Theme.shortSide - totalWidth) / 2;

        backButton.setPosition(startX, buttonY);
        backButton.setWidth(buttonWidth);
        backButton.setHeight(Theme.cellSize);

        resetButton.setPosition(startX + buttonWidth + buttonGap, buttonY);
        resetButton.setWidth(buttonWidth);
        resetButton.setHeight(Theme.cellSize);
    }

    /**
     * Insert buttons into the panel and attach the listeners
     * @param table - table to receive the buttons
     * @param backdrop - backdrop highlight renderer
     */
    @Override
    public void populate(j table, BackdropRenderer backdrop){
        addHighlight(backdrop);
        table.a(tutorial);
        table.a(backButton);
        table.a(resetButton);
        backdrop.padding = Theme.padding;
        // add the board highlight to the list
        backdrop.addHighlight(tutorial.getInnerBounds());

        // Makes this panel the board's checkpoint, replacing any earlier one.
        tutorial.checkpoint = this;
    }
    /**
     * Marks are ignored here; progress depends only on cell owners.
     */
    @Override
    public void markBorder(){ }
    @Override
    public void markCorner(){ }
    @Override
    public void markCenter(){ }

    @Override
    public void checkDone(){
        // check if any cell is still owned by player 2
        boolean hasPieces = false;
        // Stops at the first cell owned by player 2. With cellCount 0 the step counts as finished.
        for(int p = 0; p < tutorial.cellCount; p++){
            if(tutorial.cellOwners[p] == 2){
                hasPieces = true;
                break;
            }
        }

        // if no such cell is left, the step is finished
        if(hasPieces == false){
            // Called on every checkDone while no player-2 cell remains.
            callbacks.onContinue();
        }
    }
}
