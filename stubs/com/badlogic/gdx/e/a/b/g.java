// Stand-in for libGDX's NinePatchDrawable (obfuscated name g): draws nothing.
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.h;

public class g implements e {
    /** the patch */
    public h h_2;

    public g(h patch) {
        h_2 = patch;
    }

    @Override
    public void a(a_2 batch, float x, float y, float width, float height) {
    }
}
