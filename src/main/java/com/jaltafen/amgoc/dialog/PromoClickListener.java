/*
 * On touch up, opens the selected promo's store link: column 1 of PromoBanner.promos on iOS,
 * column 2 on Android, and nothing on other platforms.
 */
package com.jaltafen.amgoc.dialog;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;

/** Opens the store page of the selected promo on touch up */
final class PromoClickListener extends com.badlogic.gdx.e.a.h {

    final PromoBanner panel;

    PromoClickListener(PromoBanner panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
        // y is flipped to count from the banner's top and is used only in the log line.
        y = panel.getHeight() - y;
        Gdx.app.log("", "Touch Up: x: " + x + " y: " + y);
        // A selectedIndex of -1 or a failing openURI throws, and the catch drops the exception.
        try {
            if (Gdx.app.getType() == ApplicationType.iOS) {
                Gdx.net.openURI(panel.promos[panel.selectedIndex][1]);
            } else if (Gdx.app.getType() == ApplicationType.Android) {
                Gdx.net.openURI(panel.promos[panel.selectedIndex][2]);
            }
        } catch (Exception e) {
            // failures to open the store page are ignored
        }
    }

    @Override
    public boolean a(float x, float y, int pointer, int button) {
        return true;
    }

}
