/*
 * Toggles sound effects: flips settings.sfxEnabled, copies its inverse into preferences.paused,
 * saves, plays a click and sets sfxButton's state to the inverse of the new flag.
 */
package com.jaltafen.amgoc.dialog;

/** Handles sound effects toggle button press */
final class MusicToggleListener extends com.badlogic.gdx.e.a.h {

    final SettingsPanel screen;

    MusicToggleListener(SettingsPanel screen) {
        this.screen = screen;
    }

    @Override
    public void a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
        screen.game.settings.sfxEnabled = !screen.game.settings.sfxEnabled;
        // When preferences is null, only the flag and the saved settings change.
        if (screen.game.settings.preferences != null) {
            screen.game.settings.preferences.paused = !screen.game.settings.sfxEnabled;
        }
        screen.game.settings.save();
        screen.game.timedAssets.playClick();
        screen.sfxButton.b(!screen.game.settings.sfxEnabled);
    }

    @Override
    public boolean a(float x, float y, int pointer, int button) {
        return true;
    }

}
