/*
 * Handles a panel's continue button: the event overload plays the game's click sound first and
 * then hands navigation to the callbacks' onContinue, while the other overload returns true
 * unconditionally.
 */
package com.jaltafen.amgoc.screens;

import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.e.a.h;

/** Listener for a panel's continue button */
final class ContinueButtonListener extends h {
    final MenuPanel panel;
    final TutorialCallbacks callbacks;

    ContinueButtonListener(MenuPanel panel, TutorialCallbacks callbacks){
        this.panel = panel;
        this.callbacks = callbacks;
    }

    @Override
    public void a(f event, float x, float y, int pointer, int button){
        panel.game.timedAssets.playClick();
        callbacks.onContinue();
    }

    @Override
    public boolean a(float x, float y, int pointer, int button){
        return true;
    }
}
