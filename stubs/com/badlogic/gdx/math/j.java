// Stand-in for libGDX's Rectangle (obfuscated name j).
package com.badlogic.gdx.math;

public class j {
    /** x, y, width, height */
    public float c, d, e, f;

    public j(float x, float y, float width, float height) {
        c = x;
        d = y;
        e = width;
        f = height;
    }
}
