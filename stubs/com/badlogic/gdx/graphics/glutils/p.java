// Stand-in for libGDX's ShapeRenderer (obfuscated name p): keeps its state, draws nothing.
package com.badlogic.gdx.graphics.glutils;

public class p {
    /** the shape type between begin and end, else null */
    private q type;
    private final float[] color = {1, 1, 1, 1};

    /** begin */
    public void a(q type) {
        // No check for an earlier begin; libGDX throws IllegalStateException then.
        this.type = type;
    }

    /** setColor */
    public void a(float r, float g, float b, float a) {
        color[0] = r;
        color[1] = g;
        color[2] = b;
        color[3] = a;
    }

    /** rect */
    public void b(float x, float y, float width, float height) {
    }

    /** a quarter arc from startDegrees */
    public void c(float x, float y, float radius, float startDegrees) {
    }

    /** end */
    public void a() {
        type = null;
    }
}
