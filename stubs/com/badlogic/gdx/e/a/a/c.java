// Stand-in for libGDX's Button.ButtonStyle (obfuscated name c).
package com.badlogic.gdx.e.a.a;

public class c {
    /** up, down, checked */
    public com.badlogic.gdx.e.a.b.e a, b, d;

    public c() {
    }

    public c(c style) {
        a = style.a;
        b = style.b;
        d = style.d;
    }
}
