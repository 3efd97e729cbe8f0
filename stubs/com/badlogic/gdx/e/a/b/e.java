// Stand-in for libGDX's Drawable (obfuscated name e).
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.graphics.g2d.a_2;

public interface e {
    /** draw */
    void a(a_2 batch, float x, float y, float width, float height);
}
