// Stand-in for libGDX's Batch (obfuscated name a_2): keeps its state (drawing, colour,
// projection, blending), draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Matrix4;

public class a_2 {
    private boolean drawing;
    private final Color color = new Color(0xffffffff);
    private Matrix4 projection = new Matrix4();
    private int blendSrc = GL20.GL_SRC_ALPHA, blendDst = GL20.GL_ONE_MINUS_SRC_ALPHA;

    /** begin */
    public void a() {
        drawing = true;
    }

    /** end */
    public void c() {
        drawing = false;
    }

    /** setColor */
    public void a(Color tint) {
        color.set(tint);
    }

    /** setColor */
    public void a(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    /** draw(region, x, y, width, height) */
    public void a(ai region, float x, float y, float width, float height) {
    }

    /** setProjectionMatrix */
    public void a(Matrix4 projection) {
        // Keeps the caller's matrix itself; libGDX's SpriteBatch copies its values.
        this.projection = projection;
    }

    /** setBlendFunction */
    public void a(int srcFunc, int dstFunc) {
        blendSrc = srcFunc;
        blendDst = dstFunc;
    }
}
