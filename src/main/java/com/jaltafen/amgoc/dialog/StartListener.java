package com.jaltafen.amgoc.dialog;

/** Handles a tap on the panel's background */
final class StartListener extends com.badlogic.gdx.e.a.h {

    final SettingsPanel screen;

    StartListener(SettingsPanel screen) {
        this.screen = screen;
    }

    @Override
    public void a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
        // Any tap on the background closes the panel.
        screen.close();
    }

    @Override
    public boolean a(float x, float y, int pointer, int button) {
        return true;
    }

}
