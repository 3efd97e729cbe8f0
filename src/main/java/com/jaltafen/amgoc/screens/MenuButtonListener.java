/*
 * Handles the main menu panel's menu button: the event overload plays the click sound and switches
 * the game to its menu screen, while the other overload returns true unconditionally.
 */
package com.jaltafen.amgoc.screens;

import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.e.a.h;
import com.jaltafen.amgoc.Game;

/** Listener for the menu button */
final class MenuButtonListener extends h {
    final MainMenuPanel panel;
    final Game game;

    MenuButtonListener(MainMenuPanel panel, Game game){
        this.panel = panel;
        this.game = game;
    }

    @Override
    public void a(f event, float x, float y, int pointer, int button){
        game.timedAssets.playClick();
        game.setScreen(game.menuScreen);
    }

    @Override
    public boolean a(float x, float y, int pointer, int button){
        return true;
    }
}
