package com.jaltafen.amgoc.screens;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.math.Rectangle;
import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.core.Theme;
import com.jaltafen.amgoc.crypto.ImageButton;

/** Base class for tutorial menu panels */
public abstract class MenuPanel {
    /** Title text drawn at the top of the panel. */
    protected String title;
    /** Callbacks for continue/back button presses. */
    protected TutorialCallbacks callbacks;
    /** Owning game. */
    protected Game game;
    /** If true, only a continue button is shown. */
    protected boolean continueOnly;

    // Panel geometry
    protected int panelX;
    protected int panelY;
    protected int innerWidth;
    protected int panelHeight;
    protected int textX;
    protected int textY;
    protected int contentWidth;
    protected int textHeight;
    protected int buttonWidth;
    protected int buttonHeight;
    protected int buttonGap;
    protected int buttonY;

    /** Reusable layout for measuring title text. */
    protected f textLayout;

    protected ImageButton backButton;
    protected ImageButton continueButton;

    /**
     * Back and continue buttons are built for every panel; subclasses decide which ones go into
     * the table.
     */
    public MenuPanel(Game g, String titleText, TutorialCallbacks cb, boolean contOnly){
        textLayout = new f();
        title = titleText;
        callbacks = cb;
        game = g;
        continueOnly = contOnly;
        backButton = new ImageButton(Game.strings.get("btn_back"), Theme.playerOneIcon.copy());
        backButton.addListener(new BackButtonListener(this, cb));
        continueButton = new ImageButton(Game.strings.get("btn_continue"), Theme.playerOneIcon.copy());
        continueButton.addListener(new ContinueButtonListener(this, cb));
    }

    /**
     * Configures panel geometry based on current Theme metrics.
     */
    public void layout(){
        // Must run before addHighlight and render, which read the geometry set here. Until then
        // all of it is 0.
        panelX = Theme.padding;
        panelY = Theme.padding;
        innerWidth = Theme.shortSide - Theme.padding * 2;
        contentWidth = Theme.shortSide - Theme.padding * 4;

        textLayout.a(Theme.smallFont, title, Theme.defaultColor, contentWidth, 8);
        textLayout.a(Theme.smallFont, title, Theme.defaultColor, contentWidth, 8);

        // Example: padding 20, cellSize 60 and measured text 40 give textHeight 120, panelHeight
        // 160 and textY 160.
        textHeight = (int)textLayout.c_3 + Theme.padding + Theme.cellSize;
        panelHeight = Theme.padding * 2 + textHeight;
        textX = panelX + Theme.padding;
        textY = panelY + panelHeight - Theme.padding;

        // One cell is taken out, then the rest is split in three: contentWidth 400 with cellSize
        // 60 gives 113, and the gap is 30.
        buttonWidth = (contentWidth - Theme.cellSize) / 3;
        buttonHeight = Theme.cellSize;
        buttonGap = (int)(Theme.cellSize * 0.5f);
        // Buttons sit at 2*padding, inside the panel, which starts at padding.
        buttonY = Theme.padding * 2;

        if(continueOnly){
            // The lone continue button is centred: (480 - 113) / 2 = 183.
            int contX = (Theme.shortSide - buttonWidth) / 2;

            continueButton.setPosition(contX, buttonY);
            continueButton.setWidth(buttonWidth);
            continueButton.setHeight(buttonHeight);
        } else {
            // Two buttons and one gap, centred: 256 wide starting at x = 112.
            int totalWidth = buttonWidth * 2 + buttonGap;
            int startX = (Theme.shortSide - totalWidth) / 2;
            backButton.setPosition(startX, buttonY);
            backButton.setWidth(buttonWidth);
            backButton.setHeight(buttonHeight);
            continueButton.setPosition(startX + buttonWidth + buttonGap, buttonY);
            continueButton.setWidth(buttonWidth);
            continueButton.setHeight(buttonHeight);
        }
    }

    /**
     * Add interactive actors to the panel's table using the specified backdrop.
     * @param table target table container
     * @param backdrop backdrop highlight renderer
     */
    public abstract void populate(com.badlogic.gdx.e.a.j table, BackdropRenderer backdrop);

    /**
     * Hook for subclasses; does nothing by default.
     * @param backdrop backdrop highlight renderer
     */
    public void onEnter(BackdropRenderer backdrop){ }

    /**
     * Hook for subclasses; does nothing by default.
     * @param backdrop backdrop highlight renderer
     */
    public void onExit(BackdropRenderer backdrop){ }

    /**
     * Render panel text.
     * @param batch batch used for text rendering
     */
    public void render(a_2 batch){
        // Uses textX, textY and contentWidth from layout().
        Theme.smallFont.a(batch, title, textX, textY, contentWidth, 8);
    }

    /**
     * Adds the full panel area as a highlight to the backdrop.
     * @param backdrop backdrop highlight renderer
     */
    protected final void addHighlight(BackdropRenderer backdrop){
        Rectangle highlight = new Rectangle(
            panelX,
            panelY,
            innerWidth,
            panelHeight
        );
        // Goes straight to highlights, so it is drawn at full size with no padding growth. Setting
        // dirty forces a rebuild.
        backdrop.highlights.add(highlight);
        backdrop.dirty = true;
    }
}
