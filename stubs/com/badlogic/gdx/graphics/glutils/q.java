// Stand-in for libGDX's ShapeRenderer.ShapeType (obfuscated name q).
package com.badlogic.gdx.graphics.glutils;

public enum q {
    Filled
}
