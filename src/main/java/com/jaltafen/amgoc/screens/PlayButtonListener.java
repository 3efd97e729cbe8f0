/*
 * Handles the main menu panel's play button by playing the click sound, setting the current player
 * to 1 and preparing the game screen before showing it.
 */
package com.jaltafen.amgoc.screens;

import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.e.a.h;
import com.jaltafen.amgoc.Game;

/** Listener for the play button */
final class PlayButtonListener extends h {
    final MainMenuPanel panel;
    final Game game;

    PlayButtonListener(MainMenuPanel panel, Game game){
        this.panel = panel;
        this.game = game;
    }

    @Override
    public void a(f event, float x, float y, int pointer, int button){
        game.timedAssets.playClick();
        game.state.currentPlayer = 1;
        // setup runs before setScreen, so the game screen is configured by the time it is shown.
        game.gameScreen.setup(1, 7, 1);
        game.setScreen(game.gameScreen);
    }

    @Override
    public boolean a(float x, float y, int pointer, int button){
        return true;
    }
}
