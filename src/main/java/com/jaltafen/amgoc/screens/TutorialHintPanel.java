package com.jaltafen.amgoc.screens;

import com.badlogic.gdx.e.a.j;
import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.core.Theme;
import com.jaltafen.amgoc.crypto.ImageButton;

/** Tutorial panel showing a hint and a board */
public final class TutorialHintPanel extends MenuPanel {
    /** Board shown to the player. */
    protected Board tutorial;
    /** Reset button to restore borders. */
    protected ImageButton resetButton;

    public TutorialHintPanel(Game g, String titleText, TutorialCallbacks cb, Board t){
        super(g, titleText, cb, false);
        tutorial = t;
        resetButton = new ImageButton(
            Game.strings.get("tutorial_3_Reset"),
            Theme.playerOneIcon.copy()
        );
        resetButton.addListener(new HintResetListener(this, g, tutorial));
    }
    /**
     * Center three buttons with spacing.
     */
    @Override
    public void layout(){
        // Replaces the two-button positions from super.layout() with three buttons: back, reset
        // and continue, left to right.
        super.layout();

        int totalWidth = buttonWidth * 3 + buttonGap * 2;
        int startX = (Theme.shortSide - totalWidth) / 2;

        backButton.setPosition(startX, buttonY);
        backButton.setWidth(buttonWidth);
        backButton.setHeight(buttonHeight);

        resetButton.setPosition(startX + buttonWidth + buttonGap, buttonY);
        resetButton.setWidth(buttonWidth);
        resetButton.setHeight(Theme.cellSize);

        continueButton.setPosition(startX + (buttonWidth + buttonGap)*2, buttonY);
        continueButton.setWidth(buttonWidth);
        continueButton.setHeight(buttonHeight);
    }

    /**
     * Highlight panel region and insert the buttons.
     * @param table - table to receive the buttons
     * @param backdrop - backdrop highlight renderer
     */
    @Override
    public void populate(j table, BackdropRenderer backdrop){
        addHighlight(backdrop);
        // Unlike the skip and step panels, this one never sets tutorial.checkpoint.
        table.a(tutorial);
        table.a(backButton);
        table.a(continueButton);
        table.a(resetButton);
        // Pending highlights grow by up to padding*alpha per side, so the board highlight scales
        // with Theme.padding.
        backdrop.padding = Theme.padding;
        // add the board highlight to the list
        backdrop.addHighlight(tutorial.getInnerBounds());
    }
}
