// Stand-in for libGDX's NinePatch (obfuscated name h): a texture with border sizes.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class h {
    public final Texture texture;
    public final float leftWidth, rightWidth;
    /** top height */
    public float p;
    /** bottom height */
    public float q;

    public h(Texture texture, int left, int right, int top, int bottom) {
        this.texture = texture;
        leftWidth = left;
        rightWidth = right;
        p = top;
        q = bottom;
    }
}
