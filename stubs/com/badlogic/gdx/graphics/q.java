// Stand-in for libGDX's Pixmap.Format (obfuscated name q).
package com.badlogic.gdx.graphics;

/**
 * Only RGBA8888 here; libGDX defines several more formats.
 */
public enum q {
    RGBA8888
}
