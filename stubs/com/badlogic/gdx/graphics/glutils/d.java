// Stand-in for libGDX's FrameBuffer (obfuscated name d): a colour texture of its size; draws
// nothing.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Texture;

public class d extends e {
    private final Texture texture;
    private boolean bound;

    public d(com.badlogic.gdx.graphics.q format, int width, int height) {
        texture = new Texture(new n(new com.badlogic.gdx.graphics.n(width, height, format), format, false, true, false));
    }

    /** begin */
    public void c() {
        bound = true;
    }

    /** dispose */
    public void b() {
        bound = false;
    }

    /** getColorBufferTexture */
    public Texture d() {
        return texture;
    }
}
