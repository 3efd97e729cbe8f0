// Stand-in for libGDX's Viewport (obfuscated name c): the world size a Stage maps the screen to.
package com.badlogic.gdx.utils.c;

public class c {
    /** worldWidth, worldHeight */
    public float b, c;

    public c(float worldWidth, float worldHeight) {
        b = worldWidth;
        c = worldHeight;
    }
}
