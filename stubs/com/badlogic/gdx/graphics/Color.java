// Stand-in for libGDX's Color.
package com.badlogic.gdx.graphics;

/**
 * Unlike libGDX's Color, set does not clamp components into 0..1.
 */
public class Color {
    public static final Color WHITE = new Color(0xffffffff);
    public static final Color BLACK = new Color(0x000000ff);

    /** red, green, blue, alpha in 0..1 */
    public float r, g, b, a;

    public Color(int rgba8888) {
        set(((rgba8888 >>> 24) & 0xff) / 255f, ((rgba8888 >>> 16) & 0xff) / 255f,
                ((rgba8888 >>> 8) & 0xff) / 255f, (rgba8888 & 0xff) / 255f);
    }

    public Color(Color color) {
        set(color);
    }

    public void set(Color color) {
        set(color.r, color.g, color.b, color.a);
    }

    public void set(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
