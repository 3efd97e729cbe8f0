// Stand-in for libGDX's Actor: bounds, colour, listeners; draws nothing.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import java.util.ArrayList;

public class Actor {
    float x, y, width, height;
    final Color color = new Color(0xffffffff);
    /** A flag of unknown role (visible?); hit-testing and drawing ignore it. */
    public boolean d_3 = true;
    /** The group this actor was added to, if any. */
    public com.badlogic.gdx.e.a.a.ak parent;
    final ArrayList<h> listeners = new ArrayList<>();

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setWidth(float width) {
        if (this.width == width) return;
        this.width = width;
        sizeChanged();
    }

    public void setHeight(float height) {
        if (this.height == height) return;
        this.height = height;
        sizeChanged();
    }

    public void setSize(float width, float height) {
        setWidth(width);
        setHeight(height);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public Color getColor() {
        return color;
    }

    /** Listeners are called in the order they were added. */
    public void addListener(h listener) {
        listeners.add(listener);
    }

    public void draw(a_2 batch, float parentAlpha) {
    }

    /**
     * Runs nothing; libGDX's Actor.act would run the actor's actions here.
     */
    public void act(float delta) {
    }

    protected void sizeChanged() {
    }

    /** Whether a point in this actor's coordinates is inside it. */
    boolean hit(float x, float y) {
        return x >= 0 && x < width && y >= 0 && y < getHeight();
    }
}
