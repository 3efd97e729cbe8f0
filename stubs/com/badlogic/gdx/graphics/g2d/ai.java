// Stand-in for libGDX's TextureRegion (obfuscated name ai).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.t;

public class ai {
    public final t texture;
    public final int x, y, width, height;
    public boolean flipX, flipY;

    public ai(t texture) {
        this(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public ai(t texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** flip */
    public void a(boolean x, boolean y) {
        flipX ^= x;
        flipY ^= y;
    }
}
