package com.jaltafen.amgoc.screens;

import com.badlogic.gdx.e.a.j;
import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.core.Theme;
import com.jaltafen.amgoc.crypto.ImageButton;

/** Menu panel presenting play and menu buttons centered */
public final class MainMenuPanel extends MenuPanel {
    /** Button starting a game. */
    protected ImageButton playButton;
    /** Button switching to the menu screen. */
    protected ImageButton menuButton;

    /**
     * The base layout also places continueButton, but populate adds only back, play and menu.
     */
    public MainMenuPanel(Game g, String titleText, TutorialCallbacks cb){
        super(g, titleText, cb, false);
        playButton = new ImageButton(
            Game.strings.get("btn_play"),
            Theme.playerOneIcon.copy()
        );
        playButton.addListener(new PlayButtonListener(this, g));

        menuButton = new ImageButton(
            Game.strings.get("btn_menu"),
            Theme.playerOneIcon.copy()
        );
        menuButton.addListener(new MenuButtonListener(this, g));
    }


    /** Center buttons with cell-sized spacing. */
    @Override
    public void layout(){
        super.layout();

        // Three buttons plus two gaps, centred. For example, shortSide 480, buttonWidth 113 and
        // gap 30 give 399 wide starting at x = 40.
        int totalWidth = buttonWidth * 3 + buttonGap * 2;
        int startX = (Theme.shortSide - totalWidth) / 2;

        backButton.setPosition(startX, buttonY);
        backButton.setWidth(buttonWidth);
        backButton.setHeight(buttonHeight);

        playButton.setPosition(startX + buttonWidth + buttonGap, buttonY);
        playButton.setWidth(buttonWidth);
        playButton.setHeight(buttonHeight);

        menuButton.setPosition(startX + (buttonWidth + buttonGap)*2, buttonY);
        menuButton.setWidth(buttonWidth);
        // Theme.cellSize equals buttonHeight as set by super.layout().
        menuButton.setHeight(Theme.cellSize);
    }

    /**
     * Configure buttons and attach listeners.
     * @param table - table to receive the buttons
     * @param backdrop - backdrop highlight renderer
     */
    @Override
    public void populate(j table, BackdropRenderer backdrop){
        addHighlight(backdrop);
        table.a(backButton);
        table.a(playButton);
        table.a(menuButton);

        // Requested on every populate call, not only the first.
        game.unlockAchievement("CgkIqtLY95kdEAIQCQ");
    }
}
