package com.jaltafen.amgoc.dialog;

/** Opens the store page of the selected promo on touch up */
final class PromoClickListener extends com.badlogic.gdx.e.a.h {

    final PromoBanner panel;

    PromoClickListener(PromoBanner panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
        // y is flipped against the panel height before logging.
        y = panel.b() - y;
        com.badlogic.gdx.h.a.a("", "Touch Up: x: " + x + " y: " + y);
        try {
            // Each platform opens its own store link: column 1 for one platform type, column 2 for
            // the other, nothing otherwise.
            if (com.badlogic.gdx.h.a.c() == com.badlogic.gdx.b_2.f) {
                com.badlogic.gdx.h.f.a(panel.promos[panel.selectedIndex][1]);
            } else if (com.badlogic.gdx.h.a.c() == com.badlogic.gdx.b_2.a) {
                com.badlogic.gdx.h.f.a(panel.promos[panel.selectedIndex][2]);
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
