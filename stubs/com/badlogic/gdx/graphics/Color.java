// Stand-in for libGDX's Color under its real name; the obfuscated Color b extends it.
package com.badlogic.gdx.graphics;

public class Color {
    /** WHITE */
    public static final Color c = new Color(0xffffffff);

    /** red, green, blue, alpha in 0..1 */
    public float H, I, J, K;

    public Color(int rgba8888) {
        a(((rgba8888 >>> 24) & 0xff) / 255f, ((rgba8888 >>> 16) & 0xff) / 255f,
                ((rgba8888 >>> 8) & 0xff) / 255f, (rgba8888 & 0xff) / 255f);
    }

    public Color(Color color) {
        a(color);
    }

    /** set(Color) */
    public void a(Color color) {
        a(color.H, color.I, color.J, color.K);
    }

    /** set(r, g, b, a) */
    public void a(float r, float g, float b, float a) {
        H = r;
        I = g;
        J = b;
        K = a;
    }
}
