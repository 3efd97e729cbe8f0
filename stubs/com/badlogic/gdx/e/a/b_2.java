// Stand-in for libGDX's Actor (obfuscated name b_2): bounds, colour, listeners; draws nothing.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import java.util.ArrayList;

public class b_2 {
    /** x, y, width */
    public float f, g_2, h_2;
    private float height;
    /** color */
    public final Color o = new Color(0xffffffff);
    /** A flag of unknown role (visible?); hit-testing and drawing ignore it. */
    public boolean d_3 = true;
    /** The group this actor was added to, if any. */
    public com.badlogic.gdx.e.a.a.ak parent;
    final ArrayList<h> listeners = new ArrayList<>();

    /** setPosition */
    public void a(float x, float y) {
        f = x;
        g_2 = y;
    }

    /** setWidth */
    public void b(float width) {
        if (h_2 == width) return;
        h_2 = width;
        sizeChanged();
    }

    /** setHeight */
    public void c(float height) {
        if (this.height == height) return;
        this.height = height;
        sizeChanged();
    }

    /** setSize */
    public void c(float width, float height) {
        b(width);
        c(height);
    }

    /** getHeight */
    public float b() {
        return height;
    }

    /** addListener; listeners are called in the order they were added. */
    public void a(h listener) {
        listeners.add(listener);
    }

    /** draw */
    public void a(a_2 batch, float parentAlpha) {
    }

    /** act */
    public void a(float delta) {
    }

    protected void sizeChanged() {
    }

    /** Whether a point in this actor's coordinates is inside it. */
    boolean hit(float x, float y) {
        return x >= 0 && x < h_2 && y >= 0 && y < b();
    }
}
