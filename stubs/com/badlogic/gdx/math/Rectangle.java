// Stand-in for libGDX's Rectangle.
package com.badlogic.gdx.math;

/**
 * Fields only, unlike libGDX's Rectangle.
 */
public class Rectangle {
    public float x, y, width, height;

    public Rectangle(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
