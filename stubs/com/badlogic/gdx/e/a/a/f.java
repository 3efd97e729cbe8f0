// Stand-in for libGDX's CheckBox (obfuscated name f): a button with the style's box image and a
// label.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.graphics.Color;

public class f extends a_2 {
    public f(String text, final g style) {
        a(style);
        c(new aj() {
            @Override
            public void draw(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
                com.badlogic.gdx.e.a.b.e box = r ? style.k : style.l;
                if (box != null) box.a(batch, getX(), getY(), getWidth(), getHeight());
            }
        });
        // Always white; libGDX gives the label the style's fontColor.
        c(new i(text, new j(style.p, Color.WHITE)));
        setSize(k(), l());
    }
}
