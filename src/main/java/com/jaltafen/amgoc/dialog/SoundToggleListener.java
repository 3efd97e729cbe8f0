/*
 * Toggles music: plays a click, flips and saves settings.musicEnabled, then either calls playMusic
 * with Assets.currentMusicPath or fades the current music out, and finally sets musicButton's
 * state to the inverse of the flag.
 */
package com.jaltafen.amgoc.dialog;

import com.jaltafen.amgoc.core.Assets;

/** Handles music toggle button press */
final class SoundToggleListener extends com.badlogic.gdx.e.a.h {
    
    final SettingsPanel screen;
    
    SoundToggleListener(SettingsPanel screen) {
        this.screen = screen;
    }
    
    @Override
    public void a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
        screen.game.timedAssets.playClick();
        screen.game.settings.musicEnabled = !screen.game.settings.musicEnabled;
        screen.game.settings.save();
        if (screen.game.settings.musicEnabled) {
            screen.game.assets.playMusic(Assets.currentMusicPath);
        } else {
            // tween the music down to zero
            Assets music = screen.game.assets;
            music.tweenManager.a();
            music.lastSwitchTime = System.currentTimeMillis();
            // The fade runs 350 ms toward 0 on music.tweenManager, the same manager cleared two
            // lines above, with tween.g pointing at the Assets instance.
            a.a.a_2 tween = a.a.d.a(music, 3, 350.0F).c(0.0F);
            tween.g = music;
            a.a.d fade = (a.a.d) tween;
            fade.m_3 = a.a.j.r;
            fade.a(music.tweenManager);
        }
        screen.musicButton.b(!screen.game.settings.musicEnabled);
    }
    
    @Override
    public boolean a(float x, float y, int pointer, int button) {
        return true;
    }
    
}
