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
        game.clickSound.c();
        game.state.turn = 1;
        game.playScreen.setup(1, 7, 1);
        game.a(game.playScreen);
    }

    @Override
    public boolean a(float x, float y, int pointer, int button){
        return true;
    }
}
