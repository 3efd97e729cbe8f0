// Stand-in for libGDX's Label.LabelStyle (obfuscated name j).
package com.badlogic.gdx.e.a.a;

public class j {
    /** font */
    public com.badlogic.gdx.graphics.g2d.b a;
    /** fontColor */
    public com.badlogic.gdx.graphics.b b;

    public j(com.badlogic.gdx.graphics.g2d.b font, com.badlogic.gdx.graphics.b fontColor) {
        a = font;
        b = fontColor;
    }
}
