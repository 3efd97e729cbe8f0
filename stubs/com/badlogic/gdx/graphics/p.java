// Stand-in for libGDX's Pixmap.Blending (obfuscated name p).
package com.badlogic.gdx.graphics;

/**
 * Only None here; libGDX also defines SourceOver.
 */
public enum p {
    /** None */
    a
}
