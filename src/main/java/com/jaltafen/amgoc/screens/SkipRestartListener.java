/*
 * Handles the skip panel's restart button: the event overload plays the click sound and calls
 * clearBoard on the board it was given, while the other overload returns true unconditionally.
 */
package com.jaltafen.amgoc.screens;

import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.e.a.h;
import com.jaltafen.amgoc.Game;

/** Listener for the skip panel's restart button */
final class SkipRestartListener extends h {
    final TutorialSkipPanel panel;
    final Game game;
    final Board tutorial;

    SkipRestartListener(TutorialSkipPanel panel, Game game, Board tutorial){
        this.panel = panel;
        this.game = game;
        this.tutorial = tutorial;
    }

    @Override
    public void a(f event, float x, float y, int pointer, int button){
        game.timedAssets.playClick();
        tutorial.clearBoard();
    }

    @Override
    public boolean a(float x, float y, int pointer, int button){
        return true;
    }
}
