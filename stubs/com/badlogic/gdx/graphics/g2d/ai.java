// Stand-in for libGDX's TextureRegion (obfuscated name ai).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * Unlike libGDX's TextureRegion, bounds are final and no texture coordinates are kept.
 */
public class ai {
    public final Texture texture;
    public final int x, y, width, height;
    public boolean flipX, flipY;

    public ai(Texture texture) {
        this(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public ai(Texture texture, int x, int y, int width, int height) {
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
