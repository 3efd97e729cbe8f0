// Stand-in for libGDX's Label.LabelStyle (obfuscated name j).
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.graphics.Color;

public class j {
    /** font */
    public com.badlogic.gdx.graphics.g2d.b a;
    /** fontColor */
    public Color b;

    public j(com.badlogic.gdx.graphics.g2d.b font, Color fontColor) {
        a = font;
        b = fontColor;
    }
}
