/*
 * Tutorial panel with back, restart and continue buttons around a board, whose continue button is
 * relabeled with the skip string. populate adds the panel and board highlights and all actors,
 * then installs this panel as the board's checkpoint. Each mark hook checks the board for a win
 * and advances through onContinue.
 */
package com.jaltafen.amgoc.screens;

import com.badlogic.gdx.e.a.j;

import com.badlogic.gdx.utils.StringBuilder;
import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.core.Theme;
import com.jaltafen.amgoc.crypto.ImageButton;

/** Tutorial panel allowing the player to complete the board or skip ahead */
public final class TutorialSkipPanel extends MenuPanel implements CheckpointStep {
    /** Board manipulated by the player. */
    protected Board tutorial;
    /** Button to restart the board. */
    protected ImageButton restartButton;

    public TutorialSkipPanel(Game g, String titleText, TutorialCallbacks cb, Board t){
        super(g, titleText, cb, false);
        tutorial = t;

        // relabel the continue button, updating its label only if the text changed
        CharSequence skipText = Game.strings.get("tutorial_14_skip");
        // The label's text buffer is rewritten and label.b_() called only when the new text
        // differs from the current one.
        com.badlogic.gdx.e.a.a.i label = continueButton.label;
        // A null lookup falls back to an empty string, so the length and char comparisons below
        // have input to read.
        if (skipText == null) {
            skipText = "";
        }
        // A StringBuilder source is compared with equals and copied from its chars array and
        // length; any other CharSequence is compared char by char.
        if (skipText instanceof StringBuilder) {
            if (!label.text.equals(skipText)) {
                label.text.b(0);
                StringBuilder text = label.text;
                StringBuilder newText = (StringBuilder) skipText;
                if (newText == null) {
                    text.a();
                } else {
                    text.a(newText.chars, newText.length);
                }
                label.b_();
            }
        } else {
            // Example: a current label of 8 chars against a 4-char skip text fails the length
            // test, so same is false and the rewrite runs; equal lengths lead to a scan that stops
            // at the first mismatch.
            int length = label.text.length;
            char[] chars = label.text.chars;
            boolean same;
            if (length == skipText.length()) {
                same = true;
                for (int i = 0; i < length; i++) {
                    if (chars[i] != skipText.charAt(i)) {
                        same = false;
                        break;
                    }
                }
            } else {
                same = false;
            }
            if (!same) {
                label.text.b(0);
                label.text.a(skipText);
                label.b_();
            }
        }

        restartButton = new ImageButton(
            Game.strings.get("tutorial_14_restart"),
            Theme.playerOneIcon.copy()
        );
        // The restart listener gets the same board, so pressing restart clears this panel's board.
        restartButton.addListener(new SkipRestartListener(this, g, tutorial));
    }

    /**
     * Center buttons with cell-sized spacing.
     */
    @Override
    public void layout(){
        // The parent computes buttonWidth, buttonGap and buttonY and places a two-button row; the
        // positions below replace that with three buttons.
        super.layout();

        // Example: buttonWidth 100 and buttonGap 20 give totalWidth 340; with shortSide 480,
        // startX is 70, so the buttons sit at x 70, 190 and 310.
        int totalWidth = buttonWidth * 3 + buttonGap * 2;
        int startX = (Theme.shortSide - totalWidth) / 2;

        backButton.setPosition(startX, buttonY);
        backButton.setWidth(buttonWidth);
        backButton.setHeight(buttonHeight);

        restartButton.setPosition(startX + buttonWidth + buttonGap, buttonY);
        restartButton.setWidth(buttonWidth);
        restartButton.setHeight(Theme.cellSize);

        continueButton.setPosition(startX + (buttonWidth + buttonGap)*2, buttonY);
        continueButton.setWidth(buttonWidth);
        continueButton.setHeight(Theme.cellSize);
    }

    /**
     * Configure buttons and attach listeners.
     * @param table - table to receive the buttons
     * @param backdrop - backdrop highlight renderer
     */
    @Override
    public void populate(j table, BackdropRenderer backdrop){
        // The panel rectangle comes from fields set in layout, so layout must run first or the
        // highlight sits at zero size.
        addHighlight(backdrop);
        table.a(tutorial);
        table.a(backButton);
        table.a(continueButton);
        table.a(restartButton);
        // padding is set before the board bounds are added, since render grows pending highlights
        // by padding times the animated alpha.
        backdrop.padding = Theme.padding;
        // add the board highlight to the list
        backdrop.addHighlight(tutorial.getInnerBounds());

        // The assignment replaces any checkpoint the board held before.
        tutorial.checkpoint = this;
    }

    @Override
    public void markBorder(){
        // A winning board advances the tutorial; otherwise the mark has no effect here.
        if(tutorial.checkWin()){
            callbacks.onContinue();
        }
    }
    @Override
    public void markCorner(){
        if(tutorial.checkWin()){
            callbacks.onContinue();
        }
    }
    @Override
    public void markCenter(){
        if(tutorial.checkWin()){
            callbacks.onContinue();
        }
    }

    /**
     * Nothing to check here, as advancing is driven by the mark hooks.
     */
    @Override
    public void checkDone(){}
}
